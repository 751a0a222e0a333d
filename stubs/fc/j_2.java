// Stand-in for kotlinx.coroutines' LockFreeLinkedListNode (kotlinx-coroutines-core) under its short name: the base of
// completion handlers; the list links are not used here.
package fc;

public class j_2 {
}
