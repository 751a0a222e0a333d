/*
 * Groups the drawing state for one shape: an anti-aliased Paint, start and end points, a current
 * angle, a sweep angle and an alpha value.
 */
package app.graphics;

import android.graphics.Paint;
import android.graphics.PointF;

public final class PaintState {
    public float currentAngle;
    public final PointF endPoint;
    public final Paint paint;
    public final PointF startPoint;

    public float sweepAngle;

    public int alpha;

    public PaintState() {
        paint = new Paint();
        paint.setAntiAlias(true);
        startPoint = new PointF();
        endPoint = new PointF();
    }

}
