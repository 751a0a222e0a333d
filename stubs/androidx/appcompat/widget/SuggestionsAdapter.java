// Stand-in for AndroidX SuggestionsAdapter (androidx.appcompat:appcompat): search suggestions from the searchable's content provider.
package androidx.appcompat.widget;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import app.suggest.CursorListAdapter;
import app.suggest.SuggestionsFilter;

public abstract class SuggestionsAdapter extends CursorListAdapter implements SuggestionsFilter.SuggestionsHost {
    /** The search view the suggestions belong to. */
    public final View A;
    /** What is searched. */
    public final SearchableInfo B;

    protected SuggestionsAdapter(Context context, View searchView, SearchableInfo searchable) {
        super(context, null, 0);
        A = searchView;
        B = searchable;
    }

    /** Queries the searchable's suggestions provider for the text. */
    public Cursor h(SearchableInfo searchable, String query) {
        // Takes no row limit, unlike AndroidX's getSearchManagerSuggestions, which appends a
        // "limit" query parameter when the limit given is above zero.
        if (searchable == null || searchable.getSuggestAuthority() == null) {
            return null;
        }
        Uri.Builder uri = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
                .authority(searchable.getSuggestAuthority()).query("").fragment("");
        if (searchable.getSuggestPath() != null) {
            uri.appendEncodedPath(searchable.getSuggestPath());
        }
        uri.appendPath(SearchManager.SUGGEST_URI_PATH_QUERY);
        String selection = searchable.getSuggestSelection();
        String[] selectionArgs = null;
        if (selection != null) {
            selectionArgs = new String[]{query};
        } else {
            uri.appendPath(query);
        }
        return mContext.getContentResolver().query(uri.build(), null, selection, selectionArgs, null);
    }
}
