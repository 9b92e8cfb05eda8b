package com.esri.arcgisruntime.internal.jni;

/**
 * Callback receiving a KML node whose balloon was shown or hidden.
 */
public interface CoreOnKMLNodeBalloonVisibilityChangedCallbackListener {
  void onNodeBalloonVisibilityChanged(CoreKMLNode node, boolean visible);
}
