/*
 * Converts ArcGIS Polyline values to and from JSON through the runtime's geometry JSON. serialize
 * delegates to GeometrySerializer.encodeGeometry, which writes the polyline as a nested JSON
 * object. deserialize reads a JSON element, turns it into text and parses it with
 * Geometry.fromJson. Only kotlinx JSON encoders and decoders are supported.
 */
package app.layers2;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Polyline;

import java.security.InvalidParameterException;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonDecoder;

public final class PolylineSerializer implements KSerializer {
    public static final PolylineSerializer instance = new PolylineSerializer();

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        JsonDecoder jsonDecoder;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Any other decoder leaves this null and falls through to InvalidParameterException.
        if (decoder instanceof JsonDecoder) {
            jsonDecoder = (JsonDecoder) decoder;
        } else {
            jsonDecoder = null;
        }
        if (jsonDecoder != null) {
            // Parsing accepts any geometry JSON, but only a polyline passes the cast that follows.
            // A point or polygon throws ClassCastException, and a null result fails the not-null
            // check.
            Geometry fromJson = Geometry.fromJson(jsonDecoder.decodeJsonElement().toString());
            Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(jsonString)");
            return (Polyline) fromJson;
        }
        throw new InvalidParameterException();
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        // Declared as a primitive STRING descriptor with the serial name Polyline.
        return kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor("Polyline", PrimitiveKind.STRING.INSTANCE);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        Polyline polyline = (Polyline) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(polyline, "value");
        // Fails with InvalidParameterException inside encodeGeometry unless the encoder is a
        // JsonEncoder.
        GeometrySerializer.encodeGeometry(encoder, polyline);
    }
}
