package com.esri.arcgisruntime;

import com.esri.arcgisruntime.internal.jni.CoreLicense;

/**
 * The licence the runtime runs under.
 */
public final class License {

  private final CoreLicense mCoreLicense;

  private License(CoreLicense coreLicense) {
    mCoreLicense = coreLicense;
  }

  public static License createFromInternal(CoreLicense coreLicense) {
    return coreLicense == null ? null : new License(coreLicense);
  }

  /**
   * Gets the level of this licence.
   *
   * @return the licence level
   */
  public LicenseLevel getLicenseLevel() {
    return LicenseLevel.valueOf(mCoreLicense.getLicenseLevel().name());
  }

  public CoreLicense getInternal() {
    return mCoreLicense;
  }
}
