// Stand-in for kotlinx.coroutines' BufferOverflow (kotlinx-coroutines-core) under its short name: what a full buffer does
// with a new element.
package cc;

public enum a_2 {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST
}
