package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreServiceVersionInfo;

/**
 * Describes a branch version of a feature service: its name, description and whether the current user owns it.
 */
public final class ServiceVersionInfo {

  private final CoreServiceVersionInfo mCoreServiceVersionInfo;

  private boolean mIsOwner;

  private ServiceVersionInfo(CoreServiceVersionInfo coreServiceVersionInfo) {
    mCoreServiceVersionInfo = coreServiceVersionInfo;
  }

  public static ServiceVersionInfo createFromInternal(CoreServiceVersionInfo coreServiceVersionInfo) {
    return coreServiceVersionInfo == null ? null : new ServiceVersionInfo(coreServiceVersionInfo);
  }

  /**
   * Gets the name of the version, which starts with the name of its owner and a dot.
   *
   * @return the name
   */
  public String getName() {
    return mCoreServiceVersionInfo.getName();
  }

  public String getDescription() {
    return mCoreServiceVersionInfo.getDescription();
  }

  /**
   * Tells whether the user of the service geodatabase's credential owns this version.
   *
   * @return true if owned by the current user
   */
  public boolean isOwner() {
    return mIsOwner;
  }

  /**
   * Sets whether the current user owns this version; set by the service geodatabase from its credential.
   *
   * @param isOwner true if owned by the current user
   */
  public void setOwner(boolean isOwner) {
    mIsOwner = isOwner;
  }

  public CoreServiceVersionInfo getInternal() {
    return mCoreServiceVersionInfo;
  }
}
