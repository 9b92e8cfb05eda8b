/*
 * Bundles collection settings as an immutable value that kotlinx.serialization converts through
 * the nested $serializer. The value has four required nested settings objects, four required flags
 * and seven optional values. deserialize gathers elements by index into untyped locals and ORs one
 * bit per element into a mask. It passes that mask to the constructor, which fails unless all
 * eight required bits are set and gives every optional field whose bit is missing a default.
 * serialize always writes the required elements and skips optional ones that hold their default
 * unless the format asks for defaults, while equals and hashCode cover all fifteen fields.
 */
package com.esri.offline;

import app.featureutils.StyleableAttributes;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import app.util2.ContextUtils;

@Serializable
public final class CollectionSettings {

    /**
     * Exposes serializer(), which returns $serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion();

    /**
     * accuracy, averaging, streaming and attachments are the required nested objects at indices 0
     * to 3, each encoded and decoded with its own $serializer instance.
     */
    public final AccuracySettings accuracy;

    public final AveragingSettings averaging;

    public final StreamingSettings streaming;

    public final AttachmentsSettings attachments;

    public final CopySettings copy;

    /**
     * Nullable Boolean: null covers both an absent key and an explicit null in the input.
     */
    public final Boolean isCopyEnabled;

    /**
     * This flag and the next three, at indices 6 to 9, are required; decoding fails if any is
     * missing.
     */
    public final boolean isFilterRelatedTypesEnabled;

    public final boolean isEditMultipleEnabled;

    public final boolean isCollectHereEnabled;

    public final boolean isFeatureSnappingEnabled;

    /**
     * This is a primitive, so its absent-key default is false rather than null. serialize writes
     * it only when true unless defaults are requested.
     */
    public final boolean isDeleteGeometryEnabled;

    public final Boolean isCollectAutomaticallyUsingGPSEnabled;

    /**
     * Set to null when the key is absent, and compared with == in equals.
     */
    public final AutomaticCollectionMode automaticCollectionMode;

    public final FixTypeThreshold fixTypeThreshold;

    public final ManualLocations manualLocations;

    public static final class Companion {
        public final KSerializer<CollectionSettings> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Mask 975 = 1+2+4+8+64+128+256+512, the bits of the eight required elements at indices 0 to 3
     * and 6 to 9. For example, input with all required keys plus copy gives seen = 991, and 991 &
     * 975 = 975, so the check passes. copy is kept, and because bit 32 is clear isCopyEnabled
     * becomes null. Leaving out isCollectHereEnabled clears bit 256, and the check throws.
     */
    public CollectionSettings(int seen, AccuracySettings accuracy, AveragingSettings averaging, StreamingSettings streaming, AttachmentsSettings attachments, CopySettings copy, Boolean isCopyEnabled, boolean isFilterRelatedTypesEnabled, boolean isEditMultipleEnabled, boolean isCollectHereEnabled, boolean isFeatureSnappingEnabled, boolean isDeleteGeometryEnabled, Boolean isCollectAutomaticallyUsingGPSEnabled, AutomaticCollectionMode automaticCollectionMode, FixTypeThreshold fixTypeThreshold, ManualLocations manualLocations) {
        // bits of the required fields; the optional ones fall back to defaults below
        if (975 != (seen & 975)) {
            ContextUtils.throwMissingFields(seen, 975, $serializer.INSTANCE.getDescriptor());
            // throw null ends the branch without assigning the final fields; it would raise a
            // NullPointerException only if throwMissingFields returned.
            throw null;
        }
        this.accuracy = accuracy;
        this.averaging = averaging;
        this.streaming = streaming;
        this.attachments = attachments;
        // Optional fields test their own bit rather than the argument, so a caller passing a value
        // without its bit still gets the default.
        if ((seen & 16) == 0) {
            this.copy = null;
        } else {
            this.copy = copy;
        }
        if ((seen & 32) == 0) {
            this.isCopyEnabled = null;
        } else {
            this.isCopyEnabled = isCopyEnabled;
        }
        this.isFilterRelatedTypesEnabled = isFilterRelatedTypesEnabled;
        this.isEditMultipleEnabled = isEditMultipleEnabled;
        this.isCollectHereEnabled = isCollectHereEnabled;
        this.isFeatureSnappingEnabled = isFeatureSnappingEnabled;
        // Bit 1024 is index 10; when it is missing the field is false, the same default serialize
        // compares against.
        if ((seen & 1024) == 0) {
            this.isDeleteGeometryEnabled = false;
        } else {
            this.isDeleteGeometryEnabled = isDeleteGeometryEnabled;
        }
        if ((seen & 2048) == 0) {
            this.isCollectAutomaticallyUsingGPSEnabled = null;
        } else {
            this.isCollectAutomaticallyUsingGPSEnabled = isCollectAutomaticallyUsingGPSEnabled;
        }
        if ((seen & 4096) == 0) {
            this.automaticCollectionMode = null;
        } else {
            this.automaticCollectionMode = automaticCollectionMode;
        }
        if ((seen & 8192) == 0) {
            this.fixTypeThreshold = null;
        } else {
            this.fixTypeThreshold = fixTypeThreshold;
        }
        if ((seen & 16384) == 0) {
            this.manualLocations = null;
        } else {
            this.manualLocations = manualLocations;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CollectionSettings)) {
            return false;
        }
        CollectionSettings settings = (CollectionSettings) o;
        AccuracySettings accuracy = settings.accuracy;

        // Nested settings compare through Intrinsics.areEqual, which calls equals and treats two
        // nulls as equal.
        if (!Intrinsics.areEqual(this.accuracy, accuracy)) {
            return false;
        }
        if (!Intrinsics.areEqual(averaging, settings.averaging)) {
            return false;
        }
        if (!Intrinsics.areEqual(streaming, settings.streaming)) {
            return false;
        }
        if (!Intrinsics.areEqual(attachments, settings.attachments)) {
            return false;
        }
        if (!Intrinsics.areEqual(copy, settings.copy)) {
            return false;
        }
        if (!Intrinsics.areEqual(isCopyEnabled, settings.isCopyEnabled)) {
            return false;
        }
        if (isFilterRelatedTypesEnabled != settings.isFilterRelatedTypesEnabled) {
            return false;
        }
        if (isEditMultipleEnabled != settings.isEditMultipleEnabled) {
            return false;
        }
        if (isCollectHereEnabled != settings.isCollectHereEnabled) {
            return false;
        }
        if (isFeatureSnappingEnabled != settings.isFeatureSnappingEnabled) {
            return false;
        }
        if (isDeleteGeometryEnabled != settings.isDeleteGeometryEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(isCollectAutomaticallyUsingGPSEnabled, settings.isCollectAutomaticallyUsingGPSEnabled)) {
            return false;
        }
        // These three fields are compared with ==, so equality here means the same instance or
        // both null.
        if (automaticCollectionMode != settings.automaticCollectionMode) {
            return false;
        }
        if (fixTypeThreshold != settings.fixTypeThreshold) {
            return false;
        }
        return manualLocations == settings.manualLocations;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31. Required objects are
        // dereferenced directly, nullable ones add 0 when null, and each flag adds 1 or 0.
        int result = accuracy.hashCode() * 31;
        result = (averaging.hashCode() + result) * 31;
        result = (streaming.hashCode() + result) * 31;
        result = (attachments.hashCode() + result) * 31;
        result = (result + (copy == null ? 0 : copy.hashCode())) * 31;
        result = (result + (isCopyEnabled == null ? 0 : isCopyEnabled.hashCode())) * 31;
        result = (result + (isFilterRelatedTypesEnabled ? 1 : 0)) * 31;
        result = (result + (isEditMultipleEnabled ? 1 : 0)) * 31;
        result = (result + (isCollectHereEnabled ? 1 : 0)) * 31;
        result = (result + (isFeatureSnappingEnabled ? 1 : 0)) * 31;
        result = (result + (isDeleteGeometryEnabled ? 1 : 0)) * 31;
        result = (result +
                (isCollectAutomaticallyUsingGPSEnabled == null ? 0 : isCollectAutomaticallyUsingGPSEnabled.hashCode())) * 31;
        result = (result + (automaticCollectionMode == null ? 0 : automaticCollectionMode.hashCode())) * 31;
        result = (result + (fixTypeThreshold == null ? 0 : fixTypeThreshold.hashCode())) * 31;
        // The last field is added without a trailing multiply, as in the other settings classes.
        return result + (manualLocations == null ? 0 : manualLocations.hashCode());
    }

    @Override
    public final String toString() {
        // Lists all fifteen fields in declaration order; null fields print as "null" through
        // string concatenation.
        return "CollectionSettings(accuracy=" + accuracy + ", averaging=" + averaging + ", streaming=" + streaming + ", attachments=" + attachments + ", copy=" + copy + ", isCopyEnabled=" + isCopyEnabled + ", isFilterRelatedTypesEnabled=" + isFilterRelatedTypesEnabled + ", isEditMultipleEnabled=" + isEditMultipleEnabled + ", isCollectHereEnabled=" + isCollectHereEnabled + ", isFeatureSnappingEnabled=" + isFeatureSnappingEnabled + ", isDeleteGeometryEnabled=" + isDeleteGeometryEnabled + ", isCollectAutomaticallyUsingGPSEnabled=" + isCollectAutomaticallyUsingGPSEnabled + ", automaticCollectionMode=" + automaticCollectionMode + ", fixTypeThreshold=" + fixTypeThreshold + ", manualLocations=" + manualLocations + ")";
    }

    public static final class $serializer implements GeneratedSerializer<CollectionSettings> {

        public static final $serializer INSTANCE;

        public static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // 15 is the element count. The index of each addElement below is the one deserialize
            // switches on, serialize writes and the constructor tracks as bit 1 << index, so
            // reordering them changes all three.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.esri.offline.CollectionSettings", serializer, 15);
            serialDescriptor.addElement("accuracy", false);
            serialDescriptor.addElement("averaging", false);
            serialDescriptor.addElement("streaming", false);
            serialDescriptor.addElement("attachments", false);
            // true marks copy as optional, so the mask check tolerates its absence and the
            // constructor supplies null.
            serialDescriptor.addElement("copy", true);
            serialDescriptor.addElement("isCopyEnabled", true);
            serialDescriptor.addElement("isFilterRelatedTypesEnabled", false);
            serialDescriptor.addElement("isEditMultipleEnabled", false);
            serialDescriptor.addElement("isCollectHereEnabled", false);
            serialDescriptor.addElement("isFeatureSnappingEnabled", false);
            // isDeleteGeometryEnabled is optional even though it is a primitive; its default is
            // false.
            serialDescriptor.addElement("isDeleteGeometryEnabled", true);
            serialDescriptor.addElement("isCollectAutomaticallyUsingGPSEnabled", true);
            serialDescriptor.addElement("automaticCollectionMode", true);
            serialDescriptor.addElement("fixTypeThreshold", true);
            serialDescriptor.addElement("manualLocations", true);
            descriptor = serialDescriptor;
        }

        private $serializer() {}

        @Override
        public final KSerializer<?>[] childSerializers() {
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            // Holds one serializer per element in index order. The optional object and Boolean
            // elements are wrapped with getNullable. The primitive flags at 6 to 10 use the plain
            // BooleanSerializer, including index 10, whose default is false rather than null.
            return new KSerializer[]{AccuracySettings.$serializer.INSTANCE, AveragingSettings.$serializer.INSTANCE, StreamingSettings.$serializer.INSTANCE, AttachmentsSettings.$serializer.INSTANCE, BuiltinSerializersKt.getNullable(CopySettings.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(booleanSerializer), booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(AutomaticCollectionMode.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(FixTypeThreshold.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(ManualLocations.$serializer.INSTANCE)};
        }


        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final CollectionSettings deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // The same descriptor goes to beginStructure, every element call and endStructure, so
            // the indices match those registered in the static block.
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // The result is unused; the switch handles elements in whatever order the format
            // delivers them.
            compositeDecoder.decodeSequentially();
            // Locals start at null or false, so elements that never arrive reach the constructor
            // with those values. The mask, not these values, decides whether that is allowed.
            Object accuracy = null;
            int decoding = 1;
            boolean isFilterRelated = false;
            boolean isEditMultiple = false;
            boolean isCollectHereEnabled = false;
            boolean isFeatureSnapping = false;
            boolean isDeleteGeometry = false;
            Object averaging = null;
            Object copy = null;
            Object streaming = null;
            Object isCopyEnabled = null;
            int i = 0;
            Object attachments = null;
            Object isCollectAutomatically = null;
            Object fixTypeThreshold = null;
            Object automaticCollectionMode = null;
            Object manualLocations = null;
            // decoding is an int used as a flag; index -1 from decodeElementIndex sets it to 0 and
            // ends the loop.
            while (decoding != 0) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        decoding = 0;
                        break;
                    case 0:
                        // The current local is passed as the previous value. A repeated key
                        // replaces it with the returned value and ORs the same bit again, so
                        // duplicates don't fail.
                        accuracy = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, AccuracySettings.$serializer.INSTANCE, accuracy);
                        i |= 1;
                        break;
                    case 1:
                        averaging = compositeDecoder.decodeSerializableElement(serialDescriptor, 1, AveragingSettings.$serializer.INSTANCE, averaging);
                        i |= 2;
                        break;
                    case 2:
                        streaming = compositeDecoder.decodeSerializableElement(serialDescriptor, 2, StreamingSettings.$serializer.INSTANCE, streaming);
                        i |= 4;
                        break;
                    case 3:
                        attachments = compositeDecoder.decodeSerializableElement(serialDescriptor, 3, AttachmentsSettings.$serializer.INSTANCE, attachments);
                        i |= 8;
                        break;
                    case 4:
                        // Nullable elements accept an explicit null, which still sets bit 16, so
                        // the constructor keeps that null instead of treating the key as absent.
                        copy = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, CopySettings.$serializer.INSTANCE, copy);
                        i |= 16;
                        break;
                    case 5:
                        isCopyEnabled = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, BooleanSerializer.INSTANCE, isCopyEnabled);
                        i |= 32;
                        break;
                    case 6:
                        isFilterRelated = compositeDecoder.decodeBooleanElement(serialDescriptor, 6);
                        i |= 64;
                        break;
                    case 7:
                        isEditMultiple = compositeDecoder.decodeBooleanElement(serialDescriptor, 7);
                        i |= 128;
                        break;
                    case 8:
                        isCollectHereEnabled = compositeDecoder.decodeBooleanElement(serialDescriptor, 8);
                        i |= 256;
                        break;
                    case 9:
                        isFeatureSnapping = compositeDecoder.decodeBooleanElement(serialDescriptor, 9);
                        i |= 512;
                        break;
                    case 10:
                        isDeleteGeometry = compositeDecoder.decodeBooleanElement(serialDescriptor, 10);
                        i |= 1024;
                        break;
                    case 11:
                        isCollectAutomatically = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 11, BooleanSerializer.INSTANCE, isCollectAutomatically);
                        i |= 2048;
                        break;
                    case 12:
                        automaticCollectionMode = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 12, AutomaticCollectionMode.$serializer.INSTANCE, automaticCollectionMode);
                        i |= 4096;
                        break;
                    case 13:
                        fixTypeThreshold = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 13, FixTypeThreshold.$serializer.INSTANCE, fixTypeThreshold);
                        i |= 8192;
                        break;
                    case 14:
                        manualLocations = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 14, ManualLocations.$serializer.INSTANCE, manualLocations);
                        i |= 16384;
                        break;
                    default:
                        // Any index outside 0 to 14 is rejected here rather than skipped.
                        throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Each local was set by the matching deserializer or left null, so the casts line up
            // with the parameter types. The constructor's mask check catches required ones that
            // stayed null.
            return new CollectionSettings(i, (AccuracySettings) accuracy, (AveragingSettings) averaging, (StreamingSettings) streaming, (AttachmentsSettings) attachments, (CopySettings) copy, (Boolean) isCopyEnabled, isFilterRelated, isEditMultiple, isCollectHereEnabled, isFeatureSnapping, isDeleteGeometry, (Boolean) isCollectAutomatically, (AutomaticCollectionMode) automaticCollectionMode, (FixTypeThreshold) fixTypeThreshold, (ManualLocations) manualLocations);
        }


        @Override
        public final void serialize(Encoder encoder, CollectionSettings value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // Required elements are written unconditionally in index order.
            compositeEncoder.encodeSerializableElement(serialDescriptor, 0, AccuracySettings.$serializer.INSTANCE, value.accuracy);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 1, AveragingSettings.$serializer.INSTANCE, value.averaging);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 2, StreamingSettings.$serializer.INSTANCE, value.streaming);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 3, AttachmentsSettings.$serializer.INSTANCE, value.attachments);
            // optional elements are written only when they differ from their default or the format asks for defaults
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || value.copy != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, CopySettings.$serializer.INSTANCE, value.copy);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || value.isCopyEnabled != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, BooleanSerializer.INSTANCE, value.isCopyEnabled);
            }
            compositeEncoder.encodeBooleanElement(serialDescriptor, 6, value.isFilterRelatedTypesEnabled);
            compositeEncoder.encodeBooleanElement(serialDescriptor, 7, value.isEditMultipleEnabled);
            compositeEncoder.encodeBooleanElement(serialDescriptor, 8, value.isCollectHereEnabled);
            compositeEncoder.encodeBooleanElement(serialDescriptor, 9, value.isFeatureSnappingEnabled);
            // For this primitive flag the default is false, so true is always written, while false
            // is written only when the format encodes defaults.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 10) || value.isDeleteGeometryEnabled) {
                compositeEncoder.encodeBooleanElement(serialDescriptor, 10, value.isDeleteGeometryEnabled);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 11) || value.isCollectAutomaticallyUsingGPSEnabled != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 11, BooleanSerializer.INSTANCE, value.isCollectAutomaticallyUsingGPSEnabled);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 12) || value.automaticCollectionMode != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 12, AutomaticCollectionMode.$serializer.INSTANCE, value.automaticCollectionMode);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 13) || value.fixTypeThreshold != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 13, FixTypeThreshold.$serializer.INSTANCE, value.fixTypeThreshold);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 14) || value.manualLocations != null) {
                compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 14, ManualLocations.$serializer.INSTANCE, value.manualLocations);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // Returns the shared array from StyleableAttributes; CollectionSettings declares no
            // type parameters.
            return StyleableAttributes.serializers;
        }
    }
}
