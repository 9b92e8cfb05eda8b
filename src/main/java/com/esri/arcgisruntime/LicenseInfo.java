package com.esri.arcgisruntime;

import com.esri.arcgisruntime.internal.jni.CoreLicenseInfo;

/**
 * Licence information fetched from a portal, which can be handed to the runtime.
 */
public final class LicenseInfo {

  private final CoreLicenseInfo mCoreLicenseInfo;

  private LicenseInfo(CoreLicenseInfo coreLicenseInfo) {
    mCoreLicenseInfo = coreLicenseInfo;
  }

  public static LicenseInfo createFromInternal(CoreLicenseInfo coreLicenseInfo) {
    return coreLicenseInfo == null ? null : new LicenseInfo(coreLicenseInfo);
  }

  public CoreLicenseInfo getInternal() {
    return mCoreLicenseInfo;
  }
}
