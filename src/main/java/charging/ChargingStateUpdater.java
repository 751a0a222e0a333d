/*
 * Parses a vehicle status into a ChargingState and writes it to the fragment's views: the status
 * text and colour, the toggle chip, and the fragment's charging flag, which JlrTokenCallback later
 * passes into the toggle request. A finish-time line and the bottom layout appear only while
 * charging. Battery health comes from the reported capacity measured against the optimal capacity
 * scaled by state of charge. At 100% state of charge, the capacity is also compared with a
 * threshold for a model read from encrypted preferences. Nothing happens while the fragment's V is
 * null.
 */
package charging;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.google.android.material.chip.Chip;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import compat.ColorResolver;
import app.core.CredentialVault;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.internal.ChargingState;
import no.zenroro.wattcat.data.jlr.vehicle.status.VehicleStatusJsonResponse;

import util.SnackbarHelper;

public final class ChargingStateUpdater implements Runnable {
    public final ChargingFragment fragment;
    public final VehicleStatusJsonResponse status;
    /**
     * Battery figures arrive as strings. Empty or non-positive values skip the health block and
     * hide the health views, and text that Float.parseFloat rejects throws out of run.
     */
    public final String batteryEnergy;
    public final String batteryCapacity;

    public ChargingStateUpdater(ChargingFragment fragment, VehicleStatusJsonResponse status, String batteryEnergy, String batteryCapacity) {
        this.fragment = fragment;
        this.status = status;
        this.batteryEnergy = batteryEnergy;
        this.batteryCapacity = batteryCapacity;
    }

    @Override
    public final void run() {
        ChargingFragment fragment = this.fragment;
        // Parsed once; every branch below reads this same state.
        ChargingState state = ChargingState.parseFromStatus(status);
        View root = fragment.V;
        if (root != null) {
            Chip chip = root.findViewById(R.id.charging_control_toggle_chip);
            // The chip is reset to the accent colour on every run, so a later charging or paused
            // state undoes the gray set by the last two branches.
            chip.setChipBackgroundColor(ColorResolver.getColorStateList(fragment.W(), R.color.colorAccent));
            View rangePerHourView = fragment.V.findViewById(R.id.charging_estimated_range_per_hour);
            TextView batteryStateView = fragment.V.findViewById(R.id.charging_battery_state);
            boolean isCharging = state.isCharging();
            // Stays empty unless the stored model decrypts below.
            String vehicleModel = "";
            // There are four cases. Charging enables the chip with pause text and PAUSED enables
            // it with resume text; FULLYCHARGED and every other state disable it and turn it gray.
            if (isCharging) {
                rangePerHourView.setVisibility(View.VISIBLE);
                fragment.charging = true;
                batteryStateView.setText(fragment.getString(R.string.charging_state_charging));
                batteryStateView.setTextColor(ColorResolver.Colors.getColor(fragment.W(), R.color.colorGreen));
                chip.setText(fragment.getString(R.string.charging_control_pause));
                chip.setEnabled(true);
            } else if (state.getChargingStateString().equals("PAUSED")) {
                rangePerHourView.setVisibility(View.INVISIBLE);
                batteryStateView.setText(fragment.getString(R.string.charging_state_paused));
                batteryStateView.setTextColor(ColorResolver.Colors.getColor(fragment.W(), R.color.colorOrange));
                fragment.charging = false;
                chip.setText(fragment.getString(R.string.charging_control_resume));
                chip.setEnabled(true);
            } else if (state.getChargingStateString().equals("FULLYCHARGED")) {
                batteryStateView.setText(fragment.getString(R.string.charging_state_fully_charged));
                batteryStateView.setTextColor(ColorResolver.Colors.getColor(fragment.W(), R.color.colorWhite));
                rangePerHourView.setVisibility(View.INVISIBLE);
                chip.setEnabled(false);
                fragment.charging = false;
                chip.setText(fragment.getString(R.string.charging_control_fully_charged));
                chip.setChipBackgroundColor(ColorResolver.getColorStateList(fragment.W(), R.color.colorGray));
            } else {
                rangePerHourView.setVisibility(View.INVISIBLE);
                chip.setEnabled(false);
                fragment.charging = false;
                // "No Message" shows blank text; any other state shows its readable string in
                // upper case.
                if (!state.getChargingStateString().equals("No Message")) {
                    batteryStateView.setText(state.getReadableString(fragment.W()).toUpperCase());
                } else {
                    batteryStateView.setText("");
                }
                batteryStateView.setTextColor(ColorResolver.Colors.getColor(fragment.W(), R.color.colorWhite));
                chip.setText(fragment.getString(R.string.charging_control_not_charging));
                chip.setChipBackgroundColor(ColorResolver.getColorStateList(fragment.W(), R.color.colorGray));
            }
            // The finish-time line appears only while charging, with a positive state of charge
            // and positive minutes remaining, and is hidden again otherwise.
            if (fragment.V != null && fragment.charging && state.getSoc() > 0 && state.getMinutesToFullyCharged() > 0) {
                int minutesToFullyCharged = state.getMinutesToFullyCharged();
                View statusRoot = fragment.V;
                if (statusRoot != null) {
                    View bottomLayout = statusRoot.findViewById(R.id.charging_bottom_layout);
                    TextView bottomStatusView = fragment.V.findViewById(R.id.charging_bottom_status);
                    Calendar calendar = Calendar.getInstance();
                    // With the time at 14:10 and 95 minutes remaining, the finish time is 15:45.
                    calendar.add(Calendar.MINUTE, minutesToFullyCharged);
                    Date time = calendar.getTime();
                    // Produces "charging label: finish text time-to-full label (power kW)" with
                    // one decimal, so 7.24 kW shows as 7.2.
                    bottomStatusView.setText(String.format(Locale.ENGLISH, "%s: %s %s (%.1f kW)",
                            fragment.getString(R.string.charging_state_charging),
                            SnackbarHelper.formatFinishTime(time, state.getSoc(), fragment.preferences, fragment.getString(R.string.generic_hr), fragment.getString(R.string.generic_min)),
                            fragment.getString(R.string.dashboard_time_to_full), state.getChargingPower()));
                    // Slides in only while the layout is invisible, so repeated updates don't
                    // replay the animation.
                    if (bottomLayout.getVisibility() == View.INVISIBLE) {
                        bottomLayout.startAnimation(AnimationUtils.loadAnimation(fragment.W(), R.anim.slide_up));
                        bottomLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Hidden at once, without an animation, whenever the conditions above fail.
                fragment.V.findViewById(R.id.charging_bottom_layout).setVisibility(View.INVISIBLE);
            }
            View healthRoot = fragment.V;
            if (healthRoot != null) {
                TextView healthValueView = healthRoot.findViewById(R.id.charging_battery_health_value);
                View healthLabelView = fragment.V.findViewById(R.id.charging_battery_health);
                String capacity = this.batteryCapacity;
                if (!capacity.isEmpty()) {
                    String energy = this.batteryEnergy;
                    // Both strings must be non-empty and parse above zero; otherwise control falls
                    // through to hide the health views.
                    if (!energy.isEmpty() && Float.parseFloat(capacity) > 0.0F && Float.parseFloat(energy) > 0.0F) {
                        if (fragment.V != null && fragment.W() != null) {
                            TextView capacityView = fragment.V.findViewById(R.id.charging_battery_capacity);
                            // A capacity of "74.5" shows "74.5 kWh".
                            capacityView.setText(String.format(Locale.ENGLISH, "%s kWh", capacity));
                            // The model check runs only at exactly 100% state of charge.
                            if (state.getSoc() == 100) {
                                try {
                                    Float capacityValue = Float.valueOf(capacity);
                                    Context context = fragment.W();
                                    // Reads the default shared preferences file directly rather
                                    // than through fragment.preferences.
                                    SharedPreferences sharedPreferences = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE);
                                    String encryptedModel = sharedPreferences.getString("currently_selected_vehicle_model", "");
                                    CredentialVault vault = null;
                                    try {
                                        vault = new CredentialVault(context);
                                    } catch (GeneralSecurityException | IOException e) {}
                                    if (vault != null) {
                                        String instanceId = sharedPreferences.getString("intanceId", "");
                                        try {
                                            // The stored model is Base64-decoded and decrypted
                                            // with the UTF-8 bytes of the intanceId preference as
                                            // the second argument; a GeneralSecurityException
                                            // leaves the model empty.
                                            byte[] decrypted = vault.cipher.decrypt(Base64.decode(encryptedModel, Base64.DEFAULT),
                                                    instanceId.getBytes(StandardCharsets.UTF_8));
                                            vehicleModel = new String(decrypted, StandardCharsets.UTF_8);
                                        } catch (GeneralSecurityException e) {}
                                    }
                                    // An X590 reporting less than 76 kWh at full charge triggers the low energy warning
                                    if (!(vehicleModel.equals("X590") && !(capacityValue.floatValue() >= 76.0F))) {
                                        capacityView.setTextColor(ColorResolver.Colors.getColor(fragment.W(), R.color.colorGreen));
                                    } else {
                                        capacityView.setTextColor(ColorResolver.Colors.getColor(fragment.W(), R.color.colorOrange));
                                        fragment.showLowBatteryWarning();
                                    }
                                } catch (Exception e) {}
                            }
                        }
                        // Health is the reported capacity relative to the expected capacity at the current state of charge
                        int soc = state.getSoc();
                        float reportedCapacity = Float.parseFloat(capacity);
                        // At 80% with an optimal 90 kWh, the expected capacity is 72. A reported
                        // 66 gives round(91.67) = 92, and anything above 72 caps at 100. At 0% the
                        // expected capacity is 0, so any positive capacity yields 100.
                        float expectedCapacity = soc / 100.0F * fragment.vehicleModel.getOptimalBatteryCapacity();
                        int health;
                        if (reportedCapacity > expectedCapacity) {
                            health = 100;
                        } else {
                            health = Math.round(reportedCapacity / expectedCapacity * 100.0F);
                        }
                        healthValueView.setText(String.format(Locale.ENGLISH, "%d%%", health));
                        // Health of 90 and up is green, 80 to 89 is orange, and anything lower
                        // uses the accent colour.
                        if (health >= 90) {
                            healthValueView.setTextColor(ColorResolver.Colors.getColor(fragment.W(), R.color.colorGreen));
                        } else if (health >= 80) {
                            healthValueView.setTextColor(ColorResolver.Colors.getColor(fragment.W(), R.color.colorOrange));
                        } else {
                            healthValueView.setTextColor(ColorResolver.Colors.getColor(fragment.W(), R.color.accent));
                        }
                        // show_health defaults to false, so health stays hidden until that
                        // preference is set; the early returns skip the fallback hide below.
                        if (fragment.preferences.prefs.getBoolean("show_health", false)) {
                            healthValueView.setVisibility(View.VISIBLE);
                            healthLabelView.setVisibility(View.VISIBLE);
                            return;
                        }
                        healthValueView.setVisibility(View.INVISIBLE);
                        healthLabelView.setVisibility(View.INVISIBLE);
                        return;
                    }
                }
                // Reached when either string is empty or not positive.
                healthValueView.setVisibility(View.INVISIBLE);
                healthLabelView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
