/*
 * Enumerates three levels, Allow, Warn and Block, with a kotlinx.serialization serializer that
 * stores each as its index in an enum descriptor. The descriptor uses the lowercase names "allow",
 * "warn" and "block".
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
public enum ManualLocations {
    /**
     * The order fixes the wire index: Allow is 0, Warn is 1 and Block is 2. Keep it aligned with
     * the descriptor elements below.
     */
    Allow,
    Warn,
    Block;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final KSerializer<ManualLocations> serializer() {
            return ManualLocations.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<ManualLocations> {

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
            // The size 3 must match the constant count and the addElement calls below.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new EnumDescriptor("com.esri.offline.ManualLocations", 3);
            pluginGeneratedSerialDescriptor.addElement("allow", false);
            pluginGeneratedSerialDescriptor.addElement("warn", false);
            pluginGeneratedSerialDescriptor.addElement("block", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public ManualLocations deserialize(Decoder decoder) {

            Intrinsics.checkNotNullParameter(decoder, "decoder");

            // values() here is the enclosing enum's, reached without qualification from the nested
            // class. "warn" decodes to index 1 and so to Warn, while an index outside 0..2 would
            // raise ArrayIndexOutOfBoundsException.
            return values()[decoder.decodeEnum(getDescriptor())];

        }

        @Override
        public void serialize(Encoder encoder, ManualLocations value) {

            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");

            // Writes the ordinal, which deserialize maps back through the same descriptor, so
            // Block encodes as element 2, "block".
            encoder.encodeEnum(getDescriptor(), value.ordinal());

        }
    }
}
