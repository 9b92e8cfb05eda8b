package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreFieldGroup;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.List;

/**
 * Fields whose values depend on each other, with the contingencies that list their allowed combinations.
 */
public final class FieldGroup {

  private final CoreFieldGroup mCoreFieldGroup;

  private List<String> mFields;

  private List<Contingency> mContingencies;

  private FieldGroup(CoreFieldGroup coreFieldGroup) {
    mCoreFieldGroup = coreFieldGroup;
  }

  public static FieldGroup createFromInternal(CoreFieldGroup coreFieldGroup) {
    return coreFieldGroup == null ? null : new FieldGroup(coreFieldGroup);
  }

  public String getName() {
    return mCoreFieldGroup.getName();
  }

  /**
   * Gets the names of the fields of the group.
   *
   * @return the field names
   */
  public List<String> getFields() {
    if (mFields == null) {
      mFields = ListConverter.toList(mCoreFieldGroup.getFields());
    }
    return mFields;
  }

  public List<Contingency> getContingencies() {
    if (mContingencies == null) {
      mContingencies = ListConverter.toList(mCoreFieldGroup.getContingencies());
    }
    return mContingencies;
  }

  /**
   * Tells whether edits must match a contingency of the group; if not, a mismatch is only a warning.
   *
   * @return true if the group restricts editing
   */
  public boolean isEditingRestrictive() {
    return mCoreFieldGroup.isEditingRestrictive();
  }

  public CoreFieldGroup getInternal() {
    return mCoreFieldGroup;
  }
}
