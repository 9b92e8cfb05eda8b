/*
 * Records sync state: an optional last sync time, an auto-sync flag, a count of local edits and an
 * optional web map version, with the defaults null, true, 0 and null. The default-mask
 * constructor, the no-argument constructor and the deserializer's mask constructor all fall back
 * to those same values. serialize leaves out any field equal to its default unless the format asks
 * for defaults, so an omitted field reads back as the value it had. copy builds a changed instance
 * from an existing one, choosing each field by bit mask.
 */
package com.esri.offline;

import app.featureutils.StyleableAttributes;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import app.util2.ContextUtils;



@Serializable
public final class SyncInfo {
    public static final Companion Companion = new Companion();
    public final Long lastSyncDate;
    public final boolean autoSyncEnabled;
    public final int localEditCount;
    public final String webMapVersion;

    /**
     * Stores all four values as given, with no defaults applied.
     */
    public SyncInfo(Long l, boolean z, int i, String str) {
        this.lastSyncDate = l;
        this.autoSyncEnabled = z;
        this.localEditCount = i;
        this.webMapVersion = str;
    }

    /**
     * Bits 1, 2 and 4 of defaultMask replace the matching argument with its default, and
     * webMapVersion is always null. For example, (5L, false, 3, 0b0010) yields lastSyncDate 5,
     * autoSyncEnabled true and localEditCount 3.
     */
    public SyncInfo(Long lastSyncDate, boolean autoSyncEnabled, int localEditCount, int defaultMask)
    {
        this(
            (defaultMask & 0b0001) != 0 ? null : lastSyncDate,
            (defaultMask & 0b0010) != 0 ? true : autoSyncEnabled,
            (defaultMask & 0b0100) != 0 ? 0 : localEditCount,
            null
        );
    }

    /**
     * The deserializer calls this constructor: bits 1, 2, 4 and 8 of seenMask mark lastSyncDate,
     * autoSyncEnabled, localEditCount and webMapVersion as read, and each unset bit selects the
     * default. Input holding only localEditCount 4 gives seenMask 4 and the values null, true, 4,
     * null.
     */
    public SyncInfo(int seenMask, Long l, boolean z, int i2, String str) {
        // Masking with 0 gives 0 for every seenMask, matching a descriptor where no element is
        // required.
        if ((seenMask & 0) != 0) {
            ContextUtils.throwMissingFields(seenMask, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        if ((seenMask & 1) == 0) {
            this.lastSyncDate = null;
        } else {
            this.lastSyncDate = l;
        }
        if ((seenMask & 2) == 0) {
            this.autoSyncEnabled = true;
        } else {
            this.autoSyncEnabled = z;
        }
        if ((seenMask & 4) == 0) {
            this.localEditCount = 0;
        } else {
            this.localEditCount = i2;
        }
        if ((seenMask & 8) == 0) {
            this.webMapVersion = null;
        } else {
            this.webMapVersion = str;
        }
    }

    /**
     * Mask 15 sets all four bits that constructor reads, so every field takes its default: null,
     * true, 0, null. The literal 15 is an int, which selects the mask constructor rather than the
     * one taking a String.
     */
    public SyncInfo() { this(null, false, 0, 15); }

    // a set bit in defaultMask keeps the value from info
    public static SyncInfo copy(SyncInfo info, Long lastSyncDate, boolean autoSyncEnabled, int localEditCount, int defaultMask) {
        Long newLastSyncDate = (defaultMask & 0b0001) != 0 ? info.lastSyncDate : lastSyncDate;
        boolean newAutoSyncEnabled = (defaultMask & 0b0010) != 0 ? info.autoSyncEnabled : autoSyncEnabled;
        int newLocalEditCount = (defaultMask & 0b0100) != 0 ? info.localEditCount : localEditCount;
        String newWebMapVersion = (defaultMask & 0b1000) != 0 ? info.webMapVersion : null;
        return new SyncInfo(newLastSyncDate, newAutoSyncEnabled, newLocalEditCount, newWebMapVersion);
    }

    public static final class Companion {
        public final KSerializer<SyncInfo> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<SyncInfo> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.esri.offline.SyncInfo", $serializer, 4);
            // true marks each element as optional, which is why the constructor's required mask is
            // 0 and serialize may skip elements.
            pluginGeneratedSerialDescriptor.addElement("lastSyncDate", true);
            pluginGeneratedSerialDescriptor.addElement("autoSyncEnabled", true);
            pluginGeneratedSerialDescriptor.addElement("localEditCount", true);
            pluginGeneratedSerialDescriptor.addElement("webMapVersion", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return StyleableAttributes.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public SyncInfo deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor2);
            composite.decodeSequentially();
            String webMapVersion = null;
            boolean running = true;
            int seenMask = 0;
            boolean autoSyncEnabled = false;
            int localEditCount = 0;
            Long lastSyncDate = null;
            // Elements may arrive in any order or not at all; each read sets its bit, so the
            // constructor can tell a decoded false or 0 from a missing element.
            while (running) {
                int index = composite.decodeElementIndex(descriptor2);
                if (index == -1) {
                    running = false;
                } else if (index == 0) {
                    // The nullable decode lets an explicit null in the input be stored, and that
                    // element still counts as present.
                    lastSyncDate = composite.decodeNullableSerializableElement(descriptor2, 0, LongSerializer.INSTANCE, lastSyncDate);
                    seenMask |= 1;
                } else if (index == 1) {
                    autoSyncEnabled = composite.decodeBooleanElement(descriptor2, 1);
                    seenMask |= 2;
                } else if (index == 2) {
                    localEditCount = composite.decodeIntElement(descriptor2, 2);
                    seenMask |= 4;
                } else if (index != 3) {
                    // An index outside 0 to 3 is not in the descriptor and aborts decoding with
                    // UnknownFieldException.
                    throw new UnknownFieldException(index);
                } else {
                    webMapVersion = composite.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, webMapVersion);
                    seenMask |= 8;
                }
            }
            composite.endStructure(descriptor2);
            return new SyncInfo(seenMask, lastSyncDate, autoSyncEnabled, localEditCount, webMapVersion);
        }

        @Override
        public void serialize(Encoder encoder, SyncInfo syncInfo) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(syncInfo, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(descriptor2);
            // lastSyncDate defaults to null, so it is written when it is non-null or when the
            // format wants defaults.
            boolean encodeFirst = composite.shouldEncodeElementDefault(descriptor2, 0);
            Long lastSyncDate = syncInfo.lastSyncDate;
            if (encodeFirst || lastSyncDate != null) {
                composite.encodeNullableSerializableElement(descriptor2, 0, LongSerializer.INSTANCE, lastSyncDate);
            }
            // fields holding their default value are written only when the format asks for defaults
            boolean autoSyncEnabled = syncInfo.autoSyncEnabled;
            // The default for autoSyncEnabled is true, so the test is for false; a true value is
            // left out unless defaults are requested.
            if (composite.shouldEncodeElementDefault(descriptor2, 1) || !autoSyncEnabled) {
                composite.encodeBooleanElement(descriptor2, 1, autoSyncEnabled);
            }
            int localEditCount = syncInfo.localEditCount;
            // localEditCount defaults to 0, so by default only a nonzero count is written.
            if (composite.shouldEncodeElementDefault(descriptor2, 2) || localEditCount != 0) {
                composite.encodeIntElement(descriptor2, 2, localEditCount);
            }
            String webMapVersion = syncInfo.webMapVersion;
            if (composite.shouldEncodeElementDefault(descriptor2, 3) || webMapVersion != null) {
                composite.encodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, webMapVersion);
            }
            composite.endStructure(descriptor2);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The nullable wrappers mirror the nullable element decoding and encoding used for
            // indices 0 and 3.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BooleanSerializer.INSTANCE, IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyncInfo)) {
            return false;
        }

        SyncInfo other = (SyncInfo) obj;

        if( ! Intrinsics.areEqual( lastSyncDate, other.lastSyncDate ) ) return false;
        if( autoSyncEnabled != other.autoSyncEnabled    ) return false;
        if( localEditCount  != other.localEditCount     ) return false;
        if( ! Intrinsics.areEqual( webMapVersion, other.webMapVersion ) ) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Null fields hash to 0, and the result is 31 * (31 * (31 * date hash + flag) + count) +
        // version hash. So SyncInfo() hashes to 31 * (31 * (0 + 1) + 0) + 0 = 961.
        int result1 = lastSyncDate == null ? 0 : lastSyncDate.hashCode();
        int result2 = 31 * result1;
        int result3 = autoSyncEnabled ? 1 : 0;
        int result4 = 31 * ( result2 + result3 );
        int result5 = Integer.hashCode( localEditCount );
        int result6 = 31 * ( result4 + result5 );
        int result7 = webMapVersion != null ? webMapVersion.hashCode() : 0;
        return result6 + result7;
    }

    @Override
    public String toString() {
        return (
            "SyncInfo(" +
            "lastSyncDate="    +           lastSyncDate  + ", "+
            "autoSyncEnabled=" +           autoSyncEnabled  + ", "+
            "localEditCount="  +           localEditCount  + ", "+
            "webMapVersion="   +           webMapVersion  +
            ')'
        );
    }
}
