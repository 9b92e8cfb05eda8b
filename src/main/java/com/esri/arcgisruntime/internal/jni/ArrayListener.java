/*
 * Callback interface that receives one CoreArray through onArray and returns nothing.
 */
package com.esri.arcgisruntime.internal.jni;

public interface ArrayListener {

  public void onArray(CoreArray array);

}
