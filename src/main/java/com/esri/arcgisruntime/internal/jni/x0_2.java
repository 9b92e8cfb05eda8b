/*
 * Declares one method, a, which takes a k9_2 value named sensorType.
 */
package com.esri.arcgisruntime.internal.jni;

public interface x0_2 {
    public abstract void a(k9_2 sensorType);
}
