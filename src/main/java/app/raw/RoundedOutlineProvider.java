/*
 * Outlines a view with radius-100 corners, its bottom pushed 100 pixels below the view, so only
 * the top corners show rounded.
 */
package app.raw;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundedOutlineProvider extends ViewOutlineProvider {
  @Override
  public void getOutline(View view, Outline outline) {
    if (outline != null) {
      outline.setRoundRect(
        0, 0, view.getWidth(), (int) (view.getHeight() +
              100f), 100f);
    }
  }
}
