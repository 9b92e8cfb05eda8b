package com.esri.arcgisruntime.internal.jni;

/**
 * Callback that receives a w4_2 value.
 */
public interface ib_2 {
    /**
     * Single-method callback receiving one w4_2 value.
     */
    void a(w4_2 status);
}
