package com.esri.arcgisruntime.internal.jni;

/**
 * Callback that receives a double value.
 */
public interface h6_2 {
    /**
     * Single-method callback taking one double.
     */
    void a(double width);
}
