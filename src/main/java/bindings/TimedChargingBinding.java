/*
 * Gathers the eight view references of one layout so callers read them as fields; each time has a
 * button and a text view beside it.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Holds the preferred charging period screen's views; the references are final and set once by
 * the constructor.
 */
public final class TimedChargingBinding {
    public final View root;
    /**
     * Paired with endTimeButton, as startValue is with startTimeButton.
     */
    public final TextView endValue;
    public final Button endTimeButton;
    public final ContentLoadingProgressBar progress;
    public final Button startTimeButton;
    public final TextView startValue;
    public final TextView toggleLabel;
    public final SwitchMaterial toggleSwitch;

    /**
     * Parameter order follows the field order, not the start-then-end order, so endValue and
     * endTimeButton come before the start views and are easy to swap by mistake.
     */
    public TimedChargingBinding(View root, TextView endValue, Button endTimeButton,
            ContentLoadingProgressBar progress, Button startTimeButton, TextView startValue,
            TextView toggleLabel, SwitchMaterial toggleSwitch) {
        this.root = root;
        this.endValue = endValue;
        this.endTimeButton = endTimeButton;
        this.progress = progress;
        this.startTimeButton = startTimeButton;
        this.startValue = startValue;
        this.toggleLabel = toggleLabel;
        this.toggleSwitch = toggleSwitch;
    }
}
