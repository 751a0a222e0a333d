// Stand-in for Kotlin's JDK7PlatformImplementations (kotlin-stdlib) under its short name; nothing calls its methods.
package pb;

public class a_2 extends suppression.ThrowableSuppressor {
}
