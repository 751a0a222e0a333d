// Stand-in for Kotlin's Reflection (kotlin-stdlib) under its short name: a(Class) is getOrCreateKotlinClass.
package tb;

public final class q_2 {

    public static d_2 a(Class<?> jClass) {
        return new d_2(jClass);
    }
}
