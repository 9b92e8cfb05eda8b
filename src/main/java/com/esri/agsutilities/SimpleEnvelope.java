/*
 * Stores a rectangular extent as minimum and maximum x and y coordinates plus a spatial reference,
 * as a value type that kotlinx.serialization can write and read. equals and hashCode compare all
 * five properties, using Double.compare and Double.hashCode for the coordinates so the two stay
 * consistent. The nested $serializer treats every property as required. serialize always writes
 * all five in order, and deserialize records each one it reads in a bit mask that the seen
 * constructor checks before building the object.
 */
package com.esri.agsutilities;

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

import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import app.util2.ContextUtils;

@Serializable
public final class SimpleEnvelope {
    public static final Companion Companion = new Companion();
    public final double xMin;
    public final double yMin;
    public final double xMax;
    public final double yMax;
    public final SimpleSpatialReference spatialReference;
    /**
     * No ordering between min and max is checked; the values are kept as given.
     */
    public SimpleEnvelope(double xMin, double yMin, double xMax, double yMax, SimpleSpatialReference spatialReference) {
        this.xMin = xMin;
        this.yMin = yMin;
        this.xMax = xMax;
        this.yMax = yMax;
        this.spatialReference = spatialReference;
    }

    public static final class Companion {
        public final KSerializer<SimpleEnvelope> serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public final String toString() {
        return "SimpleEnvelope(xMin=" + this.xMin + ", yMin=" + this.yMin + ", xMax=" + this.xMax + ", yMax=" + this.yMax + ", spatialReference=" + this.spatialReference + ')';
    }

    @Override
    public final int hashCode() {
        // Each step adds the next hash and multiplies by 31, giving ((((h(xMin)*31 + h(yMin))*31 +
        // h(xMax))*31 + h(yMax))*31 + h(spatialReference). With all four coordinates at 0.0, every
        // Double.hashCode is 0, so the result is just the spatial reference's hash.
        int result = Double.hashCode(this.xMin) * 31;
        int withYMin = (Double.hashCode(yMin) + result) * 31;
        int withXMax = (Double.hashCode(xMax) + withYMin) * 31;
        int withYMax = (Double.hashCode(yMax) + withXMax) * 31;
        return spatialReference.hashCode() + withYMax;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return !false;
        }
        if (!(other instanceof SimpleEnvelope)) {
            return false;
        }
        final SimpleEnvelope that = (SimpleEnvelope) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
        // Double.hashCode makes the same distinctions, so equal envelopes always hash alike.
        if (Double.compare(this.xMin, that.xMin) != 0) {
            return false;
        }
        if (Double.compare(this.yMin, that.yMin) != 0) {
            return false;
        }
        if (Double.compare(this.xMax, that.xMax) != 0) {
            return false;
        }
        if (Double.compare(this.yMax, that.yMax) != 0) {
            return false;
        }
        // A null spatial reference on both sides counts as equal here.
        return Intrinsics.areEqual(this.spatialReference, that.spatialReference);
    }

    // Used by the generated serializer; every one of the five properties must have been decoded.
    public SimpleEnvelope(int seen, double xMin, double yMin, double xMax, double yMax, SimpleSpatialReference spatialReference) {
        // 31 is bits 1, 2, 4, 8 and 16, one per property. For example, input lacking yMax gives
        // seen 23 (1 + 2 + 4 + 16), 23 & 31 is not 31, and missing-field handling runs.
        if (31 != (seen & 31)) {
            ContextUtils.throwMissingFields(seen, 31, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.xMin = xMin;
        this.yMin = yMin;
        this.xMax = xMax;
        this.yMax = yMax;
        this.spatialReference = spatialReference;
    }

    /**
     * Single INSTANCE, also returned by Companion.serializer and used by GeocodeResultHelper's
     * serializer for its extent.
     */
    public static final class $serializer implements GeneratedSerializer<SimpleEnvelope> {

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return StyleableAttributes.serializers;
        }

        public static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE = new $serializer();

        static {
            // All five elements are marked required (false), matching the mask 31 that the seen
            // constructor checks.
            final PluginGeneratedSerialDescriptor serialClassDesc = new PluginGeneratedSerialDescriptor("com.esri.agsutilities.SimpleEnvelope", INSTANCE, 5);
            serialClassDesc.addElement("xMin", false);
            serialClassDesc.addElement("yMin", false);
            serialClassDesc.addElement("xMax", false);
            serialClassDesc.addElement("yMax", false);
            serialClassDesc.addElement("spatialReference", false);
            descriptor = serialClassDesc;
        }

        private $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            final DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            // The order must match the descriptor: four doubles for indexes 0 to 3, then the
            // spatial reference.
            return new KSerializer[]{doubleSerializer, doubleSerializer, doubleSerializer, doubleSerializer, SimpleSpatialReference.$serializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public SimpleEnvelope deserialize(final Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            final SerialDescriptor descriptor = this.getDescriptor();
            final CompositeDecoder input = decoder.beginStructure(descriptor);
            input.decodeSequentially();
            // These starting values never reach a built envelope unless read, because any missing
            // element fails the seen check before a field is set.
            double xMin = 0.0;
            double yMin = 0.0;
            double xMax = 0.0;
            double yMax = 0.0;
            Object spatialReference = null;
            int seen = 0;
            boolean loop = true;
            while (loop) {
                final int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        loop = false;
                        // break here exits only the switch; the loop then ends because loop is
                        // false.
                        break;
                    case 0:
                        xMin = input.decodeDoubleElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        yMin = input.decodeDoubleElement(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        xMax = input.decodeDoubleElement(descriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        yMax = input.decodeDoubleElement(descriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        // Passing the current value lets a repeated spatialReference element hand
                        // the decoder what was read before.
                        spatialReference = input.decodeSerializableElement(descriptor, 4, SimpleSpatialReference.$serializer.INSTANCE, spatialReference);
                        seen |= 16;
                        break;
                    default:
                        // Indexes other than -1 and 0 to 4 are rejected.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            // The seen constructor verifies all five bits before any field is assigned.
            return new SimpleEnvelope(seen, xMin, yMin, xMax, yMax, (SimpleSpatialReference) spatialReference);
        }

        @Override
        public void serialize(final Encoder encoder, final SimpleEnvelope value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            final SerialDescriptor descriptor = this.getDescriptor();
            final CompositeEncoder output = encoder.beginStructure(descriptor);
            // Every property is written unconditionally, in index order, since none has a default
            // to omit.
            output.encodeDoubleElement(descriptor, 0, value.xMin);
            output.encodeDoubleElement(descriptor, 1, value.yMin);
            output.encodeDoubleElement(descriptor, 2, value.xMax);
            output.encodeDoubleElement(descriptor, 3, value.yMax);
            output.encodeSerializableElement(descriptor, 4, SimpleSpatialReference.$serializer.INSTANCE, value.spatialReference);
            output.endStructure(descriptor);
        }
    }
}
