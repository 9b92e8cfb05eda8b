/*
 * Declares one method, a, with no parameters and a void result.
 */
package com.esri.arcgisruntime.internal.jni;

public interface wb_2 {
    public abstract void a();
}
