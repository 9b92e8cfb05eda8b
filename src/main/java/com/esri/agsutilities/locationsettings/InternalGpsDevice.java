/*
 * Holds the setting for a device's integrated GNSS receiver and converts it to and from
 * kotlinx.serialization form. The nested $serializer reads elements by index into locals, notes
 * each in a seen bit mask, and passes both to the mask-taking constructor, which fills absent
 * optional elements with 0.0 and false. serialize writes the base GpsDevice part, then name, then
 * only the elements that differ from those same defaults.
 */
package com.esri.agsutilities.locationsettings;

import app.featureutils.StyleableAttributes;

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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * The device's own (integrated) GNSS receiver. Serialized through the nested $serializer; name is
 * required, antennaHeight and isActive are optional and mutable.
 */
@Serializable
public final class InternalGpsDevice extends GpsDevice {
    /**
     * hashCode calls name.hashCode(), so a null name fails there.
     */
    public final String name;
    public float antennaHeight;
    public boolean isActive;
    public static final InternalGpsDevice.Companion Companion = new InternalGpsDevice.Companion();

    public InternalGpsDevice(final String name, final float antennaHeight, final boolean isActive) {
        super();
        this.name = name;
        this.antennaHeight = antennaHeight;
        this.isActive = isActive;
    }

    // Used by the serializer; bit 1 of seen (name) must be set, the others fall back to 0.0 and false.
    public InternalGpsDevice(int seen, String name, float antennaHeight, boolean isActive) {
        super(0);
        // Bit 1 records that name was decoded; without it, throwMissingFields receives seen, the
        // required mask 1 and the descriptor, and no field is assigned.
        if (1 != (seen & 1)) {
            ContextUtils.throwMissingFields(seen, 1, InternalGpsDevice.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = name;
        // Bits 2 and 4 cover antennaHeight and isActive. Example: seen = 5 (1 + 4) keeps name and
        // isActive, and sets antennaHeight to 0.0 even if a value was passed.
        this.antennaHeight = (seen & 2) == 0 ? 0.0F : antennaHeight;
        this.isActive = (seen & 4) != 0 && isActive;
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
    public static InternalGpsDevice copy$default(InternalGpsDevice device, float antennaHeight, boolean isActive, int mask) {
        // No name argument exists, so bit 1 must be set, or the null check below throws. Example:
        // mask 5 keeps name and isActive and takes the given antennaHeight.
        String name = (mask & 1) != 0 ? device.name : null;
        float newAntennaHeight = (mask & 2) != 0 ? device.antennaHeight : antennaHeight;
        boolean newIsActive = (mask & 4) != 0 ? device.isActive : isActive;
        Intrinsics.checkNotNullParameter(name, "name");
        return new InternalGpsDevice(name, newAntennaHeight, newIsActive);
    }

    @Override
    public final String toString() {
        return "InternalGpsDevice(name=" + this.name + ", antennaHeight=" + this.antennaHeight + ", isActive=" + this.isActive + ")";
    }

    @Override
    public final int hashCode() {
        // Mixes name, antennaHeight and isActive with multiplier 31; these are the same three
        // fields equals compares.
        int result = (Float.hashCode(this.antennaHeight) + this.name.hashCode() * 31) * 31;
        return result + (this.isActive ? 1 : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InternalGpsDevice)) {
            return false;
        }
        InternalGpsDevice device = (InternalGpsDevice) other;
        // Float.compare makes NaN heights equal to each other and tells 0.0 apart from -0.0.
        return Intrinsics.areEqual(this.name, device.name) && Float.compare(this.antennaHeight, device.antennaHeight) == 0 && this.isActive == device.isActive;
    }

    public static final class Companion {
        public final KSerializer<InternalGpsDevice> serializer() {
            return InternalGpsDevice.$serializer.INSTANCE;
        }
    }

    /**
     * Stateless singleton; Companion.serializer hands out INSTANCE.
     */
    public static final class $serializer implements GeneratedSerializer<InternalGpsDevice> {
        public static final SerialDescriptor descriptor;
        public static final InternalGpsDevice.$serializer INSTANCE;

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Entry i serializes element i of the descriptor, so this order must follow the
            // addElement order.
            return new KSerializer[]{(KSerializer) StringSerializer.INSTANCE, (KSerializer) FloatSerializer.INSTANCE, (KSerializer) BooleanSerializer.INSTANCE};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return StyleableAttributes.EMPTY_SERIALIZERS;
        }

        @Override
        public InternalGpsDevice deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // One bit per decoded element: 1 name, 2 antennaHeight, 4 isActive. The locals'
            // initial values matter only when a bit stays clear, and the constructor then replaces
            // them.
            int seen = 0;
            String name = null;
            float antennaHeight = 0.0F;
            boolean isActive = false;
            while (true) {
                // Indices arrive in the input's order, and -1 ends the structure; a repeated
                // element overwrites the earlier value.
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
                } else {
                    // Any index outside 0 to 2 aborts decoding.
                    throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            return new InternalGpsDevice(seen, name, antennaHeight, isActive);
        }

        @Override
        public void serialize(Encoder encoder, InternalGpsDevice value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // The base class part is written first, ahead of this class's elements.
            GpsDevice.writeSelf(value, output, descriptor);
            output.encodeStringElement(descriptor, 0, value.name);
            // antennaHeight 0.0 and isActive false are skipped unless the format asks for
            // defaults. Decoding restores exactly those values, so a round trip gives an equal
            // object. Example: a height of 1.8 on an inactive device writes name and antennaHeight
            // only.
            if (output.shouldEncodeElementDefault(descriptor, 1) || Float.compare(value.antennaHeight, 0.0F) != 0) {
                output.encodeFloatElement(descriptor, 1, value.antennaHeight);
            }
            if (output.shouldEncodeElementDefault(descriptor, 2) || value.isActive) {
                output.encodeBooleanElement(descriptor, 2, value.isActive);
            }
            output.endStructure(descriptor);
        }

        private $serializer() {
        }

        static {
            InternalGpsDevice.$serializer serializer = new InternalGpsDevice.$serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.esri.agsutilities.locationsettings.InternalGpsDevice", (GeneratedSerializer) serializer, 3);
            // Only name is marked non-optional, which is why the seen constructor insists on bit
            // 1; the element names become the keys in encoded output.
            serialDescriptor.addElement("name", false);
            serialDescriptor.addElement("antennaHeight", true);
            serialDescriptor.addElement("isActive", true);
            descriptor = (SerialDescriptor) serialDescriptor;
        }
    }
}
