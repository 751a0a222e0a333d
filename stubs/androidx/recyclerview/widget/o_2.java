// Stand-in for AndroidX RecyclerView's DividerItemDecoration under its short name (androidx.recyclerview:recyclerview): a thin line under every item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public class o_2 extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final Rect rect = new Rect();

    public o_2(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorForeground});
        int color = a.getColor(0, 0xFF000000);
        a.recycle();
        paint.setColor((color & 0x00FFFFFF) | 0x1F000000);
        paint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
    }

    /**
     * Unlike the library's divider decoration, which draws the theme's list divider drawable under
     * items and reserves space for it through item offsets, this draws a faint line over each item
     * and reserves none.
     */
    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent) {
        for (View item : parent.itemViews()) {
            parent.itemRect(item, rect);
            canvas.drawLine(rect.left, rect.bottom, rect.right, rect.bottom, paint);
        }
    }
}
