// Stand-in for Guava's Preconditions.checkState under another name; see checks.Preconditions.
package shared;

public class StateChecks extends checks.Preconditions {
}
