package io.nn.lpop;

/** The writer a message schema writes its fields to. */
public interface ProtoSink {
}
