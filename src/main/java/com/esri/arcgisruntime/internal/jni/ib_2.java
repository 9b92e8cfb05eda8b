package com.esri.arcgisruntime.internal.jni;

/**
 * Callback that receives a KmlTourStatus2 value.
 */
public interface ib_2 {
    /**
     * Single-method callback receiving one KmlTourStatus2 value.
     */
    void a(KmlTourStatus2 status);
}
