// Stand-in for Firebase Cloud Messaging: a plain stand-in for the push service, which is not
// rebuilt. It keeps the topics the app subscribes and delivers nothing else.
package com.google.firebase.messaging;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class FirebaseMessaging {

    public static a_2 m = new a_2();

    private static FirebaseMessaging instance;

    /** The subscribed topics. */
    public final Set<String> topics = new CopyOnWriteArraySet<>();
    /** The topics-subscriber task; its result is this instance. */
    public final m6.y_2<Object> i = new m6.y_2<>();

    private FirebaseMessaging() {
        i.setResult(this);
    }

    public static synchronized FirebaseMessaging getInstance(b9.e_2 app) {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    public m6.y_2<Void> subscribeToTopic(String topic) {
        topics.add(topic);
        m6.y_2<Void> task = new m6.y_2<>();
        // Completes at once in this stub, while Firebase's task finishes only after the server
        // confirms the subscription.
        task.setResult(null);
        return task;
    }
}
