// Stand-in for WilliamChart's Tooltip (com.diogobernardino:williamchart 2.x), short name: a small box with a text, shown over an entry.
package e4;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class a_2 extends RelativeLayout {
    public enum a_3 {
        TOP_TOP, CENTER, BOTTOM_BOTTOM, TOP_BOTTOM, BOTTOM_TOP
    }

    /** Vertical alignment against the entry. */
    public a_3 q = a_3.CENTER;
    /** Enter animator, run when shown. */
    public ObjectAnimator t;
    /** Width and height in px; 0 keeps wrap-content. */
    public int u;
    public int v;
    private final TextView text;

    public a_2(Context context) {
        super(context);
        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        setBackgroundColor(0xCC323232);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(text, lp);
    }

    public void setText(CharSequence value) {
        text.setText(value);
    }

    /** Places the tooltip at the entry's area, centred on it, aligned vertically as q says. */
    public void prepare(Rect rect) {
        int w = u > 0 ? u : LayoutParams.WRAP_CONTENT;
        int h = v > 0 ? v : LayoutParams.WRAP_CONTENT;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, h);
        int height = Math.max(v, 0);
        int top;
        switch (q) {
            case TOP_TOP: top = rect.top; break;
            case BOTTOM_BOTTOM: top = rect.bottom - height; break;
            case TOP_BOTTOM: top = rect.bottom; break;
            case BOTTOM_TOP: top = rect.top - height; break;
            default: top = rect.centerY() - height / 2; break;
        }
        lp.leftMargin = rect.centerX() - Math.max(u, 0) / 2;
        lp.topMargin = top;
        setLayoutParams(lp);
    }
}
