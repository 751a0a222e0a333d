// Stand-in for AppCompat's MenuItemWrapperICS (androidx.appcompat) under its short name: a framework MenuItem handing
// every call on to the wrapped support menu item.
package app.menu;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public class c_2 implements MenuItem {

    public final g0.b_2 delegate;

    /**
     * Unlike AppCompat, which keeps the context for wrapping action providers, this stub ignores
     * it.
     */
    public c_2(Context context, g0.b_2 delegate) {
        this.delegate = delegate;
    }

    @Override public int getItemId() { return delegate.getItemId(); }
    @Override public int getGroupId() { return delegate.getGroupId(); }
    @Override public int getOrder() { return delegate.getOrder(); }
    @Override public MenuItem setTitle(CharSequence a0) { delegate.setTitle(a0); return this; }
    @Override public MenuItem setTitle(int a0) { delegate.setTitle(a0); return this; }
    @Override public CharSequence getTitle() { return delegate.getTitle(); }
    @Override public MenuItem setTitleCondensed(CharSequence a0) { delegate.setTitleCondensed(a0); return this; }
    @Override public CharSequence getTitleCondensed() { return delegate.getTitleCondensed(); }
    @Override public MenuItem setIcon(Drawable a0) { delegate.setIcon(a0); return this; }
    @Override public MenuItem setIcon(int a0) { delegate.setIcon(a0); return this; }
    @Override public Drawable getIcon() { return delegate.getIcon(); }
    @Override public MenuItem setIntent(Intent a0) { delegate.setIntent(a0); return this; }
    @Override public Intent getIntent() { return delegate.getIntent(); }
    @Override public MenuItem setShortcut(char a0, char a1) { delegate.setShortcut(a0, a1); return this; }
    @Override public MenuItem setNumericShortcut(char a0) { delegate.setNumericShortcut(a0); return this; }
    @Override public char getNumericShortcut() { return delegate.getNumericShortcut(); }
    @Override public MenuItem setAlphabeticShortcut(char a0) { delegate.setAlphabeticShortcut(a0); return this; }
    @Override public char getAlphabeticShortcut() { return delegate.getAlphabeticShortcut(); }
    @Override public MenuItem setCheckable(boolean a0) { delegate.setCheckable(a0); return this; }
    @Override public boolean isCheckable() { return delegate.isCheckable(); }
    @Override public MenuItem setChecked(boolean a0) { delegate.setChecked(a0); return this; }
    @Override public boolean isChecked() { return delegate.isChecked(); }
    @Override public MenuItem setVisible(boolean a0) { delegate.setVisible(a0); return this; }
    @Override public boolean isVisible() { return delegate.isVisible(); }
    @Override public MenuItem setEnabled(boolean a0) { delegate.setEnabled(a0); return this; }
    @Override public boolean isEnabled() { return delegate.isEnabled(); }
    @Override public boolean hasSubMenu() { return delegate.hasSubMenu(); }
    @Override public SubMenu getSubMenu() { return delegate.getSubMenu(); }
    /**
     * This stub hands the listener to the wrapped item as it is, whereas AppCompat wraps it so the
     * callback receives this framework item.
     */
    @Override public MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener a0) { delegate.setOnMenuItemClickListener(a0); return this; }
    @Override public ContextMenu.ContextMenuInfo getMenuInfo() { return delegate.getMenuInfo(); }
    @Override public void setShowAsAction(int a0) { delegate.setShowAsAction(a0); }
    @Override public MenuItem setShowAsActionFlags(int a0) { delegate.setShowAsActionFlags(a0); return this; }
    @Override public MenuItem setActionView(View a0) { delegate.setActionView(a0); return this; }
    @Override public MenuItem setActionView(int a0) { delegate.setActionView(a0); return this; }
    @Override public View getActionView() { return delegate.getActionView(); }
    /**
     * The provider is passed through unwrapped here; AppCompat wraps a framework ActionProvider
     * before setting it on the support item.
     */
    @Override public MenuItem setActionProvider(ActionProvider a0) { delegate.setActionProvider(a0); return this; }
    @Override public ActionProvider getActionProvider() { return delegate.getActionProvider(); }
    @Override public boolean expandActionView() { return delegate.expandActionView(); }
    @Override public boolean collapseActionView() { return delegate.collapseActionView(); }
    @Override public boolean isActionViewExpanded() { return delegate.isActionViewExpanded(); }
    @Override public MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener a0) { delegate.setOnActionExpandListener(a0); return this; }
}
