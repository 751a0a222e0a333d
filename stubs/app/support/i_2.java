// Stand-in for Kotlin's Unit (kotlin-stdlib) under a second shrunk name; see hb.i_2. a is kotlin.Unit.
package app.support;

public final class i_2 extends hb.i_2 {
}
