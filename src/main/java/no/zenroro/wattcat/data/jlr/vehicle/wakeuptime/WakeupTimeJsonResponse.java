package no.zenroro.wattcat.data.jlr.vehicle.wakeuptime;

import ca.b_2;

public class WakeupTimeJsonResponse {

    @b_2("scheduleWakeup")
    private final WakeupTimeScheduledWakeup scheduleWakeup;

    public WakeupTimeJsonResponse(WakeupTimeScheduledWakeup scheduleWakeup) {
        this.scheduleWakeup = scheduleWakeup;
    }

    public WakeupTimeScheduledWakeup getScheduleWakeup() {
        return scheduleWakeup;
    }
}
