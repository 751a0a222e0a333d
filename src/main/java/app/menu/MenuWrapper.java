/*
 * Keeps a context and two caches, each created on first use, that map each menu item or sub menu
 * of the g0 types to one wrapper object, so repeated calls return the same instance. Items of any
 * other type are returned unchanged. The int constructor fills the same two fields with arrays
 * instead. The wrapper methods cast these fields to the cache type and need the context, so they
 * expect the Context constructor. Subclasses supply the lifecycle methods.
 */
package app.menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import h7.b_2$c;

import app.menu.c_2;
import app.menu.g_2;

import p.h_2;

public abstract class MenuWrapper {

    /**
     * Typed as Object. The wrapper methods cast it to Context, and under the int constructor it
     * stays null.
     */
    public Object context;

    //Either the caches of wrapped sub menus and menu items,
    //or the int and float arrays made by the (int) constructor.
    public Object wrappedSubMenus;
    public Object wrappedMenuItems;

    public MenuWrapper(Context context) {
        this.context = context;
    }

    public final MenuItem getMenuItemWrapper(MenuItem menuItem) {
        if (menuItem instanceof g0.b_2) {
            g0.b_2 requestedMenuItem = (g0.b_2) menuItem;
            if (wrappedMenuItems == null) {
                wrappedMenuItems = new h_2();
            }
            MenuItem compatMenuItem = (MenuItem) ((h_2) wrappedMenuItems).getOrDefault(requestedMenuItem, null);
            // On a cache miss one wrapper is built and stored under the requested item.
            if (compatMenuItem == null) {
                compatMenuItem = new c_2((Context) context, requestedMenuItem);
                ((h_2) wrappedMenuItems).put(requestedMenuItem, compatMenuItem);
            }
            return compatMenuItem;
        }
        return menuItem;
    }

    public final SubMenu getSubMenuWrapper(SubMenu subMenu) {
        if (subMenu instanceof g0.c_2) {
            g0.c_2 requestedSubMenu = (g0.c_2) subMenu;
            if (wrappedSubMenus == null) {
                wrappedSubMenus = new h_2();
            }
            SubMenu compatSubMenu = (SubMenu) ((h_2) wrappedSubMenus).getOrDefault(requestedSubMenu, null);
            if (compatSubMenu == null) {
                compatSubMenu = new g_2((Context) context, requestedSubMenu);
                ((h_2) wrappedSubMenus).put(requestedSubMenu, compatSubMenu);
            }
            return compatSubMenu;
        }
        return subMenu;
    }

    public MenuWrapper(int count) {
        //two float entries and one int entry per item
        wrappedMenuItems = new float[count * 2];
        wrappedSubMenus = new int[count];
    }

    //Methods to be implemented by the subclasses
    public abstract void clear();

    public abstract void stop();

    public abstract void setCallback(b_2$c callback);

    public abstract void release();

    public abstract void flush();

    public abstract void start();
}
