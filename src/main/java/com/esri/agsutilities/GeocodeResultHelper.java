/*
 * Holds a geocoding match as plain serializable values so it can be stored and restored with
 * kotlinx.serialization. The GeocodeResult constructor copies the match's attributes as strings,
 * its display and route points, its optional extent, its label and its score. The no-argument
 * constructor builds the all-default value. The nested $serializer writes each property only when
 * it differs from that default. On reading, it tracks which properties appeared in a bit mask, and
 * the seen constructor fills every absent one with the same default.
 */
package com.esri.agsutilities;

import app.featureutils.StyleableAttributes;

import kotlin.jvm.internal.Intrinsics;

import com.esri.arcgisruntime.tasks.geocode.GeocodeResult;

import java.util.Map;
import java.util.stream.Collectors;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import app.util2.ContextUtils;

import app.auth.AuthSettings;

@Serializable
public final class GeocodeResultHelper {
    public static final Companion Companion = new Companion();

    /**
     * Attribute values are strings, and a value may be null, since the serializer for the map
     * allows nullable strings.
     */
    public final Map<String, String> attributes;

    public final SimplePoint displayLocation;

    public final SimplePoint routeLocation;

    public final SimpleEnvelope extent;

    public final String label;

    /**
     * Defaults to 0.0, and serialize leaves a 0.0 score out of the output.
     */
    public final double score;

    public GeocodeResultHelper(Map<String, String> attributes, SimplePoint displayLocation, SimplePoint routeLocation, SimpleEnvelope extent, String label, double score) {
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        this.attributes = attributes;
        this.displayLocation = displayLocation;
        this.routeLocation = routeLocation;
        this.extent = extent;
        this.label = label;
        this.score = score;
    }

    /**
     * Each attribute value is converted with toString, and a null value stays null. The display
     * point, the route point and the extent keep only their coordinates and their spatial
     * reference WKID. The extent becomes null when the match has none.
     */
    public GeocodeResultHelper(GeocodeResult geocodeResult) {
        this(MapsKt.toMap(
                geocodeResult.getAttributes().entrySet().stream().map(entry -> new Pair<String, String>(entry.getKey(), entry.getValue() != null ? entry.getValue().toString() : null)).collect(Collectors.toList())
                ),
                new SimplePoint(geocodeResult.getDisplayLocation().getX(), geocodeResult.getDisplayLocation().getY(), new SimpleSpatialReference(geocodeResult.getDisplayLocation().getSpatialReference().getWkid())),
                new SimplePoint(geocodeResult.getRouteLocation().getX(), geocodeResult.getRouteLocation().getY(), new SimpleSpatialReference(geocodeResult.getRouteLocation().getSpatialReference().getWkid())),
                geocodeResult.getExtent() != null ? new SimpleEnvelope(geocodeResult.getExtent().getXMin(), geocodeResult.getExtent().getYMin(), geocodeResult.getExtent().getXMax(), geocodeResult.getExtent().getYMax(), new SimpleSpatialReference(geocodeResult.getExtent().getSpatialReference().getWkid())) : null,
                geocodeResult.getLabel(), geocodeResult.getScore());
    }

    /**
     * Matches the defaults the serializer assumes: empty attributes, null points, extent and
     * label, and a 0.0 score.
     */
    public GeocodeResultHelper() {
        this(kotlin.collections.MapsKt.emptyMap(), null, null, null, null, 0.0);
    }

    public static final class Companion {
        public final KSerializer<GeocodeResultHelper> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Returns the attribute only when it is a non-empty String. A missing key, a null value or a
     * stored empty string all give null, so a key mapped to "" yields null rather than the empty
     * string.
     */
    public final String findAttribute(String queryStringAttribute) {
        Object obj = attributes.get(queryStringAttribute);
        String attribute = (String) (obj instanceof String ? obj : null);
        return (attribute != null && attribute.length() != 0) ? attribute : null;
    }

    // Used by the generated serializer; each bit of seen marks a property that was decoded.
    public GeocodeResultHelper(int seen, Map map, SimplePoint simplePoint, SimplePoint simplePoint2, SimpleEnvelope simpleEnvelope, String str, double d) {
        // No property is required, so the mask tested here is 0 and this check cannot fail.
        if ((seen & 0) != 0) {
            ContextUtils.throwMissingFields(seen, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Each absent bit falls back to the same default as the no-argument constructor. For
        // example, decoding only label and score gives seen 48 (16 + 32), so attributes becomes an
        // empty map and the three geometry fields stay null.
        this.attributes = (seen & 1) == 0 ? kotlin.collections.MapsKt.emptyMap() : map;
        if ((seen & 2) == 0) {
            this.displayLocation = null;
        } else {
            this.displayLocation = simplePoint;
        }
        if ((seen & 4) == 0) {
            this.routeLocation = null;
        } else {
            this.routeLocation = simplePoint2;
        }
        if ((seen & 8) == 0) {
            this.extent = null;
        } else {
            this.extent = simpleEnvelope;
        }
        if ((seen & 16) == 0) {
            this.label = null;
        } else {
            this.label = str;
        }
        if ((seen & 32) == 0) {
            this.score = 0.0;
        } else {
            this.score = d;
        }
    }

    /**
     * Reads and writes the six properties by descriptor index; Companion.serializer returns its
     * single INSTANCE.
     */
    public static final class $serializer implements GeneratedSerializer<GeocodeResultHelper> {

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return StyleableAttributes.serializers;
        }

        public static final SerialDescriptor descriptor;
        public static final $serializer INSTANCE = new $serializer();

        static {
            // Six elements in constructor order. Their indexes 0 to 5 are the ones deserialize and
            // serialize switch on, and each is marked optional because every property has a
            // default.
            PluginGeneratedSerialDescriptor serialClassDesc = new PluginGeneratedSerialDescriptor("com.esri.agsutilities.GeocodeResultHelper", INSTANCE, 6);
            serialClassDesc.addElement("attributes", true);
            serialClassDesc.addElement("displayLocation", true);
            serialClassDesc.addElement("routeLocation", true);
            serialClassDesc.addElement("extent", true);
            serialClassDesc.addElement("label", true);
            serialClassDesc.addElement("score", true);
            descriptor = serialClassDesc;
        }

        private $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            // One serializer per element, in descriptor order. The map values and the nullable
            // properties use nullable wrappers so that null can be written and read.
            return new KSerializer[]{
                    new LinkedHashMapSerializer(StringSerializer.INSTANCE, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)),
                    kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(SimplePoint.$serializer.INSTANCE),
                    kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(SimplePoint.$serializer.INSTANCE),
                    kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(SimpleEnvelope.$serializer.INSTANCE),
                    kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                    DoubleSerializer.INSTANCE
            };
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public GeocodeResultHelper deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            input.decodeSequentially();
            // seen collects one bit per decoded element, from 1 for attributes up to 32 for score,
            // and is handed to the seen constructor to decide which defaults apply.
            int seen = 0;
            boolean loop = true;
            Object attributes = null;
            Object displayLocation = null;
            Object routeLocation = null;
            Object extent = null;
            Object label = null;
            double score = 0.0;
            while (loop) {
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    // The decoder returns -1 once no elements remain.
                    case -1:
                        loop = false;
                        continue;
                    case 0: {
                        StringSerializer stringSerializer = StringSerializer.INSTANCE;
                        // The value read so far is passed back in, so a repeated element hands the
                        // decoder its earlier value.
                        attributes = input.decodeSerializableElement(descriptor, 0, new LinkedHashMapSerializer(stringSerializer, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer)), attributes);
                        seen |= 1;
                        break;
                    }
                    case 1:
                        displayLocation = input.decodeNullableSerializableElement(descriptor, 1, SimplePoint.$serializer.INSTANCE, displayLocation);
                        seen |= 2;
                        break;
                    case 2:
                        routeLocation = input.decodeNullableSerializableElement(descriptor, 2, SimplePoint.$serializer.INSTANCE, routeLocation);
                        seen |= 4;
                        break;
                    case 3:
                        extent = input.decodeNullableSerializableElement(descriptor, 3, SimpleEnvelope.$serializer.INSTANCE, extent);
                        seen |= 8;
                        break;
                    case 4:
                        label = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, label);
                        seen |= 16;
                        break;
                    case 5:
                        score = input.decodeDoubleElement(descriptor, 5);
                        seen |= 32;
                        break;
                    default:
                        // Any index other than -1 and 0 to 5 is rejected with
                        // UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            // endStructure must follow the loop so the decoder can close the object before the
            // result is built.
            input.endStructure(descriptor);
            return new GeocodeResultHelper(seen, (Map) attributes, (SimplePoint) displayLocation, (SimplePoint) routeLocation, (SimpleEnvelope) extent, (String) label, score);
        }

        @Override
        public void serialize(Encoder encoder, GeocodeResultHelper value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Companion companion = GeocodeResultHelper.Companion;
            // Each property is written only when the format asks for defaults or the value differs
            // from the default. An empty attributes map is therefore omitted, and it decodes back
            // to an empty map.
            if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(value.attributes, kotlin.collections.MapsKt.emptyMap())) {
                output.encodeSerializableElement(descriptor, 0, new LinkedHashMapSerializer(StringSerializer.INSTANCE, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)), value.attributes);
            }
            if (output.shouldEncodeElementDefault(descriptor, 1) || value.displayLocation != null) {
                output.encodeNullableSerializableElement(descriptor, 1, SimplePoint.$serializer.INSTANCE, value.displayLocation);
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || value.routeLocation != null) {
                output.encodeNullableSerializableElement(descriptor, 2, SimplePoint.$serializer.INSTANCE, value.routeLocation);
            }
            if (output.shouldEncodeElementDefault(descriptor, 3) || value.extent != null) {
                output.encodeNullableSerializableElement(descriptor, 3, SimpleEnvelope.$serializer.INSTANCE, value.extent);
            }
            if (output.shouldEncodeElementDefault(descriptor, 4) || value.label != null) {
                output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, value.label);
            }
            // The score is compared boxed, so -0.0 counts as different from 0.0 and is written, as
            // is NaN.
            if (output.shouldEncodeElementDefault(descriptor, 5) || !Intrinsics.areEqual(Double.valueOf(value.score), Double.valueOf(0.0))) {
                output.encodeDoubleElement(descriptor, 5, value.score);
            }
            output.endStructure(descriptor);
        }
    }

}
