/*
 * Holds one markup on/off flag that defaults to true, and converts it to and from
 * kotlinx.serialization formats. Its $serializer reads the single element into a local and records
 * it in a seen-bit mask. The mask constructor uses that bit to choose between the decoded value
 * and the default. serialize writes the flag only when it differs from true or when the format
 * asks for defaults.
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

import app.util2.ContextUtils;

/**
 * An absent element and the no-argument constructor both give isMarkupEnabled = true.
 */
@Serializable
public final class MarkupSettings {

    public static final Companion Companion = new Companion();
    public final boolean isMarkupEnabled;

    public static final class $serializer implements GeneratedSerializer<MarkupSettings> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.esri.offline.MarkupSettings", instance, 1);
            // Optional element, so an empty object decodes to the default.
            generatedDescriptor.addElement("isMarkupEnabled", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{BooleanSerializer.INSTANCE};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final MarkupSettings deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            input.decodeSequentially();
            boolean reading = true;
            // Placeholder until the element is read. When the element is absent, the constructor
            // ignores this value and uses true.
            boolean markupEnabled = false;
            int seenFields = 0;
            while (reading) {
                int index = input.decodeElementIndex(serialDesc);
                if (index == -1) {
                    reading = false;
                } else if (index != 0) {
                    // Index 0 is the only element; any other index aborts decoding, and -1 ends
                    // the loop.
                    throw new UnknownFieldException(index);
                } else {
                    markupEnabled = input.decodeBooleanElement(serialDesc, 0);
                    seenFields |= 1;
                }
            }
            input.endStructure(serialDesc);
            return new MarkupSettings(seenFields, markupEnabled);
        }

        @Override
        public final void serialize(Encoder encoder, MarkupSettings value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
            // The default (true) is only written when the format asks for defaults.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || !value.isMarkupEnabled) {
                output.encodeBooleanElement(serialDesc, 0, value.isMarkupEnabled);
            }
            output.endStructure(serialDesc);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return StyleableAttributes.serializers;
        }
    }

    public static final class Companion {
        public final KSerializer<MarkupSettings> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public MarkupSettings(int seenFields, boolean isMarkupEnabled) {
        // Mask 0 means no element is required, so this branch does not throw for any seenFields
        // value.
        if ((seenFields & 0) != 0) {
            ContextUtils.throwMissingFields(seenFields, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Example: decoding {} leaves seenFields 0 with bit 1 clear, so the flag becomes true.
        // Decoding {"isMarkupEnabled":false} sets bit 1 and keeps false.
        if ((seenFields & 1) == 0) {
            this.isMarkupEnabled = true;
        } else {
            this.isMarkupEnabled = isMarkupEnabled;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof MarkupSettings) && this.isMarkupEnabled == ((MarkupSettings) obj).isMarkupEnabled;
    }

    @Override
    public final int hashCode() {
        // Yields 1 when enabled and 0 when disabled, so equal objects hash equally.
        // MapSettings.hashCode uses the same two values for a present markup section.
        boolean enabled = this.isMarkupEnabled;
        if (enabled) {
            return 1;
        }
        return enabled ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "MarkupSettings(isMarkupEnabled=" + this.isMarkupEnabled + ")";
    }

    /**
     * For building settings directly. It gives the same result as decoding an empty object.
     */
    public MarkupSettings() {
        this.isMarkupEnabled = true;
    }
}
