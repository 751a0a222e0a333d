/*
 * Save handler for DestinationEditDialog: reads the name text and the favorite check at click time
 * and passes them to the host's onSave.
 */
package app.dialog;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;

public final class DestinationSaveListener implements DialogInterface.OnClickListener {
    public final DestinationEditDialog dialog;
    public final CheckBox checkBox;
    public final EditText editText;
    public DestinationSaveListener(final DestinationEditDialog dialog, final EditText editText, final CheckBox checkBox) {
        this.dialog = dialog;
        this.editText = editText;
        this.checkBox = checkBox;
    }
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        // The text is passed as typed, without trimming, and may be empty.
        this.dialog.listener.onSave(this.editText.getText().toString(), this.checkBox.isChecked());
    }
}
