/*
 * Carries the outcome of a command as a Parcelable: a success flag, status text, the CommandType
 * it answers, a detailed status and a persistence flag. The listener proxy sends it across
 * processes with the complete and error callbacks.
 */
package no.zenroro.wattcat;

import android.os.Parcel;
import android.os.Parcelable;

public final class ServiceResponse implements Parcelable {
    public static final Creator<ServiceResponse> CREATOR = new Creator<ServiceResponse>() {
        @Override
        public ServiceResponse createFromParcel(Parcel in) {
            // Only an exact 1 reads as success. writeToParcel writes 1 or 0, and any other value
            // also becomes false.
            boolean isSuccess = true;
            if (in.readInt() != 1) {
                isSuccess = false;
            }
            // Java evaluates constructor arguments left to right, so the reads happen in write
            // order: status, type ordinal, detailed status, persistence flag. Reordering either
            // side shifts every later field.
            return new ServiceResponse(isSuccess, in.readString(), CommandRequest.CommandType.values()[in.readInt()], in.readString(), in.readInt() == 1);
        }

        @Override
        public ServiceResponse[] newArray(int size) {
            return new ServiceResponse[size];
        }
    };
    public final String detailedStatus;
    public final boolean isPersistent;
    public final boolean isSuccessful;
    public final String status;
    public final CommandRequest.CommandType type;

    public ServiceResponse(boolean isSuccessful, String status, CommandRequest.CommandType commandType, String detailedStatus, boolean isPersistent) {
        this.isSuccessful = isSuccessful;
        this.status = status;
        this.type = commandType;
        this.detailedStatus = detailedStatus;
        this.isPersistent = isPersistent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.isSuccessful ? 1 : 0);
        dest.writeString(this.status);
        // The type is sent as its ordinal and must be non-null. On read, an unknown ordinal throws
        // ArrayIndexOutOfBoundsException.
        dest.writeInt(this.type.ordinal());
        dest.writeString(this.detailedStatus);
        dest.writeInt(this.isPersistent ? 1 : 0);
    }
}
