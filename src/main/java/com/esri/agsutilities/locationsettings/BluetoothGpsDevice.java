/*
 * Describes a GPS receiver reached by an address, with a name, an antenna height and an active
 * flag, as one subtype handled by GpsDevice's sealed serializer. Its $serializer always writes
 * name and address, but writes antennaHeight and isActive only when they differ from their
 * defaults or the encoder asks for defaults. On reading, it tracks the elements present in a bit
 * mask, and the mask constructor requires name and address and fills the other two with 0.0f and
 * false. equals and hashCode compare all four fields, replacing GpsDevice's name-based equality.
 */
package com.esri.agsutilities.locationsettings;

import app.featureutils.StyleableAttributes;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import app.util2.ContextUtils;

@Serializable
public final class BluetoothGpsDevice extends GpsDevice {
    public static final Companion Companion = new Companion();
    /**
     * Part of equals and hashCode; hashCode dereferences it, so it must be non-null.
     */
    public final String address;
    /**
     * Mutable and part of equals and hashCode, so changing it through setAntennaHeight changes the
     * hash of an instance already stored in a hash-based collection.
     */
    public float antennaHeight;
    /**
     * Public and mutable, and also part of equals and hashCode.
     */
    public boolean isActive;
    public final String name;

    public BluetoothGpsDevice(String name, float antennaHeight, boolean isActive, String address) {
        this.name = name;
        this.antennaHeight = antennaHeight;
        this.isActive = isActive;
        this.address = address;
    }

    // Used by the generated serializer; seen is the bit mask of the decoded fields.
    public BluetoothGpsDevice(int seen, String name, float antennaHeight, boolean isActive, String address) {
        super(0);
        // Name (bit 1) and address (bit 8) are required, giving mask 9, while antennaHeight (bit
        // 2) and isActive (bit 4) are optional. For example, seen = 9 passes with both optional
        // fields at their defaults, whereas seen = 7 has no address: 7 & 9 = 1, so it is rejected.
        if (9 != (seen & 9)) {
            ContextUtils.throwMissingFields(seen, 9, BluetoothGpsDevice.$serializer.INSTANCE.getDescriptor());
            // Throwing null raises a NullPointerException, so no instance escapes with required
            // fields missing.
            throw null;
        }
        this.name = name;
        // Absent optional elements get the same defaults that serialize omits, so an omitted
        // antenna height reads back as 0.0f and an omitted flag as false.
        if ((seen & 2) == 0) {
            this.antennaHeight = 0.0f;
        } else {
            this.antennaHeight = antennaHeight;
        }
        if ((seen & 4) == 0) {
            this.isActive = false;
        } else {
            this.isActive = isActive;
        }
        this.address = address;
    }

    @Override // com.esri.agsutilities.locationsettings.GpsDevice
    public final float getAntennaHeight() {
        return this.antennaHeight;
    }

    @Override // com.esri.agsutilities.locationsettings.GpsDevice
    public final String getName() {
        return this.name;
    }

    @Override // com.esri.agsutilities.locationsettings.GpsDevice
    public final boolean isActive() {
        return this.isActive;
    }

    @Override // com.esri.agsutilities.locationsettings.GpsDevice
    public final void setAntennaHeight(float antennaHeight) {
        this.antennaHeight = antennaHeight;
    }

    @Override // com.esri.agsutilities.locationsettings.GpsDevice, kotlin.Any
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BluetoothGpsDevice)) {
            return false;
        }
        BluetoothGpsDevice bluetoothGpsDevice = (BluetoothGpsDevice) other;
        // Compares all four fields, unlike GpsDevice.equals, which matches Bluetooth devices by
        // name only. Two devices with the same name but different heights are unequal here.
        if (!Intrinsics.areEqual(this.name, bluetoothGpsDevice.name)) {
            return false;
        }
        if (Float.compare(this.antennaHeight, bluetoothGpsDevice.antennaHeight) != 0) {
            return false;
        }
        if (this.isActive != bluetoothGpsDevice.isActive) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, bluetoothGpsDevice.address)) {
            return false;
        }
        return true;
    }

    @Override // com.esri.agsutilities.locationsettings.GpsDevice, kotlin.Any
    public final int hashCode() {
        // Applies the 31-multiplier chain over name, antennaHeight, isActive (as 1 or 0) and
        // address, in the same field order as equals.
        int hashCode = (this.name.hashCode() * 31) + Float.hashCode(this.antennaHeight);
        int activeHash = this.isActive ? 1 : 0;
        return (((hashCode * 31) + activeHash) * 31) + this.address.hashCode();
    }

    @Override // com.esri.agsutilities.locationsettings.GpsDevice, kotlin.Any
    public final String toString() {
        StringBuilder sb = new StringBuilder("BluetoothGpsDevice(name=");
        sb.append(this.name);
        sb.append(", antennaHeight=");
        sb.append(this.antennaHeight);
        sb.append(", isActive=");
        sb.append(this.isActive);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(")");
        return sb.toString();
    }

    public static final class $serializer implements GeneratedSerializer<BluetoothGpsDevice> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            INSTANCE = new $serializer();
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.esri.agsutilities.locationsettings.BluetoothGpsDevice", INSTANCE, 4);
            // Elements 0 to 3 follow this order. true on antennaHeight and isActive marks them
            // optional, which is why serialize may omit them and the constructor supplies
            // defaults.
            pluginGeneratedSerialDescriptor.addElement("name", false);
            pluginGeneratedSerialDescriptor.addElement("antennaHeight", true);
            pluginGeneratedSerialDescriptor.addElement("isActive", true);
            pluginGeneratedSerialDescriptor.addElement("address", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override // kotlinx.serialization.KSerializer
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.KSerializer
        public final void serialize(Encoder encoder, BluetoothGpsDevice bluetoothGpsDevice) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(bluetoothGpsDevice, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            BluetoothGpsDevice.Companion companion = BluetoothGpsDevice.Companion;
            Intrinsics.checkNotNullParameter(beginStructure, "output");
            Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
            // GpsDevice contributes no elements, so this device's own indices start at 0.
            GpsDevice.writeSelf(bluetoothGpsDevice, beginStructure, serialDescriptor);
            beginStructure.encodeStringElement(serialDescriptor, 0, bluetoothGpsDevice.name);
            // Written unless it equals the default and the encoder does not want defaults. Float
            // equality tells -0.0f from 0.0f, so a height of -0.0f is still written while 0.0f is
            // omitted.
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(Float.valueOf(bluetoothGpsDevice.antennaHeight), Float.valueOf(0.0f))) {
                beginStructure.encodeFloatElement(serialDescriptor, 1, bluetoothGpsDevice.antennaHeight);
            }
            // Only true is written by default, since false is what a missing element decodes to.
            if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || bluetoothGpsDevice.isActive) {
                beginStructure.encodeBooleanElement(serialDescriptor, 2, bluetoothGpsDevice.isActive);
            }
            // Required and always written, as index 3 to match the descriptor.
            beginStructure.encodeStringElement(serialDescriptor, 3, bluetoothGpsDevice.address);
            beginStructure.endStructure(serialDescriptor);
        }

        @Override // GeneratedSerializer
        public final KSerializer<?>[] typeParametersSerializers() {
            return StyleableAttributes.serializers;
        }

        @Override // GeneratedSerializer
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, FloatSerializer.INSTANCE, BooleanSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.KSerializer
        public final BluetoothGpsDevice deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            beginStructure.decodeSequentially();
            boolean running = true;
            String address = null;
            String name = null;
            boolean isActive = false;
            float antennaHeight = 0.0f;
            int seen = 0;
            // Reads elements in any order until decodeElementIndex returns -1. Each known index
            // stores its value and sets its bit (name 1, antennaHeight 2, isActive 4, address 8).
            // A repeated element keeps the last value, and an index above 3 throws
            // UnknownFieldException.
            while (running) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex != 0) {
                        if (decodeElementIndex != 1) {
                            if (decodeElementIndex != 2) {
                                if (decodeElementIndex != 3) {
                                    throw new UnknownFieldException(decodeElementIndex);
                                } else {
                                    address = beginStructure.decodeStringElement(serialDescriptor, 3);
                                    seen |= 8;
                                }
                            } else {
                                isActive = beginStructure.decodeBooleanElement(serialDescriptor, 2);
                                seen |= 4;
                            }
                        } else {
                            antennaHeight = beginStructure.decodeFloatElement(serialDescriptor, 1);
                            seen |= 2;
                        }
                    } else {
                        name = beginStructure.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                    }
                } else {
                    running = false;
                }
            }
            beginStructure.endStructure(serialDescriptor);
            // The constructor's mask check replaces these local values for missing optional
            // elements and stops construction if name or address is missing.
            return new BluetoothGpsDevice(seen, name, antennaHeight, isActive, address);
        }
    }

    public static final class Companion {
        public final KSerializer<BluetoothGpsDevice> serializer() {
            return BluetoothGpsDevice.$serializer.INSTANCE;
        }
    }
}
