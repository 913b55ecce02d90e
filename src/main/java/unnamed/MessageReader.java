/*
 * Reads protobuf wire format from a byte array: tags, varints and length-delimited values.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class MessageReader {
    public final byte[] buffer;

    /**
     * Index of the next unread byte; every read advances it, and isAtEnd compares it with
     * buffer.length.
     */
    public int position;

    public MessageReader(byte[] buffer) {
        this.buffer = buffer;
    }

    public boolean isAtEnd() {
        return position == buffer.length;
    }

    // A tag is the field number shifted left by 3 with the wire type in the low bits
    public int readTag() throws InvalidMessageException {
        final int tag = (int) readVarint();
        // Field number 0 is never valid, so any tag below 8 is rejected, e.g. 5 has wire type 5
        // and number 0.
        if (tag >>> 3 == 0) {
            throw new InvalidMessageException("Invalid tag " + tag);
        }
        return tag;
    }

    public long readVarint() throws InvalidMessageException {
        long value = 0;
        // Each byte gives 7 bits, low bits first; ten bytes (shifts 0 to 63) cover 64 bits, so a
        // tenth byte that still has its high bit set makes the varint malformed.
        for (int shift = 0; shift < 64; shift += 7) {
            require(1);
            final byte b = buffer[position++];
            value |= (long) (b & 0x7f) << shift;
            // A byte with its high bit clear is non-negative as a signed byte and ends the varint,
            // e.g. 0xAC 0x02 gives 0x2C | 2 << 7 = 300.
            if (b >= 0) {
                return value;
            }
        }
        throw new InvalidMessageException("Malformed varint");
    }

    public byte[] readBytes() throws InvalidMessageException {
        final long length = readVarint();
        // Rejects lengths that don't fit an int, and those that came out negative from a ten-byte
        // varint, before read checks them against the bytes left.
        if (length < 0 || length > Integer.MAX_VALUE) {
            throw new InvalidMessageException("Invalid length " + length);
        }
        return read((int) length);
    }

    public String readString() throws InvalidMessageException {
        return new String(readBytes(), StandardCharsets.UTF_8);
    }

    // Skips the value that follows tag; groups (wire types 3 and 4) are not supported
    public void skipField(int tag) throws InvalidMessageException {
        switch (tag & 7) {
            case 0: readVarint(); break;
            case 1: read(8); break;
            case 2: readBytes(); break;
            case 5: read(4); break;
            default: throw new InvalidMessageException("Unsupported wire type " + (tag & 7));
        }
    }

    private byte[] read(int count) throws InvalidMessageException {
        // The check comes before position moves, so a failed read leaves position unchanged.
        require(count);
        position += count;
        return Arrays.copyOfRange(buffer, position - count, position);
    }

    private void require(int count) throws InvalidMessageException {
        // Subtracting from the length keeps this from overflowing, as position + count could for a
        // count near Integer.MAX_VALUE.
        if (count > buffer.length - position) {
            throw new InvalidMessageException("Truncated message");
        }
    }
}
