/*
 * Holds a simulated GNSS receiver that replays a GPX track, and converts it to and from
 * kotlinx.serialization form. The nested $serializer decodes elements by index into locals,
 * records each decoded element in a seen bit mask, and hands both to the mask-taking constructor,
 * which restores defaults for the absent optional elements. serialize writes the base GpsDevice
 * part first, then omits any element still at that same default. The defaults 0.0, false, null and
 * 10.0 must agree between the seen constructor and serialize, and null and 10.0 also appear in
 * copy$default.
 */
package com.esri.agsutilities.locationsettings;

import android.net.Uri;

import app.featureutils.StyleableAttributes;

import app.location.UriSerializer;

import app.util2.ContextUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Replays the track of a GPX file picked by the user. Serialized through the nested $serializer;
 * name is required, the rest are optional. accuracy is the horizontal accuracy reported for every
 * replayed fix, in meters.
 */
@Serializable
public final class GpxSimulatedGpsDevice extends GpsDevice {
    /**
     * Required, and hashCode calls name.hashCode(), so a null name fails once the object is
     * hashed.
     */
    public String name;
    public float antennaHeight;
    public boolean isActive;
    /**
     * Null means no GPX file is set; it is also the value used when the element is absent from
     * decoded data.
     */
    public Uri sourceUri;
    /**
     * Falls back to 10.0 wherever no value is supplied: in decoded data without the element, and
     * in copy$default without bit 16.
     */
    public double accuracy;
    public static final GpxSimulatedGpsDevice.Companion Companion = new GpxSimulatedGpsDevice.Companion();

    public GpxSimulatedGpsDevice(final String name, final float antennaHeight, final boolean isActive, final Uri sourceUri, final double accuracy) {
        super();
        this.name = name;
        this.antennaHeight = antennaHeight;
        this.isActive = isActive;
        this.sourceUri = sourceUri;
        this.accuracy = accuracy;
    }

    // Used by the serializer; bit 1 of seen (name) must be set, the others fall back to 0.0, false,
    // no file and 10 meters.
    public GpxSimulatedGpsDevice(int seen, String name, float antennaHeight, boolean isActive, Uri sourceUri, double accuracy) {
        super(0);
        // Bit 1 records that name was decoded; without it, throwMissingFields gets seen, the
        // required mask 1 and the descriptor, and no field is assigned.
        if (1 != (seen & 1)) {
            ContextUtils.throwMissingFields(seen, 1, GpxSimulatedGpsDevice.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = name;
        // Bits 2, 4, 8 and 16 mark antennaHeight, isActive, sourceUri and accuracy. Example: seen
        // = 17 (1 + 16) keeps name and accuracy, and resets antennaHeight to 0.0, isActive to
        // false and sourceUri to null.
        this.antennaHeight = (seen & 2) == 0 ? 0.0F : antennaHeight;
        this.isActive = (seen & 4) != 0 && isActive;
        this.sourceUri = (seen & 8) == 0 ? null : sourceUri;
        this.accuracy = (seen & 16) == 0 ? 10.0 : accuracy;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final float getAntennaHeight() {
        return this.antennaHeight;
    }

    @Override
    public final void setAntennaHeight(float antennaHeight) {
        this.antennaHeight = antennaHeight;
    }

    @Override
    public final boolean isActive() {
        return this.isActive;
    }

    // Each set bit of mask takes that property from device; the others get the given value.
    public static GpxSimulatedGpsDevice copy$default(GpxSimulatedGpsDevice device, float antennaHeight, boolean isActive, int mask) {
        // No name argument exists, so bit 1 must be set, or name stays null and the check below
        // throws. Example: mask 29 (1 + 4 + 8 + 16) copies everything from device except
        // antennaHeight, which takes the given value.
        String name = (mask & 1) != 0 ? device.name : null;
        float newAntennaHeight = (mask & 2) != 0 ? device.antennaHeight : antennaHeight;
        boolean newIsActive = (mask & 4) != 0 ? device.isActive : isActive;
        Uri sourceUri = (mask & 8) != 0 ? device.sourceUri : null;
        double accuracy = (mask & 16) != 0 ? device.accuracy : 10.0;
        Intrinsics.checkNotNullParameter(name, "name");
        return new GpxSimulatedGpsDevice(name, newAntennaHeight, newIsActive, sourceUri, accuracy);
    }

    @Override
    public final String toString() {
        return "GpxSimulatedGpsDevice(name=" + this.name + ", antennaHeight=" + this.antennaHeight + ", isActive=" + this.isActive + ", sourceUri=" + this.sourceUri + ", accuracy=" + this.accuracy + ")";
    }

    @Override
    public final int hashCode() {
        // Mixes name, antennaHeight, isActive, sourceUri and accuracy in that order, multiplying
        // by 31 between them; these are the same five fields equals compares, so equal devices
        // hash alike.
        int result = (Float.hashCode(this.antennaHeight) + this.name.hashCode() * 31) * 31;
        result = (result + (this.isActive ? 1 : 0)) * 31;
        result = (result + (this.sourceUri == null ? 0 : this.sourceUri.hashCode())) * 31;
        return result + Double.hashCode(this.accuracy);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GpxSimulatedGpsDevice)) {
            return false;
        }
        GpxSimulatedGpsDevice device = (GpxSimulatedGpsDevice) other;
        // Float.compare and Double.compare treat NaN as equal to itself and 0.0 as different from
        // -0.0, unlike ==.
        return Intrinsics.areEqual(this.name, device.name) && Float.compare(this.antennaHeight, device.antennaHeight) == 0 && this.isActive == device.isActive && Intrinsics.areEqual(this.sourceUri, device.sourceUri) && Double.compare(this.accuracy, device.accuracy) == 0;
    }

    public static final class Companion {
        public final KSerializer<GpxSimulatedGpsDevice> serializer() {
            return GpxSimulatedGpsDevice.$serializer.INSTANCE;
        }
    }

    /**
     * Stateless singleton: Companion.serializer returns INSTANCE, and the static block builds the
     * descriptor once.
     */
    public static final class $serializer implements GeneratedSerializer<GpxSimulatedGpsDevice> {
        public static final SerialDescriptor descriptor;
        public static final GpxSimulatedGpsDevice.$serializer INSTANCE;

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Entry i serializes element i of the descriptor, so this order must follow the
            // addElement order. sourceUri is wrapped as nullable so that a null URI can be
            // written.
            return new KSerializer[]{(KSerializer) StringSerializer.INSTANCE, (KSerializer) FloatSerializer.INSTANCE, (KSerializer) BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(UriSerializer.INSTANCE), (KSerializer) DoubleSerializer.INSTANCE};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return StyleableAttributes.EMPTY_SERIALIZERS;
        }

        @Override
        public GpxSimulatedGpsDevice deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // seen gets one bit per decoded element (1 name, 2 antennaHeight, 4 isActive, 8
            // sourceUri, 16 accuracy), so the constructor can tell absent elements from decoded
            // zeros.
            int seen = 0;
            String name = null;
            float antennaHeight = 0.0F;
            boolean isActive = false;
            Uri sourceUri = null;
            double accuracy = 0.0;
            while (true) {
                // Indices come in whatever order the input holds them, and -1 ends the structure;
                // an element that appears twice keeps its last value.
                int index = input.decodeElementIndex(descriptor);
                if (index == -1) {
                    break;
                } else if (index == 0) {
                    name = input.decodeStringElement(descriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    antennaHeight = input.decodeFloatElement(descriptor, 1);
                    seen |= 2;
                } else if (index == 2) {
                    isActive = input.decodeBooleanElement(descriptor, 2);
                    seen |= 4;
                } else if (index == 3) {
                    // The current sourceUri is passed in as the previous value of this element.
                    sourceUri = (Uri) input.decodeNullableSerializableElement(descriptor, 3, UriSerializer.INSTANCE, sourceUri);
                    seen |= 8;
                } else if (index == 4) {
                    accuracy = input.decodeDoubleElement(descriptor, 4);
                    seen |= 16;
                } else {
                    // Any other index, including the decoder's unknown-name code, stops decoding.
                    throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            return new GpxSimulatedGpsDevice(seen, name, antennaHeight, isActive, sourceUri, accuracy);
        }

        @Override
        public void serialize(Encoder encoder, GpxSimulatedGpsDevice value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // The base GpsDevice part is written ahead of this class's elements.
            GpsDevice.writeSelf(value, output, descriptor);
            // name is written unconditionally because it is the one required element.
            output.encodeStringElement(descriptor, 0, value.name);
            // Each optional element is written only when the format asks for defaults or when the
            // value differs from the default that decoding restores. Example: accuracy 10.0 is
            // omitted and comes back as 10.0, while 5.0 is written.
            if (output.shouldEncodeElementDefault(descriptor, 1) || Float.compare(value.antennaHeight, 0.0F) != 0) {
                output.encodeFloatElement(descriptor, 1, value.antennaHeight);
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || value.isActive) {
                output.encodeBooleanElement(descriptor, 2, value.isActive);
            }
            if (output.shouldEncodeElementDefault(descriptor, 3) || value.sourceUri != null) {
                output.encodeNullableSerializableElement(descriptor, 3, UriSerializer.INSTANCE, value.sourceUri);
            }
            if (output.shouldEncodeElementDefault(descriptor, 4) || Double.compare(value.accuracy, 10.0) != 0) {
                output.encodeDoubleElement(descriptor, 4, value.accuracy);
            }
            output.endStructure(descriptor);
        }

        private $serializer() {
        }

        static {
            GpxSimulatedGpsDevice.$serializer serializer = new GpxSimulatedGpsDevice.$serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.esri.agsutilities.locationsettings.GpxSimulatedGpsDevice", (GeneratedSerializer) serializer, 5);
            // The second argument marks an element optional; only name is false, which matches the
            // bit-1 check in the seen constructor. Element names are the keys in encoded output,
            // so renaming one changes how stored data decodes.
            serialDescriptor.addElement("name", false);
            serialDescriptor.addElement("antennaHeight", true);
            serialDescriptor.addElement("isActive", true);
            serialDescriptor.addElement("sourceUri", true);
            serialDescriptor.addElement("accuracy", true);
            descriptor = (SerialDescriptor) serialDescriptor;
        }
    }
}
