// Stand-in for Play services' Feature: a named, versioned service feature an API call needs.
package common;

public class Feature {

    public final String name;
    public final long version;

    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
