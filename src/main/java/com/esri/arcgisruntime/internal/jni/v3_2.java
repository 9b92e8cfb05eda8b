/*
 * Declares one method, a, which takes no arguments and returns void.
 */
package com.esri.arcgisruntime.internal.jni;

public interface v3_2 {
    public abstract void a();
}
