/*
 * Sits at the top of the layer-filter settings tree: a mode of type LayerFiltersSettingsMode plus
 * a map from string keys to each layer's LayerFilterSettings, which in turn hold
 * LayerFilterFieldSetting lists. Both elements are optional, with Disabled and an empty map as
 * defaults, and the no-argument constructor produces exactly those defaults. The nested serializer
 * decodes the two elements in any order, marks each one seen in a bit mask, and lets the
 * mask-taking constructor fill in the defaults. Encoding skips any element equal to its default
 * unless the encoder asks for defaults, so an all-default object encodes as an empty structure.
 */
package com.esri.offline;

import app.featureutils.StyleableAttributes;



import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;


import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import app.util2.ContextUtils;

@Serializable
public final class LayerFiltersSettings {

    public static final Companion Companion = new Companion();
    public final LayerFiltersSettingsMode mode;
    public final Map<String, LayerFilterSettings> layers;

    public static final class Companion {
        public final KSerializer<LayerFiltersSettings> serializer() {
            return LayerFiltersSettings.$serializer.INSTANCE;
        }
    }

    // Used by the generated serializer; seenFields is a bit mask of the decoded properties.
    public LayerFiltersSettings(int seenFields, LayerFiltersSettingsMode mode, Map layers) {
        if ((seenFields & 0) != 0) {
            ContextUtils.throwMissingFields(seenFields, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Bit 0 marks mode and bit 1 marks layers. An input carrying only mode gives mask 1, so
        // mode is kept and layers falls back to an empty map.
        this.mode = (seenFields & 1) == 0 ? LayerFiltersSettingsMode.Disabled : mode;
        if ((seenFields & 2) == 0) {
            this.layers = kotlin.collections.MapsKt.emptyMap();
        } else {
            this.layers = layers;
        }
    }

    // Creates the default settings; the argument is ignored.
    public LayerFiltersSettings(Object marker) {
        // Uses the same defaults as the mask constructor with mask 0, so new
        // LayerFiltersSettings() equals a decoded empty structure.
        LayerFiltersSettingsMode mode = LayerFiltersSettingsMode.Disabled;
        this.mode = mode;
        this.layers = kotlin.collections.MapsKt.emptyMap();
    }

    public LayerFiltersSettings() {
        this(null);
    }

    @Override
    public final boolean equals(Object other) {

        if (this == other) {
            return true;
        }

        if (!(other instanceof LayerFiltersSettings)) {
            return false;
        }

        LayerFiltersSettings layerFiltersSettings = (LayerFiltersSettings) other;

        // Mode is compared with == since enum constants are singletons. Layers are compared by map
        // content, so two maps with the same keys and equal LayerFilterSettings values match
        // whatever their map class.
        return this.mode == layerFiltersSettings.mode && Intrinsics.areEqual(this.layers, layerFiltersSettings.layers);
    }

    @Override
    public final int hashCode() {
        // An empty map hashes to 0 under the java.util.Map contract, so the default settings hash
        // to 31 times the hash of Disabled.
        return (this.mode.hashCode() * 31) + this.layers.hashCode();
    }

    @Override
    public final String toString() {
        return "LayerFiltersSettings(mode=" + this.mode + ", layers=" + this.layers + ")";
    }

    public static final class $serializer implements GeneratedSerializer<LayerFiltersSettings> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The order matches the element indices: 0 is the mode enum and 1 is the string-keyed
            // map of per-layer settings.
            return new KSerializer[]{LayerFiltersSettingsMode.$serializer.INSTANCE, kotlinx.serialization.builtins.BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, LayerFilterSettings.$serializer.INSTANCE)};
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
            // INSTANCE is set first because the descriptor takes the serializer itself. The count
            // 2 matches the two addElement calls, and both elements are optional.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.esri.offline.LayerFiltersSettings", serializer, 2);
            pluginGeneratedSerialDescriptor.addElement("mode", true);
            pluginGeneratedSerialDescriptor.addElement("layers", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public LayerFiltersSettings deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            beginStructure.decodeSequentially();
            Object layers = null;
            Object mode = null;
            boolean decoding = true;
            int seenFields = 0;
            while (decoding) {
                // Each pass reads one element index until -1. Index 0 sets bit 0, index 1 sets bit
                // 1, and anything else throws UnknownFieldException.
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex == 0) {
                        mode = beginStructure.decodeSerializableElement(serialDescriptor, 0, LayerFiltersSettingsMode.$serializer.INSTANCE, mode);
                        seenFields |= 1;
                    } else if (decodeElementIndex != 1) {
                        throw new UnknownFieldException(decodeElementIndex);
                    } else {
                        layers = beginStructure.decodeSerializableElement(serialDescriptor, 1, kotlinx.serialization.builtins.BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, LayerFilterSettings.$serializer.INSTANCE), layers);
                        seenFields |= 2;
                    }
                } else {
                    decoding = false;
                }
            }
            beginStructure.endStructure(serialDescriptor);

            // Elements that were not seen stay null here, and the constructor replaces them with
            // defaults based on the mask.
            return new LayerFiltersSettings(seenFields, (LayerFiltersSettingsMode) mode, (Map) layers);
        }

        @Override
        public void serialize(Encoder encoder, LayerFiltersSettings value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            boolean shouldEncodeMode = beginStructure.shouldEncodeElementDefault(serialDescriptor, 0);
            LayerFiltersSettingsMode mode = value.mode;
            // Disabled is omitted unless defaults are requested, and decoding a missing mode
            // restores Disabled. So mode All is written, while Disabled round-trips as an absent
            // element.
            if (shouldEncodeMode || mode != LayerFiltersSettingsMode.Disabled) {
                beginStructure.encodeSerializableElement(serialDescriptor, 0, LayerFiltersSettingsMode.$serializer.INSTANCE, mode);
            }
            boolean shouldEncodeLayers = beginStructure.shouldEncodeElementDefault(serialDescriptor, 1);
            Map layers = value.layers;
            // Any empty map equals emptyMap() under the Map contract and is omitted the same way.
            // A map with one layer key is always written, with each value going through
            // LayerFilterSettings' serializer.
            if (shouldEncodeLayers || !Intrinsics.areEqual(layers, kotlin.collections.MapsKt.emptyMap())) {
                beginStructure.encodeSerializableElement(serialDescriptor, 1, kotlinx.serialization.builtins.BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, LayerFilterSettings.$serializer.INSTANCE), (Map<String, LayerFilterSettings>) layers);
            }
            beginStructure.endStructure(serialDescriptor);
        }
    }
}
