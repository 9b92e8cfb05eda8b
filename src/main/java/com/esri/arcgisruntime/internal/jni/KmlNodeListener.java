/*
 * Callback interface whose one method, onKmlNode, receives a SensorType value.
 */
package com.esri.arcgisruntime.internal.jni;

public interface KmlNodeListener {
  void onKmlNode(SensorType sensorType);
}
