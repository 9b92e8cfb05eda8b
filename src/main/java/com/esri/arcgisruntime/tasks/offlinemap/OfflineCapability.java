/*
 * Wraps the native report on one layer or table: whether it can be taken offline, whether it
 * remains online, and the error behind the answer, converting that error lazily on first request.
 */
package com.esri.arcgisruntime.tasks.offlinemap;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreOfflineCapability;

public final class OfflineCapability {

  private final CoreOfflineCapability mCoreOfflineCapability;
  private ArcGISRuntimeException mError;

  private OfflineCapability(CoreOfflineCapability coreOfflineCapability) {
    mCoreOfflineCapability = coreOfflineCapability;
  }

  public static OfflineCapability createFromInternal(CoreOfflineCapability internal) {
    if (internal != null) {
      return new OfflineCapability(internal);
    }
    return null;
  }

  /**
   * Converted once and kept; if the conversion gives null, each later call converts again.
   */
  public ArcGISRuntimeException getError() {
    if (mError == null) {
      mError = ArcGISRuntimeException.createFromInternal(mCoreOfflineCapability.getError());
    }
    return mError;
  }

  public CoreOfflineCapability getInternal() {
    return mCoreOfflineCapability;
  }

  public boolean isRemainsOnline() {
    return mCoreOfflineCapability.isRemainsOnline();
  }

  public boolean isSupportsOffline() {
    return mCoreOfflineCapability.isSupportsOffline();
  }
}
