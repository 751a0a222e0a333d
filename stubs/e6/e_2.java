// Stand-in for Play services' ActivityTransitionResult (short name): the events, q, delivered in
// an intent extra.
package e6;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class e_2 implements Parcelable {

    public final List<c_2> q;

    /**
     * This stub rejects neither a null list nor events out of time order, unlike Play services,
     * which checks both.
     */
    public e_2(List<c_2> events) {
        this.q = events;
    }

    public static final Parcelable.Creator<e_2> CREATOR = new Parcelable.Creator<e_2>() {
        @Override
        public e_2 createFromParcel(Parcel in) {
            int n = in.readInt();
            List<c_2> events = new ArrayList<>(n);
            for (int i = 0; i < n; i++) events.add(new c_2(in.readInt(), in.readInt(), in.readLong()));
            return new e_2(events);
        }

        @Override
        public e_2[] newArray(int size) {
            return new e_2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(q.size());
        for (c_2 event : q) {
            out.writeInt(event.q);
            out.writeInt(event.r);
            out.writeLong(event.elapsedRealtimeNanos);
        }
    }
}
