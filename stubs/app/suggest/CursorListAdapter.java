// Stand-in for AndroidX CursorAdapter (androidx.cursoradapter) under the name the code uses:
// the platform adapter with its cursor in the public field the filter reads.
package app.suggest;

import android.content.Context;
import android.database.Cursor;
import android.widget.CursorAdapter;

public abstract class CursorListAdapter extends CursorAdapter {

    public Cursor cursor;

    protected CursorListAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
        cursor = c;
    }

    @Override
    public Cursor swapCursor(Cursor newCursor) {
        cursor = newCursor;
        return super.swapCursor(newCursor);
    }
}
