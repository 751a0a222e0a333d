/*
 * Carries one command across processes as a Parcelable: a name plus a CommandType. The type
 * travels as its enum ordinal, so the sender and the receiver must share the same enum order.
 */
package no.zenroro.wattcat;

import android.os.Parcel;
import android.os.Parcelable;

public final class CommandRequest implements Parcelable {
    public static final Creator<CommandRequest> CREATOR = new Creator<CommandRequest>() {
        @Override
        public CommandRequest createFromParcel(Parcel in) {
            // Reads the fields in the order writeToParcel writes them, string then int. An ordinal
            // outside the enum, such as 18, throws ArrayIndexOutOfBoundsException.
            return new CommandRequest(in.readString(), CommandType.values()[in.readInt()]);
        }

        @Override
        public CommandRequest[] newArray(int size) {
            return new CommandRequest[size];
        }
    };
    public final String name;
    public final CommandType type;

    /**
     * Ordinals are positional: VEHICLE_LOCK is sent as 7, so inserting or reordering constants
     * changes what a peer built with the old order decodes. ServiceResponse sends the same
     * ordinals.
     */
    public enum CommandType {
        CHARGING_START,
        CHARGING_STOP,
        DEPARTURE_TIMER_CREATE,
        DEPARTURE_TIMER_DELETE,
        PRECONDITIONING_START,
        PRECONDITIONING_STOP,
        HEALTH_STATUS_REFRESH,
        VEHICLE_LOCK,
        VEHICLE_UNLOCK,
        WAKEUP_TIMER_CREATION,
        WAKEUP_TIMER_DELETION,
        PRIVACY_MODE_ENABLE,
        PRIVACY_MODE_DISABLE,
        TRANSPORT_MODE_ENABLE,
        TRANSPORT_MODE_DISABLE,
        SERVICE_MODE_ENABLE,
        SERVICE_MODE_DISABLE,
        PREFERRED_CHARGING_PERIOD_REQUEST
    }

    public CommandRequest(String name, CommandType commandType) {
        this.name = name;
        this.type = commandType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // type must be non-null here, since its ordinal is written.
        dest.writeInt(this.type.ordinal());
    }
}
