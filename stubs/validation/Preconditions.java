// Stand-in for Play services' Preconditions under another package; see checks.Preconditions.
package validation;

public class Preconditions extends checks.Preconditions {
}
