package ec;

import concurrent.s_2;

import kb.f_2;

public final class e_2<T> extends s_2<T> {

    public e_2(kb.d_2 continuation, f_2 context) {
        super(continuation, context);
    }

    @Override
    public final boolean A(Throwable cause) {
        // Every A call goes to t with the same throwable.
        return t(cause);
    }
}
