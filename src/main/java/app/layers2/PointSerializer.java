/*
 * Converts ArcGIS Point values to and from JSON using the runtime's own geometry JSON. Serializing
 * passes the point to GeometrySerializer.encodeGeometry, which embeds it as a nested JSON object.
 * Deserializing reads that element back, turns it into text and rebuilds it with
 * Geometry.fromJson. Both directions require kotlinx JSON encoders and decoders.
 */
package app.layers2;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;

import java.security.InvalidParameterException;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonDecoder;

public final class PointSerializer implements KSerializer {
    public static final PointSerializer instance = new PointSerializer();

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        JsonDecoder jsonDecoder;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // A decoder that is not a JsonDecoder leaves this null, and deserialize then throws
        // InvalidParameterException.
        if (decoder instanceof JsonDecoder) {
            jsonDecoder = (JsonDecoder) decoder;
        } else {
            jsonDecoder = null;
        }
        if (jsonDecoder != null) {
            // The decoded element is turned back into JSON text for fromJson. If that text
            // describes a different geometry kind, the cast to Point throws ClassCastException. A
            // null result fails the not-null check.
            Geometry fromJson = Geometry.fromJson(jsonDecoder.decodeJsonElement().toString());
            Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(jsonString)");
            return (Point) fromJson;
        }
        throw new InvalidParameterException();
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        // Declared as a primitive STRING descriptor with the serial name Point.
        return kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor("Point", PrimitiveKind.STRING.INSTANCE);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        Point point = (Point) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(point, "value");
        // encodeGeometry requires a JsonEncoder and throws InvalidParameterException for any other
        // encoder.
        GeometrySerializer.encodeGeometry(encoder, point);
    }
}
