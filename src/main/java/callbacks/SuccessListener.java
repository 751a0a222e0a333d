// Task-success listeners told apart by kind. Case 7 gets the saved-password sign-in result and
// opens its chooser; LoginFragment.onActivityResult reads the answer under request code 1.
package callbacks;

import android.app.PendingIntent;
import android.content.IntentSender;
import android.util.Log;

import app.login.LoginFragment;

public class SuccessListener implements m6.y_2.SuccessListener<Object> {

    private final int kind;
    private final Object target;

    public SuccessListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 7: {
                LoginFragment fragment = (LoginFragment) target;
                // A result of any other type, or a fragment that is no longer added, is ignored
                // without a message.
                if (!(result instanceof PendingIntent) || !fragment.isAdded()) return;
                try {
                    // The chooser starts through the fragment so the answer returns to it; no
                    // fill-in intent, flags or options are passed.
                    fragment.startIntentSenderForResult(((PendingIntent) result).getIntentSender(), 1, null, 0, 0, 0, null);
                } catch (IntentSender.SendIntentException e) {
                    // A failed send is logged and swallowed, so the user sees neither a chooser
                    // nor an error.
                    Log.w("LoginFragment", "Could not start the sign-in chooser", e);
                }
                break;
            }
            default:
                // Any kind other than 7 throws as soon as a result arrives.
                throw new IllegalStateException("SuccessListener case " + kind);
        }
    }
}
