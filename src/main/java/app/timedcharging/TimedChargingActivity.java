package app.timedcharging;

/**
 * The preferred charging period screen under the name command notifications open it by.
 */
public class TimedChargingActivity extends no.zenroro.wattcat.timedcharging.TimedChargingActivity {
}
