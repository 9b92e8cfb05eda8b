/*
 * Declares one method, a, which takes a CoreLayer and a CoreLayerViewState.
 */
package com.esri.arcgisruntime.internal.jni;

public interface v5_2 {
    public abstract void a(CoreLayer layer, CoreLayerViewState state);
}
