package o0;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Click handler that forwards a tap on a text span as an action performed through r.a.
 */
public final class a_2 extends ClickableSpan {
    public final int q;
    public final f_2 r;
    public final int s;

    public a_2(final int spanId, final f_2 host, final int action) {
        this.q = spanId;
        this.r = host;
        this.s = action;
    }

    @Override
    public final void onClick(View widget) {
        final Bundle arguments = new Bundle();
        arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", q);
        // Action s is performed with q passed under ACCESSIBILITY_CLICKABLE_SPAN_ID, so the
        // receiver can tell which span was clicked.
        r.a.performAction(s, arguments);
    }
}
