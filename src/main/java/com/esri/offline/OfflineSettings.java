/*
 * Carries offline settings: an optional download scale range and two switches, for ad hoc
 * downloads and for online map use, both true by default. Its kotlinx.serialization serializer
 * treats all three elements as optional. On decoding, a bit mask records which ones appeared, and
 * the mask constructor fills in defaults for the rest. On encoding, values equal to their defaults
 * (null range, true switches) are left out unless the format requests defaults, so a round trip
 * restores the same object.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class OfflineSettings {

    /**
     * Null when absent or explicitly null; otherwise decoded by
     * AllowableDownloadScaleRangeSettings' own serializer.
     */
    public final AllowableDownloadScaleRangeSettings allowableDownloadMapScaleRange;
    /**
     * True unless the input explicitly contains false.
     */
    public final boolean isAdhocDownloadEnabled;
    /**
     * True unless the input explicitly contains false.
     */
    public final boolean isOnlineMapUseEnabled;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final KSerializer<OfflineSettings> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<OfflineSettings> {

        public static final $serializer INSTANCE = new $serializer();

        public static final SerialDescriptor descriptor;

        static {
            // Every element is marked optional (true), so an empty object decodes to an
            // all-default instance.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.esri.offline.OfflineSettings", INSTANCE, 3);
            generatedDescriptor.addElement("allowableDownloadMapScaleRange", true);
            generatedDescriptor.addElement("isAdhocDownloadEnabled", true);
            generatedDescriptor.addElement("isOnlineMapUseEnabled", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The nested serializer is wrapped with getNullable so an explicit null scale range
            // decodes; order matches indices 0 to 2.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(AllowableDownloadScaleRangeSettings.$serializer.INSTANCE), BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE};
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
        public OfflineSettings deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(desc);
            composite.decodeSequentially();
            AllowableDownloadScaleRangeSettings scaleRange = null;
            boolean isAdhocDownloadEnabled = false;
            boolean isOnlineMapUseEnabled = false;
            boolean decoding = true;
            // Bits: scale range 1, ad hoc switch 2, online switch 4.
            int seenMask = 0;
            while (decoding) {
                int index = composite.decodeElementIndex(desc);
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    // Passes the previous value; a repeated key replaces it.
                    scaleRange = (AllowableDownloadScaleRangeSettings) composite.decodeNullableSerializableElement(desc, 0, AllowableDownloadScaleRangeSettings.$serializer.INSTANCE, scaleRange);
                    seenMask |= 1;
                } else if (index == 1) {
                    isAdhocDownloadEnabled = composite.decodeBooleanElement(desc, 1);
                    seenMask |= 2;
                } else {
                    if (index != 2) {
                        // Indices outside 0 to 2 abort decoding.
                        throw new UnknownFieldException(index);
                    }
                    isOnlineMapUseEnabled = composite.decodeBooleanElement(desc, 2);
                    seenMask |= 4;
                }
            }
            composite.endStructure(desc);
            return new OfflineSettings(seenMask, scaleRange, isAdhocDownloadEnabled, isOnlineMapUseEnabled);
        }

        @Override
        public void serialize(Encoder encoder, OfflineSettings value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            // A null range is skipped unless the format encodes defaults.
            if (output.shouldEncodeElementDefault(desc, 0) || value.allowableDownloadMapScaleRange != null) {
                output.encodeNullableSerializableElement(desc, 0, AllowableDownloadScaleRangeSettings.$serializer.INSTANCE, value.allowableDownloadMapScaleRange);
            }
            // A switch is written only when it is false (not its default) or the format encodes
            // defaults. Example: new OfflineSettings() encodes as an empty object under a format
            // that omits defaults.
            if (output.shouldEncodeElementDefault(desc, 1) || !value.isAdhocDownloadEnabled) {
                output.encodeBooleanElement(desc, 1, value.isAdhocDownloadEnabled);
            }
            if (output.shouldEncodeElementDefault(desc, 2) || !value.isOnlineMapUseEnabled) {
                output.encodeBooleanElement(desc, 2, value.isOnlineMapUseEnabled);
            }
            output.endStructure(desc);
        }
    }

    public OfflineSettings() {
        this.allowableDownloadMapScaleRange = null;
        this.isAdhocDownloadEnabled = true;
        this.isOnlineMapUseEnabled = true;
    }

    // Used by the serializer; properties whose bit is missing in seenMask keep their defaults.
    public OfflineSettings(int seenMask, AllowableDownloadScaleRangeSettings allowableDownloadMapScaleRange, boolean isAdhocDownloadEnabled, boolean isOnlineMapUseEnabled) {
        // No element is required, so the required mask is 0 and this check never throws.
        if ((seenMask & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 0, $serializer.INSTANCE.getDescriptor());
        }
        // Example: input containing only isAdhocDownloadEnabled = false gives mask 2, so the range
        // becomes null, the ad hoc switch false, and online map use keeps its default true.
        if ((seenMask & 1) == 0) {
            this.allowableDownloadMapScaleRange = null;
        } else {
            this.allowableDownloadMapScaleRange = allowableDownloadMapScaleRange;
        }
        if ((seenMask & 2) == 0) {
            this.isAdhocDownloadEnabled = true;
        } else {
            this.isAdhocDownloadEnabled = isAdhocDownloadEnabled;
        }
        if ((seenMask & 4) == 0) {
            this.isOnlineMapUseEnabled = true;
        } else {
            this.isOnlineMapUseEnabled = isOnlineMapUseEnabled;
        }
    }

    public final boolean equals(Object otherObj) {
        if (this == otherObj) {
            return true;
        }
        if (!(otherObj instanceof OfflineSettings)) {
            return false;
        }
        OfflineSettings offlineSettings = (OfflineSettings) otherObj;
        // Compares the scale range through its own equals, then both switches.
        return Intrinsics.areEqual(this.allowableDownloadMapScaleRange, offlineSettings.allowableDownloadMapScaleRange) && this.isAdhocDownloadEnabled == offlineSettings.isAdhocDownloadEnabled && this.isOnlineMapUseEnabled == offlineSettings.isOnlineMapUseEnabled;
    }

    public final int hashCode() {
        AllowableDownloadScaleRangeSettings scaleRange = this.allowableDownloadMapScaleRange;
        // The scale range hash (0 for null) is combined with each switch as 1 or 0, using
        // multiplier 31 in field order, consistent with equals.
        return (this.isOnlineMapUseEnabled ? 1 : 0) + (((this.isAdhocDownloadEnabled ? 1 : 0) + ((scaleRange == null ? 0 : scaleRange.hashCode()) * 31)) * 31);
    }

    public final String toString() {
        return "OfflineSettings(allowableDownloadMapScaleRange=" + this.allowableDownloadMapScaleRange + ", isAdhocDownloadEnabled=" + this.isAdhocDownloadEnabled + ", isOnlineMapUseEnabled=" + this.isOnlineMapUseEnabled + ")";
    }
}
