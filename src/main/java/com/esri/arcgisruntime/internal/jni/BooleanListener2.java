package com.esri.arcgisruntime.internal.jni;

/**
 * Listener for boolean state changes.
 */
public interface BooleanListener2 {

  /**
   * Called when the state is changed.
   *
   * @param state the new state
   */
  void onStateChanged(boolean state);
}
