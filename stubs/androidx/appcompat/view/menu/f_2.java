// Stand-in for AndroidX MenuBuilder (androidx.appcompat:appcompat), short name `f_2`: the action-mode menu, a view onto the platform menu.
package androidx.appcompat.view.menu;

import android.view.Menu;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

public interface f_2 extends Menu {
    /** A f_2 whose calls all go to the given platform menu. */
    static f_2 wrap(final Menu menu) {
        return (f_2) Proxy.newProxyInstance(f_2.class.getClassLoader(), new Class<?>[]{f_2.class},
                (proxy, method, args) -> {
                    try {
                        return method.invoke(menu, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }
}
