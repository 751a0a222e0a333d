/*
 * Reads the registration number and nickname typed into a VehicleAttributesDialog when its button
 * is clicked. It packs them into a Bundle under "regnumber" and "nickname" and passes that Bundle,
 * under the key "attribute_result", to the FragmentManager returned by the owning dialog's Y(). A
 * listener registered for that key gets the Bundle at once only if its lifecycle is at least
 * STARTED. Otherwise the Bundle is put into the manager's map k under the same key.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

public final class AttributesSaveListener implements DialogInterface.OnClickListener {

    public final EditText nicknameField;

    public final EditText regNumberField;

    public final VehicleAttributesDialog owner;

    public AttributesSaveListener(VehicleAttributesDialog owner, EditText regNumberField, EditText nicknameField) {
        this.owner = owner;
        this.regNumberField = regNumberField;
        this.nicknameField = nicknameField;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Text is read only at click time, so edits made after the dialog was built are included;
        // an empty field gives an empty string, not null.
        final String regNumber = this.regNumberField.getText().toString();
        final String nickname = this.nicknameField.getText().toString();

        Bundle result = new Bundle();
        result.putString("regnumber", regNumber);
        result.putString("nickname", nickname);

        // Deliver the result right away to a started listener, otherwise keep it for later
        FragmentManager fragmentManager = owner.Y();
        FragmentManager.LifecycleAwareResultListener resultListener = fragmentManager.l.get("attribute_result");
        if (resultListener != null) {
            Lifecycle.State started = Lifecycle.State.STARTED;
            // A listener that is only CREATED, for example, does not get the result now; it takes
            // the same storage path as when no listener is registered.
            if (resultListener.q.getCurrentState().isAtLeast(started)) {
                resultListener.a(result, "attribute_result");
            } else {
                fragmentManager.k.put("attribute_result", result);
            }
        } else {
            fragmentManager.k.put("attribute_result", result);
        }
        // Runs after both branches, so delivery and storage are logged alike.
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Setting fragment result with key attribute_result and result " + result);
        }
    }
}
