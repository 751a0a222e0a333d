// Stand-in for AndroidX SearchView (androidx.appcompat:appcompat): the platform SearchView; `m_2` is its query listener.
package androidx.appcompat.widget;

import android.content.Context;

public class SearchView extends android.widget.SearchView {
    public SearchView(Context context) {
        super(context);
    }

    public void setOnQueryTextListener(final m_2 listener) {
        // The answers are fixed here, false on submit and true on change; AndroidX returns the
        // listener's own.
        super.setOnQueryTextListener(listener == null ? null : new OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                listener.G();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                listener.z(newText);
                return true;
            }
        });
    }

    /** OnQueryTextListener: G on submit, z on each change of the text. */
    public interface m_2 {
        void G();

        void z(String newText);
    }
}
