/*
 * Callback interface whose single invoke method takes nothing and returns nothing.
 */
package com.esri.arcgisruntime.internal.jni;

public interface VoidCallback {
  public abstract void invoke();
}
