/*
 * Holds the download and sync choices for an editable layer taken offline, as two required enum
 * values, and converts them to and from kotlinx.serialization formats. Each nested enum has its
 * own serializer that maps a constant, by ordinal, to a position in an EnumDescriptor of
 * lower-camel serial names, so constant order and descriptor order must stay in step. The outer
 * $serializer reads the two elements into a seen-bit mask, and the mask constructor rejects input
 * that lacks either one. The two-argument constructor is for building values directly and rejects
 * null arguments instead.
 */
package com.esri.offline;

import app.featureutils.StyleableAttributes;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import app.util2.ContextUtils;

@Serializable
public final class OfflineEditableLayerOptions {

    public static final Companion Companion = new Companion();
    /**
     * Set through the direct constructor, which rejects null, or through decoding, which requires
     * the download key.
     */
    public final DownloadOptions downloadOptions;
    public final SyncOptions syncOptions;

    /**
     * Serial names are the lower-camel forms in the descriptor below, not the Java constant names.
     * For example, FeaturesAndAttachments is written as featuresAndAttachments.
     */
    @Serializable
    public enum DownloadOptions {
        None,
        Features,
        FeaturesAndAttachments;

        public static final Companion Companion = new Companion();

        public static final class $serializer implements GeneratedSerializer<DownloadOptions> {
            public static final $serializer INSTANCE;
            public static final SerialDescriptor descriptor;

            static {
                $serializer instance = new $serializer();
                INSTANCE = instance;
                // Element i of this descriptor names constant i: index 0 is none, 1 is features
                // and 2 is featuresAndAttachments. Adding or reordering constants needs the same
                // change here.
                EnumDescriptor enumDescriptor = new EnumDescriptor("com.esri.offline.OfflineEditableLayerOptions.DownloadOptions", 3);
                enumDescriptor.addElement("none", false);
                enumDescriptor.addElement("features", false);
                enumDescriptor.addElement("featuresAndAttachments", false);
                descriptor = enumDescriptor;
            }

            private $serializer() {
            }

            @Override
            public final KSerializer<?>[] childSerializers() {
                // An enum has no child elements, so there are no child serializers.
                return new KSerializer[0];
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final DownloadOptions deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                // decodeEnum returns the descriptor index of the name it read, and indexing
                // values() with it gives the constant back. For example, features gives index 1,
                // which is Features.
                return DownloadOptions.values()[decoder.decodeEnum(getDescriptor())];
            }

            @Override
            public final void serialize(Encoder encoder, DownloadOptions value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                // The ordinal selects the descriptor element, and the format writes that element's
                // name.
                encoder.encodeEnum(getDescriptor(), value.ordinal());
            }

            @Override
            public final KSerializer<?>[] typeParametersSerializers() {
                return StyleableAttributes.serializers;
            }
        }

        public static final class Companion {
            public final KSerializer<DownloadOptions> serializer() {
                return $serializer.INSTANCE;
            }
        }
    }

    /**
     * Encoded like DownloadOptions: SyncFeaturesAndAttachments is syncFeaturesAndAttachments at
     * index 0, UploadFeaturesAndAttachments is at index 1, and SyncFeaturesUploadAttachments is at
     * index 2.
     */
    @Serializable
    public enum SyncOptions {
        SyncFeaturesAndAttachments,
        UploadFeaturesAndAttachments,
        SyncFeaturesUploadAttachments;

        public static final Companion Companion = new Companion();

        public static final class $serializer implements GeneratedSerializer<SyncOptions> {
            public static final $serializer INSTANCE;
            public static final SerialDescriptor descriptor;

            static {
                $serializer instance = new $serializer();
                INSTANCE = instance;
                // Three names in constant order. The values()[index] lookup in deserialize depends
                // on this order matching the enum's declaration order.
                EnumDescriptor enumDescriptor = new EnumDescriptor("com.esri.offline.OfflineEditableLayerOptions.SyncOptions", 3);
                enumDescriptor.addElement("syncFeaturesAndAttachments", false);
                enumDescriptor.addElement("uploadFeaturesAndAttachments", false);
                enumDescriptor.addElement("syncFeaturesUploadAttachments", false);
                descriptor = enumDescriptor;
            }

            private $serializer() {
            }

            @Override
            public final KSerializer<?>[] childSerializers() {
                return new KSerializer[0];
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final SyncOptions deserialize(Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                // Same lookup as DownloadOptions. For example, syncFeaturesUploadAttachments gives
                // index 2, which is SyncFeaturesUploadAttachments.
                return SyncOptions.values()[decoder.decodeEnum(getDescriptor())];
            }

            @Override
            public final void serialize(Encoder encoder, SyncOptions value) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                // The ordinal picks the descriptor name that is written, so the ordinal and the
                // descriptor position must refer to the same constant.
                encoder.encodeEnum(getDescriptor(), value.ordinal());
            }

            @Override
            public final KSerializer<?>[] typeParametersSerializers() {
                return StyleableAttributes.serializers;
            }
        }

        public static final class Companion {
            public final KSerializer<SyncOptions> serializer() {
                return $serializer.INSTANCE;
            }
        }
    }

    public static final class $serializer implements GeneratedSerializer<OfflineEditableLayerOptions> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // Both elements are marked non-optional, so decoding requires the download and sync
            // keys. These serial names are shorter than the Java field names.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.esri.offline.OfflineEditableLayerOptions", instance, 2);
            generatedDescriptor.addElement("download", false);
            generatedDescriptor.addElement("sync", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Order matches the descriptor indexes: 0 is download and 1 is sync.
            return new KSerializer[]{DownloadOptions.$serializer.INSTANCE, SyncOptions.$serializer.INSTANCE};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final OfflineEditableLayerOptions deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            input.decodeSequentially();
            int seenFields = 0;
            boolean reading = true;
            // Held as Object and cast only when the result is constructed.
            Object syncValue = null;
            Object downloadValue = null;
            while (reading) {
                int index = input.decodeElementIndex(serialDesc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    downloadValue = input.decodeSerializableElement(serialDesc, 0, DownloadOptions.$serializer.INSTANCE, downloadValue);
                    seenFields |= 1;
                } else if (index != 1) {
                    throw new UnknownFieldException(index);
                } else {
                    syncValue = input.decodeSerializableElement(serialDesc, 1, SyncOptions.$serializer.INSTANCE, syncValue);
                    seenFields |= 2;
                }
            }
            input.endStructure(serialDesc);
            // A missing key leaves its local null here, and the constructor's mask check stops
            // that null from being stored.
            return new OfflineEditableLayerOptions(seenFields, (DownloadOptions) downloadValue, (SyncOptions) syncValue);
        }

        @Override
        public final void serialize(Encoder encoder, OfflineEditableLayerOptions value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
            // Both elements are written every time, because neither is optional or nullable.
            output.encodeSerializableElement(serialDesc, 0, DownloadOptions.$serializer.INSTANCE, value.downloadOptions);
            output.encodeSerializableElement(serialDesc, 1, SyncOptions.$serializer.INSTANCE, value.syncOptions);
            output.endStructure(serialDesc);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return StyleableAttributes.serializers;
        }
    }

    public static final class Companion {
        public final KSerializer<OfflineEditableLayerOptions> serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Both bits of seenFields must be set: download and sync are required.
    public OfflineEditableLayerOptions(int seenFields, DownloadOptions downloadOptions, SyncOptions syncOptions) {
        // Example: input with only download gives seenFields 1, and 1 & 3 = 1, not 3, so the
        // missing-field path runs. With both keys present, seenFields is 3 and construction goes
        // on.
        if (3 != (seenFields & 3)) {
            ContextUtils.throwMissingFields(seenFields, 3, $serializer.INSTANCE.getDescriptor());
            // Reached only if throwMissingFields returns. Throwing null then raises a
            // NullPointerException.
            throw null;
        }
        this.downloadOptions = downloadOptions;
        this.syncOptions = syncOptions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OfflineEditableLayerOptions)) {
            return false;
        }
        OfflineEditableLayerOptions offlineEditableLayerOptions = (OfflineEditableLayerOptions) obj;
        // Enum constants are singletons, so comparing references is enough.
        return this.downloadOptions == offlineEditableLayerOptions.downloadOptions && this.syncOptions == offlineEditableLayerOptions.syncOptions;
    }

    @Override
    public final int hashCode() {
        // Uses the enum constants' identity hash codes, so the value is stable within one process
        // but can differ between runs and should not be stored.
        return this.syncOptions.hashCode() + (this.downloadOptions.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "OfflineEditableLayerOptions(downloadOptions=" + this.downloadOptions + ", syncOptions=" + this.syncOptions + ")";
    }

    /**
     * For direct construction. It rejects null arguments up front, whereas the mask constructor
     * relies on its seen-bit check and does no null checks.
     */
    public OfflineEditableLayerOptions(DownloadOptions downloadOptions, SyncOptions syncOptions) {
        Intrinsics.checkNotNullParameter(downloadOptions, "downloadOptions");
        Intrinsics.checkNotNullParameter(syncOptions, "syncOptions");
        this.downloadOptions = downloadOptions;
        this.syncOptions = syncOptions;
    }
}
