/*
 * Callback with a single onComplete method that takes no arguments and returns nothing.
 */
package com.esri.arcgisruntime.internal.jni;

public abstract interface VoidCallback2
{
  public abstract void onComplete();
}
