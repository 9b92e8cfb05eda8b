/*
 * Callback interface with one onEvent method that takes no arguments and returns nothing.
 */
package com.esri.arcgisruntime.internal.jni;

public interface EventListener2 {
    public void onEvent();
}
