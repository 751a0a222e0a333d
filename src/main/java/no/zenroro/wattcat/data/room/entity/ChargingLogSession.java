/*
 * Holds one Room row for a charging log session: a description, a timestamp and an active flag.
 * These start as the creation time and true, and the setters let callers clear the flag or change
 * the time later.
 */
package no.zenroro.wattcat.data.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "charge_lo_sessions")
public class ChargingLogSession {

    /**
     * Stays 0 until Room assigns it on insert. Entries point to this value through their
     * log_session_id.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    @ColumnInfo(name = "timestamp")
    public long timestamp;
    @ColumnInfo(name = "description")
    public final String description;
    @ColumnInfo(name = "is_active")
    public boolean isActive;

    public ChargingLogSession(final String description) {
        this.description = description;
        this.timestamp = System.currentTimeMillis();
        this.isActive = true;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setIsActive(final boolean isActive) {
        this.isActive = isActive;
    }

    public void setTimestamp(final long timestamp) {
        this.timestamp = timestamp;
    }

}
