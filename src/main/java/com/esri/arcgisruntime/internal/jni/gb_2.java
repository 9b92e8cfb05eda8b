package com.esri.arcgisruntime.internal.jni;

/**
 * Callback that receives a double value.
 */
public interface gb_2 {
    /**
     * Single-method callback taking one double.
     */
    void a(double value);
}
