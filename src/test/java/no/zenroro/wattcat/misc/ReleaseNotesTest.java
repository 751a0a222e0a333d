/*
 * Drives the version-notes screen, DalneVoActivity, against the server held by AppTestRule,
 * signing in before each activity is built. The first test checks the order of the list rows. It
 * then checks that a pull repeats the documents request, that the search action view narrows the
 * rows, and that tapping a note whose signature fails shows an error and queues neither a download
 * nor cleanup work. The second test removes the server's releaseNotes data so the load fails and
 * the retrieve error appears.
 */
package no.zenroro.wattcat.misc;

import android.app.DownloadManager;
import android.view.MenuItem;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.impl.WorkManagerImpl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import no.zenroro.wattcat.AppTestRule;
import no.zenroro.wattcat.R;
import no.zenroro.wattcat.dalnevo.DalneVoActivity;

import static no.zenroro.wattcat.Ui.pull;
import static no.zenroro.wattcat.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReleaseNotesTest {

    @Rule
    public final AppTestRule app = new AppTestRule();

    @Test
    public void notesOfTheCarTypeNewestFirstSearchableAndUnsignedDownloadRefused() throws Exception {
        app.signIn(RuntimeEnvironment.getApplication());
        DalneVoActivity activity = Robolectric.buildActivity(DalneVoActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.dalnevo_list);
        // Exactly three rows means the first load has finished; the index checks below would be
        // meaningless on a partial list.
        AppTestRule.waitFor(() -> list.itemViews().size() == 3);
        // Rows run newest version first: 18.2.0, then 18.0.1, then 17.1.2.
        assertTrue(text(list.itemViews().get(0)).contains("18.2.0"));
        assertTrue(text(list.itemViews().get(1)).contains("18.0.1"));
        assertTrue(text(list.itemViews().get(2)).contains("17.1.2"));
        // No row may mention 3.1.0, so notes outside this car's set are left out of the list.
        assertFalse(text(list).contains("3.1.0"));
        // The request is recorded as method plus path, so it must match the documents query of
        // this one collection.
        assertTrue(app.server.requests.contains("GET /v1/database/collections/5f8b6153a7828/documents"));

        // Pulling the list down loads the car's type and its notes again.
        SwipeRefreshLayout layout = activity.findViewById(R.id.dalnevo_list_layout);
        pull(layout);
        // The refresh counts as done only once the spinner has stopped and a second documents
        // request has reached the server; afterwards the rows are still the same three.
        AppTestRule.waitFor(() -> !layout.isRefreshing() && app.server.requests.stream().filter(r -> r.contains("/documents")).count() == 2);
        assertEquals(3, list.itemViews().size());

        MenuItem search = shadowOf(activity).getOptionsMenu().findItem(R.id.menu_dalnevo_search);
        ((SearchView) search.getActionView()).setQuery("imc", false);
        AppTestRule.waitFor(() -> list.itemViews().size() == 1);
        assertTrue(text(list.itemViews().get(0)).contains("18.0.1"));

        // The stand-in's notes carry no valid signature: the app refuses to download them.
        list.itemViews().get(0).performClick();
        // The signature error must be shown on the screen itself.
        assertTrue(text(activity).contains(activity.getString(R.string.dalnevo_download_signature_error)));
        DownloadManager downloads = activity.getSystemService(DownloadManager.class);
        // A refused note queues no DownloadManager request and schedules no unique work named
        // releaseNoteCleanup.
        assertEquals(0, shadowOf(downloads).getRequestCount());
        assertFalse(WorkManagerImpl.getInstance(activity).getUniqueWorkNames().contains("releaseNoteCleanup"));
    }

    @Test
    public void aFailedLoadSaysSo() throws Exception {
        app.signIn(RuntimeEnvironment.getApplication());
        // The data is removed before the activity is built, so its very first load fails.
        app.server.data.remove("releaseNotes");
        DalneVoActivity activity = Robolectric.buildActivity(DalneVoActivity.class).setup().get();
        AppTestRule.waitFor(() -> text(activity).contains(activity.getString(R.string.dalnevo_retrieve_error)));
    }
}
