/*
 * Callback whose onElement receives a long value together with a CoreElement.
 */
package com.esri.arcgisruntime.internal.jni;

public abstract interface ElementCallback
{
  public abstract void onElement(long paramLong, com.esri.arcgisruntime.internal.jni.CoreElement paramCoreElement);
}
