// Stand-in for Play services' SafeParcelableSerializer (short name): a parcelable kept as the
// bytes of its parcel in an intent extra.
package j5;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public class d_2 {

    public static <T extends Parcelable> T a(Intent intent, String key, Parcelable.Creator<T> creator) {
        byte[] bytes = intent.getByteArrayExtra(key);
        if (bytes == null) return null;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
