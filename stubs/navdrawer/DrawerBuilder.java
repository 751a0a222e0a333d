// Stand-in for MaterialDrawer's DrawerBuilder (com.mikepenz:materialdrawer): build() wraps the activity's content in a DrawerLayout whose slider lists the header and the rows; a toolbar gets a menu button that opens it.
package navdrawer;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ItemsAdapter;
import app.selection.SelectExtension;
import app.selection.SelectExtensionFactory;
import drawerutil.ScreenMetrics;
import listing.RowItem;
import lists.MultiAdapter;
import model.ViewItem;

public class DrawerBuilder {

    public ViewGroup rootView;
    public Activity activity;
    public RecyclerView.LayoutManager layoutManager;
    public View toolbar;
    public long selectedItemIdentifier;
    public AccountHeader accountHeader;
    public boolean translucentStatusBar = true;
    public final ItemsAdapter<RowItem> headerAdapter = new ItemsAdapter<>();
    public final ItemsAdapter<RowItem> itemAdapter = new ItemsAdapter<>();
    /** Asked first when the navigation button shows Up (see Toggle.f). */
    public AppSession.OnDrawerNavigationListener selectionCallback;
    public AppSession.OnItemClickListener onDrawerItemClickListener;
    public int drawerGravity = Gravity.START;
    /** The menu button on the toolbar (ActionBarDrawerToggle). */
    public Toggle q;

    MultiAdapter<RowItem> adapter;
    SelectExtension<RowItem> selectExtension;
    private RecyclerView recyclerView;
    private DrawerLayout drawerLayout;

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    @SuppressWarnings("unchecked")
    public AppSession build() {
        if (activity == null) throw new RuntimeException("please pass an activity");
        if (rootView == null) rootView = activity.findViewById(android.R.id.content);
        View content = null;
        if (rootView.getChildCount() > 0) {
            View first = rootView.getChildAt(0);
            if (first instanceof DrawerLayout) {
                content = ((DrawerLayout) first).takeContent();
                rootView.removeView(first);
            } else {
                content = first;
                rootView.removeView(first);
            }
        }
        drawerLayout = new DrawerLayout(activity, drawerGravity);
        if (content != null) drawerLayout.setContent(content);
        rootView.addView(drawerLayout, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        adapter = new MultiAdapter<>();
        selectExtension = (SelectExtension<RowItem>) new SelectExtensionFactory().a(adapter);
        adapter.addExtension(selectExtension);
        if (accountHeader != null && accountHeader.builder.accountHeaderContainer != null) {
            AccountHeaderBuilder header = accountHeader.builder;
            ViewItem headerItem = new ViewItem();
            headerItem.view = header.accountHeaderContainer;
            headerItem.divider = header.headerDivider;
            headerItem.position = header.headerPadding ? ViewItem.Position.TOP : ViewItem.Position.NONE;
            headerAdapter.add(headerItem);
        }
        adapter.addAdapter(headerAdapter);
        adapter.addAdapter(itemAdapter);

        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(layoutManager != null ? layoutManager : new LinearLayoutManager(LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        drawerLayout.setSlider(recyclerView, ScreenMetrics.getDrawerWidth(activity));

        AppSession session = new AppSession(this);
        adapter.onClickListener = (view, itemAdapter, item, position) -> {
            session.onItemClick(view, item);
            return true;
        };
        if (accountHeader != null) accountHeader.builder.drawer = session;
        if (selectedItemIdentifier != 0L) session.setSelection(selectedItemIdentifier);
        q = new Toggle(this);
        return session;
    }

    /** The toolbar's navigation button: the menu icon opens or closes the drawer; f() shows Up instead, whose tap goes to selectionCallback. */
    public static final class Toggle {
        private final DrawerBuilder builder;
        private boolean indicatorEnabled = true;

        Toggle(DrawerBuilder builder) {
            this.builder = builder;
            if (builder.toolbar instanceof android.widget.Toolbar) {
                android.widget.Toolbar bar = (android.widget.Toolbar) builder.toolbar;
                bar.setNavigationIcon(new MenuIcon(builder.activity.getResources().getDisplayMetrics().density));
                bar.setNavigationOnClickListener(this::onNavigationClick);
            }
        }

        private void onNavigationClick(View view) {
            boolean handled = false;
            if (!indicatorEnabled && builder.selectionCallback != null) {
                handled = builder.selectionCallback.onNavigationClickListener(view);
            }
            if (handled) return;
            DrawerLayout layout = builder.drawerLayout;
            if (layout.z(builder.drawerGravity)) layout.c(builder.drawerGravity);
            else layout.openDrawer(builder.drawerGravity);
        }

        /** setDrawerIndicatorEnabled(false): the button shows the theme's Up arrow. */
        public void f() {
            indicatorEnabled = false;
            if (builder.toolbar instanceof android.widget.Toolbar) {
                android.content.res.TypedArray a = builder.toolbar.getContext().obtainStyledAttributes(new int[]{android.R.attr.homeAsUpIndicator});
                Drawable up = a.getDrawable(0);
                a.recycle();
                ((android.widget.Toolbar) builder.toolbar).setNavigationIcon(up);
            }
        }
    }

    /** Three bars. */
    static final class MenuIcon extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;

        MenuIcon(float density) {
            this.density = density;
            paint.setColor(0xFFFFFFFF);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float w = 18 * density;
            float h = 2 * density;
            float left = b.exactCenterX() - w / 2;
            float top = b.exactCenterY() - 6 * density;
            for (int i = 0; i < 3; i++) canvas.drawRect(left, top + i * 5 * density, left + w, top + i * 5 * density + h, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return Math.round(24 * density);
        }

        @Override
        public int getIntrinsicHeight() {
            return Math.round(24 * density);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter filter) {
            paint.setColorFilter(filter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
