package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreSoldaNiaAttributeComparison;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;

/**
 * A conditional expression that is used in a network attribute tracing condition.
 */
public final class SoldaNiaAttributeComparison extends UtilityTraceConditionalExpression {

  /**
   * Either an other attribute or a value is set, depending on which public constructor built the
   * core object.
   */
  private final CoreSoldaNiaAttributeComparison mCoreSoldaNiaAttributeComparison;
  private SoldaNiaAttribute mSoldaNiaAttribute;
  private SoldaNiaAttribute mOtherSoldaNiaAttribute;
  private Object mObject;

  /**
   * Hands the core object to the base class as well, so both views share the same native
   * expression.
   */
  private SoldaNiaAttributeComparison(CoreSoldaNiaAttributeComparison core) {
    super(core);
    mCoreSoldaNiaAttributeComparison = core;
  }

  /**
   * Constructs a conditional expression that compares a network attribute with a value.
   *
   * @param networkAttribute attribute to compare
   * @param comparisonOperator operator for comparison
   * @param value value to compare the attribute with
   */
  public SoldaNiaAttributeComparison(SoldaNiaAttribute networkAttribute,
      UtilityAttributeComparisonOperator comparisonOperator, Object value) {
    this(createCoreWithValue(networkAttribute, comparisonOperator, value));
  }

  private static CoreSoldaNiaAttributeComparison createCoreWithValue(SoldaNiaAttribute networkAttribute,
      UtilityAttributeComparisonOperator comparisonOperator, Object value) {
    ArgumentChecks.checkNotNull(networkAttribute, "networkAttribute");
    ArgumentChecks.checkNotNull(comparisonOperator, "comparisonOperator");
    // A null value is rejected first; the value must then also pass the non-empty check.
    ArgumentChecks.checkNotNull(value, "value");
    ArgumentChecks.checkNotNull(value, "value");

    // Converts the Java value to a core element; the types accepted are whatever
    // ElementFactory.toElement supports.
    CoreElement element = ElementFactory.toElement(value);
    return new CoreSoldaNiaAttributeComparison(networkAttribute.getInternal(),
        CoreConverter.toCore(comparisonOperator), element);
  }

  /**
   * Constructs a conditional expression that compares a network attribute with another network attribute.
   *
   * @param networkAttribute attribute to compare
   * @param comparisonOperator operator for comparison
   * @param otherNetworkAttribute attribute to compare to initial network attribute
   */
  public SoldaNiaAttributeComparison(SoldaNiaAttribute networkAttribute,
      UtilityAttributeComparisonOperator comparisonOperator, SoldaNiaAttribute otherNetworkAttribute) {
    this(createCoreWithAttribute(networkAttribute, comparisonOperator, otherNetworkAttribute));
  }

  private static CoreSoldaNiaAttributeComparison createCoreWithAttribute(
      SoldaNiaAttribute networkAttribute, UtilityAttributeComparisonOperator comparisonOperator,
      SoldaNiaAttribute otherNetworkAttribute) {
    ArgumentChecks.checkNotNull(networkAttribute, "networkAttribute");
    ArgumentChecks.checkNotNull(comparisonOperator, "comparisonOperator");
    ArgumentChecks.checkNotNull(otherNetworkAttribute, "otherNetworkAttribute");

    return new CoreSoldaNiaAttributeComparison(networkAttribute.getInternal(),
        CoreConverter.toCore(comparisonOperator), otherNetworkAttribute.getInternal());
  }

  public static SoldaNiaAttributeComparison createFromInternal(CoreSoldaNiaAttributeComparison impl) {
    // Each call creates a new wrapper; this class is not cached.
    return impl != null ? new SoldaNiaAttributeComparison(impl) : null;
  }

  @Override
  public CoreSoldaNiaAttributeComparison getInternal() {
    return mCoreSoldaNiaAttributeComparison;
  }

  /**
   * Returns the comparison operator that translates the attribute value into a boolean value.
   *
   * @return comparison operator that determines how the attribute evaluator results are determined
   */
  public UtilityAttributeComparisonOperator getComparisonOperator() {
    return CoreConverter.fromCore(mCoreSoldaNiaAttributeComparison.getComparisonOperator());
  }

  /**
   * Returns the network attribute that is being compared for the attribute comparison.
   *
   * @return network attribute used for tracing
   * @see SoldaNiaAttribute
   */
  public SoldaNiaAttribute getNetworkAttribute() {
    // Lazily wrapped through the attribute cache on first call.
    if (mSoldaNiaAttribute == null) {
      mSoldaNiaAttribute = SoldaNiaAttribute
          .createFromInternal(mCoreSoldaNiaAttributeComparison.getNetworkAttribute());
    }
    return mSoldaNiaAttribute;
  }

  /**
   * Returns the network attribute that is being compared with the initial network attribute for the attribute
   * comparison.
   *
   * <p><strong>NOTE:</strong> If this returns a non-null value, then <code>networkAttribute</code> is non-null.
   * Otherwise, the value is non-null.
   *
   * @return other network attribute being compared against an initial network attribute
   * @see SoldaNiaAttribute
   */
  public SoldaNiaAttribute getOtherNetworkAttribute() {
    if (mOtherSoldaNiaAttribute == null) {
      mOtherSoldaNiaAttribute = SoldaNiaAttribute
          .createFromInternal(mCoreSoldaNiaAttributeComparison.getOtherNetworkAttribute());
    }
    return mOtherSoldaNiaAttribute;
  }

  /**
   * Returns the value used in the attribute comparison.
   *
   * @return value the attribute is compared with, or null if there is none
   */
  public Object getValue() {
    // A null value is not remembered, so comparisons built from two attributes query the core on
    // every call.
    if (mObject == null) {
      CoreElement element = mCoreSoldaNiaAttributeComparison.getValue();
      if (element != null) {
        mObject = ElementFactory.toObject(element);
        // The temporary core element is disposed once it has been converted; only the Java object
        // is kept.
        element.dispose();
      }
    }
    return mObject;
  }

}
