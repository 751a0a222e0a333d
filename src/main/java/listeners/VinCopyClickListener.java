// Click handlers told apart by kind. Case 6 copies the selected vehicle's VIN to the clipboard.
package listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import app.vehicledetail.VehicleDetailFragment;

/**
 * Only kind 6 exists, and target must then be a VehicleDetailFragment. Other kinds throw at click
 * time.
 */
public class VinCopyClickListener implements View.OnClickListener {

    private final int kind;
    private final Object target;

    public VinCopyClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 6: {
                VehicleDetailFragment fragment = (VehicleDetailFragment) target;
                // The clipboard service comes from the clicked view's context. If it is missing,
                // the click does nothing and no error is shown.
                ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard == null) return;
                // The VIN is read from vehicleSettings at click time, so it follows later changes
                // of the selected vehicle. "VIN" is only the clip's label.
                clipboard.setPrimaryClip(ClipData.newPlainText("VIN", fragment.vehicleSettings.getSelectedVin()));
                break;
            }
            default:
                throw new IllegalStateException("VinCopyClickListener case " + kind);
        }
    }
}
