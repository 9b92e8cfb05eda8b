/*
 * Enumerates five photo sizes and serializes each one through kotlinx.serialization by its index
 * in a descriptor that gives every constant a lower-case serial name. Encoding passes the
 * constant's ordinal to the format, and decoding turns the index read back into a constant through
 * values(). The descriptor's element order must therefore match the declaration order.
 */
package com.esri.offline;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public enum PhotoSize {
    /**
     * Declaration order is the ordinal and the descriptor index; reordering constants changes
     * which serial name each one maps to.
     */
    Actual,
    ExtraLarge,
    Large,
    Medium,
    Small;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final KSerializer<PhotoSize> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<PhotoSize> {

        public static final $serializer INSTANCE = new $serializer();

        public static final SerialDescriptor descriptor;

        static {
            // Names are added in constant order, so index 1 ("extra large", with a space) pairs
            // with ExtraLarge.
            PluginGeneratedSerialDescriptor enumDescriptor = new EnumDescriptor("com.esri.offline.PhotoSize", 5);
            enumDescriptor.addElement("actual", false);
            enumDescriptor.addElement("extra large", false);
            enumDescriptor.addElement("large", false);
            enumDescriptor.addElement("medium", false);
            enumDescriptor.addElement("small", false);
            descriptor = enumDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Enum constants carry no nested values, so there are no child serializers.
            return new KSerializer[0];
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
        public PhotoSize deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // decodeEnum yields a descriptor index, used directly as a position in values().
            return PhotoSize.values()[decoder.decodeEnum(getDescriptor())];
        }

        @Override
        public void serialize(Encoder encoder, PhotoSize value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            // The format receives the ordinal and writes the serial name at that index.
            encoder.encodeEnum(getDescriptor(), value.ordinal());
        }
    }
}
