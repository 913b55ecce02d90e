/*
 * Fields kept as their wire-format bytes (tag then value), in the order read: the unknown fields
 * or the extensions of a message. Never changed once made.
 */
package unnamed;

import java.util.Arrays;

public final class RawFields {
    public static final RawFields EMPTY = new RawFields(new byte[0]);

    public final byte[] bytes;

    public RawFields(byte[] bytes) {
        this.bytes = bytes;
    }

    // These fields followed by other's
    public RawFields add(RawFields other) {
        final byte[] joined = Arrays.copyOf(bytes, bytes.length + other.bytes.length);
        System.arraycopy(other.bytes, 0, joined, bytes.length, other.bytes.length);
        return new RawFields(joined);
    }
}
