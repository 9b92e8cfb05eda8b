package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityCategory;

/**
 * A utility category is used to classify assets by a common set of criteria. Examples include:
 * 
 * <pre>
 * •   Voltage regulation asset group of pole transformers with 200 KVA ratings.
 * •   Isolation valve asset groups that have auto open/close attributes.
 * 
 * </pre>
 */
public final class UtilityCategory {

  /**
   * Wrappers here are not cached; each createFromInternal call makes a new instance for the same
   * core object.
   */
  private final CoreUtilityCategory mCoreUtilityCategory;

  /**
   * Creates a wrapper instance around a core utility category instance. Not subclassable.
   * 
   * @param coreUtilityCategory the core utility category to wrap
   */
  private UtilityCategory(CoreUtilityCategory coreUtilityCategory) {

    mCoreUtilityCategory = coreUtilityCategory;
  }

  /**
   * Returns the wrapper instance corresponding to the given core utility category instance.
   * 
   * @param coreUtilityCategory the core utility category instance to wrap
   * @return the wrapper instance corresponding to the given core utility category instance.
   */
  public static UtilityCategory createFromInternal(CoreUtilityCategory coreUtilityCategory) {

    if (coreUtilityCategory != null) {
      // A new wrapper is made on every call, so two wrappers of one core category are different
      // objects.
      return new UtilityCategory(coreUtilityCategory);
    } else {
      return null;
    }
  }

  /**
   * Get the underlying core utility category instance wrapped by this instance.
   */
  public CoreUtilityCategory getInternal() {

    return mCoreUtilityCategory;
  }

  /**
   * Gets the name of the utility category.
   */
  public String getName() {

    return mCoreUtilityCategory.getName();
  }
}
