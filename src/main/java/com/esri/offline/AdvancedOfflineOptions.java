/*
 * Groups the offline download choices for read-only layers, editable layers and an optional
 * basemap, any of which may be absent from serialized data. Deserialization collects whichever
 * elements appear and marks them in a bitmask. The constructor then fills every unmarked field
 * with its default. Serialization drops elements equal to their defaults unless the format asks
 * for defaults. The default values appear in the no-argument constructor, the mask constructor and
 * serialize, so a change to one must be made in all three or round trips stop matching.
 */
package com.esri.offline;

import app.featureutils.StyleableAttributes;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import app.util2.ContextUtils;

import kotlinx.serialization.builtins.BuiltinSerializersKt;



@Serializable
public final class AdvancedOfflineOptions {
    public static final Companion Companion = new Companion();
    public final OfflineReadOnlyLayerOptions readOnlyLayerOptions;
    public final OfflineEditableLayerOptions editableLayerOptions;
    public final OfflineBasemap offlineBasemap;

    /**
     * Passes an empty mask, so every field is taken from the defaults in the mask constructor and
     * the arguments here are ignored.
     */
    public AdvancedOfflineOptions() {
        this(
                0,
                new OfflineReadOnlyLayerOptions(),
                new OfflineEditableLayerOptions(OfflineEditableLayerOptions.DownloadOptions.FeaturesAndAttachments,
                        OfflineEditableLayerOptions.SyncOptions.SyncFeaturesAndAttachments),
                null);
    }

    public AdvancedOfflineOptions(int seen,
                                  OfflineReadOnlyLayerOptions readOnlyLayerOptions,
                                  OfflineEditableLayerOptions editableLayerOptions,
                                  OfflineBasemap offlineBasemap) {
        // With a required mask of 0 this check can never fail, since every element is optional.
        if (0 != (seen & 0)) {
            ContextUtils.throwMissingFields(seen, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Bit 1 marks readonlyLayers, bit 2 editableLayers and bit 4 offlinebasemap. For example,
        // seen = 4 keeps only the decoded basemap and gives both layer option sets their defaults.
        if ((seen & 1) == 0) {
            this.readOnlyLayerOptions = new OfflineReadOnlyLayerOptions();
        } else {
            this.readOnlyLayerOptions = readOnlyLayerOptions;
        }

        if ((seen & 2) == 0) {
            // Editable layers default to downloading features with attachments and syncing
            // features with attachments. serialize compares against this same pair.
            this.editableLayerOptions = new OfflineEditableLayerOptions(OfflineEditableLayerOptions.DownloadOptions.FeaturesAndAttachments,
                    OfflineEditableLayerOptions.SyncOptions.SyncFeaturesAndAttachments);
        } else {
            this.editableLayerOptions = editableLayerOptions;
        }

        // An absent basemap stays null. A basemap decoded as an explicit null also ends up null,
        // so the two cases cannot be told apart afterwards.
        if ((seen & 4) == 0) {
            this.offlineBasemap = null;
        } else {
            this.offlineBasemap = offlineBasemap;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AdvancedOfflineOptions)) return false;

        AdvancedOfflineOptions that = (AdvancedOfflineOptions) other;
        if (!Intrinsics.areEqual(this.readOnlyLayerOptions, that.readOnlyLayerOptions)) return false;
        if (!Intrinsics.areEqual(this.editableLayerOptions, that.editableLayerOptions)) return false;
        if (!Intrinsics.areEqual(this.offlineBasemap, that.offlineBasemap)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The read-only options contribute only their downloadAttachments flag, as 1 or 0. The
        // editable options and the basemap (0 when null) are then folded in with multiplier 31.
        int result = this.readOnlyLayerOptions.downloadAttachments ? 1 : 0;
        result = 31 * result + this.editableLayerOptions.hashCode();
        result = 31 * result + (this.offlineBasemap == null ? 0 : this.offlineBasemap.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "AdvancedOfflineOptions(readOnlyLayerOptions=" + this.readOnlyLayerOptions + ", editableLayerOptions=" + this.editableLayerOptions + ", offlineBasemap=" + this.offlineBasemap + ')';
    }

    public static final class Companion {
        public final KSerializer<AdvancedOfflineOptions> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<AdvancedOfflineOptions> {
        public static final $serializer INSTANCE = new $serializer();

        private $serializer() {}

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return StyleableAttributes.serializers;
        }

        public static final SerialDescriptor descriptor;

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            // The serial names differ from the field names: readonlyLayers, editableLayers and
            // offlinebasemap are the keys stored data uses. true marks all three as optional.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.esri.offline.AdvancedOfflineOptions", INSTANCE, 3);
            serialDesc.addElement("readonlyLayers", true);
            serialDesc.addElement("editableLayers", true);
            serialDesc.addElement("offlinebasemap", true);
            descriptor = serialDesc;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The basemap serializer is wrapped to accept null, matching the nullable field and
            // the nullable decode and encode calls for index 2.
            return new KSerializer[]{OfflineReadOnlyLayerOptions.$serializer.INSTANCE, OfflineEditableLayerOptions.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(OfflineBasemap.$serializer.INSTANCE)};
        }

        @Override
        public AdvancedOfflineOptions deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = this.getDescriptor();
            CompositeDecoder dec = decoder.beginStructure(desc);
            dec.decodeSequentially();
            Object offlineBasemap = null;
            Object editableLayerOptions = null;
            int seen = 0;
            Object readOnlyLayerOptions = null;
            int loop = 1;
            // Reads indices until DECODE_DONE. Each known index sets its bit, a repeated key
            // replaces the earlier value, and any other index raises UnknownFieldException.
            while (loop != 0) {
                int idx = dec.decodeElementIndex(desc);
                switch (idx) {
                    case CompositeDecoder.DECODE_DONE:
                        loop = 0;
                        break;
                    case 0:
                        readOnlyLayerOptions = dec.decodeSerializableElement(desc, 0, OfflineReadOnlyLayerOptions.$serializer.INSTANCE, readOnlyLayerOptions);
                        seen |= 1;
                        break;
                    case 1:
                        editableLayerOptions = dec.decodeSerializableElement(desc, 1, OfflineEditableLayerOptions.$serializer.INSTANCE, editableLayerOptions);
                        seen |= 2;
                        break;
                    case 2:
                        offlineBasemap = dec.decodeNullableSerializableElement(desc, 2, OfflineBasemap.$serializer.INSTANCE, offlineBasemap);
                        seen |= 4;
                        break;
                    default:
                        throw new UnknownFieldException(idx);
                }
            }

            dec.endStructure(desc);
            // Elements never seen are still null when cast, but their bits are unset, so the
            // constructor replaces them with defaults.
            return new AdvancedOfflineOptions(seen, (OfflineReadOnlyLayerOptions) readOnlyLayerOptions, (OfflineEditableLayerOptions) editableLayerOptions, (OfflineBasemap) offlineBasemap);
        }

        @Override
        public void serialize(Encoder encoder, AdvancedOfflineOptions value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            // Defaults are only written when the format asks for them
            boolean encodeReadOnly = output.shouldEncodeElementDefault(desc, 0);
            OfflineReadOnlyLayerOptions readOnlyLayerOptions = value.readOnlyLayerOptions;
            // Compares against a freshly built default with equals, so the element is skipped only
            // when it matches. Any differing field causes it to be written.
            if (encodeReadOnly || !Intrinsics.areEqual(readOnlyLayerOptions, new OfflineReadOnlyLayerOptions())) {
                output.encodeSerializableElement(desc, 0, OfflineReadOnlyLayerOptions.$serializer.INSTANCE, readOnlyLayerOptions);
            }
            boolean encodeEditable = output.shouldEncodeElementDefault(desc, 1);
            OfflineEditableLayerOptions editableLayerOptions = value.editableLayerOptions;
            // Same rule for editable options, using the same download and sync pair that the
            // constructors use as the default.
            if (encodeEditable || !Intrinsics.areEqual(editableLayerOptions,
                    new OfflineEditableLayerOptions(OfflineEditableLayerOptions.DownloadOptions.FeaturesAndAttachments,
                            OfflineEditableLayerOptions.SyncOptions.SyncFeaturesAndAttachments))) {
                output.encodeSerializableElement(desc, 1, OfflineEditableLayerOptions.$serializer.INSTANCE, editableLayerOptions);
            }
            boolean encodeBasemap = output.shouldEncodeElementDefault(desc, 2);
            OfflineBasemap offlineBasemap = value.offlineBasemap;
            // The basemap default is null, so only a non-null basemap is written. The exception is
            // when defaults are requested, and then an explicit null is written.
            if (encodeBasemap || offlineBasemap != null) {
                output.encodeNullableSerializableElement(desc, 2, OfflineBasemap.$serializer.INSTANCE, offlineBasemap);
            }
            output.endStructure(desc);
        }
    }
}
