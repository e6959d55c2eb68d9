/*
 * Implementations push a message's fields into the sink; an IOException passes to the caller.
 */
package io.nn.lpop;

import java.io.IOException;

/** Writes the fields of a message to a writer. */
public interface ProtoSchema {
    void writeTo(ProtoMessage message, ProtoSink writer) throws IOException;
}
