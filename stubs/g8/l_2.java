// Stand-in for Play Core's main-thread executor (short name); the same as i6.o6_2.
package g8;

public class l_2 extends i6.o6_2 {
}
