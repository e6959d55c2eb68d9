package com.google.firebase.messaging;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Firebase's topic subscriber: records the topics this app subscribes to here, in
 * place of Firebase's server.
 */
public final class TopicsSubscriber {

    /** The topics subscribed to so far. */
    public static final Set<String> topics = ConcurrentHashMap.newKeySet();

    /** Subscribes to the topic; true if it was not subscribed yet. */
    public boolean subscribeToTopic(String topic) {
        // Firebase returns a Task and contacts its server instead.
        return topics.add(topic);
    }
}
