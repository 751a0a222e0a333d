// Stand-in for Iconics' IconicsDrawable (com.mikepenz:iconics-core): draws a MaterialDrawerFont icon in the colour given by setColor, inside sizeX by sizeY less padding.
package styling;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.mikepenz.materialdrawer.icons.MaterialDrawerFont;

public class IconDrawable extends Drawable {

    public final Context context;
    public final MaterialDrawerFont.Icon icon;
    public int sizeX = -1;
    public int sizeY = -1;
    public int padding;
    private ColorStateList colors;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public IconDrawable(Context context, MaterialDrawerFont.Icon icon) {
        this.context = context;
        this.icon = icon;
        paint.setColor(0xFF000000);
    }

    public IconDrawable setColor(android.support.v4.media.a_2 color) {
        colors = color.w(context);
        onStateChange(getState());
        invalidateSelf();
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float left = b.left + padding;
        float top = b.top + padding;
        float w = b.width() - 2f * padding;
        float h = b.height() - 2f * padding;
        if (w <= 0 || h <= 0) return;
        path.reset();
        switch (icon) {
            case mdf_arrow_drop_down:
                path.moveTo(left + w * 0.29f, top + h * 0.42f);
                path.lineTo(left + w * 0.71f, top + h * 0.42f);
                path.lineTo(left + w * 0.5f, top + h * 0.63f);
                path.close();
                break;
            case mdf_arrow_drop_up:
                path.moveTo(left + w * 0.29f, top + h * 0.58f);
                path.lineTo(left + w * 0.71f, top + h * 0.58f);
                path.lineTo(left + w * 0.5f, top + h * 0.37f);
                path.close();
                break;
            default:
                path.addCircle(left + w / 2, top + h * 0.33f, Math.min(w, h) * 0.17f, Path.Direction.CW);
                path.addRect(left + w * 0.2f, top + h * 0.6f, left + w * 0.8f, top + h * 0.85f, Path.Direction.CW);
                break;
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean isStateful() {
        return colors != null && colors.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        if (colors == null) return false;
        int color = colors.getColorForState(state, colors.getDefaultColor());
        if (color == paint.getColor()) return false;
        paint.setColor(color);
        return true;
    }

    @Override
    public int getIntrinsicWidth() {
        return sizeX;
    }

    @Override
    public int getIntrinsicHeight() {
        return sizeY;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
