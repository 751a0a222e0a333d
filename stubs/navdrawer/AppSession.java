// Stand-in for MaterialDrawer's Drawer (com.mikepenz:materialdrawer): the built drawer; selects rows, sets the alerts badge, swaps in the profile list, opens and closes.
package navdrawer;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.badge.BadgeText;
import app.style.TextHolder;
import listing.RowItem;
import model.NavItem;
import model.ProfileItem;

public class AppSession {

    public interface OnItemClickListener {
        void onItemClick(View view, RowItem item);
    }

    /** Told of a tap on the toolbar's navigation button while it shows Up instead of the menu; true when handled. */
    public interface OnDrawerNavigationListener {
        boolean onNavigationClickListener(View clickedView);
    }

    /** The alerts row; its identifier was folded into e(BadgeText). */
    static final long ALERTS_ROW = 3L;

    public final DrawerBuilder drawerBuilder;
    /** The same builder, under the name some screens use (e.q is the toolbar toggle). */
    public final DrawerBuilder e;
    private List<RowItem> savedRows;

    AppSession(DrawerBuilder builder) {
        this.drawerBuilder = builder;
        this.e = builder;
    }

    /** Highlights the row with the identifier; it does not call the click listener. */
    public void setSelection(long identifier) {
        drawerBuilder.selectExtension.deselect();
        drawerBuilder.selectExtension.selectByIdentifier(identifier);
    }

    /** Sets the badge of the alerts row; a null or empty text hides it. */
    public void e(BadgeText badge) {
        updateBadge(ALERTS_ROW, badge);
    }

    public void updateBadge(long identifier, TextHolder badge) {
        lists.MultiAdapter<RowItem> adapter = drawerBuilder.adapter;
        int position = adapter.getPosition(identifier);
        if (position < 0 || !(adapter.getItem(position) instanceof NavItem)) return;
        ((NavItem) adapter.getItem(position)).badge = badge;
        adapter.notifyItemChanged(position);
    }

    public void openDrawer() {
        drawerBuilder.getDrawerLayout().openDrawer(drawerBuilder.drawerGravity);
    }

    public void closeDrawer() {
        drawerBuilder.getDrawerLayout().c(drawerBuilder.drawerGravity);
    }

    /** Shows other rows (the profile list) in place of the drawer's rows. */
    void switchDrawerContent(List<RowItem> rows) {
        if (savedRows == null) savedRows = new ArrayList<>(drawerBuilder.itemAdapter.getAdapterItems());
        drawerBuilder.itemAdapter.set(rows);
    }

    void resetDrawerContent() {
        if (savedRows == null) return;
        drawerBuilder.itemAdapter.set(savedRows);
        savedRows = null;
    }

    void onItemClick(View view, RowItem item) {
        AccountHeader header = drawerBuilder.accountHeader;
        if (item instanceof ProfileItem && header != null && header.builder.selectionListShown) {
            header.builder.onProfileClick(view, (ProfileItem) item);
            return;
        }
        if (item.a() && (!(item instanceof NavItem) || ((NavItem) item).showsSelection)) setSelection(item.b());
        if (drawerBuilder.onDrawerItemClickListener != null) drawerBuilder.onDrawerItemClickListener.onItemClick(view, item);
        else closeDrawer();
    }
}
