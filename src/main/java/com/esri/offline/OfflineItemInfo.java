/*
 * Holds the metadata of one offline item (an id, a title, a file date and size, an optional url
 * and an optional webmap version) and converts it to and from kotlinx.serialization formats.
 * Companion.serializer hands out the single $serializer. The descriptor's six element indices are
 * shared by childSerializers, deserialize, serialize and the mask constructor. Decoding sets one
 * bit per element it reads, and the mask constructor then requires the first four and nulls url
 * and webmapVersion when they are absent. Encoding always writes the first four and skips a null
 * url or webmapVersion unless the format asks for defaults.
 */
package com.esri.offline;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class OfflineItemInfo {

    /**
     * Static entry point used to obtain the serializer without naming the nested class.
     */
    public static final Companion Companion = new Companion();

    /**
     * Never null: the public constructor rejects null, and deserialize reads it with
     * decodeStringElement, which cannot yield null.
     */
    public final String id;

    /**
     * Nullable, yet a required element: the input must contain the key, though its value may be
     * null.
     */
    public final String title;
    public final long fileDate;
    public final long fileSize;

    /**
     * Optional element that defaults to null when the key is absent from the input.
     */
    public final String url;

    public final String webmapVersion;

    public static final class Companion {
        public final KSerializer<OfflineItemInfo> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Stateless serializer shared through INSTANCE; the private constructor keeps it a singleton.
     */
    public static final class $serializer implements GeneratedSerializer<OfflineItemInfo> {

        public static final $serializer INSTANCE = new $serializer();

        public static final SerialDescriptor descriptor;

        static {
            // Element indices follow the order of addElement, 0 to 5. The boolean marks an element
            // optional, so only url (4) and webmapVersion (5) may be missing from input.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.esri.offline.OfflineItemInfo", INSTANCE, 6);
            generatedDescriptor.addElement("id", false);
            generatedDescriptor.addElement("title", false);
            generatedDescriptor.addElement("fileDate", false);
            generatedDescriptor.addElement("fileSize", false);
            generatedDescriptor.addElement("url", true);
            generatedDescriptor.addElement("webmapVersion", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Order must match the element indices. Title, url and webmapVersion are wrapped with
            // getNullable so an explicit null decodes; id is a plain string serializer.
            return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), LongSerializer.INSTANCE, LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public OfflineItemInfo deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(desc);
            // Its result is not used; every element is read through decodeElementIndex, in
            // whatever order the input gives.
            composite.decodeSequentially();
            // Bit per element index: id 1, title 2, fileDate 4, fileSize 8, url 16, webmapVersion
            // 32.
            int seenMask = 0;
            String id = null;
            String title = null;
            String url = null;
            String webmapVersion = null;
            boolean decoding = true;
            long fileDate = 0;
            long fileSize = 0;
            while (decoding) {
                int index = composite.decodeElementIndex(desc);
                switch (index) {
                    // -1 is CompositeDecoder.DECODE_DONE, the end of the structure.
                    case -1:
                        decoding = false;
                        continue;
                    case 0:
                        id = composite.decodeStringElement(desc, 0);
                        seenMask |= 1;
                        continue;
                    case 1:
                        // The current value is passed as the previous one; if the key repeats, the
                        // later value replaces it.
                        title = (String) composite.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, title);
                        seenMask |= 2;
                        continue;
                    case 2:
                        fileDate = composite.decodeLongElement(desc, 2);
                        seenMask |= 4;
                        continue;
                    case 3:
                        fileSize = composite.decodeLongElement(desc, 3);
                        seenMask |= 8;
                        continue;
                    case 4:
                        url = (String) composite.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, url);
                        seenMask |= 16;
                        continue;
                    case 5:
                        webmapVersion = (String) composite.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, webmapVersion);
                        seenMask |= 32;
                        continue;
                    default:
                        // Any index other than -1 to 5 aborts decoding.
                        throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(desc);
            // Validation of required elements and the defaults for absent ones happen in the mask
            // constructor, not here.
            return new OfflineItemInfo(seenMask, id, title, fileDate, fileSize, url, webmapVersion);
        }

        @Override
        public void serialize(Encoder encoder, OfflineItemInfo value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            output.encodeStringElement(desc, 0, value.id);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            output.encodeNullableSerializableElement(desc, 1, stringSerializer, value.title);
            output.encodeLongElement(desc, 2, value.fileDate);
            output.encodeLongElement(desc, 3, value.fileSize);
            // Example: with url null and a format that does not encode defaults, the key is left
            // out; decoding then leaves bit 16 clear and the constructor restores null, so the
            // value round-trips.
            if (output.shouldEncodeElementDefault(desc, 4) || value.url != null) {
                output.encodeNullableSerializableElement(desc, 4, stringSerializer, value.url);
            }
            if (output.shouldEncodeElementDefault(desc, 5) || value.webmapVersion != null) {
                output.encodeNullableSerializableElement(desc, 5, stringSerializer, value.webmapVersion);
            }
            output.endStructure(desc);
        }
    }

    // Used by the serializer; seenMask flags which properties were decoded.
    public OfflineItemInfo(int seenMask, String id, String title, long fileDate, long fileSize, String url, String webmapVersion) {
        // 15 covers bits 1+2+4+8, the four required elements. Example: input without fileSize
        // gives mask 1|2|4|16 = 23, and 23 & 15 = 7 ≠ 15, so a missing-field exception is raised
        // for the absent element.
        if ((seenMask & 15) != 15) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 15, $serializer.INSTANCE.getDescriptor());
        }
        this.id = id;
        this.title = title;
        this.fileDate = fileDate;
        this.fileSize = fileSize;
        // An absent url gets its default, null, whatever value was passed in.
        if ((seenMask & 16) == 0) {
            this.url = null;
        } else {
            this.url = url;
        }
        if ((seenMask & 32) == 0) {
            this.webmapVersion = null;
        } else {
            this.webmapVersion = webmapVersion;
        }
    }

    /**
     * Builds an item directly in code. A null id is rejected with an exception; every other
     * argument is stored as given.
     */
    public OfflineItemInfo(String id, String title, long fileDate, long fileSize, String url, String webmapVersion) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.title = title;
        this.fileDate = fileDate;
        this.fileSize = fileSize;
        this.url = url;
        this.webmapVersion = webmapVersion;
    }

    // Bits 16 and 32 of defaultsMask replace url and webmapVersion with null.
    public OfflineItemInfo(String id, String title, long fileDate, long fileSize, String url, String webmapVersion, int defaultsMask) {
        // Example: a defaultsMask of 48 sets both bits, giving null for url and webmapVersion
        // whatever was passed. Bits other than 16 and 32 have no effect.
        this(id, title, fileDate, fileSize, (defaultsMask & 16) != 0 ? null : url, (defaultsMask & 32) != 0 ? null : webmapVersion);
    }

    public final boolean equals(Object otherObj) {
        if (this == otherObj) {
            return true;
        }
        if (!(otherObj instanceof OfflineItemInfo)) {
            return false;
        }
        OfflineItemInfo offlineItemInfo = (OfflineItemInfo) otherObj;
        // Field-by-field value equality; areEqual treats two nulls as equal.
        if (!Intrinsics.areEqual(this.id, offlineItemInfo.id) || !Intrinsics.areEqual(this.title, offlineItemInfo.title) || this.fileDate != offlineItemInfo.fileDate || this.fileSize != offlineItemInfo.fileSize || !Intrinsics.areEqual(this.url, offlineItemInfo.url) || !Intrinsics.areEqual(this.webmapVersion, offlineItemInfo.webmapVersion)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines the six fields in declaration order with multiplier 31, counting null as 0, so
        // objects that are equal under equals get equal hashes.
        int idHash = this.id.hashCode() * 31;
        String title = this.title;
        int partialHash = (((((((idHash + (title == null ? 0 : title.hashCode())) * 31) + Long.hashCode(this.fileDate)) * 31) + Long.hashCode(this.fileSize)) * 31) + (this.url == null ? 0 : this.url.hashCode())) * 31;
        String webmapVersion = this.webmapVersion;
        return partialHash + (webmapVersion != null ? webmapVersion.hashCode() : 0);
    }

    public final String toString() {
        // Produces OfflineItemInfo(id=…, title=…, …), with nulls printed as "null".
        StringBuilder sb = new StringBuilder("OfflineItemInfo(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", fileDate=");
        sb.append(this.fileDate);
        sb.append(", fileSize=");
        sb.append(this.fileSize);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", webmapVersion=");
        sb.append(this.webmapVersion);
        sb.append(")");
        return sb.toString();
    }
}
