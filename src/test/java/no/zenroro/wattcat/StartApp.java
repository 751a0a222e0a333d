/*
 * A single JUnit test that does none of AppTestRule's resets and stops nothing afterwards. It
 * chooses an activity class name, builds that activity, follows at most one intent it starts, then
 * walks the final window's views to print their texts and draws the decor view into a PNG file.
 */
package no.zenroro.wattcat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, its host here, with the server stand-in and the device
 * keystore: the application from the manifest, then the
 * launcher activity or the one named by -Dactivity=CLASS; prints the screen's texts and writes
 * target/screen.png. Run: mvn test -Dtest=StartApp (surefire does not run it by default).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        keystore.AndroidKeyStoreProvider.install();
        // The server is started and never stopped; only its URL is printed.
        System.out.println("Server stand-in: " + server.WattCatServer.start().url());
        WattCatApplication app = (WattCatApplication) RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        String name = System.getProperty("activity");
        // An empty -Dactivity counts as unset. The launcher is found by querying MAIN/LAUNCHER
        // activities in the app's own package and taking the first match, and get(0) throws if
        // there is none.
        if (name == null || name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            name = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        }
        // Class.forName needs a fully qualified name; asSubclass throws ClassCastException if that
        // name is not an Activity.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
        // Five seconds of looper time let posted work, such as a redirect to another screen, run
        // before the started intent is read.
        shadowOf(app.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Only one hop is followed: if the second activity starts yet another one, that one is not
        // opened.
        if (next != null && next.getComponent() != null) {
            System.out.println(name + " started " + next.getComponent().getClassName());
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            shadowOf(app.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
        System.out.println("Screen of " + activity.getClass().getName() + ":");
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // Math.max(…, 1) keeps the bitmap at least 1×1, because createBitmap rejects a zero width
        // or height, which a view that was never laid out would report.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream does not create directories, so target must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // For PNG, which is lossless, the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }

    /**
     * Depth-first walk; an invisible or gone view is skipped together with its whole subtree.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text takes priority over hint; a hint is printed, in brackets, only when the text is
            // empty, so an empty field with a hint shows as [hint].
            if (text != null && text.length() > 0) System.out.println("  " + text);
            else if (hint != null && hint.length() > 0) System.out.println("  [" + hint + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
