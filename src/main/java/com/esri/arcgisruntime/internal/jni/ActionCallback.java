/*
 * Callback interface whose single invoke method takes no arguments and returns nothing.
 */
package com.esri.arcgisruntime.internal.jni;

public interface ActionCallback {
  public abstract void invoke();
}
