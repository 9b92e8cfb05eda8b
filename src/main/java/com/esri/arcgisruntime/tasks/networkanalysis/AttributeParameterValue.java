package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.internal.jni.CoreAttributeParameterValue;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ElementFactory;

/**
 * Represents an intermediate parameter value used by the network analysis tasks. An attribute parameter value provides
 * intermediate values for parameters that are necessary for evaluating network attributes.
 */
public final class AttributeParameterValue {

  /**
   * Wrapped core object. Every getter and setter except the cached parameter value reads or writes
   * it directly, so this wrapper never falls out of step for names.
   */
  private final CoreAttributeParameterValue mCoreAttributeParameterValue;
  /**
   * Cached Java form of the parameter value. It stays null until first read or set, so a null here
   * means "not converted yet", not "no value".
   */
  private Object mParameterValue;

  /**
   * Constructs a new empty attribute parameter value.
   */
  public AttributeParameterValue() {
    mCoreAttributeParameterValue = new CoreAttributeParameterValue();
  }

  /**
   * Creates an AttributeParameterValue that wraps the given internal core attribute parameter value.
   *
   * @param coreAttributeParameterValue the internal core attribute parameter value
   * @return the new attribute parameter value instance, or {@code null} if coreAttributeParameterValue is {@code null}
   */
  public static AttributeParameterValue createFromInternal(CoreAttributeParameterValue coreAttributeParameterValue) {
    return (coreAttributeParameterValue != null) ? new AttributeParameterValue(coreAttributeParameterValue) : null;
  }

  /**
   * Constructs an instance of AttributeParameterValue using an internal core attribute parameter value object.
   *
   * @param coreAttributeParameterValue the core attribute parameter
   */
  private AttributeParameterValue(CoreAttributeParameterValue coreAttributeParameterValue) {
    mCoreAttributeParameterValue = coreAttributeParameterValue;
  }

  /**
   * Gets the attribute name for which there are intermediate parameter values.
   *
   * @return the attribute name
   */
  public String getAttributeName() {
    return mCoreAttributeParameterValue.getAttributeName();
  }

  /**
   * Returns the underlying CoreAttributeParameterValue for the AttributeParameterValue.
   *
   * @return the internal CoreAttributeParameterValue
   */
  public CoreAttributeParameterValue getInternal() {
    return mCoreAttributeParameterValue;
  }

  /**
   * Gets the parameter name to use for the parameter value.
   *
   * @return the parameter name to use for the parameter value
   */
  public String getParameterName() {
    return mCoreAttributeParameterValue.getParameterName();
  }

  /**
   * Gets the intermediate value for the network attribute to assist evaluating the network cost.
   *
   * @return the intermediate value for the network attribute to assist evaluating the network cost
   */
  public Object getParameterValue() {
    if (mParameterValue == null) {
      // The conversion runs at most once per instance. Later changes made to the core object by
      // other means will not show up here after the first read.
      mParameterValue = ElementFactory.toJavaObject(mCoreAttributeParameterValue.getParameterValue());
    }
    return mParameterValue;
  }

  /**
   * Sets the attribute name for which there are intermediate parameter values.
   *
   * @param attributeName the attribute name
   * @throws IllegalArgumentException if attributeName is {@code null} or empty
   */
  public void setAttributeName(String attributeName) {
    // Empty and null names are rejected before anything reaches the core object, so a failed call
    // leaves the previous name in place.
    ArgumentChecks.checkNotEmpty(attributeName, "attributeName");
    mCoreAttributeParameterValue.setAttributeName(attributeName);
  }

  /**
   * Sets the parameter name to use for the parameter value.
   *
   * @param parameterName the parameter name to use for the parameter value
   * @throws IllegalArgumentException if parameterName is {@code null} or empty
   */
  public void setParameterName(String parameterName) {
    ArgumentChecks.checkNotEmpty(parameterName, "parameterName");
    mCoreAttributeParameterValue.setParameterName(parameterName);
  }

  /**
   * Sets the intermediate value for the network attribute to assist evaluating the network cost.
   *
   * @param parameterValue the intermediate value for the network attribute to assist evaluating the network cost
   * @throws IllegalArgumentException if parameterValue is {@code null}
   */
  public void setParameterValue(Object parameterValue) {
    // Null is refused because the cache uses null to mean "not converted yet". Storing null would
    // make the next get convert again from the core value.
    ArgumentChecks.checkNotNull(parameterValue, "parameterValue");
    // The core value is written before the cache is updated. If conversion throws, the cache keeps
    // its old value and stays consistent with the core object.
    mCoreAttributeParameterValue.setParameterValue(ElementFactory.toElement(parameterValue));
    mParameterValue = parameterValue;
  }

}
