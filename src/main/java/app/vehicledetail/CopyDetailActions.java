// The vehicle detail rows' click handler; a tap copies the row's value to the clipboard.
package app.vehicledetail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.listeners.VehicleDetailActions;
import no.zenroro.wattcat.data.internal.VehicleDetail;

public class CopyDetailActions implements VehicleDetailActions {

    /**
     * The fragment is held rather than a Context, so W() is asked again on every click.
     */
    private final VehicleDetailFragment fragment;

    public CopyDetailActions(VehicleDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDetailClick(VehicleDetail detail) {
        Context context = fragment.W();
        // A null Context from W(), or a row whose value is null, ends the click with nothing
        // copied.
        if (context == null || detail.getDetailValue() == null) return;
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) return;
        // The row's label becomes the clip's description and its value becomes the copied text.
        clipboard.setPrimaryClip(ClipData.newPlainText(detail.getDetailLabel(), detail.getDetailValue()));
    }
}
