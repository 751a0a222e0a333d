// Stand-in for kotlinx.coroutines' Flow (kotlinx-coroutines-core) under its short name: b is collect (suspending).
package dc;

public interface d_2 {

    Object b(e_2 collector, kb.d_2 continuation);
}
