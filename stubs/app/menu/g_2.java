// Stand-in for AppCompat's SubMenuWrapperICS (androidx.appcompat) under its short name: a framework SubMenu handing
// every call on to the wrapped support sub-menu.
package app.menu;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public class g_2 implements SubMenu {

    public final g0.c_2 delegate;

    public g_2(Context context, g0.c_2 delegate) {
        this.delegate = delegate;
    }

    @Override public SubMenu setHeaderTitle(int a0) { delegate.setHeaderTitle(a0); return this; }
    @Override public SubMenu setHeaderTitle(CharSequence a0) { delegate.setHeaderTitle(a0); return this; }
    @Override public SubMenu setHeaderIcon(int a0) { delegate.setHeaderIcon(a0); return this; }
    @Override public SubMenu setHeaderIcon(Drawable a0) { delegate.setHeaderIcon(a0); return this; }
    @Override public SubMenu setHeaderView(View a0) { delegate.setHeaderView(a0); return this; }
    @Override public void clearHeader() { delegate.clearHeader(); }
    @Override public SubMenu setIcon(int a0) { delegate.setIcon(a0); return this; }
    @Override public SubMenu setIcon(Drawable a0) { delegate.setIcon(a0); return this; }
    @Override public MenuItem getItem() { return delegate.getItem(); }
    /**
     * Items come back as the delegate's own objects, where AppCompat wraps each support item in a
     * cached framework MenuItem.
     */
    @Override public MenuItem add(CharSequence a0) { return delegate.add(a0); }
    @Override public MenuItem add(int a0) { return delegate.add(a0); }
    @Override public MenuItem add(int a0, int a1, int a2, CharSequence a3) { return delegate.add(a0, a1, a2, a3); }
    @Override public MenuItem add(int a0, int a1, int a2, int a3) { return delegate.add(a0, a1, a2, a3); }
    /**
     * Returns this wrapper rather than the new sub-menu, so items added to the result land here;
     * AppCompat returns a wrapper around the sub-menu the delegate created.
     */
    @Override public SubMenu addSubMenu(CharSequence a0) { delegate.addSubMenu(a0); return this; }
    @Override public SubMenu addSubMenu(int a0) { delegate.addSubMenu(a0); return this; }
    @Override public SubMenu addSubMenu(int a0, int a1, int a2, CharSequence a3) { delegate.addSubMenu(a0, a1, a2, a3); return this; }
    @Override public SubMenu addSubMenu(int a0, int a1, int a2, int a3) { delegate.addSubMenu(a0, a1, a2, a3); return this; }
    @Override public int addIntentOptions(int a0, int a1, int a2, ComponentName a3, Intent[] a4, Intent a5, int a6, MenuItem[] a7) { return delegate.addIntentOptions(a0, a1, a2, a3, a4, a5, a6, a7); }
    @Override public void removeItem(int a0) { delegate.removeItem(a0); }
    @Override public void removeGroup(int a0) { delegate.removeGroup(a0); }
    @Override public void clear() { delegate.clear(); }
    @Override public void setGroupCheckable(int a0, boolean a1, boolean a2) { delegate.setGroupCheckable(a0, a1, a2); }
    @Override public void setGroupVisible(int a0, boolean a1) { delegate.setGroupVisible(a0, a1); }
    @Override public void setGroupEnabled(int a0, boolean a1) { delegate.setGroupEnabled(a0, a1); }
    @Override public boolean hasVisibleItems() { return delegate.hasVisibleItems(); }
    @Override public MenuItem findItem(int a0) { return delegate.findItem(a0); }
    @Override public int size() { return delegate.size(); }
    @Override public MenuItem getItem(int a0) { return delegate.getItem(a0); }
    @Override public void close() { delegate.close(); }
    @Override public boolean performShortcut(int a0, KeyEvent a1, int a2) { return delegate.performShortcut(a0, a1, a2); }
    @Override public boolean isShortcutKey(int a0, KeyEvent a1) { return delegate.isShortcutKey(a0, a1); }
    @Override public boolean performIdentifierAction(int a0, int a1) { return delegate.performIdentifierAction(a0, a1); }
    @Override public void setQwertyMode(boolean a0) { delegate.setQwertyMode(a0); }
}
