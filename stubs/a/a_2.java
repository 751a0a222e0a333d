// Stand-in for kotlinx.coroutines' _COROUTINE.ArtificialStackFrames (kotlinx-coroutines-core) under its short name;
// only its simple name is read.
package a;

public final class a_2 {
}
