/*
 * Every write method puts the tag and then the value straight onto the one stream. writer is an
 * adapter over this same object, and writeMessage hands a schema the writer of a temporary
 * ProtoOutput over a byte buffer, because the length must come before the message.
 */
package io.nn.lpop;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes protobuf wire format to a stream: a tag (field number and wire type) before each value,
 * varints for wire type 0, little-endian fixed 64 and 32 bit values for types 1 and 5, and a
 * length before bytes and nested messages (type 2).
 */
public final class ProtoOutput {
    private final OutputStream out;
    public final ProtoSink writer;

    public ProtoOutput(OutputStream out) {
        this.out = out;
        this.writer = new ProtoWriterAdapter(this);
    }

    public void writeTag(int fieldNumber, int wireType) throws IOException {
        // Field 1 with wire type 2 gives (1 << 3) | 2 = 10, one byte; field numbers from 16 up
        // take two tag bytes.
        writeVarint((fieldNumber << 3) | wireType);
    }

    public void writeBool(int fieldNumber, boolean value) throws IOException {
        writeTag(fieldNumber, 0);
        // One byte, 0 or 1, which is itself a valid varint.
        out.write(value ? 1 : 0);
    }

    public void writeInt32(int fieldNumber, int value) throws IOException {
        writeTag(fieldNumber, 0);
        // Negative values are sign-extended to ten bytes, as int64 would write them.
        writeVarint(value);
    }

    public void writeUInt32(int fieldNumber, int value) throws IOException {
        writeTag(fieldNumber, 0);
        // The mask keeps the value unsigned: -1 becomes 4294967295 and takes five bytes instead of
        // ten.
        writeVarint(value & 0xFFFFFFFFL);
    }

    public void writeUInt64(int fieldNumber, long value) throws IOException {
        writeTag(fieldNumber, 0);
        writeVarint(value);
    }

    public void writeFixed32(int fieldNumber, int value) throws IOException {
        writeTag(fieldNumber, 5);
        writeLittleEndian(value, 4);
    }

    public void writeFixed64(int fieldNumber, long value) throws IOException {
        writeTag(fieldNumber, 1);
        writeLittleEndian(value, 8);
    }

    public void writeBytes(int fieldNumber, ByteString value) throws IOException {
        writeTag(fieldNumber, 2);
        // The prefix counts bytes, and the bytes follow unchanged.
        writeVarint(value.bytes.length);
        out.write(value.bytes);
    }

    public void writeMessage(int fieldNumber, ProtoMessage message, ProtoSchema schema) throws IOException {
        // The length goes first, so the message is written to a buffer before it.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        schema.writeTo(message, new ProtoOutput(buffer).writer);
        writeTag(fieldNumber, 2);
        writeVarint(buffer.size());
        buffer.writeTo(out);
    }

    private void writeVarint(long value) throws IOException {
        // Seven bits per byte, lowest group first, with 0x80 set on every byte but the last; the
        // unsigned shift lets negative values end too. For example, 300 writes 0xAC and then 0x02.
        while ((value & ~0x7FL) != 0) {
            out.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }

    private void writeLittleEndian(long value, int byteCount) throws IOException {
        for (int i = 0; i < byteCount; i++) {
            // Lowest byte first: 0x01020304 as fixed32 writes 04 03 02 01.
            out.write((int) (value >>> (8 * i)) & 0xFF);
        }
    }
}
