// Stand-in for kotlinx.coroutines' FlowCollector (kotlinx-coroutines-core) under its short name: emit takes each value
// of a flow (suspending).
package dc;

public interface e_2 {

    Object emit(Object value, kb.d_2 continuation);
}
