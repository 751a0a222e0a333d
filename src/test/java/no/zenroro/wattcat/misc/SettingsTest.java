/*
 * Checks the settings screen: all its rows are listed and Kilometres is shown at first. Choosing
 * the second entry of the Distance dialog stores "miles" under unit_distance in the default shared
 * preferences and updates the shown summary. A vehicle detail screen built afterwards gives its
 * odometer in Mi.
 */
package no.zenroro.wattcat.misc;

import androidx.preference.PreferenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import no.zenroro.wattcat.AppTestRule;
import no.zenroro.wattcat.settings.SettingsActivity;
import no.zenroro.wattcat.vehicledetail.VehicleDetailActivity;

import static no.zenroro.wattcat.Ui.dialog;
import static no.zenroro.wattcat.Ui.tapTarget;
import static no.zenroro.wattcat.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public final AppTestRule app = new AppTestRule();

    @Test
    public void choosingMilesIsKeptAndTheVehicleScreenFollows() throws Exception {
        app.signIn(RuntimeEnvironment.getApplication());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        String screen = text(settings);
        for (String row : new String[]{"Notifications", "Wake-up timer reminders", "Lock reminder", "Biometrics",
                "Distance", "Temperature", "Weight", "Refresh dashboard automatically", "China mode"}) {
            // The row name is the assertion message, so a failure says which row is missing.
            assertTrue(row, screen.contains(row));
        }
        assertTrue(screen.contains("Kilometres"));

        tapTarget(settings.getWindow().getDecorView(), "Distance").performClick();
        // Item 1 of the list dialog is Miles, which the preference check below proves.
        shadowOf(dialog()).clickOnItem(1);
        assertEquals("miles", PreferenceManager.getDefaultSharedPreferences(settings).getString("unit_distance", null));
        assertTrue(text(settings).contains("Miles"));

        // A newly built detail screen reads the stored unit, so the odometer is expected in miles,
        // not kilometres.
        VehicleDetailActivity details = Robolectric.buildActivity(VehicleDetailActivity.class).setup().get();
        AppTestRule.waitFor(() -> text(details).contains("Odometer 14575 Mi"));
    }
}
