/*
 * Wraps a native MGRS grid whose label unit crosses to native code as the enum's integer value.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreMGRSGrid extends CoreGrid {

  public CoreMGRSGrid() {

    handle = nativeCreate();
  }

  private static native long nativeCreate();

  private static native void nativeSetLabelUnit(long handle, int labelUnit);

  public void setLabelUnit(MgrsGridLabelUnit labelUnit) {
    // A null label unit throws NullPointerException before native code is reached.
    nativeSetLabelUnit(getHandle(), labelUnit.getValue());
  }

  private static native int nativeGetLabelUnit(long handle);

  public MgrsGridLabelUnit getLabelUnit() {
    return MgrsGridLabelUnit.fromValue(nativeGetLabelUnit(getHandle()));
  }
}
