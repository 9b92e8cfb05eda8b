/*
 * Lists three filtering modes, Disabled, All and Selected, and serializes each as its index in an
 * enum descriptor that uses lowercase names. Disabled is the default mode that
 * LayerFiltersSettings assigns and leaves out on encode.
 */
package com.esri.offline;

import app.featureutils.StyleableAttributes;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public enum LayerFiltersSettingsMode {
    /**
     * Declaration order is the wire index: Disabled is 0, All is 1 and Selected is 2. Reordering
     * changes how stored indices decode and must be matched in the descriptor.
     */
    Disabled,
    All,
    Selected;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final KSerializer<LayerFiltersSettingsMode> serializer() {
            return LayerFiltersSettingsMode.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<LayerFiltersSettingsMode> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[0];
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
            INSTANCE = new $serializer();
            // The size 3 must equal both the constant count and the number of addElement calls,
            // and element i must name the constant with ordinal i.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new EnumDescriptor("com.esri.offline.LayerFiltersSettingsMode", 3);
            pluginGeneratedSerialDescriptor.addElement("disabled", false);
            pluginGeneratedSerialDescriptor.addElement("all", false);
            pluginGeneratedSerialDescriptor.addElement("selected", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public LayerFiltersSettingsMode deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // decodeEnum yields the element index, so "selected" gives 2 and values()[2] is
            // Selected. An index outside 0..2 would raise ArrayIndexOutOfBoundsException.
            return LayerFiltersSettingsMode.values()[decoder.decodeEnum(getDescriptor())];
        }

        @Override
        public void serialize(Encoder encoder, LayerFiltersSettingsMode value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            // Writes the ordinal, which is the inverse of the lookup in deserialize.
            encoder.encodeEnum(getDescriptor(), value.ordinal());
        }
    }
}
