/*
 * Holds the per-field filter list for one layer, a list of LayerFilterFieldSetting, and serializes
 * it as a one-element structure. Its only element is optional and defaults to an empty list.
 * Decoding gathers the list under a bit mask and hands both to the mask-taking constructor, while
 * encoding writes the list only when it is non-empty or defaults are requested. Each list entry is
 * delegated to LayerFilterFieldSetting's serializer, so a nested entry missing its name fails the
 * whole decode.
 */
package com.esri.offline;

import app.featureutils.StyleableAttributes;



import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlin.collections.EmptyList;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import app.util2.ContextUtils;

@Serializable
public final class LayerFilterSettings {

    public static final Companion Companion = new Companion();
    public final List<LayerFilterFieldSetting> fields;

    public static final class Companion {
        public final KSerializer<LayerFilterSettings> serializer() {
            return LayerFilterSettings.$serializer.INSTANCE;
        }
    }

    // Used by the generated serializer; seenFields is a bit mask of the decoded properties.
    public LayerFilterSettings(int seenFields, List fields) {
        if ((seenFields & 0) != 0) {
            ContextUtils.throwMissingFields(seenFields, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Only bit 0 matters here. Without it the field list becomes EmptyList.INSTANCE, so a
        // decoded structure with no elements equals new LayerFilterSettings().
        if ((seenFields & 1) == 0) {
            this.fields = EmptyList.INSTANCE;
        } else {
            this.fields = fields;
        }
    }

    /**
     * Builds the default instance with no field settings. It equals any decoded value whose list
     * is empty, since equality compares lists by content.
     */
    public LayerFilterSettings() {
        this.fields = EmptyList.INSTANCE;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof LayerFilterSettings)) {
            return false;
        }

        LayerFilterSettings layerFilterSettings = (LayerFilterSettings) other;

        return Intrinsics.areEqual(this.fields, layerFilterSettings.fields);

    }

    @Override
    public final int hashCode() {
        // Uses the list's own hash, which for an empty list is 1 under the java.util.List
        // contract. This stays consistent with equals, which compares lists by content.
        return this.fields.hashCode();
    }

    @Override
    public final String toString() {
        return "LayerFilterSettings(fields=" + this.fields + ")";
    }

    public static final class $serializer implements GeneratedSerializer<LayerFilterSettings> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Index 0 is a list whose entries are encoded by LayerFilterFieldSetting's serializer.
            return new KSerializer[]{new ArrayListSerializer<>(LayerFilterFieldSetting.$serializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return StyleableAttributes.serializers;
        }

        static {
            $serializer serializer = new $serializer();

            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.esri.offline.LayerFilterSettings", serializer, 1);
            // The element is marked optional, so input without fields decodes to the empty default
            // instead of failing.
            pluginGeneratedSerialDescriptor.addElement("fields", true);

            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public LayerFilterSettings deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            beginStructure.decodeSequentially();
            Object fields = null;
            boolean decoding = true;
            int seenFields = 0;
            while (decoding) {
                // Reads until -1 ends the structure. Only index 0 exists, so any other index
                // throws UnknownFieldException, and the decoded list is stored with bit 0 set.
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex != 0) {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    fields = beginStructure.decodeSerializableElement(serialDescriptor, 0, kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(LayerFilterFieldSetting.$serializer.INSTANCE), fields);
                    seenFields |= 1;
                } else {
                    decoding = false;
                }
            }
            beginStructure.endStructure(serialDescriptor);

            // fields stays null when bit 0 is unset, and the constructor then ignores it and
            // substitutes the empty list.
            return new LayerFilterSettings(seenFields, (List) fields);
        }

        @Override
        public void serialize(Encoder encoder, LayerFilterSettings value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            boolean shouldEncodeDefault = beginStructure.shouldEncodeElementDefault(serialDescriptor, 0);
            List fields = value.fields;
            // An empty list compares equal to EmptyList.INSTANCE, so it is left out unless
            // defaults are requested, and decoding restores the same empty list. A list with one
            // entry, such as name "a", is always written.
            if (shouldEncodeDefault || !Intrinsics.areEqual(fields, EmptyList.INSTANCE)) {
                beginStructure.encodeSerializableElement(serialDescriptor, 0, kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(LayerFilterFieldSetting.$serializer.INSTANCE), (List<LayerFilterFieldSetting>) fields);
            }
            beginStructure.endStructure(serialDescriptor);
        }
    }
}
