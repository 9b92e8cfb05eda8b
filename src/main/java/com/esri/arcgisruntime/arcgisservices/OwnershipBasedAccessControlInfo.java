package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreOwnershipBasedAccessControlInfo;

/** Class that includes information to support owner-based access control. */
public final class OwnershipBasedAccessControlInfo {

  /**
   * Read-only wrapper. All five permission flags come from this object on each call.
   */
  private final CoreOwnershipBasedAccessControlInfo mCoreOwnershipBasedAccessControlInfo;

  /**
   * @hide
   */
  private OwnershipBasedAccessControlInfo(CoreOwnershipBasedAccessControlInfo coreOwnershipBasedAccessControlInfo) {
    // Private and not null-checked. Only createFromInternal creates instances.
    mCoreOwnershipBasedAccessControlInfo = coreOwnershipBasedAccessControlInfo;
  }

  /**
   * Creates an OwnershipBasedAccessControlInfo from a CoreOwnershipBasedAccessControlInfo
   *
   * @param coreOwnershipBasedAccessControlInfo CoreOwnershipBasedAccessControlInfo
   * @return OwnershipBasedAccessControlInfo, or null if the given CoreOwnershipBasedAccessControlInfo is null
   * @hide
   */
  public static OwnershipBasedAccessControlInfo createFromInternal(
      CoreOwnershipBasedAccessControlInfo coreOwnershipBasedAccessControlInfo) {
    // Null in gives null out, so callers can pass an absent core value through unchanged.
    return coreOwnershipBasedAccessControlInfo != null ? new OwnershipBasedAccessControlInfo(
        coreOwnershipBasedAccessControlInfo) : null;
  }

  /**
   * @hide
   */
  public CoreOwnershipBasedAccessControlInfo getInternal() {
    return mCoreOwnershipBasedAccessControlInfo;
  }

  /**
   * True if anonymous users can delete records; false otherwise.
   *
   * @return true if anonymous users can delete records; false otherwise
   */
  public boolean isAllowAnonymousToDelete() {
    // The anonymous-user flags are separate from the others-flags below. One group can allow an
    // action while the other denies it.
    return mCoreOwnershipBasedAccessControlInfo.getAllowAnonymousToDelete();
  }

  /**
   * True if anonymous users can update records; false otherwise
   *
   * @return true if anonymous users can update records; false otherwise
   */
  public boolean isAllowAnonymousToUpdate() {
    return mCoreOwnershipBasedAccessControlInfo.getAllowAnonymousToUpdate();
  }

  /**
   * True if other users can delete records they do not own; false otherwise
   *
   * @return true if other users can delete records they do not own; false otherwise
   */
  public boolean isAllowOthersToDelete() {
    // Applies to other users acting on records they do not own, not to anonymous users.
    return mCoreOwnershipBasedAccessControlInfo.getAllowOthersToDelete();
  }

  /**
   * True if other users can query records they do not own; false otherwise
   *
   * @return true if other users can query records they do not own; false otherwise
   */
  public boolean isAllowOthersToQuery() {
    return mCoreOwnershipBasedAccessControlInfo.getAllowOthersToQuery();
  }

  /**
   * True if other users can update records they do not own; false otherwise
   *
   * @return true if other users can update records they do not own; false otherwise
   */
  public boolean isAllowOthersToUpdate() {
    return mCoreOwnershipBasedAccessControlInfo.getAllowOthersToUpdate();
  }
}
