/*
 * Reports which sync features a service supports, as a read-only set of boolean flags. Each
 * isSupports method queries the wrapped native capabilities object on every call and caches
 * nothing, so the answers always match what that object reports. Instances come only from
 * createFromInternal, and because it returns null for a null native object, a wrapper never holds
 * null.
 */
package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreSyncCapabilities;

/**
 * Capabilities of a service's sync functionality.
 *
 */
public final class SyncCapabilities {

  private final CoreSyncCapabilities mCoreSyncCapabilities;

  private SyncCapabilities(CoreSyncCapabilities coreSyncCapabilities) {
    mCoreSyncCapabilities = coreSyncCapabilities;
  }
  
  public static SyncCapabilities createFromInternal(CoreSyncCapabilities coreSyncCapabilities) {
    
    // Callers must handle a null result, since no wrapper is made without a native object.
    return coreSyncCapabilities != null ? new SyncCapabilities(coreSyncCapabilities) : null;
  }
  /**
   * Returns the stored native object itself rather than a copy.
   */
  public CoreSyncCapabilities getInternal() {
    return mCoreSyncCapabilities;
  }
  
  public boolean isSupportsAnnotations() {
    return mCoreSyncCapabilities.supportsAnnotations();
  }

  public boolean isSupportsAsync() {
    return mCoreSyncCapabilities.supportsAsync();
  }

  public boolean isSupportsAttachmentsSyncDirection() {
    return mCoreSyncCapabilities.supportsAttachmentsSyncDirection();
  }

  public boolean isSupportsContingentValues() {
    return mCoreSyncCapabilities.supportsContingentValues();
  }

  public boolean isSupportsDimensions() {
    return mCoreSyncCapabilities.supportsDimensions();
  }

  public boolean isSupportsRegisteringExistingData() {
    return mCoreSyncCapabilities.supportsRegisteringExistingData();
  }

  public boolean isSupportsRollbackOnFailure() {
    return mCoreSyncCapabilities.supportsRollbackOnFailure();
  }

  public boolean isSupportsSyncDirectionControl() {
    return mCoreSyncCapabilities.supportsSyncDirectionControl();
  }

  public boolean isSupportsSyncModelGeodatabase() {
    return mCoreSyncCapabilities.supportsSyncModelGeodatabase();
  }

  public boolean isSupportsSyncModelLayer() {
    return mCoreSyncCapabilities.supportsSyncModelLayer();
  }

  public boolean isSupportsSyncModelNone() {
    return mCoreSyncCapabilities.supportsSyncModelNone();
  }

  /**
   * Passes the native flag of the same name through unchanged, like every other isSupports method
   * here.
   */
  public boolean isSupportsSoldaNiaSystem() {
    return mCoreSyncCapabilities.supportsSoldaNiaSystem();
  }
}
