package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityCategory;
import com.esri.arcgisruntime.internal.jni.CoreUtilityCategoryComparison;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * This class is an extension of UtilityTraceConditionalExpression and is used to specify the utility
 * category comparison for utility trace configurations. Utility categories can be used to filter or
 * stop traces on groups of features that have the same characteristics (see UtilityCategory).
 */
public final class UtilityCategoryComparison extends UtilityTraceConditionalExpression {

  private final CoreUtilityCategoryComparison mCoreUtilityCategoryComparison;

  private UtilityCategory mUtilityCategory;
  private UtilityCategoryComparisonOperator mUtilityCategoryComparisonOperator;

  /**
   * Create a new utility category trace conditional expression.
   * 
   * @param utilityCategory The utility category
   * @param utilityCategoryComparisonOperator The utility category comparison operator
   * 
   * @throws NullPointerException if utilityCategory or utilityCategoryComparisonOperator is {@code null}
   */
  public UtilityCategoryComparison(UtilityCategory utilityCategory,
      UtilityCategoryComparisonOperator utilityCategoryComparisonOperator) {
    // The core object must exist before the superclass constructor runs, so it is built in a
    // static helper that can be called inside this().
    this(createCoreComparison(utilityCategory, utilityCategoryComparisonOperator));
    // The caller's objects are kept so the getters return them without a round trip to the core.
    this.mUtilityCategory = utilityCategory;
    this.mUtilityCategoryComparisonOperator = utilityCategoryComparisonOperator;
  }

  @Override
  public CoreUtilityCategoryComparison getInternal() {
    return mCoreUtilityCategoryComparison;
  }

  /**
   * Create a wrapper instance around a core utility category comparison instance. Not subclassable.
   * 
   * @param coreUtilityCategoryComparison the core utility category comparison to wrap
   */
  private UtilityCategoryComparison(CoreUtilityCategoryComparison coreUtilityCategoryComparison) {
    super(coreUtilityCategoryComparison);

    mCoreUtilityCategoryComparison = coreUtilityCategoryComparison;
  }

  private static CoreUtilityCategoryComparison createCoreComparison(UtilityCategory utilityCategory,
      UtilityCategoryComparisonOperator utilityCategoryComparisonOperator) {
    // The checks run before the core object is built, so null input fails here rather than inside
    // native code.
    ArgumentChecks.checkNotNull(utilityCategory, "category");
    ArgumentChecks.checkNotNull(utilityCategoryComparisonOperator, "categoryOperator");

    CoreUtilityCategoryComparison coreUtilityCategoryComparison =
        new CoreUtilityCategoryComparison(utilityCategory.getInternal(),
            CoreConverter.convert(utilityCategoryComparisonOperator));

    return coreUtilityCategoryComparison;
  }

  /**
   * Returns the wrapper instance corresponding to the given core utility category comparison instance.
   * 
   * @param coreUtilityCategoryComparison the core utility category comparison instance to wrap
   * @return the wrapper instance corresponding to the given core utility category comparison instance.
   */
  public static UtilityCategoryComparison createFromInternal(
      CoreUtilityCategoryComparison coreUtilityCategoryComparison) {
    if (coreUtilityCategoryComparison != null) {
      return new UtilityCategoryComparison(coreUtilityCategoryComparison);
    } else {
      return null;
    }
  }

  /**
   * Returns the utility category.
   * 
   * @return utility category
   */
  public UtilityCategory getCategory() {
    // Only the wrap-existing path reaches this branch; the public constructor has already set the
    // field.
    if (mUtilityCategory == null) {
      CoreUtilityCategory coreRet = mCoreUtilityCategoryComparison.getCategory();
      mUtilityCategory = UtilityCategory.createFromInternal(coreRet);
    }
    return mUtilityCategory;
  }

  /**
   * Returns the utility category comparison operator.
   * 
   * @return utility category comparison operator
   */
  public UtilityCategoryComparisonOperator getComparisonOperator() {
    // Same lazy fill as getCategory, for instances made from a core object.
    if (mUtilityCategoryComparisonOperator == null) {
      com.esri.arcgisruntime.internal.jni.UtilityCategoryComparisonOperator coreRet =
          mCoreUtilityCategoryComparison.getComparisonOperator();
      mUtilityCategoryComparisonOperator = CoreConverter.convert(coreRet);
    }
    return mUtilityCategoryComparisonOperator;
  }
}
