package io.nn.lpop;

/** Stand-in for Firebase Messaging's token store; the stand-in messaging keeps no tokens. */
public final class MessagingStore {
}
