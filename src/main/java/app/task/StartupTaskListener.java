// App code (merged listeners): case 2 subscribes the messaging topic it
// carries once the topic subscriber is ready; case 4 is the success listener of the removal of the
// activity transition updates, which cancels their PendingIntent.
package app.task;

import android.app.PendingIntent;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Two roles are chosen by kind. As a continuation, then() subscribes to the topic in value for any
 * kind. As a success listener, it acts only for kind 4.
 */
public class StartupTaskListener implements m6.y_2.SuccessListener<Object>, m6.t_2.Continuation<Object, Void> {

    private final int kind;
    private final Object value;

    public StartupTaskListener(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public m6.y_2<Void> then(Object subscriber) {
        // The incoming object must be the FirebaseMessaging instance and value a String. The
        // returned task is what the chain continues with.
        return ((FirebaseMessaging) subscriber).subscribeToTopic((String) value);
    }

    @Override
    public void onSuccess(Object result) {
        // Any other kind ignores the success result.
        if (kind == 4) ((PendingIntent) value).cancel();
    }
}
