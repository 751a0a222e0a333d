// Stand-in for kotlinx.coroutines' NotCompleted (kotlinx-coroutines-core) under its short name: a state of a
// cancellable continuation that is not yet resumed (Active, a cancel handler, a segment).
package app.async;

public interface i1_2 {
}
