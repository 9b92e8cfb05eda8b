/*
 * Listener whose onElement receives a long value paired with a CoreElement.
 */
package com.esri.arcgisruntime.internal.jni;

public interface ElementListener
{
  public abstract void onElement(long paramLong, com.esri.arcgisruntime.internal.jni.CoreElement paramCoreElement);
}
