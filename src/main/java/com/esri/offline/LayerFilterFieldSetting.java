/*
 * Holds one field's filter setting, a field name plus an on/off flag, and serializes it as a
 * two-element structure through kotlinx.serialization. The nested serializer decodes the elements
 * in any order into locals, records which ones arrived in a bit mask, and passes that mask to the
 * mask-taking constructor. That constructor requires name and supplies false for a missing flag.
 * Encoding writes name every time and writes the flag only when it is true or the encoder asks for
 * defaults, so decoding the output gives back an equal value.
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

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import app.util2.ContextUtils;

@Serializable
public final class LayerFilterFieldSetting {

    public static final Companion Companion = new Companion();
    public final String name;
    public final boolean isFilteringEnabled;

    public static final class Companion {
        public final KSerializer<LayerFilterFieldSetting> serializer() {
            return LayerFilterFieldSetting.$serializer.INSTANCE;
        }
    }

    // Used by the generated serializer; seenFields is a bit mask of the decoded properties.
    public LayerFilterFieldSetting(int seenFields, String name, boolean isFilteringEnabled) {
        // Bit 0 marks name, which the descriptor lists as required. With mask 2 (only the flag
        // seen), 2 & 1 is 0, so the missing-field report is raised. The throw null after it throws
        // a NullPointerException if that call ever returns, so construction cannot go on without a
        // name.
        if (1 != (seenFields & 1)) {
            ContextUtils.throwMissingFields(seenFields, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = name;
        // Bit 1 marks isFilteringEnabled. When it is absent the flag falls back to false, the same
        // value serialize omits, so a mask of 1 yields an object equal to the one that was
        // encoded.
        if ((seenFields & 2) == 0) {
            this.isFilteringEnabled = false;
        } else {
            this.isFilteringEnabled = isFilteringEnabled;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LayerFilterFieldSetting)) {
            return false;
        }
        LayerFilterFieldSetting layerFilterFieldSetting = (LayerFilterFieldSetting) other;
        return Intrinsics.areEqual(this.name, layerFilterFieldSetting.name) && this.isFilteringEnabled == layerFilterFieldSetting.isFilteringEnabled;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * name hash + flag. For name "a" (hash 97) with filtering on, this gives 97
        // * 31 + 1 = 3008. It uses the same two values that equals compares.
        int hashCode = this.name.hashCode() * 31;
        int enabled = this.isFilteringEnabled ? 1 : 0;
        return hashCode + enabled;
    }

    @Override
    public final String toString() {
        return "LayerFilterFieldSetting(name=" + this.name + ", isFilteringEnabled=" + this.isFilteringEnabled + ")";
    }

    public static final class $serializer implements GeneratedSerializer<LayerFilterFieldSetting> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The order matches the element indices: index 0 is the String name and index 1 is the
            // Boolean flag.
            return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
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
            // INSTANCE is assigned before the descriptor is built because the descriptor is given
            // the serializer itself. The element count of 2 must match the addElement calls.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.esri.offline.LayerFilterFieldSetting", serializer, 2);
            pluginGeneratedSerialDescriptor.addElement("name", false);
            // The true marks the flag optional, so it may be missing on input, while name's false
            // makes name required.
            pluginGeneratedSerialDescriptor.addElement("isFilteringEnabled", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public LayerFilterFieldSetting deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            beginStructure.decodeSequentially();
            String name = null;
            boolean isFilteringEnabled = false;
            boolean decoding = true;
            int seenFields = 0;
            while (decoding) {
                // Loops until decodeElementIndex returns -1, which marks the end of the structure.
                // Each recognized index sets its bit, and any other index is rejected with
                // UnknownFieldException.
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex == 0) {
                        name = beginStructure.decodeStringElement(serialDescriptor, 0);
                        seenFields |= 1;
                    } else if (decodeElementIndex != 1) {
                        throw new UnknownFieldException(decodeElementIndex);
                    } else {
                        isFilteringEnabled = beginStructure.decodeBooleanElement(serialDescriptor, 1);
                        seenFields |= 2;
                    }
                } else {
                    decoding = false;
                }
            }
            beginStructure.endStructure(serialDescriptor);
            return new LayerFilterFieldSetting(seenFields, name, isFilteringEnabled);
        }

        @Override
        public void serialize(Encoder encoder, LayerFilterFieldSetting value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            beginStructure.encodeStringElement(serialDescriptor, 0, value.name);
            // The flag is skipped when false unless the encoder wants defaults. Decoding a missing
            // flag restores false, so skipping it loses nothing.
            boolean shouldEncodeDefault = beginStructure.shouldEncodeElementDefault(serialDescriptor, 1);
            boolean isFilteringEnabled = value.isFilteringEnabled;
            if (shouldEncodeDefault || isFilteringEnabled) {
                beginStructure.encodeBooleanElement(serialDescriptor, 1, isFilteringEnabled);
            }
            beginStructure.endStructure(serialDescriptor);
        }
    }
}
