package app.layers2;

import app.editing.CoroutineLauncher;
import app.jsonutil.JsonConversions;

import com.esri.arcgisruntime.geometry.Geometry;

import java.security.InvalidParameterException;

import jsontree.JsonResultCapture;
import jsontree.JsonTreeEncoder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonEncoder;
import kotlinx.serialization.json.JsonObject;

import org.json.JSONObject;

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
            // The runtime's JSON text is parsed into a JsonObject so it is embedded as a nested
            // tree, not as quoted text.
            JsonObject jsonObject = JsonConversions.toJsonObject(new JSONObject(json));
            Json format = Json.Default;
            KSerializer serializer = CoroutineLauncher.serializer(format.getSerializersModule(), Reflection.typeOf(JsonObject.class));
            Ref.ObjectRef result = new Ref.ObjectRef<>();
            // Encoding into a tree captures the result as one JsonElement in result.element.
            new JsonTreeEncoder(format, new JsonResultCapture(result)).encodeSerializableValue(serializer, jsonObject);
            Object element = result.element;
            // No element was captured, so this throws as an uninitialized property.
            if (element == null) {
                Intrinsics.throwUninitializedPropertyAccessException("result");
                throw null;
            }
            jsonEncoder.encodeJsonElement((JsonElement) element);
        } catch (Throwable throwable) {
            // Any failure, including a checked JSON parse error, propagates unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as JSONException without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
