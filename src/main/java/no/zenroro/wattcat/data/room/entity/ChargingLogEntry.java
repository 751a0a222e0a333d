/*
 * Holds one Room row of charging readings (soc, the three per-hour figures, charging power and
 * battery energy), linked to a session row through log_session_id. The constructor stamps the
 * creation time, and Room assigns the id when the row is inserted.
 */
package no.zenroro.wattcat.data.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

/**
 * Because of the cascade, deleting a session row also deletes all of its entries.
 */
@Entity(tableName = "charge_log_entries", foreignKeys = @ForeignKey(entity = ChargingLogSession.class, parentColumns = "id", childColumns =
        "log_session_id", onDelete = ForeignKey.CASCADE))
public class ChargingLogEntry {

    /**
     * The constructor leaves this at 0. With autoGenerate on, Room treats 0 as unset and assigns
     * the next row id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    @ColumnInfo(name = "soc")
    public final int soc;
    @ColumnInfo(name = "soc_per_hour")
    public final float socPerHour;
    @ColumnInfo(name = "km_per_hour")
    public final float kmPerHour;
    @ColumnInfo(name = "miles_per_hour")
    public final float milesPerHour;
    @ColumnInfo(name = "charging_power")
    public final float chargingPower;
    @ColumnInfo(name = "battery_energy")
    public final float batteryEnergy;
    @ColumnInfo(name = "timestamp")
    public long timestamp;
    /**
     * The index lets Room find a session's entries, and cascade its deletes, without scanning the
     * whole table.
     */
    @ColumnInfo(name = "log_session_id", index = true)
    public final int logSessionId;

    public ChargingLogEntry(final int soc, final float socPerHour, final float kmPerHour,
                            final float milesPerHour, final float chargingPower, final float batteryEnergy,
                            final int logSessionId) {
        this.soc = soc;
        this.socPerHour = socPerHour;
        this.logSessionId = logSessionId;
        this.kmPerHour = kmPerHour;
        this.milesPerHour = milesPerHour;
        // Set to wall-clock milliseconds when the object is built, not when it is inserted. The
        // field is not final so that Room can fill in the stored value when it reads a row back.
        this.timestamp = System.currentTimeMillis();

        this.batteryEnergy = batteryEnergy;
        this.chargingPower = chargingPower;
    }

    public float getBatteryEnergy() {
        return batteryEnergy;
    }

    public float getChargingPower() {
        return chargingPower;
    }

    public float getKmPerHour() {
        return kmPerHour;
    }

    public float getMilesPerHour() {
        return milesPerHour;
    }

    public int getSoc() {
        return soc;
    }

    public long getTimestamp() {
        return timestamp;
    }

}
