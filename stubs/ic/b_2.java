// Stand-in for android-about-page's AboutPage (io.github.medyo:android-about-page), short name: a scrolling page with an image, a description and one clickable row per element. The views carry the ids image, description and about_providers of the app's resources.
package ic;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Builds the page's views in code, where the library inflates its own layouts; nothing here copies
 * the description d or the image e onto the page, and the right-to-left flag f only sets a row's
 * default gravity.
 */
public class b_2 {
    public final Context a;
    /** The page. */
    public final View c;
    /** Description. */
    public String d;
    /** Image resource. */
    public int e;
    /** Right to left. */
    public boolean f;
    private final LinearLayout providers;

    public b_2(Context context) {
        a = context;
        int pad = px(16);
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER_HORIZONTAL);
        page.setPadding(0, pad, 0, pad);
        ImageView image = new ImageView(context);
        image.setId(id("image"));
        page.addView(image, new LinearLayout.LayoutParams(px(96), px(96)));
        TextView description = new TextView(context);
        description.setId(id("description"));
        description.setGravity(Gravity.CENTER);
        description.setPadding(pad, pad, pad, pad);
        page.addView(description, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        providers = new LinearLayout(context);
        providers.setId(id("about_providers"));
        providers.setOrientation(LinearLayout.VERTICAL);
        page.addView(providers, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ScrollView scroll = new ScrollView(context);
        scroll.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        scroll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        c = scroll;
    }

    private int px(int dp) {
        return (int) (dp * a.getResources().getDisplayMetrics().density);
    }

    private int id(String name) {
        int id = a.getResources().getIdentifier(name, "id", a.getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    /** addItem: adds a row for the element. */
    public b_2 a(d_2 element) {
        providers.addView(row(element));
        return this;
    }

    private View row(d_2 element) {
        int pad = px(12);
        LinearLayout row = new LinearLayout(a);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(element.f != null ? element.f : (f ? Gravity.END : Gravity.START) | Gravity.CENTER_VERTICAL);
        row.setPadding(px(16), pad, px(16), pad);
        row.setClickable(true);
        if (element.b != null) {
            ImageView icon = new ImageView(a);
            Drawable drawable = a.getDrawable(element.b);
            Integer tint = isNight() && element.d != null ? element.d : element.c;
            if (drawable != null && tint != null) {
                drawable = drawable.mutate();
                drawable.setTint(a.getColor(tint));
            }
            icon.setImageDrawable(drawable);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(px(24), px(24));
            lp.setMarginEnd(pad);
            row.addView(icon, lp);
        }
        TextView title = new TextView(a);
        title.setText(element.a);
        row.addView(title);
        row.setOnClickListener(v -> {
            if (element.i != null) {
                element.i.onClick(v);
            } else if (element.e != null) {
                try {
                    a.startActivity(element.e);
                } catch (ActivityNotFoundException ignored) {
                    // Nothing handles the link.
                }
            }
        });
        return row;
    }

    private boolean isNight() {
        int mode = a.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }
}
