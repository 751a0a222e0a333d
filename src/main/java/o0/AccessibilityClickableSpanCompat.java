/*
 * Turns a tap on a span into an accessibility action: the span id goes into a Bundle, and the
 * stored action id is performed with that Bundle.
 */
package o0;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Click handler that forwards a tap on a text span as an action performed through nodeInfo.a.
 */
public final class AccessibilityClickableSpanCompat extends ClickableSpan {
    /**
     * Identifies this span to the receiver of the action; it is the only value the Bundle carries.
     */
    public final int spanId;
    public final f_2 nodeInfo;
    public final int actionId;

    public AccessibilityClickableSpanCompat(final int spanId, final f_2 nodeInfo, final int actionId) {
        this.spanId = spanId;
        this.nodeInfo = nodeInfo;
        this.actionId = actionId;
    }

    @Override
    public final void onClick(View widget) {
        final Bundle arguments = new Bundle();
        arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
        // Action actionId is performed with spanId passed under ACCESSIBILITY_CLICKABLE_SPAN_ID, so
        // the receiver can tell which span was clicked.
        nodeInfo.a.performAction(actionId, arguments);
    }
}
