/*
 * Tests ExtendableBuilder, the builder for ExtendableMessage, by feeding it hand-made protobuf
 * wire bytes. Each field is a varint tag (field number shifted left by 3, ORed with the wire type)
 * followed by its value. Messages are parsed by MessageReader with a predicate that treats field
 * 30 as an extension. So bytes 240,1 land in extensions, and other unknown numbers such as 27
 * (216,1) land in unknownFields. The tests cover builder presence bits and how they map to
 * bitField0_, merging from messages and readers, cloning, list copying and errors.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.Test;

public class ExtendableBuilderTest {
    static byte[] bytes(int... v) {
        byte[] r = new byte[v.length];
        for (int i = 0; i < v.length; i++) r[i] = (byte) v[i];
        return r;
    }

    static ExtendableMessage msg(int... v) throws Exception {
        // Parses the given bytes with field number 30 treated as an extension.
        return new ExtendableMessage(new MessageReader(bytes(v)), n -> n == 30);
    }

    // c in every list field
    static ExtendableMessage lists(char c) throws Exception {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        // For n above 15 the tag n<<3|2 exceeds 127, so only its low byte is written and the
        // following 1 completes a two-byte varint; e.g. n=19 gives 154,1 then length 1 then c. The
        // skipped numbers are the int and message fields (16, 18 ints; 17, 23, 25 messages).
        for (int n = 4; n <= 26; n++) {
            if (n >= 16 && n <= 18 || n == 23 || n == 25) continue;
            o.write(n << 3 | 2);
            if (n > 15) o.write(1);
            o.write(1);
            o.write(c);
        }
        return new ExtendableMessage(new MessageReader(o.toByteArray()), n -> false);
    }

    /**
     * Compares every public List-typed field of o with the expected toString, naming the field on
     * failure.
     */
    static void eachList(Object o, String expected) throws Exception {
        for (Field f : o.getClass().getFields())
            if (f.getType() == List.class) assertEquals(f.getName(), expected, f.get(o).toString());
    }

    @Test
    public void createAndBuild() throws Exception {
        ExtendableBuilder b = ExtendableBuilder.create();
        assertEquals(6, b.level);
        assertEquals(0, b.presence);
        eachList(b, "[]");
        assertSame(StructMessage.DEFAULT_INSTANCE, b.style);
        assertSame(ValueMessage.DEFAULT_INSTANCE, b.extras);
        assertSame(Mode.DEFAULT, b.mode);
        ExtendableMessage m = b.buildPartial();
        assertEquals(6, m.level);
        assertEquals(0, m.bitField0_);
        eachList(m, "[]");
        // Bytes 16,4 set field 2 (depth) to 4, which is what build needs, and the built message
        // carries presence bit 0x2.
        b.mergeFrom(msg(16, 4));
        ExtendableMessage built = (ExtendableMessage) b.build();
        assertEquals(4, built.depth);
        assertEquals(0x2, built.bitField0_);
        // Pairs of builder presence bit and the bitField0_ bit buildPartial gives for it. For
        // example, builder bit 0x8000 becomes message bit 0x8, so builder and message number their
        // bits differently.
        int[] bits = {0x1, 0x1, 0x2, 0x2, 0x4, 0x4, 0x8000, 0x8, 0x10000, 0x10, 0x20000, 0x20,
            0x400000, 0x40, 0x1000000, 0x80};
        for (int i = 0; i < bits.length; i += 2) {
            b.presence = bits[i];
            assertEquals(bits[i + 1], b.buildPartial().bitField0_);
        }
    }

    @Test
    public void mergeFromMessage() throws Exception {
        // Message a holds level 7, offset 2, name 'a', width 3 (field 16) and one-entry nested
        // style, extras and mode messages, each wrapping 10,1,x. It also holds unknown field 27
        // with value 5.
        ExtendableMessage a = msg(8, 7, 24, 2, 34, 1, 'a', 128, 1, 3, 138, 1, 3, 10, 1, 's',
            186, 1, 3, 10, 1, 'e', 202, 1, 3, 10, 1, 'm', 216, 1, 5);
        ExtendableBuilder b = ExtendableBuilder.create();
        b.mergeFrom((Message) a);
        b.mergeFrom((Message) msg(8, 8, 16, 5, 34, 1, 'b', 144, 1, 4, 138, 1, 3, 10, 1, 't',
            186, 1, 3, 10, 1, 'f', 202, 1, 3, 10, 1, 'n'));
        // Later scalars override earlier ones: level 8 replaces 7, and depth and height come only
        // from the second message.
        assertEquals(List.of(8, 5, 2, 3, 4), List.of(b.level, b.depth, b.offset, b.width, b.height));
        // The value combines the builder bits for the eight scalar and message fields set, plus
        // 0x8, a list bit as in the list test, for names after the second merge appended to it.
        assertEquals(0x143800F, b.presence);
        assertEquals("[a, b][s, t][e, f][m, n]", "" + b.names + b.style.values + b.extras.values + b.mode.values);
        // Message a still holds only its own values, so merging copied its lists instead of
        // appending into them.
        assertEquals("[a][s][e][m]", "" + a.names + a.style.values + a.extras.values + a.mode.values);
        RawFields unknown = b.unknownFields;
        // Merging the default instance changes nothing: the unknown-field object is kept by
        // identity and the presence bits stay the same.
        b.mergeFrom((Message) ExtendableMessage.DEFAULT_INSTANCE);
        assertSame(unknown, b.unknownFields);
        assertEquals(0x143800F, b.presence);
        // A Message that is not an ExtendableMessage fails with a cast error.
        assertThrows(ClassCastException.class, () -> b.mergeFrom(new Message() {}));
    }

    @Test
    public void cloneIsIndependent() throws Exception {
        ExtendableBuilder b = ExtendableBuilder.create();
        b.mergeFrom(msg(16, 3, 34, 1, 'a'));
        // Bytes 240,1,7 are field 30, which the predicate in msg stores as extension bytes.
        b.mergeFrom(msg(34, 1, 'b', 240, 1, 7));
        ExtendableBuilder c = (ExtendableBuilder) b.clone();
        assertEquals(3, c.depth);
        assertEquals("[a, b]", c.names.toString());
        assertArrayEquals(bytes(240, 1, 7), c.extensions.bytes);
        // Each later merge into the clone or the original shows up only in that object, so depth
        // and names were not shared.
        c.mergeFrom(msg(16, 4, 34, 1, 'c'));
        b.mergeFrom(msg(34, 1, 'd'));
        assertEquals("3[a, b, d] 4[a, b, c]", b.depth + "" + b.names + " " + c.depth + c.names);
    }

    @Test
    public void mergeFromReader() throws Exception {
        ExtendableBuilder b = ExtendableBuilder.create();
        // The stream holds level 9, depth 1, offset 4, names a and b, tag 't' (field 26), width 2,
        // height 3, and the three nested messages. It ends with extension field 30 and unknown
        // field 27.
        b.mergeFrom(new MessageReader(bytes(8, 9, 16, 1, 24, 4, 34, 1, 'a', 34, 1, 'b', 210, 1, 1, 't',
            128, 1, 2, 144, 1, 3, 138, 1, 3, 10, 1, 's', 186, 1, 3, 10, 1, 'e', 202, 1, 3, 10, 1, 'm',
            240, 1, 7, 216, 1, 5)), n -> n == 30);
        assertEquals(List.of(9, 1, 4, 2, 3), List.of(b.level, b.depth, b.offset, b.width, b.height));
        assertEquals("[a, b][t][s][e][m]", "" + b.names + b.tags + b.style.values + b.extras.values + b.mode.values);
        assertArrayEquals(bytes(240, 1, 7), b.extensions.bytes);
        assertArrayEquals(bytes(216, 1, 5), b.unknownFields.bytes);
    }

    @Test
    public void listsAreCopiedBeforeAppending() throws Exception {
        ExtendableMessage a = lists('a'), m = lists('b');
        ExtendableBuilder b = ExtendableBuilder.create();
        b.mergeFrom(a);
        assertEquals(0, b.presence);
        b.mergeFrom(m);
        // Merging a left presence at 0. Only this second merge, which has to copy each of a's
        // lists before appending b, sets a bit for every list field.
        assertEquals(0x2BC7FF8, b.presence);
        eachList(b, "[a, b]");
        eachList(a, "[a]");
        eachList(m, "[b]");
        ExtendableMessage built = b.buildPartial();
        // buildPartial clears the builder's bits and hands its lists over as unmodifiable, so the
        // next merge copies again and built keeps [a, b].
        assertEquals(0, b.presence);
        assertThrows(UnsupportedOperationException.class, () -> built.tags.add("x"));
        b.mergeFrom(lists('c'));
        eachList(built, "[a, b]");
        eachList(b, "[a, b, c]");
    }

    @Test
    public void buildRequiresDepth() throws Exception {
        ExtendableBuilder b = ExtendableBuilder.create();
        b.mergeFrom(msg(8, 1));
        // Only level is set, and build throws without depth (field 2).
        assertThrows(UninitializedException.class, b::build);
        b.mergeFrom(msg(16, 0));
        // Field 2 with value 0 still counts as set, giving bits 0x1 and 0x2.
        assertEquals(0x3, ((ExtendableMessage) b.build()).bitField0_);
    }

    @Test
    public void truncatedInputKeepsFieldsRead() {
        ExtendableBuilder b = ExtendableBuilder.create();
        // The input ends right after tag byte 16, with no value. The exception is thrown, but
        // level and names read before it stay in the builder.
        assertThrows(InvalidMessageException.class,
            () -> b.mergeFrom(new MessageReader(bytes(8, 9, 34, 1, 'a', 16)), n -> false));
        assertEquals(9, b.level);
        assertEquals(0x1, b.presence);
        assertEquals("[a]", b.names.toString());
    }
}
