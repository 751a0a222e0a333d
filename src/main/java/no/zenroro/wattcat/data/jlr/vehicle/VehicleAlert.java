/*
 * Holds one alert of the vehicle status, with DIFF_CALLBACK for list adapters and a natural order
 * by parsed time. The time stays as the received text and is parsed again on every getTimestamp or
 * compareTo call.
 */
package no.zenroro.wattcat.data.jlr.vehicle;

import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.Objects;

import util.SnackbarHelper;

/**
 * One entry of the status response's alert list. Alerts sort by their time, oldest first.
 */
public class VehicleAlert implements Comparable<VehicleAlert> {

    /**
     * Identity is the key plus lastUpdatedTime, so the same key reported again at a new time
     * counts as a new row rather than an update.
     */
    public static final DiffUtil.ItemCallback<VehicleAlert> DIFF_CALLBACK = new DiffUtil.ItemCallback<VehicleAlert>() {
        @Override
        public boolean areItemsTheSame(VehicleAlert oldItem, VehicleAlert newItem) {
            return Objects.equals(oldItem.key, newItem.key) && Objects.equals(oldItem.lastUpdatedTime, newItem.lastUpdatedTime);
        }

        @Override
        public boolean areContentsTheSame(VehicleAlert oldItem, VehicleAlert newItem) {
            // Content equality adds value and active; Objects.equals makes two null fields compare
            // equal to each other.
            return areItemsTheSame(oldItem, newItem) && Objects.equals(oldItem.value, newItem.value)
                    && oldItem.active == newItem.active;
        }
    };

    @SerializedName("key")
    private final String key;

    @SerializedName("value")
    private final String value;

    @SerializedName("active")
    private final boolean active;

    @SerializedName("lastUpdatedTime")
    private final String lastUpdatedTime;

    public VehicleAlert(String key, String value, boolean active, String lastUpdatedTime) {
        this.key = key;
        this.value = value;
        this.active = active;
        this.lastUpdatedTime = lastUpdatedTime;
    }

    public String getKey() {
        return key;
    }

    /**
     * An absent or unreadable time counts as the epoch, so every caller gets a date.
     */
    public Date getTimestamp() {
        Date date = SnackbarHelper.parseDate(lastUpdatedTime);
        return date != null ? date : new Date(0L);
    }

    @Override
    public int compareTo(VehicleAlert other) {
        // Unreadable times all become the epoch, so those alerts sort first and tie with one
        // another.
        return getTimestamp().compareTo(other.getTimestamp());
    }
}
