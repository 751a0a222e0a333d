/*
 * Holds a vehicle's charging snapshot built from the EV entries of a status response, and turns
 * the raw status code into localized text. parseFromStatus folds key/value items into local
 * defaults, then builds the immutable instance that chargingPower and getReadableString derive
 * from.
 */
package no.zenroro.wattcat.data.internal

import android.content.Context
import no.zenroro.wattcat.R
import no.zenroro.wattcat.data.jlr.vehicle.status.VehicleStatusItem
import no.zenroro.wattcat.data.jlr.vehicle.status.VehicleStatusJsonResponse

data class ChargingState (
    val soc: Int,
    val socPerHour: Float,
    val kmPerHour: Float,
    val milesPerHour: Float,
    val minutesToFullyCharged: Int,
    val currentBatteryCapacity: Float,
    val isCharging: Boolean,
    val chargingStateString: String
) {
    /**
     * Scales the SoC-per-hour rate by a fixed factor, so a rate of 10 gives 8.2.
     */
    val chargingPower: Float
        get() = socPerHour * 0.82f

    /**
     * Any status not listed here maps to the not-charging text, including the empty string left
     * when no status entry was seen.
     */
    fun getReadableString(context: Context): String =
        when (chargingStateString) {
            "CHARGING" -> context.getString(R.string.dashboard_charging_state_charging)
            "FULLYCHARGED" -> context.getString(R.string.dashboard_charging_state_fully_charged)
            "PAUSED" -> context.getString(R.string.dashboard_charging_state_paused)
            "INITIALIZATION" -> context.getString(R.string.charging_state_initializing)
            "FAULT" -> context.getString(R.string.charging_state_fault)
            "UNKNOWN" -> context.getString(R.string.charging_state_unknown)
            "WAITINGTOCHARGE" -> context.getString(R.string.charging_state_waiting)
            else -> context.getString(R.string.dashboard_charging_state_not_charging)
        }

    companion object {
        @JvmStatic
        fun parseFromStatus(response: VehicleStatusJsonResponse): ChargingState {
            // Each field keeps its zero, false or empty default when the response has no matching
            // key.
            var soc = 0
            var socPerHour = 0f
            var kmPerHour = 0f
            var milesPerHour = 0f
            var minutesToFullyCharged = 0
            var isCharging = false
            var currentBatteryCapacity = 0f
            var chargingStateString = ""

            for (s: VehicleStatusItem in response.vehicleStatuses.evStatusList) {
                // Unlisted keys are ignored, and a repeated key overwrites the earlier value;
                // battery energy arrives multiplied by 100, so 8450 becomes 84.5.
                when (s.key) {
                    "EV_STATE_OF_CHARGE" -> soc = s.value.toInt()
                    "EV_CHARGING_RATE_SOC_PER_HOUR" -> {
                        // A non-numeric rate falls back to 1 instead of throwing, unlike the other
                        // numeric keys, whose parse failures propagate.
                        try {
                            socPerHour = s.value.toFloat()
                        } catch (e: NumberFormatException) {
                            socPerHour = 1f
                        }
                    }
                    "EV_CHARGING_RATE_KM_PER_HOUR" -> kmPerHour = s.value.toFloat()
                    "EV_CHARGING_RATE_MILES_PER_HOUR" -> milesPerHour = s.value.toFloat()
                    "EV_MINUTES_TO_FULLY_CHARGED" -> minutesToFullyCharged = s.value.toInt()
                    "EV_RANGE_VSC_REVISED_HV_BATT_ENERGYx100" -> currentBatteryCapacity = s.value.toFloat() / 100
                    "EV_CHARGING_STATUS" -> {
                        chargingStateString = s.value
                        // Only the exact CHARGING code sets the flag, so FULLYCHARGED or PAUSED
                        // leave it false.
                        isCharging = chargingStateString == "CHARGING"
                    }
                }
            }

            return ChargingState(
                soc, socPerHour, kmPerHour, milesPerHour,
                minutesToFullyCharged, currentBatteryCapacity,
                isCharging, chargingStateString
            )
        }
    }
}
