/*
 * Abstract base of the input-type models; its companion returns one polymorphic serializer, built
 * on first use by SerializerFactory, that picks the subtype by its serial name.
 */
package com.esri.fieldmaps.editing.velmeza.models;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.Serializable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable
public abstract class VelmeZaInputType {
    public static final Companion Companion = new Companion();
    /**
     * PUBLICATION lets racing threads each run the factory, but every caller then gets the one
     * stored serializer.
     */
    public static final Lazy<KSerializer<Object>> serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactory.INSTANCE);

    public VelmeZaInputType() {
    }

    // Used by the serialization constructors of the subclasses.
    public VelmeZaInputType(int seen) {
    }

    public static final class Companion {
        public final KSerializer<VelmeZaInputType> serializer() {
            return (KSerializer<VelmeZaInputType>) (KSerializer) VelmeZaInputType.serializerLazy.getValue();
        }
    }
}
