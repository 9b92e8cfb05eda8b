/*
 * Enumerates six fix-type levels, from Any to RtkFixed, and supplies a kotlinx.serialization
 * serializer that writes each constant as its index in an enum descriptor whose element names are
 * lowercase or hyphenated (RtkFloat is "rtk-float"). Encoding writes the ordinal, and decoding
 * indexes values() with the decoded index, so the order of the constants and the order of the
 * descriptor elements must stay aligned.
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
public enum FixTypeThreshold {
    /**
     * Declaration order is the wire index: Any is 0 and RtkFixed is 5. Inserting or reordering
     * constants changes what stored indices mean, and the change must be mirrored in the
     * descriptor below.
     */
    Any,
    Autonomous,
    Differential,
    Ppp,
    RtkFloat,
    RtkFixed;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final KSerializer<FixTypeThreshold> serializer() {
            return FixTypeThreshold.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<FixTypeThreshold> {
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
            // The count 6 must equal both the number of constants and the number of addElement
            // calls, and element i names the constant with ordinal i.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new EnumDescriptor("com.esri.offline.FixTypeThreshold", 6);
            pluginGeneratedSerialDescriptor.addElement("any", false);
            pluginGeneratedSerialDescriptor.addElement("autonomous", false);
            pluginGeneratedSerialDescriptor.addElement("differential", false);
            pluginGeneratedSerialDescriptor.addElement("ppp", false);
            pluginGeneratedSerialDescriptor.addElement("rtk-float", false);
            pluginGeneratedSerialDescriptor.addElement("rtk-fixed", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public FixTypeThreshold deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // The decoder returns an element index, so a stored "ppp" yields 3 and values()[3] is
            // Ppp. An index outside 0..5 would raise ArrayIndexOutOfBoundsException here.
            return FixTypeThreshold.values()[decoder.decodeEnum(getDescriptor())];
        }

        @Override
        public void serialize(Encoder encoder, FixTypeThreshold value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            encoder.encodeEnum(getDescriptor(), value.ordinal());
        }
    }
}
