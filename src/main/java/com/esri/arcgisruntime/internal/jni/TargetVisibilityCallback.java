package com.esri.arcgisruntime.internal.jni;

/**
 * Told by a core line of sight when the visibility of its target changes.
 */
public interface TargetVisibilityCallback {
    void onTargetVisibilityChanged(LineOfSightTargetVisibility targetVisibility);
}
