/*
 * A vehicle location, latitude and longitude as floats plus a timestamp string, that Gson builds
 * from JSON and Android passes between components as a Parcelable. The timestamp stays a string
 * and is turned into a Date by SnackbarHelper.parseDate on each call to getTimestamp.
 * writeToParcel and the Parcel constructor must handle longitude, latitude and timestamp in the
 * same order.
 */
package no.zenroro.wattcat.data.jlr.vehicle.position;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import util.SnackbarHelper;

public class Position implements Parcelable {

    @SerializedName("longitude")
    private final float longitude;

    @SerializedName("latitude")
    private final float latitude;

    @SerializedName("timestamp")
    private final String timestamp;

    /**
     * Takes latitude before longitude, the reverse of the field and parcel order, so check
     * argument order at each call.
     */
    public Position(float latitude, float longitude, String timestamp) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.timestamp = timestamp;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public Date getTimestamp() {
        return SnackbarHelper.parseDate(timestamp);
    }

	
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android uses this creator to rebuild Position objects and arrays from a Parcel.
	 */
	public static final Parcelable.Creator<Position> CREATOR = new Parcelable.Creator<Position>() {
		@Override
		public Position createFromParcel(Parcel source) {
			return new Position(source);
		}

		@Override
		public Position[] newArray(int size) {
			return new Position[size];
		}
	};
	
	/**
	 * Reads in exactly the order writeToParcel writes; swapping two reads would silently exchange
	 * latitude and longitude.
	 */
	public Position(Parcel parcel) {
		longitude = parcel.readFloat();
		latitude = parcel.readFloat();
		timestamp = parcel.readString();
	}
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeFloat(longitude);
		parcel.writeFloat(latitude);
		parcel.writeString(timestamp);
	}
}
