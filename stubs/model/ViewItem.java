// Stand-in for MaterialDrawer's ContainerDrawerItem (com.mikepenz:materialdrawer): a given view (such as the account header) shown as a row, with an optional divider under it.
package model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import listing.RowItem;

public class ViewItem extends RowItem {

    public enum Position { TOP, BOTTOM, NONE }

    public View view;
    public boolean divider = true;
    /** The row height in pixels, or null to keep the view's own. */
    public Integer height;
    public Position position = Position.TOP;

    public ViewItem() {
        selectable = false;
        enabled = false;
    }

    @Override
    protected View createView(Context context) {
        LinearLayout frame = new LinearLayout(context);
        frame.setOrientation(LinearLayout.VERTICAL);
        return frame;
    }

    @Override
    protected void bind(View container) {
        LinearLayout frame = (LinearLayout) container;
        frame.removeAllViews();
        if (view == null) return;
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int h = height != null ? height : lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        frame.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
        if (divider) {
            View line = new View(frame.getContext());
            line.setBackgroundColor(0x1F000000);
            frame.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, dp(frame.getContext(), 1))));
        }
    }
}
