// Stand-in for AndroidX ActionMode (androidx.appcompat:appcompat), short name `j.a_2`: wraps the platform action mode; `a_3` is its callback.
package j;

import android.app.Activity;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.view.menu.f_2;

public class a_2 {
    private final ActionMode mMode;

    a_2(ActionMode mode) {
        mMode = mode;
    }

    /** finish. */
    public void c() {
        mMode.finish();
    }

    /** getMenuInflater. */
    public MenuInflater f() {
        return mMode.getMenuInflater();
    }

    /** Starts a platform action mode on the activity's window, reporting to the callback. */
    public static a_2 start(Activity activity, final a_3 callback) {
        final a_2[] mode = new a_2[1];
        activity.startActionMode(new ActionMode.Callback() {
            private a_2 wrap(ActionMode m) {
                if (mode[0] == null || mode[0].mMode != m) {
                    mode[0] = new a_2(m);
                }
                return mode[0];
            }

            @Override
            public boolean onCreateActionMode(ActionMode m, Menu menu) {
                return callback.b(wrap(m), f_2.wrap(menu));
            }

            @Override
            public boolean onPrepareActionMode(ActionMode m, Menu menu) {
                return callback.d(wrap(m), f_2.wrap(menu));
            }

            @Override
            public boolean onActionItemClicked(ActionMode m, MenuItem item) {
                return callback.a(wrap(m), item);
            }

            @Override
            public void onDestroyActionMode(ActionMode m) {
                callback.c(wrap(m));
            }
        });
        return mode[0];
    }

    /** ActionMode.Callback: a onActionItemClicked, b onCreateActionMode, c onDestroyActionMode, d onPrepareActionMode. */
    public interface a_3 {
        boolean a(a_2 mode, MenuItem item);

        boolean b(a_2 mode, f_2 menu);

        void c(a_2 mode);

        boolean d(a_2 mode, f_2 menu);
    }
}
