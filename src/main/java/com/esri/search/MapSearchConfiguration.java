/*
 * Holds map-level search settings, including the list of per-layer search entries, and converts
 * them to and from a kotlinx.serialization format through the nested generated serializer.
 * Decoding reads "enabled", "layers", "hintText" and "disablePlaceFinder" in any order and tracks
 * each one seen in a bitmask. It passes that mask to the five-argument constructor, which requires
 * "enabled" and sets absent optional elements to null. Each entry of "layers" is read and written
 * by LayerSearchConfiguration's serializer, so a layer entry without its "id" makes the whole
 * decode fail. Encoding always writes "enabled" and writes the other elements only when non-null
 * or when defaults are requested.
 */
package com.esri.search;

import app.auth.AuthSettings;

import app.featureutils.StyleableAttributes;

import app.util2.ContextUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

@kotlinx.serialization.Serializable
public final class MapSearchConfiguration {

    public static final Companion Companion = new Companion();

    /**
     * Boxed so that an absent "disablePlaceFinder" can be told apart from false; null when absent.
     */
    public final Boolean disablePlaceFinder;

    /**
     * Primitive and required: it is element 0, the only non-optional one, so it has no null state.
     */
    public final boolean enabled;
    /**
     * Optional "hintText"; null when absent.
     */
    public final String hintText;
    /**
     * Declared as Collection but decoded through ArrayListSerializer, so a decoded value is an
     * ArrayList of layer entries, or null when "layers" is absent.
     */
    public final Collection<LayerSearchConfiguration> layers;

    public static final class $serializer implements GeneratedSerializer<MapSearchConfiguration> {

        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Four elements; only "enabled" is registered with isOptional set to false.
            PluginGeneratedSerialDescriptor $serialDesc = new PluginGeneratedSerialDescriptor("com.esri.search.MapSearchConfiguration", $serializer, 4);
            $serialDesc.addElement("enabled", false);
            $serialDesc.addElement("layers", true);
            $serialDesc.addElement("hintText", true);
            $serialDesc.addElement("disablePlaceFinder", true);
            descriptor = $serialDesc;
        }

        @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] childSerializers() {
            // Element serializers in descriptor order: a plain boolean for "enabled", then
            // nullable wrappers around a list of layer entries, a string and a boolean.
            return new KSerializer[]{BooleanSerializer.INSTANCE, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(new ArrayListSerializer(LayerSearchConfiguration.$serializer.INSTANCE)), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)};
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        public KSerializer<?>[] typeParametersSerializers() {
            return StyleableAttributes.EMPTY_SERIALIZERS;
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public MapSearchConfiguration deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            // The result is ignored: elements are always read by index.
            input.decodeSequentially();
            Object disablePlaceFinder = null;
            Object hintText = null;
            Object layers = null;
            // enabled starts as false but is kept only if bit 1 is set; otherwise the constructor
            // rejects the input.
            boolean enabled = false;
            boolean decoding = true;
            int seen = 0;
            // Example: {"enabled":true,"hintText":"Find"} yields indices 0 and 2, so seen = 1 | 4
            // = 5, and layers and disablePlaceFinder end up null.
            while (decoding) {
                int decodeElementIndex = input.decodeElementIndex(desc);
                if (decodeElementIndex == -1) {
                    decoding = false;
                } else if (decodeElementIndex == 0) {
                    enabled = input.decodeBooleanElement(desc, 0);
                    seen |= 1;
                } else if (decodeElementIndex == 1) {
                    // A new ArrayListSerializer wraps the layer serializer on each read, and each
                    // list item goes through LayerSearchConfiguration's deserialize.
                    layers = input.decodeNullableSerializableElement(desc, 1, new ArrayListSerializer(LayerSearchConfiguration.$serializer.INSTANCE), layers);
                    seen |= 2;
                } else if (decodeElementIndex == 2) {
                    hintText = input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, hintText);
                    seen |= 4;
                } else if (decodeElementIndex == 3) {
                    disablePlaceFinder = input.decodeNullableSerializableElement(desc, 3, BooleanSerializer.INSTANCE, disablePlaceFinder);
                    seen |= 8;
                } else {
                    // An index outside 0..3 is not in the descriptor and aborts decoding.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            input.endStructure(desc);
            // Each cast matches the serializer used for that index; a key that was never seen
            // leaves its local at null.
            return new MapSearchConfiguration(seen, enabled, (Collection) layers, (String) hintText, (Boolean) disablePlaceFinder);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, MapSearchConfiguration mapSearchConfiguration) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(mapSearchConfiguration, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(desc, "serialDesc");
            output.encodeBooleanElement(desc, 0, mapSearchConfiguration.enabled);
            // Each optional element is written when non-null or when the format encodes defaults;
            // otherwise a null layer list, hint or flag is left out of the output.
            if (output.shouldEncodeElementDefault(desc, 1) || mapSearchConfiguration.layers != null) {
                output.encodeNullableSerializableElement(desc, 1, new ArrayListSerializer(LayerSearchConfiguration.$serializer.INSTANCE), mapSearchConfiguration.layers);
            }
            if (output.shouldEncodeElementDefault(desc, 2) || mapSearchConfiguration.hintText != null) {
                output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, mapSearchConfiguration.hintText);
            }
            if (output.shouldEncodeElementDefault(desc, 3) || mapSearchConfiguration.disablePlaceFinder != null) {
                output.encodeNullableSerializableElement(desc, 3, BooleanSerializer.INSTANCE, mapSearchConfiguration.disablePlaceFinder);
            }
            output.endStructure(desc);
        }
    }

    public static final class Companion {
        public final KSerializer<MapSearchConfiguration> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Bit mask in descriptor order: 1 enabled, 2 layers, 4 hintText, 8 disablePlaceFinder. If bit
     * 1 is missing, throwMissingFields is called with required mask 1, and if that call returns,
     * throw null aborts with a NullPointerException. Each clear optional bit stores null.
     */
    public MapSearchConfiguration(int seen1, boolean enabled, Collection layers, String hintText, Boolean disablePlaceFinder) {
        if (1 != (seen1 & 1)) {
            ContextUtils.throwMissingFields(seen1, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.enabled = enabled;
        if ((seen1 & 2) == 0) {
            this.layers = null;
        } else {
            this.layers = layers;
        }
        if ((seen1 & 4) == 0) {
            this.hintText = null;
        } else {
            this.hintText = hintText;
        }
        if ((seen1 & 8) == 0) {
            this.disablePlaceFinder = null;
        } else {
            this.disablePlaceFinder = disablePlaceFinder;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MapSearchConfiguration)) {
            return false;
        }
        MapSearchConfiguration mapSearchConfiguration = (MapSearchConfiguration) other;
        if (this.enabled != mapSearchConfiguration.enabled) {
            return false;
        }
        // Layer lists are compared with the collection's own equals through the null-safe
        // Intrinsics.areEqual, so for ArrayList values the order of entries matters.
        if (!Intrinsics.areEqual(this.layers, mapSearchConfiguration.layers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hintText, mapSearchConfiguration.hintText)) {
            return false;
        }
        return Intrinsics.areEqual(this.disablePlaceFinder, mapSearchConfiguration.disablePlaceFinder);
    }

    @Override
    public final int hashCode() {
        // The boolean maps to 1 or 0, and each following field hash is added after multiplying by
        // 31, with 0 for null. Example: enabled true and everything else null gives
        // ((1*31+0)*31+0)*31+0 = 29791.
        int hashCode = (this.enabled ? 1 : 0) * 31;
        Collection<LayerSearchConfiguration> collection = this.layers;
        int hashCode2 = (hashCode + (collection == null ? 0 : collection.hashCode())) * 31;
        String str = this.hintText;
        int hashCode3 = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        Boolean bool = this.disablePlaceFinder;
        return hashCode3 + (bool == null ? 0 : bool.hashCode());
    }

    @Override
    public final String toString() {
        return "MapSearchConfiguration(enabled=" + this.enabled + ", layers=" + this.layers + ", hintText=" + this.hintText + ", disablePlaceFinder=" + this.disablePlaceFinder + ")";
    }
}
