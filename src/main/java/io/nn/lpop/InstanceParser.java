package io.nn.lpop;

/** The parser a message hands out; one is made lazily per message class. */
public final class InstanceParser {
}
