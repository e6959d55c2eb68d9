package com.google.firebase.messaging;

import io.nn.lpop.FirebaseApps;
import io.nn.lpop.UiState;

/**
 * Stand-in for Firebase Cloud Messaging, which needs Google Play services and a Firebase project
 * that this machine does not have. Only the members the app calls.
 */
public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    /** The task holding the topics subscriber, complete from the start. */
    public final UiState topicsSubscriberTask = new UiState();

    private FirebaseMessaging() {
        // Done at once here; Firebase completes this task later, from background work.
        topicsSubscriberTask.setResult(new TopicsSubscriber());
    }

    /** The one instance; callers synchronize on this class. */
    public static FirebaseMessaging getInstance(FirebaseApps app) {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }
}
