// Stand-in for Kotlin's platform implementations object (kotlin-stdlib) under its short name: the one used on this platform.
package qb;

public class a_2 extends pb.a_2 {
}
