/*
 * Single-method callback whose onChanged receives a boolean value.
 */
package com.esri.arcgisruntime.internal.jni;

public abstract interface BooleanCallback
{
  public abstract void onChanged(boolean paramBoolean);
}
