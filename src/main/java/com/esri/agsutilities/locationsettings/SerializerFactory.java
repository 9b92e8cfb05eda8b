/*
 * Supplies on demand the polymorphic serializer for GpsDevice that GpsDevice.serializerLazy
 * caches; each call to invoke builds a new SealedClassSerializer.
 */
package com.esri.agsutilities.locationsettings;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.SealedClassSerializer;

public final class SerializerFactory extends Lambda implements Function0 {
    public static final SerializerFactory INSTANCE = new SerializerFactory();

    public SerializerFactory() {
        super(0);
    }

    @Override // Function0
    public final Object invoke() {
        // The subclass array and the serializer array are paired by position, so a new device type
        // needs its class and its $serializer at the same index in both. The serial name
        // identifies the base type, and no annotations are passed.
        return new SealedClassSerializer<>("com.esri.agsutilities.locationsettings.GpsDevice", Reflection.getOrCreateKotlinClass(GpsDevice.class), new KClass[]{Reflection.getOrCreateKotlinClass(InternalGpsDevice.class), Reflection.getOrCreateKotlinClass(BluetoothGpsDevice.class), Reflection.getOrCreateKotlinClass(GpxSimulatedGpsDevice.class), Reflection.getOrCreateKotlinClass(TcpIpGpsDevice.class), Reflection.getOrCreateKotlinClass(SimulatedGpsDevice.class), Reflection.getOrCreateKotlinClass(SimulatedIpsDevice.class)}, new KSerializer[]{InternalGpsDevice.$serializer.INSTANCE, BluetoothGpsDevice.$serializer.INSTANCE, GpxSimulatedGpsDevice.$serializer.INSTANCE, TcpIpGpsDevice.$serializer.INSTANCE, SimulatedGpsDevice.$serializer.INSTANCE, SimulatedIpsDevice.$serializer.INSTANCE}, new Annotation[0]);
    }
}
