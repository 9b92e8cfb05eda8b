/*
 * Holds an x/y coordinate pair with a spatial reference as a value that kotlinx.serialization can
 * encode and decode, and turns it into an ArcGIS Runtime Point through toPoint. The nested
 * $serializer writes x, y and spatialReference as elements 0, 1 and 2, and hands the reference to
 * SimpleSpatialReference's serializer. On reading, it records each decoded element in a bit mask
 * and passes that mask to the four-argument constructor, which rejects input that lacks any of the
 * three. equals, hashCode and toString use all three fields.
 */
package com.esri.agsutilities;

import app.featureutils.StyleableAttributes;

import kotlin.jvm.internal.Intrinsics;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;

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
public final class SimplePoint {

    public static final Companion Companion = new Companion();

    public final double xCoordinate;

    public final double yCoordinate;

    /**
     * Must be non-null: toPoint, hashCode and serialize all dereference it, and the public
     * constructor accepts whatever it is given.
     */
    public final SimpleSpatialReference spatialReference;

    public SimplePoint(double xCoordinate, double yCoordinate, SimpleSpatialReference spatialReference) {
        this.xCoordinate = xCoordinate;
        this.yCoordinate = yCoordinate;
        this.spatialReference = spatialReference;
    }

    // Used by the generated serializer; seen is the bit mask of the decoded fields.
    public SimplePoint(int seen, double xCoordinate, double yCoordinate, SimpleSpatialReference spatialReference) {
        // All three elements are required: x sets bit 1, y bit 2 and spatialReference bit 4, so 7
        // means complete. A payload without spatialReference yields seen = 3, and 3 & 7 = 3, so
        // construction stops here.
        if (7 != (seen & 7)) {
            ContextUtils.throwMissingFields(seen, 7, $serializer.INSTANCE.getDescriptor());
            // Throwing null raises a NullPointerException, so the constructor never falls through
            // with unset fields.
            throw null;
        }
        this.xCoordinate = xCoordinate;
        this.yCoordinate = yCoordinate;
        this.spatialReference = spatialReference;
    }

    /**
     * Resolves the stored wkid through SpatialReference.create, so the runtime decides what the
     * number means.
     */
    public final Point toPoint() {
        double x = this.xCoordinate;
        double y = this.yCoordinate;
        SpatialReference create = SpatialReference.create(this.spatialReference.wkid);
        // Stops with a NullPointerException if create returns null, instead of building a Point
        // with no reference.
        Intrinsics.checkNotNullExpressionValue(create, "create(wkid)");
        return new Point(x, y, create);
    }

    @Override // kotlin.Any
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SimplePoint)) {
            return false;
        }
        SimplePoint simplePoint = (SimplePoint) other;
        // Double.compare compares bit patterns, so NaN equals NaN and 0.0 differs from -0.0, which
        // keeps equals consistent with Double.hashCode.
        if (Double.compare(this.xCoordinate, simplePoint.xCoordinate) != 0) {
            return false;
        }
        if (Double.compare(this.yCoordinate, simplePoint.yCoordinate) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.spatialReference, simplePoint.spatialReference)) {
            return false;
        }
        return true;
    }

    @Override // kotlin.Any
    public final int hashCode() {
        // Computes (hash(x) * 31 + hash(y)) * 31 + hash(spatialReference), using the same three
        // fields as equals.
        return this.spatialReference.hashCode() + (Double.hashCode(this.xCoordinate) * 31 + Double.hashCode(this.yCoordinate)) * 31;
    }

    @Override // kotlin.Any
    public final String toString() {
        return "SimplePoint(x=" + this.xCoordinate + ", y=" + this.yCoordinate + ", spatialReference=" + this.spatialReference + ")";
    }

    public static final class Companion {
        public final KSerializer<SimplePoint> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<SimplePoint> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            // The element names x and y, not the Java field names, are the keys in encoded output,
            // so renaming them changes what decoding expects.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.esri.agsutilities.SimplePoint", INSTANCE, 3);
            // The false flag marks each element as required, which matches the mask 7 checked on
            // decoding; serialize never skips an element.
            pluginGeneratedSerialDescriptor.addElement("x", false);
            pluginGeneratedSerialDescriptor.addElement("y", false);
            pluginGeneratedSerialDescriptor.addElement("spatialReference", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override // kotlinx.serialization.KSerializer
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.KSerializer
        public final void serialize(Encoder encoder, SimplePoint simplePoint) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(simplePoint, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            Companion companion = SimplePoint.Companion;
            Intrinsics.checkNotNullParameter(beginStructure, "output");
            Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
            // Indices 0, 1 and 2 must match the order of the addElement calls and the branches in
            // deserialize.
            beginStructure.encodeDoubleElement(serialDescriptor, 0, simplePoint.xCoordinate);
            beginStructure.encodeDoubleElement(serialDescriptor, 1, simplePoint.yCoordinate);
            beginStructure.encodeSerializableElement(serialDescriptor, 2, SimpleSpatialReference.$serializer.INSTANCE, simplePoint.spatialReference);
            beginStructure.endStructure(serialDescriptor);
        }

        @Override // GeneratedSerializer
        public final KSerializer<?>[] typeParametersSerializers() {
            return StyleableAttributes.serializers;
        }

        @Override // GeneratedSerializer
        public final KSerializer<?>[] childSerializers() {
            // Lists element serializers in descriptor order: two doubles, then the spatial
            // reference serializer.
            return new KSerializer[]{DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, SimpleSpatialReference.$serializer.INSTANCE};
        }

        @Override // kotlinx.serialization.KSerializer
        public final SimplePoint deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            beginStructure.decodeSequentially();
            Object spatialReference = null;
            double x = 0.0d;
            double y = 0.0d;
            int seen = 0;
            boolean running = true;
            // Reads elements in whatever order the decoder reports them until decodeElementIndex
            // returns -1. A repeated element overwrites the earlier value, and any index above 2
            // throws UnknownFieldException.
            while (running) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    running = false;
                } else if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        if (decodeElementIndex != 2) {
                            throw new UnknownFieldException(decodeElementIndex);
                        }
                        // Passes the current value back as the old value for a repeated
                        // spatialReference element.
                        spatialReference = beginStructure.decodeSerializableElement(serialDescriptor, 2, SimpleSpatialReference.$serializer.INSTANCE, spatialReference);
                        seen |= 4;
                    } else {
                        y = beginStructure.decodeDoubleElement(serialDescriptor, 1);
                        seen |= 2;
                    }
                } else {
                    x = beginStructure.decodeDoubleElement(serialDescriptor, 0);
                    seen |= 1;
                }
            }
            beginStructure.endStructure(serialDescriptor);
            // Missing elements leave x or y at 0.0 and spatialReference at null, but the
            // constructor's mask check rejects any such result.
            return new SimplePoint(seen, x, y, (SimpleSpatialReference) spatialReference);
        }
    }
}
