/*
 * Robolectric test of the about screen. It first checks the rows shown, then taps them to see
 * which one opens a link, which one reports that no app can open it, and which one shows a toast.
 * The package manager is set up beforehand so that only https view intents resolve, and that is
 * what separates the two link outcomes.
 */
package no.zenroro.wattcat.misc;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import no.zenroro.wattcat.AppTestRule;
import no.zenroro.wattcat.R;
import no.zenroro.wattcat.about.AboutActivity;

import static no.zenroro.wattcat.Ui.tapTarget;
import static no.zenroro.wattcat.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Rule
    public final AppTestRule app = new AppTestRule();

    @Test
    public void versionAndLinksOpenInAnAppOrSayThereIsNone() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        app.signIn(context);
        // The device has a web browser and nothing that opens lightning: links.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(browser, web);
        // With activity checking on, starting an intent that no registered activity handles throws
        // instead of being recorded. So the lightning link reaches the screen's no-app path.
        shadowOf(context).checkActivities(true);

        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        String page = text(activity);
        String copyright = activity.getString(R.string.copyright, Calendar.getInstance().get(Calendar.YEAR));
        for (String row : new String[]{"Version 1.0", activity.getString(R.string.about_play), activity.getString(R.string.about_gitter),
                activity.getString(R.string.about_facebook), activity.getString(R.string.about_transifex),
                activity.getString(R.string.about_lightning_tip), copyright}) {
            // The row doubles as the assertion message, so a failure names the missing text.
            assertTrue(row, page.contains(row));
        }
        View root = activity.getWindow().getDecorView();

        tapTarget(root, activity.getString(R.string.about_transifex)).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.transifex.com/example-org/example-app", opened.getDataString());

        tapTarget(root, activity.getString(R.string.about_lightning_tip)).performClick();
        // Nothing was recorded as started, and the screen shows the no-app text instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(text(activity).contains(activity.getString(R.string.about_no_suitable_app_found)));

        tapTarget(root, copyright).performClick();
        assertEquals(copyright, ShadowToast.getTextOfLatestToast());
    }
}
