// Stand-in for MaterialDrawer's DividerDrawerItem (com.mikepenz:materialdrawer): a thin line between groups of rows.
package model;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import listing.RowItem;

public class DividerItem extends RowItem {

    public DividerItem() {
        selectable = false;
        enabled = false;
    }

    @Override
    protected View createView(Context context) {
        FrameLayout frame = new FrameLayout(context);
        frame.setPadding(0, dp(context, 8), 0, dp(context, 8));
        View line = new View(context);
        line.setBackgroundColor(0x1F000000);
        frame.addView(line, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, Math.max(1, dp(context, 1))));
        return frame;
    }

    @Override
    protected void bind(View view) {
    }
}
