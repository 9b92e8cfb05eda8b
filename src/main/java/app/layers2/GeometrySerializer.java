package app.layers2;

import com.esri.arcgisruntime.geometry.Geometry;

import java.security.InvalidParameterException;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonEncoder;

/**
 * Writes an ArcGIS geometry through a JSON encoder as the geometry's own JSON object rather than
 * as a string.
 */
public abstract class GeometrySerializer implements KSerializer<Geometry> {
    public static void encodeGeometry(Encoder encoder, Geometry geometry) {
        try {
            JsonEncoder jsonEncoder;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(geometry, "value");
            if (encoder instanceof JsonEncoder) {
                jsonEncoder = (JsonEncoder) encoder;
            } else {
                jsonEncoder = null;
            }
            if (jsonEncoder == null) {
                // Only JSON formats are supported; any other encoder gets an
                // InvalidParameterException.
                throw new InvalidParameterException();
            }
            String json = geometry.toJson();
            // The runtime's JSON text is parsed into a JSON tree so it is embedded as a nested
            // object, not as quoted text.
            jsonEncoder.encodeJsonElement(Json.Default.parseToJsonElement(json));
        } catch (Throwable throwable) {
            // Any failure, including a JSON parse error, propagates unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the exception without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
