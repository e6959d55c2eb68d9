/*
 * Keeps value as an Object; then casts it to String and its argument to TopicsSubscriber, throws
 * ClassCastException for other types, and returns subscribeToTopic's result.
 */
package io.nn.lpop;

import com.google.firebase.messaging.TopicsSubscriber;

/** An action on a value chosen by kind; kind 28 subscribes to the topic held in value. */
public final class ParamsAction {

    private final Object value;

    public ParamsAction(Object value, int kind) {
        this.value = value;
    }

    /** Kind 28: subscribes the given topics subscriber to the topic. */
    public Object then(Object subscriber) {
        return ((TopicsSubscriber) subscriber).subscribeToTopic((String) value);
    }
}
