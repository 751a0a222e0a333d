// Stand-in for AndroidX DrawerLayout as MaterialDrawer uses it (androidx.drawerlayout:drawerlayout): the activity's content with a slider over it; z = isDrawerOpen, c = closeDrawer.
package navdrawer;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    View content;
    private final View scrim;
    private final FrameLayout slider;
    private boolean open;

    DrawerLayout(Context context, int gravity) {
        super(context);
        scrim = new View(context);
        scrim.setBackgroundColor(0x99000000);
        scrim.setVisibility(GONE);
        scrim.setOnClickListener(v -> c(gravity));
        addView(scrim, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        slider = new FrameLayout(context);
        slider.setBackgroundColor(Color.WHITE);
        slider.setElevation(16 * getResources().getDisplayMetrics().density);
        slider.setClickable(true);
        slider.setVisibility(GONE);
        addView(slider, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
    }

    void setContent(View view) {
        content = view;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        addView(view, 0, lp != null ? lp : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    View takeContent() {
        View view = content;
        if (view != null) removeView(view);
        content = null;
        return view;
    }

    void setSlider(View view, int width) {
        slider.removeAllViews();
        slider.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        slider.getLayoutParams().width = width;
        slider.requestLayout();
    }

    /** isDrawerOpen. */
    public boolean z(int gravity) {
        // The gravity is ignored and the single open flag is returned; AndroidX looks up the
        // drawer at that gravity.
        return open;
    }

    /** closeDrawer. */
    public void c(int gravity) {
        // Hides at once and ignores the gravity; AndroidX animates the close and throws when no
        // drawer has that gravity.
        if (!open) return;
        open = false;
        slider.setVisibility(GONE);
        scrim.setVisibility(GONE);
    }

    public void openDrawer(int gravity) {
        // Shows at once; AndroidX slides the drawer in with an animation by default.
        if (open) return;
        open = true;
        scrim.setVisibility(VISIBLE);
        slider.setVisibility(VISIBLE);
        slider.bringToFront();
    }
}
