/*
 * Turns a JSON object holding onValue and offValue into a VelmeZaInputTypeSwitch. It builds two
 * StringValue halves when both values are JSON strings, and two NumberValue halves when both are
 * non-string primitives. The serializer is shared through INSTANCE, and its string descriptor
 * named "switch" is built once in the static initializer. Serializing writes nothing to the
 * encoder.
 */
package app.dornezo;



import kotlin.jvm.internal.Intrinsics;

import com.esri.fieldmaps.editing.velmeza.models.VelmeZaInputTypeSwitch;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import kotlin.collections.MapsKt;

import kotlinx.serialization.json.JsonDecoder;

/**
 * Custom serializer convert a JsonObject containing a string based VelmeZaInputTypeSwitch
 * into a VelmeZaInputTypeSwitch instance.
 */
public final class VelmeZaSwitchSerializer implements KSerializer<VelmeZaInputTypeSwitch> {
    public static final VelmeZaSwitchSerializer INSTANCE = new VelmeZaSwitchSerializer();
    public static final SerialDescriptor descriptor;

    @Override
    public final VelmeZaInputTypeSwitch deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        JsonDecoder jsonDecoder;
        if (decoder instanceof JsonDecoder) {
            jsonDecoder = (JsonDecoder) decoder;
        } else {
            jsonDecoder = null;
        }

        // Any decoder other than a JSON decoder is refused with an IllegalStateException.
        if (jsonDecoder == null) {
            throw new IllegalStateException("Can be deserialized only by JSON".toString());
        } else {
            JsonObject object = kotlinx.serialization.json.JsonElementKt.getJsonObject(jsonDecoder.decodeJsonElement());
            // MapsKt.getValue throws NoSuchElementException when a key is absent, so both onValue
            // and offValue are required.
            JsonPrimitive onPrimitive = kotlinx.serialization.json.JsonElementKt.getJsonPrimitive(MapsKt.getValue(object, "onValue"));
            String onValue = onPrimitive.getContent();
            JsonPrimitive offPrimitive = kotlinx.serialization.json.JsonElementKt.getJsonPrimitive(MapsKt.getValue(object, "offValue"));
            String offValue = offPrimitive.getContent();
            // Mixed kinds are rejected; for example, onValue "1" with offValue 0 throws, while
            // "Y"/"N" gives string values and 1/0 gives NumberValue("1") and NumberValue("0").
            if (onPrimitive.isString() != offPrimitive.isString()) {
                throw new IllegalStateException("On and off types must match".toString());
            } else {
                return onPrimitive.isString() ? new VelmeZaInputTypeSwitch(new VelmeZaValue.StringValue(onValue),
                        new VelmeZaValue.StringValue(offValue)) :
                        new VelmeZaInputTypeSwitch(new VelmeZaValue.NumberValue(onValue),
                                new VelmeZaValue.NumberValue(offValue));
            }
        }
    }

    @Override
    public final void serialize(Encoder encoder, VelmeZaInputTypeSwitch value) {
        VelmeZaInputTypeSwitch inputTypeSwitch = value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(inputTypeSwitch, "value");
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        descriptor = kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor("switch", kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE);
    }
}
