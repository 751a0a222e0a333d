// Stand-in for kotlinx.coroutines' CancellableContinuationImpl (kotlinx-coroutines-core) under its short name; see
// CancellableContinuationImpl (v, w and p() are there).
package app.async;

public final class f_2<T> extends CancellableContinuationImpl<T> {

    public f_2(int resumeMode, kb.d_2<T> delegate) {
        super(resumeMode, delegate);
    }
}
