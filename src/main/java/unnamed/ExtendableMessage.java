/*
 * The message that ExtendableBuilder builds, or one parsed from wire format, with its extensions
 * and unknown fields. Unset fields hold their defaults (level 6, empty lists, default messages).
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ExtendableMessage extends MessageBase {
    public static final ExtendableMessage DEFAULT_INSTANCE = new ExtendableMessage();

    public int level = 6;
    public int depth;
    public int offset;
    public List names = Collections.EMPTY_LIST;
    public List aliases = Collections.EMPTY_LIST;
    public List children = Collections.EMPTY_LIST;
    public List values = Collections.EMPTY_LIST;
    public List keys = Collections.EMPTY_LIST;
    public List labels = Collections.EMPTY_LIST;
    public List paths = Collections.EMPTY_LIST;
    public List hosts = Collections.EMPTY_LIST;
    public List ports = Collections.EMPTY_LIST;
    public List scopes = Collections.EMPTY_LIST;
    public List roles = Collections.EMPTY_LIST;
    public List groups = Collections.EMPTY_LIST;
    public int width;
    public StructMessage style = StructMessage.DEFAULT_INSTANCE;
    public int height;
    public List sections = Collections.EMPTY_LIST;
    public List entries = Collections.EMPTY_LIST;
    public List options = Collections.EMPTY_LIST;
    public List filters = Collections.EMPTY_LIST;
    public ValueMessage extras = ValueMessage.DEFAULT_INSTANCE;
    public List pendingItems = Collections.EMPTY_LIST;
    public Mode mode = Mode.DEFAULT;
    public List tags = Collections.EMPTY_LIST;

    // Set fields: 0x1 level, 0x2 depth, 0x4 offset, 0x8 width, 0x10 style, 0x20 height,
    // 0x40 extras, 0x80 mode
    public int bitField0_;

    public RawFields extensions = RawFields.EMPTY;

    public RawFields unknownFields = RawFields.EMPTY;

    private ExtendableMessage() {
    }

    // The builder's buildPartial fills in the other fields
    public ExtendableMessage(ExtendableBuilder builder) {
        extensions = builder.extensions;
        unknownFields = builder.unknownFields;
    }

    // Fields 1 to 26 are level, depth, offset, names ... tags in the order of the builder's
    // presence bits; the five ints are varints, the rest length-delimited. A field with another
    // number or wire type is an extension when the lookup has its number, else an unknown field.
    public ExtendableMessage(MessageReader reader, ExtensionLookup lookup)
            throws InvalidMessageException {
        try {
            while (!reader.isAtEnd()) {
                final int start = reader.position;
                final int tag = reader.readTag();
                int number = tag >>> 3;
                final boolean varint = number <= 3 || number == 16 || number == 18;
                if (number > 26 || (tag & 7) != (varint ? 0 : 2)) {
                    number = 0;
                }
                switch (number) {
                    case 1: level = (int) reader.readVarint(); bitField0_ |= 0x1; break;
                    case 2: depth = (int) reader.readVarint(); bitField0_ |= 0x2; break;
                    case 3: offset = (int) reader.readVarint(); bitField0_ |= 0x4; break;
                    case 4: names = add(names, reader); break;
                    case 5: aliases = add(aliases, reader); break;
                    case 6: children = add(children, reader); break;
                    case 7: values = add(values, reader); break;
                    case 8: keys = add(keys, reader); break;
                    case 9: labels = add(labels, reader); break;
                    case 10: paths = add(paths, reader); break;
                    case 11: hosts = add(hosts, reader); break;
                    case 12: ports = add(ports, reader); break;
                    case 13: scopes = add(scopes, reader); break;
                    case 14: roles = add(roles, reader); break;
                    case 15: groups = add(groups, reader); break;
                    case 16: width = (int) reader.readVarint(); bitField0_ |= 0x8; break;
                    case 17:
                        style = new StructMessage(
                                PlainMessage.parse(reader.readBytes(), style.values));
                        bitField0_ |= 0x10;
                        break;
                    case 18: height = (int) reader.readVarint(); bitField0_ |= 0x20; break;
                    case 19: sections = add(sections, reader); break;
                    case 20: entries = add(entries, reader); break;
                    case 21: options = add(options, reader); break;
                    case 22: filters = add(filters, reader); break;
                    case 23:
                        extras = new ValueMessage(
                                PlainMessage.parse(reader.readBytes(), extras.values));
                        bitField0_ |= 0x40;
                        break;
                    case 24: pendingItems = add(pendingItems, reader); break;
                    case 25:
                        mode = new Mode(PlainMessage.parse(reader.readBytes(), mode.values));
                        bitField0_ |= 0x80;
                        break;
                    case 26: tags = add(tags, reader); break;
                    default:
                        reader.skipField(tag);
                        final RawFields field = new RawFields(
                                Arrays.copyOfRange(reader.buffer, start, reader.position));
                        if (lookup.has(tag >>> 3)) {
                            extensions = extensions.add(field);
                        } else {
                            unknownFields = unknownFields.add(field);
                        }
                }
            }
        } catch (final InvalidMessageException e) {
            e.unfinishedMessage = this;
            throw e;
        }
    }

    // Appends the next string; the shared empty list is first replaced by this message's own list
    private static List add(List list, MessageReader reader) throws InvalidMessageException {
        final List target = list == Collections.EMPTY_LIST ? new ArrayList() : list;
        target.add(reader.readString());
        return target;
    }

    // depth is the one required field
    public boolean isInitialized() {
        return (bitField0_ & 0x2) != 0;
    }
}
