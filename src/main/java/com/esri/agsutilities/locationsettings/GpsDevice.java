/*
 * Abstract base for the GPS device types, exposing name, antenna height and active state. It is
 * the entry point for serializing any of them through a sealed-class serializer that
 * SerializerFactory builds lazily. It also defines equality by subtype and name for subclasses
 * that do not override equals.
 */
package com.esri.agsutilities.locationsettings;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.Serializable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.encoding.CompositeEncoder;

@Serializable
public abstract class GpsDevice {
    public static final Companion Companion = new Companion();
    /**
     * PUBLICATION mode lets concurrent first calls each run the factory, but every caller then
     * sees the single published serializer.
     */
    public static final Lazy<KSerializer<Object>> serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactory.INSTANCE);

    public GpsDevice() {
    }

    // Used by the generated serializers of the subclasses.
    public GpsDevice(int seen) {
    }

    /**
     * Writes no elements because the base class has no serialized state; it only checks that self
     * is not null.
     */
    public static final void writeSelf(GpsDevice self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
    }

    public abstract float getAntennaHeight();

    public abstract String getName();

    public abstract boolean isActive();

    public abstract void setAntennaHeight(float antennaHeight);

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof GpsDevice)) {
            return false;
        }
        // Any two InternalGpsDevice instances are equal regardless of their fields, while the
        // Bluetooth, simulated and TCP/IP cases below match on name.
        if ((this instanceof InternalGpsDevice) && (other instanceof InternalGpsDevice)) {
            return true;
        }
        if ((this instanceof BluetoothGpsDevice) && (other instanceof BluetoothGpsDevice) && Intrinsics.areEqual(getName(), ((GpsDevice) other).getName())) {
            return true;
        }
        if ((this instanceof SimulatedGpsDevice) && (other instanceof SimulatedGpsDevice) && Intrinsics.areEqual(((SimulatedGpsDevice) this).name, ((SimulatedGpsDevice) other).name)) {
            return true;
        }
        if (!(this instanceof TcpIpGpsDevice) || !(other instanceof TcpIpGpsDevice) || !Intrinsics.areEqual(getName(), ((GpsDevice) other).getName())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses only the name, so getName must not return null.
        return getName().hashCode();
    }

    public static final class Companion {
        public final KSerializer<GpsDevice> serializer() {
            return (KSerializer) GpsDevice.serializerLazy.getValue();
        }
    }
}
