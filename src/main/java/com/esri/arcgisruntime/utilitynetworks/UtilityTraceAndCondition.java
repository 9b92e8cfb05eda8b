package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceAndCondition;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * Provides an "AND" logical operator that joins two conditional expressions into a single conditional expression.
 */
public final class UtilityTraceAndCondition extends UtilityTraceConditionalExpression {

  /**
   * A typed copy of the reference held by the superclass, so the getters can call the AND-specific
   * methods without a cast.
   */
  private final CoreUtilityTraceAndCondition mCoreUtilityTraceAndCondition;

  /**
   * Both sides are set directly by the public constructor, so the getters return the caller's own
   * objects. When wrapping an internal object, they are filled on first access.
   */
  private UtilityTraceConditionalExpression mLeftExpression;
  private UtilityTraceConditionalExpression mRightExpression;

  private static CoreUtilityTraceAndCondition toInternalCondition(
      UtilityTraceConditionalExpression leftExpression,
      UtilityTraceConditionalExpression rightExpression) {
    // Both sides are checked before the internal condition is built, so a null side throws before
    // allocation.
    ArgumentChecks.checkNotNull(leftExpression, "leftExpression");
    ArgumentChecks.checkNotNull(rightExpression, "rightExpression");
    return new CoreUtilityTraceAndCondition(leftExpression.getInternal(),
        rightExpression.getInternal());
  }

  /**
   * Creates an instance of an AND condition.
   *
   * @param leftExpression Left-hand conditional expression evaluated in an AND condition.
   * @param rightExpression Right-hand conditional expression evaluated in an AND condition.
   */
  public UtilityTraceAndCondition(
      UtilityTraceConditionalExpression leftExpression,
      UtilityTraceConditionalExpression rightExpression) {
    this(toInternalCondition(leftExpression, rightExpression));
    // Assigned after this(...), because the chained call must come first.
    mLeftExpression = leftExpression;
    mRightExpression = rightExpression;
  }

  private UtilityTraceAndCondition(
      CoreUtilityTraceAndCondition coreUtilityTraceAndCondition) {
    super(coreUtilityTraceAndCondition);
    mCoreUtilityTraceAndCondition = coreUtilityTraceAndCondition;
  }

  /**
   * Creates a UtilityTraceAndCondition wrapper for the internal object.
   *
   * @param coreUtilityTraceAndCondition internal instance to be wrapped
   * @return wrapper for the internal object, or null if the internal object is null
   */
  public static UtilityTraceAndCondition
      createFromInternal(CoreUtilityTraceAndCondition coreUtilityTraceAndCondition) {
    final UtilityTraceAndCondition utilityTraceAndCondition;

    if (coreUtilityTraceAndCondition != null) {
      // Always a fresh wrapper, with both sides unset until their getters run.
      utilityTraceAndCondition = new UtilityTraceAndCondition(coreUtilityTraceAndCondition);
    } else {
      utilityTraceAndCondition = null;
    }

    return utilityTraceAndCondition;
  }

  /**
   * Gets the left-side conditional expression evaluated in an AND condition.
   *
   * @return left-side conditional expression evaluated in an AND condition.
   */
  public UtilityTraceConditionalExpression getLeftExpression() {
    if (mLeftExpression == null) {
      // The cast assumes the converter returns a conditional expression for the internal left
      // side.
      mLeftExpression =
          (UtilityTraceConditionalExpression)CoreConverter
          .convertToUtilityTraceCondition(mCoreUtilityTraceAndCondition.getLeftExpression());
    }
    return mLeftExpression;
  }

  /**
   * Gets the right-side conditional expression evaluated in an AND condition.
   *
   * @return right-side conditional expression evaluated in an AND condition.
   */
  public UtilityTraceConditionalExpression getRightExpression() {
    if (mRightExpression == null) {
      mRightExpression =
          (UtilityTraceConditionalExpression)CoreConverter
          .convertToUtilityTraceCondition(mCoreUtilityTraceAndCondition.getRightExpression());
    }
    return mRightExpression;
  }
}
