/*
 * Wraps core insets and is built either from an existing core object or from four edge values. The
 * getters read through to the core object.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.internal.jni.CoreInsets;

public final class ViewInsets {
  private final CoreInsets mCoreInsets;

  private ViewInsets(CoreInsets coreInsets) {
    mCoreInsets = coreInsets;
  }

  public static ViewInsets fromCoreInsets(CoreInsets coreInsets) {
    // A null core value gives null rather than a wrapper around null.
    return coreInsets != null ? new ViewInsets(coreInsets) : null;
  }

  public CoreInsets getCoreInsets() {
    return mCoreInsets;
  }

  public ViewInsets(double left, double top, double right, double bottom) {
    mCoreInsets = new CoreInsets(left, top, right, bottom);
  }

  public double getLeft() {
    return mCoreInsets.getLeft();
  }

  public double getTop() {
    return mCoreInsets.getTop();
  }

  public double getRight() {
    return mCoreInsets.getRight();
  }
}
