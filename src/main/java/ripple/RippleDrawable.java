/*
 * Effect that prepares a single ripple circle. Each draw call sets the paint alpha to alpha times
 * initialAlpha, truncated, and grows the radius linearly with interpolatedTime. For example,
 * maxRadius 100 at time 0.25 gives radius 25. It then rebuilds path as a clockwise circle around
 * center.
 */
package ripple;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import effects.Effect;
import effects.EffectContext;

public final class RippleDrawable extends Effect {

  public final Paint paint = new Paint();

  public final PointF center;

  public final RectF bounds;

  public float radius;

  public int alpha;

  public float maxRadius;

  public float speed;

  public int count;

  public Path path;

  public RippleDrawable() {
    paint.setAntiAlias(true);
    center = new PointF();
    bounds = new RectF();
  }

  public void draw(EffectContext contextHelper, float interpolatedTime, float initialAlpha) {
    paint.setAlpha((int)(alpha*initialAlpha));
    radius = maxRadius*interpolatedTime;
    path = new Path();
    path.addCircle(
      center.x,
      center.y,
      radius,
      Path.Direction.CW
    );
  }
}
