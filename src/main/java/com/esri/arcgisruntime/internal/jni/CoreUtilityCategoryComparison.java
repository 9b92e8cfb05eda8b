/*
 * Builds or adopts a native category comparison trace condition that pairs a CoreUtilityCategory
 * with a comparison operator. Both values are read back by wrapping or mapping the native results.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreUtilityCategoryComparison extends UtilityTraceConditionImpl {
  private CoreUtilityCategoryComparison() {
  }

  /**
   * A null category is sent as handle 0. comparisonOperator must not be null, because getValue is
   * called on it directly.
   */
  public CoreUtilityCategoryComparison(CoreUtilityCategory category, UtilityCategoryComparisonOperator comparisonOperator) {
    this.handle = nativeCreateWithCategory(category != null ? category.getHandle() : 0L, comparisonOperator.getValue());
  }

  /**
   * Returns null for 0. Otherwise an instance made through the private constructor takes the given
   * handle in the inherited handle field.
   */
  public static CoreUtilityCategoryComparison fromHandle(long handle) {
    CoreUtilityCategoryComparison result = null;
    CoreUtilityCategoryComparison instance;
    if (handle != 0L) {
      instance = new CoreUtilityCategoryComparison();
      if (instance.handle != 0L) {
        CoreUtilityTraceCondition.nativeDestroy(instance.handle);
      }

      instance.handle = handle;
      result = instance;
    }

    return result;
  }

  private static native long nativeCreateWithCategory(long categoryHandle, int comparisonOperator);

  private static native long nativeGetCategory(long handle);

  private static native int nativeGetComparisonOperator(long handle);

  /**
   * Returns null when native code reports handle 0, since CoreUtilityCategory.fromHandle maps 0 to
   * null.
   */
  public CoreUtilityCategory getCategory() {
    return CoreUtilityCategory.fromHandle(nativeGetCategory(this.getHandle()));
  }

  public UtilityCategoryComparisonOperator getComparisonOperator() {
    return UtilityCategoryComparisonOperator.fromValue(nativeGetComparisonOperator(this.getHandle()));
  }
}
