/*
 * Holds the pair of values a switch input treats as on and off, either of which may be null.
 * Converting it to and from serialized form is handed to VelmeZaSwitchSerializer rather than a
 * generated serializer. Equality and hashing follow both values in order, so swapping them gives
 * an unequal object.
 */
package com.esri.fieldmaps.editing.velmeza.models;

import kotlin.jvm.internal.Intrinsics;

import app.dornezo.VelmeZaSwitchSerializer;
import app.dornezo.VelmeZaValue;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.Serializable;

/**
 * # Switch
 */
@Serializable(with = VelmeZaSwitchSerializer.class)
public final class VelmeZaInputTypeSwitch extends VelmeZaInputType {
    public static final Companion Companion = new Companion();

    /**
     * # On Value
     *
     * _Optional._
     *
     * The value considered "on."
     */
    public final VelmeZaValue onValue;

    /**
     * # Off Value
     *
     * _Optional._
     *
     * The value considered "off."
     */
    public final VelmeZaValue offValue;

    public VelmeZaInputTypeSwitch() {
        this(null, null);
    }

    public VelmeZaInputTypeSwitch(VelmeZaValue onValue, VelmeZaValue offValue) {
        this.onValue = onValue;
        this.offValue = offValue;
    }

    /**
     * Gives access to the serializer.
     */
    public static final class Companion {
        public Companion() {}

        /**
         * Serializer for VelmeZaInputTypeSwitch.
         *
         * @return KSerializer
         */
        public final KSerializer<VelmeZaInputTypeSwitch> serializer() {
            // Returns the shared INSTANCE of VelmeZaSwitchSerializer, the serializer class that
            // the class annotation names.
            return VelmeZaSwitchSerializer.INSTANCE;
        }
    }

    @Override
    public final String toString() {
        return "VelmeZaInputTypeSwitch(" +
                "onValue=" + onValue + ", " +
                "offValue=" + offValue + ")";
    }

    @Override
    public final int hashCode() {
        // Null values hash as 0, so a switch with both values null hashes to 0. Otherwise the
        // result relies on VelmeZaValue's own hashCode, combined as on * 31 + off.
        int result = onValue == null ? 0 : onValue.hashCode();
        result = result * 31 + (offValue == null ? 0 : offValue.hashCode());
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof VelmeZaInputTypeSwitch))
            return false;
        VelmeZaInputTypeSwitch that = (VelmeZaInputTypeSwitch) obj;
        VelmeZaValue onValue = that.onValue;
        // Compared through VelmeZaValue's equals, with nulls handled by Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.onValue, onValue))
            return false;
        if (!Intrinsics.areEqual(offValue, that.offValue))
            return false;
        return true;
    }
}
