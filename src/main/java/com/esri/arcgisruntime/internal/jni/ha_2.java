package com.esri.arcgisruntime.internal.jni;

/**
 * Callback without arguments.
 */
public interface ha_2 {
    /**
     * Single-method callback with no arguments.
     */
    void a();
}
