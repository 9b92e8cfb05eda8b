/*
 * Holds the settings of a simulated device as a GpsDevice subclass with eight properties, and
 * converts it to and from kotlinx.serialization formats. The nested $serializer reads elements by
 * index into locals and records each one found as a bit in a seen mask. It passes that mask to the
 * decoding constructor, which fills a default for any bit left clear; only name is required.
 * Writing runs the other way: after GpsDevice.writeSelf, name is always written, and every other
 * property is written only when it differs from that same default or the format asks for defaults.
 * copy, equals, hashCode and toString all walk the eight properties in declaration order.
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
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class SimulatedIpsDevice extends GpsDevice {
    /**
     * Required when decoding (bit 1). hashCode calls name.hashCode() directly, so it needs a
     * non-null name.
     */
    public String name;
    /**
     * The decoding constructor applies these defaults, and serialize skips a property equal to its
     * default: antennaHeight 0, isActive false, location the fixed string below,
     * secondsSinceLastUpdate 0, horizontalAccuracy 10.0, floor 0, transmitterCount 0.
     */
    public float antennaHeight;
    public boolean isActive;
    public String location;
    public int secondsSinceLastUpdate;
    public double horizontalAccuracy;
    public int floor;
    public int transmitterCount;
    /**
     * Static entry point for serializer(), set once in the static initializer.
     */
    public static final SimulatedIpsDevice.Companion Companion;
    
    @Override
    public final String getName() {
        return this.name;
    }
    
    @Override
    public final float getAntennaHeight() {
        return this.antennaHeight;
    }
    
    /**
     * antennaHeight is also a public field, so a change through either path changes the results of
     * equals and hashCode.
     */
    @Override
    public final void setAntennaHeight(float antennaHeight) {
        this.antennaHeight = antennaHeight;
    }
    
    @Override
    public final boolean isActive() {
        return this.isActive;
    }
    
    /**
     * Only location is null-checked here; name is stored as given.
     */
    public SimulatedIpsDevice(final String name, final float antennaHeight, final boolean isActive, final String location, final int secondsSinceLastUpdate, final double horizontalAccuracy, final int floor, final int transmitterCount) {
        super();
        Intrinsics.checkParameterIsNotNull(location, "location");
        this.name = name;
        this.antennaHeight = antennaHeight;
        this.isActive = isActive;
        this.location = location;
        this.secondsSinceLastUpdate = secondsSinceLastUpdate;
        this.horizontalAccuracy = horizontalAccuracy;
        this.floor = floor;
        this.transmitterCount = transmitterCount;
    }
    
    // Used by the serializer; the bits of seen mark the properties that were decoded.
    public SimulatedIpsDevice(int seen, String name, float antennaHeight, boolean isActive, String location, int secondsSinceLastUpdate, double horizontalAccuracy, int floor, int transmitterCount) {
        super(0);
        // Bit 1 stands for name, the only element added as non-optional. Example: seen = 2 (only
        // antennaHeight decoded) gives 2 & 1 = 0, which is not 1, so throwMissingFields is called
        // with the mask, the required bits and the descriptor.
        if (1 != (seen & 1)) {
            ContextUtils.throwMissingFields(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.name = name;
        // Each block below tests one bit (2 antennaHeight, 4 isActive, 8 location, 16
        // secondsSinceLastUpdate, 32 horizontalAccuracy, 64 floor, 128 transmitterCount). A clear
        // bit stores the default instead of the passed local, which deserialize left at zero or
        // null.
        if ((seen & 2) == 0) {
            this.antennaHeight = 0.0F;
        } else {
            this.antennaHeight = antennaHeight;
        }

        if ((seen & 4) == 0) {
            this.isActive = false;
        } else {
            this.isActive = isActive;
        }

        if ((seen & 8) == 0) {
            // This default must equal the literal that serialize compares against; otherwise a
            // location omitted on write would read back as a different value.
            this.location = "34.056086N, 117.195695W";
        } else {
            this.location = location;
        }

        if ((seen & 16) == 0) {
            this.secondsSinceLastUpdate = 0;
        } else {
            this.secondsSinceLastUpdate = secondsSinceLastUpdate;
        }

        if ((seen & 32) == 0) {
            // Default is 10.0, the same value serialize treats as omittable. The local from
            // deserialize would be 0.0, so the bit decides which value is kept.
            this.horizontalAccuracy = 10.0;
        } else {
            this.horizontalAccuracy = horizontalAccuracy;
        }

        if ((seen & 64) == 0) {
            this.floor = 0;
        } else {
            this.floor = floor;
        }

        if ((seen & 128) == 0) {
            this.transmitterCount = 0;
        } else {
            this.transmitterCount = transmitterCount;
        }
    }
    
    // A copy with every property taken from this device.
    public final SimulatedIpsDevice copy() {
        return copy$default(this, 0.0F, false, 255);
    }

    // Each set bit of mask takes that property from device; the others get the given value or none.
    public static SimulatedIpsDevice copy$default(SimulatedIpsDevice device, float antennaHeight, boolean isActive, int mask) {
        String name;
        if ((mask & 1) != 0) {
            name = device.name;
        } else {
            name = null;
        }

        float newAntennaHeight = (mask & 2) != 0 ? device.antennaHeight : antennaHeight;
        boolean newIsActive = (mask & 4) != 0 ? device.isActive : isActive;
        String location = (mask & 8) != 0 ? device.location : null;
        int secondsSinceLastUpdate = (mask & 16) != 0 ? device.secondsSinceLastUpdate : 0;
        double horizontalAccuracy = (mask & 32) != 0 ? device.horizontalAccuracy : 0.0;
        int floor = (mask & 64) != 0 ? device.floor : 0;
        int transmitterCount = (mask & 128) != 0 ? device.transmitterCount : 0;
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(location, "location");
        return new SimulatedIpsDevice(name, newAntennaHeight, newIsActive, location, secondsSinceLastUpdate, horizontalAccuracy, floor, transmitterCount);
    }
    
    @Override
    public final String toString() {
        return "SimulatedIpsDevice(name=" + this.name + ", antennaHeight=" + this.antennaHeight + ", isActive=" + this.isActive + ", location=" + this.location + ", secondsSinceLastUpdate=" + this.secondsSinceLastUpdate + ", horizontalAccuracy=" + this.horizontalAccuracy + ", floor=" + this.floor + ", transmitterCount=" + this.transmitterCount + ")";
    }
    
    @Override
    public final int hashCode() {
        // Folds the eight properties with multiplier 31 in declaration order, covering the same
        // fields equals compares; isActive adds 1 or 0. Float.hashCode and Double.hashCode agree
        // with the compare calls in equals, so equal devices hash alike.
        int result = this.name.hashCode() * 31;
        result = (Float.hashCode(this.antennaHeight) + result) * 31;
        int active = this.isActive ? 1 : 0;
        result = (result + (active != 0 ? 1 : active)) * 31;
        result = (this.location.hashCode() + result) * 31;
        result = (Integer.hashCode(this.secondsSinceLastUpdate) + result) * 31;
        result = (Double.hashCode(this.horizontalAccuracy) + result) * 31;
        result = (Integer.hashCode(this.floor) + result) * 31;
        return Integer.hashCode(this.transmitterCount) + result;
    }
    
    @Override
    public final boolean equals(Object other) {
        // The same object returns true at once. Otherwise every property must match, with floats
        // and doubles compared by compare so that NaN matches NaN and 0.0 differs from -0.0.
        if (this != other) {
            if (other instanceof SimulatedIpsDevice) {
                SimulatedIpsDevice device = (SimulatedIpsDevice)other;
                if (!Intrinsics.areEqual(this.name, device.name) || Float.compare(this.antennaHeight, device.antennaHeight) != 0 || this.isActive != device.isActive || !Intrinsics.areEqual(this.location, device.location) || this.secondsSinceLastUpdate != device.secondsSinceLastUpdate || Double.compare(this.horizontalAccuracy, device.horizontalAccuracy) != 0 || this.floor != device.floor || this.transmitterCount != device.transmitterCount) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }
    
    static {
        SimulatedIpsDevice.Companion companion = new SimulatedIpsDevice.Companion();
        Companion = companion;
    }
    
    public static final class Companion {
        /**
         * Returns the single $serializer instance, so every caller shares one descriptor.
         */
        public final KSerializer<SimulatedIpsDevice> serializer() {
            return SimulatedIpsDevice.$serializer.INSTANCE;
        }
    }
    
    /**
     * Element indexes 0–7 follow declaration order, with seen bit 1 << index. childSerializers,
     * the addElement calls, the switch in deserialize, the indexes in serialize and the mask
     * constructor must all keep this order.
     */
    public static final class $serializer implements GeneratedSerializer<SimulatedIpsDevice> {
        public static final SerialDescriptor descriptor;
        public static final SimulatedIpsDevice.$serializer INSTANCE;
        
        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
        
        @Override
        public KSerializer<?>[] childSerializers() {
            // One serializer per element index, in order: String, Float, Boolean, String, Int,
            // Double, Int, Int.
            return new KSerializer[]{(KSerializer)StringSerializer.INSTANCE, (KSerializer)FloatSerializer.INSTANCE, (KSerializer)BooleanSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE, (KSerializer)IntSerializer.INSTANCE, (KSerializer)DoubleSerializer.INSTANCE, (KSerializer)IntSerializer.INSTANCE, (KSerializer)IntSerializer.INSTANCE};
        }
        
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters; this returns the shared array in
            // StyleableAttributes.EMPTY_SERIALIZERS.
            return StyleableAttributes.EMPTY_SERIALIZERS;
        }
        
        @Override
        public SimulatedIpsDevice deserialize(Decoder decoder) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // The returned flag is not used; the loop below reads elements in whatever order the
            // input gives them.
            input.decodeSequentially();
            String name = null;
            boolean decoding = true;
            String location = null;
            float antennaHeight = 0.0F;
            boolean isActive = false;
            int secondsSinceLastUpdate = 0;
            int seen = 0;
            double horizontalAccuracy = 0.0;
            int floor = 0;
            int transmitterCount = 0;

            while(decoding) {
               // -1 ends the structure, and an index from 0 to 7 decodes one element and sets its
               // bit; any other index throws UnknownFieldException. A repeated index overwrites
               // the earlier value. Example: input with only name and floor gives seen = 1 | 64 =
               // 65.
               int index = input.decodeElementIndex(descriptor);
               switch(index) {
               case -1:
                  decoding = false;
                  break;
               case 0:
                  name = input.decodeStringElement(descriptor, 0);
                  seen |= 1;
                  break;
               case 1:
                  antennaHeight = input.decodeFloatElement(descriptor, 1);
                  seen |= 2;
                  break;
               case 2:
                  isActive = input.decodeBooleanElement(descriptor, 2);
                  seen |= 4;
                  break;
               case 3:
                  location = input.decodeStringElement(descriptor, 3);
                  seen |= 8;
                  break;
               case 4:
                  secondsSinceLastUpdate = input.decodeIntElement(descriptor, 4);
                  seen |= 16;
                  break;
               case 5:
                  horizontalAccuracy = input.decodeDoubleElement(descriptor, 5);
                  seen |= 32;
                  break;
               case 6:
                  floor = input.decodeIntElement(descriptor, 6);
                  seen |= 64;
                  break;
               case 7:
                  transmitterCount = input.decodeIntElement(descriptor, 7);
                  seen |= 128;
                  break;
               default:
                  throw new UnknownFieldException(index);
               }
            }

            input.endStructure(descriptor);
            // Defaults for absent elements are applied in that constructor, not here.
            return new SimulatedIpsDevice(seen, name, antennaHeight, isActive, location, secondsSinceLastUpdate, horizontalAccuracy, floor, transmitterCount);
         }
        
        @Override
        public void serialize(Encoder encoder, SimulatedIpsDevice value) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            SimulatedIpsDevice.Companion companion = SimulatedIpsDevice.Companion;
            Intrinsics.checkParameterIsNotNull(output, "output");
            Intrinsics.checkParameterIsNotNull(descriptor, "serialDesc");
            // GpsDevice.writeSelf writes into the same output and descriptor before this class's
            // elements.
            GpsDevice.writeSelf(value, output, descriptor);
            // name has no default, so it is always written.
            output.encodeStringElement(descriptor, 0, value.name);
            // An optional element is written if the format asks for defaults or the value differs
            // from the constructor's default. areEqual on boxed values treats NaN as equal to NaN
            // and -0.0F as different from 0.0F, so a -0.0F height is written.
            if (output.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(Float.valueOf(value.antennaHeight), Float.valueOf(0.0F))) {
                output.encodeFloatElement(descriptor, 1, value.antennaHeight);
            }

            if (output.shouldEncodeElementDefault(descriptor, 2) || value.isActive) {
                output.encodeBooleanElement(descriptor, 2, value.isActive);
            }

            if (output.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(value.location, "34.056086N, 117.195695W")) {
                output.encodeStringElement(descriptor, 3, value.location);
            }

            if (output.shouldEncodeElementDefault(descriptor, 4) || value.secondsSinceLastUpdate != 0) {
                output.encodeIntElement(descriptor, 4, value.secondsSinceLastUpdate);
            }

            // The comparison is with 10.0, not 0.0, so a decoded accuracy of 0.0 is still written
            // out.
            if (output.shouldEncodeElementDefault(descriptor, 5) || !Intrinsics.areEqual(Double.valueOf(value.horizontalAccuracy), Double.valueOf(10.0))) {
                output.encodeDoubleElement(descriptor, 5, value.horizontalAccuracy);
            }

            if (output.shouldEncodeElementDefault(descriptor, 6) || value.floor != 0) {
                output.encodeIntElement(descriptor, 6, value.floor);
            }

            if (output.shouldEncodeElementDefault(descriptor, 7) || value.transmitterCount != 0) {
                output.encodeIntElement(descriptor, 7, value.transmitterCount);
            }

            output.endStructure(descriptor);
        }
        
        private $serializer() {
        }
        
        static {
            SimulatedIpsDevice.$serializer serializer = new SimulatedIpsDevice.$serializer();
            INSTANCE = serializer;
            // Eight elements in all; the boolean marks an element optional, so only name is
            // required, matching mask 1 in the decoding constructor.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.esri.agsutilities.locationsettings.SimulatedIpsDevice", (GeneratedSerializer)serializer, 8);
            serialDescriptor.addElement("name", false);
            serialDescriptor.addElement("antennaHeight", true);
            serialDescriptor.addElement("isActive", true);
            serialDescriptor.addElement("location", true);
            serialDescriptor.addElement("secondsSinceLastUpdate", true);
            serialDescriptor.addElement("horizontalAccuracy", true);
            serialDescriptor.addElement("floor", true);
            serialDescriptor.addElement("transmitterCount", true);
            descriptor = (SerialDescriptor)serialDescriptor;
        }
    }
}
