/*
 * Accumulates field values for an ExtendableMessage and produces one. create gives a builder
 * holding defaults, the mergeFrom overloads fold in another message or a parsed stream, and
 * buildPartial or build hands the current state to a new message. A single int, presence, records
 * which singular fields were set and which list fields are copies this builder owns. buildPartial
 * packs the singular bits into the message's smaller bitField0_, and mergeFrom unpacks them again.
 * Lists are shared with messages until a merge must append, and mergeFrom never appends to a list
 * that a message already holds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ExtendableBuilder extends ExtensionBuilder
{
    /**
     * Starts at 6 from create, but its presence bit stays clear until a merge sets it, so
     * buildPartial passes 6 on without marking level as set.
     */
    public int level;
    /**
     * Each list starts as the shared empty list from create and may later point at a list owned by
     * a merged message; only its owned bit in presence allows appending to it in place.
     */
    public List names;
    public List aliases;
    public List children;
    public List values;
    public List keys;
    public List labels;
    public List paths;
    public List hosts;
    public List ports;
    public List scopes;
    public List roles;
    public List groups;
    public int width;
    public List sections;
    public List entries;
    public List options;
    public List filters;
    public ValueMessage extras;
    public List pendingItems;
    public int height;
    public List tags;
    public int depth;
    public int offset;
    /**
     * Bits 0x1, 0x2 and 0x4 mark level, depth and offset as set; 0x8000, 0x10000 and 0x20000 mark
     * width, style and height; 0x400000 marks extras and 0x1000000 marks mode. The list bits (0x8
     * to 0x4000, 0x40000 to 0x200000, 0x800000 and 0x2000000) mean the matching list is an
     * ArrayList this builder owns and may append to.
     */
    public int presence;
    public StructMessage style;
    public Mode mode;

    public static ExtendableBuilder create()
    {
        final var builder = new ExtendableBuilder();
        builder.level = 6;
        // All lists share one immutable empty list and the nested messages start at their
        // DEFAULT_INSTANCE, so mergeFrom's isEmpty and default checks treat an untouched builder
        // as holding nothing; presence stays 0.
        List list = Collections.EMPTY_LIST;
        builder.names = list;
        builder.aliases = list;
        builder.children = list;
        builder.values = list;
        builder.keys = list;
        builder.labels = list;
        builder.paths = list;
        builder.hosts = list;
        builder.ports = list;
        builder.scopes = list;
        builder.roles = list;
        builder.groups = list;
        builder.style = StructMessage.DEFAULT_INSTANCE;
        builder.sections = list;
        builder.entries = list;
        builder.options = list;
        builder.filters = list;
        builder.extras = ValueMessage.DEFAULT_INSTANCE;
        builder.pendingItems = list;
        builder.mode = Mode.DEFAULT;
        builder.tags = list;
        return builder;
    }

    @Override
    public MessageBase build()
    {
        // Goes through buildPartial, so the same list freezing and bit packing happen, then throws
        // UninitializedException when the message reports it is not initialized; the builder's
        // state is changed in the same way whether or not it throws.
        final ExtendableMessage result = this.buildPartial();
        if (!result.isInitialized()) {
            throw new UninitializedException();
        }
        return result;
    }

    public ExtendableMessage buildPartial()
    {
        final var result = new ExtendableMessage(this);
        // from_bitField0_ is a snapshot of presence for the singular fields, while the list checks
        // below read and clear the live presence field; to_bitField0_ collects the message's
        // compact bits.
        int from_bitField0_ = this.presence;
        int to_bitField0_ = 0;
        // Singular bits are renumbered: level, depth and offset keep 0x1 to 0x4, while width
        // 0x8000, style 0x10000, height 0x20000, extras 0x400000 and mode 0x1000000 become 0x8,
        // 0x10, 0x20, 0x40 and 0x80.
        if ((from_bitField0_ & 0x1) == 1) {
            to_bitField0_ |= 0x1;
        }
        // Values are copied whether set or not, so an unset field carries its default, such as
        // level 6 from create, with its bit clear.
        result.level = level;
        if ((from_bitField0_ & 0x2) == 2) {
            to_bitField0_ |= 0x2;
        }
        result.depth = depth;
        if ((from_bitField0_ & 0x4) == 4) {
            to_bitField0_ |= 0x4;
        }
        result.offset = offset;
        // Lists this builder copied for writing are frozen before the message takes them
        if ((presence & 0x8) == 8) {
            names = Collections.unmodifiableList(names);
            presence = (presence & ~0x8);
        }
        // Example: names owned as [a, b] with 0x8 set becomes an unmodifiable view given to the
        // message, and 0x8 is cleared. A later merge of [c] copies it into a new ArrayList [a, b,
        // c], and the message still holds [a, b].
        result.names = names;
        if ((presence & 0x10) == 16) {
            aliases = Collections.unmodifiableList(aliases);
            presence = (presence & ~0x10);
        }
        result.aliases = aliases;
        if ((presence & 0x20) == 32) {
            children = Collections.unmodifiableList(children);
            presence = (presence & ~0x20);
        }
        result.children = children;
        if ((presence & 0x40) == 64) {
            values = Collections.unmodifiableList(values);
            presence = (presence & ~0x40);
        }
        result.values = values;
        if ((presence & 0x80) == 128) {
            keys = Collections.unmodifiableList(keys);
            presence = (presence & ~0x80);
        }
        result.keys = keys;
        if ((presence & 0x100) == 256) {
            labels = Collections.unmodifiableList(labels);
            presence = (presence & ~0x100);
        }
        result.labels = labels;
        if ((presence & 0x200) == 512) {
            paths = Collections.unmodifiableList(paths);
            presence = (presence & ~0x200);
        }
        result.paths = paths;
        if ((presence & 0x400) == 1024) {
            hosts = Collections.unmodifiableList(hosts);
            presence = (presence & ~0x400);
        }
        result.hosts = hosts;
        if ((presence & 0x800) == 2048) {
            ports = Collections.unmodifiableList(ports);
            presence = (presence & ~0x800);
        }
        result.ports = ports;
        if ((presence & 0x1000) == 4096) {
            scopes = Collections.unmodifiableList(scopes);
            presence = (presence & ~0x1000);
        }
        result.scopes = scopes;
        if ((presence & 0x2000) == 8192) {
            roles = Collections.unmodifiableList(roles);
            presence = (presence & ~0x2000);
        }
        result.roles = roles;
        if ((presence & 0x4000) == 16384) {
            groups = Collections.unmodifiableList(groups);
            presence = (presence & ~0x4000);
        }
        result.groups = groups;
        if ((from_bitField0_ & 0x8000) == 32768) {
            to_bitField0_ |= 0x8;
        }
        result.width = width;
        if ((from_bitField0_ & 0x10000) == 65536) {
            to_bitField0_ |= 0x10;
        }
        result.style = style;
        if ((from_bitField0_ & 0x20000) == 131072) {
            to_bitField0_ |= 0x20;
        }
        result.height = height;
        if ((presence & 0x40000) == 262144) {
            sections = Collections.unmodifiableList(sections);
            presence = (presence & ~0x40000);
        }
        result.sections = sections;
        if ((presence & 0x80000) == 524288) {
            entries = Collections.unmodifiableList(entries);
            presence = (presence & ~0x80000);
        }
        result.entries = entries;
        if ((presence & 0x100000) == 1048576) {
            options = Collections.unmodifiableList(options);
            presence = (presence & ~0x100000);
        }
        result.options = options;
        if ((presence & 0x200000) == 2097152) {
            filters = Collections.unmodifiableList(filters);
            presence = (presence & ~0x200000);
        }
        result.filters = filters;
        if ((from_bitField0_ & 0x400000) == 4194304) {
            to_bitField0_ |= 0x40;
        }
        result.extras = extras;
        if ((presence & 0x800000) == 8388608) {
            pendingItems = Collections.unmodifiableList(pendingItems);
            presence = (presence & ~0x800000);
        }
        result.pendingItems = pendingItems;
        if ((from_bitField0_ & 0x1000000) == 16777216) {
            to_bitField0_ |= 0x80;
        }
        result.mode = mode;
        if ((presence & 0x2000000) == 33554432) {
            tags = Collections.unmodifiableList(tags);
            presence = (presence & ~0x2000000);
        }
        result.tags = tags;
        // Only the compact singular bits go to the message; every list ownership bit is clear once
        // this call returns.
        result.bitField0_ = to_bitField0_;
        return result;
    }

    @Override
    public Object clone()
    {
        // Merges a partial build of this builder into a fresh default builder. That call also
        // freezes this builder's owned lists, so both builders share the frozen lists and each
        // copies before its own next append.
        final var clone = ExtendableBuilder.create();
        clone.mergeFrom(buildPartial());
        return clone;
    }

    @Override
    public MessageBuilder mergeFrom(final Message other)
    {
        // The cast throws ClassCastException for any Message that is not an ExtendableMessage.
        mergeFrom((ExtendableMessage) other);
        return this;
    }

    public void mergeFrom(final ExtendableMessage other)
    {
        // Merging the shared default instance does nothing and returns before extensions and
        // unknown fields are touched.
        if (other == ExtendableMessage.DEFAULT_INSTANCE) {
            return;
        }
        // A singular scalar overwrites this builder's value and sets its presence bit only when it
        // is set in other; fields that other leaves unset keep their current values.
        if ((other.bitField0_ & 0x1) == 1) {
            presence |= 0x1;
            level = other.level;
        }
        if ((other.bitField0_ & 0x2) == 2) {
            presence |= 0x2;
            depth = other.depth;
        }
        if ((other.bitField0_ & 0x4) == 4) {
            presence |= 0x4;
            offset = other.offset;
        }
        // Lists always append in merge order and never replace; an empty incoming list changes
        // nothing.
        if (!other.names.isEmpty()) {
            // An empty target takes other's list without copying and clears the owned bit, so the
            // next append must copy first. A non-empty target is copied once into an owned
            // ArrayList and then appended to. Example: an unowned names [a] merged with [b]
            // becomes a new owned [a, b], and neither source list changes.
            if (names.isEmpty()) {
                names = other.names;
                presence = (presence & ~0x8);
            } else {
                if ((presence & 0x8) != 8) {
                    names = new ArrayList<>(names);
                    presence |= 0x8;
                }
                names.addAll(other.names);
            }
        }
        if (!other.aliases.isEmpty()) {
            if (aliases.isEmpty()) {
                aliases = other.aliases;
                presence = (presence & ~0x10);
            } else {
                if ((presence & 0x10) != 16) {
                    aliases = new ArrayList<>(aliases);
                    presence |= 0x10;
                }
                aliases.addAll(other.aliases);
            }
        }
        if (!other.children.isEmpty()) {
            if (children.isEmpty()) {
                children = other.children;
                presence = (presence & ~0x20);
            } else {
                if ((presence & 0x20) != 32) {
                    children = new ArrayList<>(children);
                    presence |= 0x20;
                }
                children.addAll(other.children);
            }
        }
        if (!other.values.isEmpty()) {
            if (values.isEmpty()) {
                values = other.values;
                presence = (presence & ~0x40);
            } else {
                if ((presence & 0x40) != 64) {
                    values = new ArrayList<>(values);
                    presence |= 0x40;
                }
                values.addAll(other.values);
            }
        }
        if (!other.keys.isEmpty()) {
            if (keys.isEmpty()) {
                keys = other.keys;
                presence = (presence & ~0x80);
            } else {
                if ((presence & 0x80) != 128) {
                    keys = new ArrayList<>(keys);
                    presence |= 0x80;
                }
                keys.addAll(other.keys);
            }
        }
        if (!other.labels.isEmpty()) {
            if (labels.isEmpty()) {
                labels = other.labels;
                presence = (presence & ~0x100);
            } else {
                if ((presence & 0x100) != 256) {
                    labels = new ArrayList<>(labels);
                    presence |= 0x100;
                }
                labels.addAll(other.labels);
            }
        }
        if (!other.paths.isEmpty()) {
            if (paths.isEmpty()) {
                paths = other.paths;
                presence = (presence & ~0x200);
            } else {
                if ((presence & 0x200) != 512) {
                    paths = new ArrayList<>(paths);
                    presence |= 0x200;
                }
                paths.addAll(other.paths);
            }
        }
        if (!other.hosts.isEmpty()) {
            if (hosts.isEmpty()) {
                hosts = other.hosts;
                presence = (presence & ~0x400);
            } else {
                if ((presence & 0x400) != 1024) {
                    hosts = new ArrayList<>(hosts);
                    presence |= 0x400;
                }
                hosts.addAll(other.hosts);
            }
        }
        if (!other.ports.isEmpty()) {
            if (ports.isEmpty()) {
                ports = other.ports;
                presence = (presence & ~0x800);
            } else {
                if ((presence & 0x800) != 2048) {
                    ports = new ArrayList<>(ports);
                    presence |= 0x800;
                }
                ports.addAll(other.ports);
            }
        }
        if (!other.scopes.isEmpty()) {
            if (scopes.isEmpty()) {
                scopes = other.scopes;
                presence = (presence & ~0x1000);
            } else {
                if ((presence & 0x1000) != 4096) {
                    scopes = new ArrayList<>(scopes);
                    presence |= 0x1000;
                }
                scopes.addAll(other.scopes);
            }
        }
        if (!other.roles.isEmpty()) {
            if (roles.isEmpty()) {
                roles = other.roles;
                presence = (presence & ~0x2000);
            } else {
                if ((presence & 0x2000) != 8192) {
                    roles = new ArrayList<>(roles);
                    presence |= 0x2000;
                }
                roles.addAll(other.roles);
            }
        }
        if (!other.groups.isEmpty()) {
            if (groups.isEmpty()) {
                groups = other.groups;
                presence = (presence & ~0x4000);
            } else {
                if ((presence & 0x4000) != 16384) {
                    groups = new ArrayList<>(groups);
                    presence |= 0x4000;
                }
                groups.addAll(other.groups);
            }
        }
        // width and height come back from the message's 0x8 and 0x20 into the builder's 0x8000 and
        // 0x20000.
        if ((other.bitField0_ & 0x8) == 8) {
            presence |= 0x8000;
            width = other.width;
        }
        if ((other.bitField0_ & 0x10) == 16) {
            // A style that is already set and not the default is merged field by field through a
            // StructBuilder; otherwise the incoming style replaces it. Either way the style bit
            // ends up set.
            if ((presence & 0x10000) == 65536 && this.style != StructMessage.DEFAULT_INSTANCE) {
                StructBuilder styleBuilder = StructMessage.toBuilder(this.style);
                styleBuilder.mergeFrom(other.style);
                this.style = styleBuilder.buildPartial();
            } else {
                this.style = other.style;
            }
            presence |= 0x10000;
        }
        if ((other.bitField0_ & 0x20) == 32) {
            presence |= 0x20000;
            height = other.height;
        }
        if (!other.sections.isEmpty()) {
            if (sections.isEmpty()) {
                sections = other.sections;
                presence = (presence & ~0x40000);
            } else {
                if ((presence & 0x40000) != 262144) {
                    sections = new ArrayList<>(sections);
                    presence |= 0x40000;
                }
                sections.addAll(other.sections);
            }
        }
        if (!other.entries.isEmpty()) {
            if (entries.isEmpty()) {
                entries = other.entries;
                presence = (presence & ~0x80000);
            } else {
                if ((presence & 0x80000) != 524288) {
                    entries = new ArrayList<>(entries);
                    presence |= 0x80000;
                }
                entries.addAll(other.entries);
            }
        }
        if (!other.options.isEmpty()) {
            if (options.isEmpty()) {
                options = other.options;
                presence = (presence & ~0x100000);
            } else {
                if ((presence & 0x100000) != 1048576) {
                    options = new ArrayList<>(options);
                    presence |= 0x100000;
                }
                options.addAll(other.options);
            }
        }
        if (!other.filters.isEmpty()) {
            if (filters.isEmpty()) {
                filters = other.filters;
                presence = (presence & ~0x200000);
            } else {
                if ((presence & 0x200000) != 2097152) {
                    filters = new ArrayList<>(filters);
                    presence |= 0x200000;
                }
                filters.addAll(other.filters);
            }
        }
        if ((other.bitField0_ & 0x40) == 64) {
            // extras follows the same rule as style, through a ValueBuilder.
            if ((presence & 0x400000) == 4194304 && this.extras != ValueMessage.DEFAULT_INSTANCE) {
                ValueBuilder extrasBuilder = ValueMessage.toBuilder(this.extras);
                extrasBuilder.mergeFrom(other.extras);
                this.extras = extrasBuilder.buildPartial();
            } else {
                this.extras = other.extras;
            }
            presence |= 0x400000;
        }
        if (!other.pendingItems.isEmpty()) {
            if (pendingItems.isEmpty()) {
                pendingItems = other.pendingItems;
                presence = (presence & ~0x800000);
            } else {
                if ((presence & 0x800000) != 8388608) {
                    pendingItems = new ArrayList<>(pendingItems);
                    presence |= 0x800000;
                }
                pendingItems.addAll(other.pendingItems);
            }
        }
        if ((other.bitField0_ & 0x80) == 128) {
            // When a non-default mode is already set, the current and incoming modes are both
            // added to a two-item ListBuilder and mode becomes its build result; otherwise the
            // incoming mode replaces it.
            if ((presence & 0x1000000) == 16777216 && this.mode != Mode.DEFAULT) {
                ListBuilder modeBuilder = new ListBuilder(2);
                modeBuilder.items = Collections.EMPTY_LIST;
                modeBuilder.add(this.mode);
                modeBuilder.add(other.mode);
                this.mode = modeBuilder.build();
            } else {
                this.mode = other.mode;
            }
            presence |= 0x1000000;
        }
        if (!other.tags.isEmpty()) {
            if (tags.isEmpty()) {
                tags = other.tags;
                presence = (presence & ~0x2000000);
            } else {
                if ((presence & 0x2000000) != 33554432) {
                    tags = new ArrayList<>(tags);
                    presence |= 0x2000000;
                }
                tags.addAll(other.tags);
            }
        }

        // Extensions and unknown fields are merged last, after every declared field; unknown
        // fields are combined through add, not replaced.
        mergeExtensions(other);
        this.unknownFields = this.unknownFields.add(other.unknownFields);
    }

    @Override
    public MessageBuilder mergeFrom(MessageReader input, ExtensionLookup extensionRegistry) throws InvalidMessageException
    {
        // parsedMessage stays null if the constructor fails with anything other than
        // InvalidMessageException, and then nothing is merged.
        ExtendableMessage parsedMessage = null;
        try {
            parsedMessage = new ExtendableMessage(input, extensionRegistry);
        } catch (final InvalidMessageException e) {
            // The partly parsed message carried by the exception is merged in the finally block
            // before the exception propagates, so fields read before the error remain in this
            // builder.
            parsedMessage = (ExtendableMessage) e.unfinishedMessage;
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }
}
