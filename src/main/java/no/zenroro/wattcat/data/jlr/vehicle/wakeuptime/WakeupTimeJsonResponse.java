/*
 * Wraps the scheduleWakeup object of the wake-up answer; getScheduleWakeup returns null when the
 * answer has no such key.
 */
package no.zenroro.wattcat.data.jlr.vehicle.wakeuptime;

import com.google.gson.annotations.SerializedName;

public class WakeupTimeJsonResponse {

    @SerializedName("scheduleWakeup")
    private final WakeupTimeScheduledWakeup scheduleWakeup;

    public WakeupTimeJsonResponse(WakeupTimeScheduledWakeup scheduleWakeup) {
        this.scheduleWakeup = scheduleWakeup;
    }

    public WakeupTimeScheduledWakeup getScheduleWakeup() {
        return scheduleWakeup;
    }
}
