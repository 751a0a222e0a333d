// Stand-in for Play services' Feature: a service feature an API call needs.
package common;

/**
 * Empty here; Play services' Feature has a name and a version.
 */
public class Feature {
}
