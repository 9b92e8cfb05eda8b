package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreIdInfo;

/** The class is a base class for service metadata classes which include ID and name fields. */
public class IdInfo {

  /**
   * Every getter delegates to this object, so values always reflect its current state. The
   * constructor does not check for null, and the getters would throw NullPointerException on a
   * null core.
   */
  private final CoreIdInfo mCoreIdInfo;

  /**
   * @hide
   */
  public IdInfo(CoreIdInfo idInfo) {
    mCoreIdInfo = idInfo;
  }

  /**
   * Creates an IdInfo from a CoreIdInfo.
   *
   * @return IdInfo, or null if the given CoreIdInfo is null
   * @hide
   */
  public static IdInfo createFromInternal(CoreIdInfo coreIdInfo) {
    // A null input gives a null result instead of a wrapper around nothing.
    return coreIdInfo != null ? new IdInfo(coreIdInfo) : null;
  }

  /** Gets the ID of the resource. */
  public long getId() {
    return mCoreIdInfo.getId();
  }

  /**
   * @hide
   */
  public CoreIdInfo getInternal() {
    return mCoreIdInfo;
  }

  /** Gets the name of the resource. */
  public String getName() {
    return mCoreIdInfo.getName();
  }
}
