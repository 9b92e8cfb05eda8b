/*
 * Lists the four length units an accuracy value can be expressed in, serialized as lowercase names
 * through an enum descriptor. The serializer maps between constants and descriptor entries purely
 * by position. deserialize indexes values() with the decoded position, and serialize writes the
 * ordinal.
 */
package com.esri.offline;

import app.featureutils.StyleableAttributes;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public enum AccuracyUnitType {
    Meters, Centimeters, Feet, Inches;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final KSerializer<AccuracyUnitType> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<AccuracyUnitType> {
        public static final $serializer INSTANCE = new $serializer();

        private $serializer() {}

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return StyleableAttributes.serializers;
        }

        public static final SerialDescriptor descriptor;

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            // Entries must stay in the same order as the constants: Meters is element 0 named
            // meters, and Inches is element 3 named inches. Reordering either side maps stored
            // names to the wrong unit without any error.
            PluginGeneratedSerialDescriptor serialDesc = new EnumDescriptor("com.esri.offline.AccuracyUnitType", 4);
            serialDesc.addElement("meters", false);
            serialDesc.addElement("centimeters", false);
            serialDesc.addElement("feet", false);
            serialDesc.addElement("inches", false);
            descriptor = serialDesc;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // An enum has no child elements, so this list is empty.
            return new KSerializer[0];
        }

        @Override
        public AccuracyUnitType deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // decodeEnum returns the descriptor position, for example 2 for feet, and values()[2]
            // turns that into Feet. A position outside 0..3 would raise
            // ArrayIndexOutOfBoundsException here.
            return AccuracyUnitType.values()[decoder.decodeEnum(this.getDescriptor())];
        }

        @Override
        public void serialize(Encoder encoder, AccuracyUnitType value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            encoder.encodeEnum(this.getDescriptor(), value.ordinal());
        }
    }
}
