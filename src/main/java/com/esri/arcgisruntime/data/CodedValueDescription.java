package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreCodedValueDescription;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ElementFactory;

/**
 * Represents an allowed coded value in a CodedValueDomainDescription.
 * Each CodedValueDescription has a name and a value.
 * The name is the shorthand identifier for a coded value.
 * The value is one of a known set of possible coded values in the CodedValueDescription's definition.
 */
public final class CodedValueDescription {
  private final CoreCodedValueDescription mCoreCodedValueDescription;
  /**
   * Caches the Java form of the value so getValue does not convert it again; it is kept in step
   * with the core by the setters.
   */
  private Object mValue;

  private CodedValueDescription(CoreCodedValueDescription coreCodedValueDescription) {
    mCoreCodedValueDescription = coreCodedValueDescription;
  }

  /**
   * Creates a CodedValueDescription with the given name and value.
   * The name is the shorthand identifier for the coded value.
   * The value is one of a known set of possible data values.
   *
   * @param name the name for the {@link CodedValueDescription}
   * @param value the code value for the {@link CodedValueDescription}
   */
  public CodedValueDescription(String name, Object value) {
    // The core object is built and arguments checked before this constructor stores the value.
    this(createCoreDescription(name, value));
    // Keeps the caller's own object so getValue returns it unchanged.
    mValue = value;
  }

  private static CoreCodedValueDescription createCoreDescription(String name, Object value) {
    ArgumentChecks.checkNotNull(name, "name");
    ArgumentChecks.checkNotNull(value, "value");
    // Both name and value must be non-null; the value is converted for the core.
    return new CoreCodedValueDescription(name, ElementFactory.toElement(value));
  }

  public static CodedValueDescription createFromInternal(CoreCodedValueDescription coreCodedValueDescription) {
    return coreCodedValueDescription == null ? null : new CodedValueDescription(coreCodedValueDescription);
  }

  /**
   * Get the internal implementation object.
   *
   * @return internal implementation object
   */
  public CoreCodedValueDescription getInternal() {
    return mCoreCodedValueDescription;
  }

  /**
   * Returns the name of the coded value description.
   *
   * @return coded value description's name
   */

  public String getName() {
    return mCoreCodedValueDescription.getName();
  }

  /**
   * Returns the value of the coded value.
   *
   * @return the coded value
   */

  public Object getValue() {
    // Filled from the core only when the wrapper was made from a core object.
    if (mValue == null) {
      mValue = ElementFactory.convert(mCoreCodedValueDescription.getValue());
    }
    return mValue;
  }

  /**
   * Sets the {@link CodedValueDescription} name.
   *
   * @param name name to be set
   */
  public void setName(String name) {
    ArgumentChecks.checkNotNull(name, "name");
    mCoreCodedValueDescription.setName(name);
  }

  /**
   * Sets the {@link CodedValueDescription} value.
   *
   * @param value value to be set
   */
  public void setValue(Object value) {
    ArgumentChecks.checkNotNull(value, "value");
    // The cache and the core are updated together so getValue matches what was set.
    mValue = value;
    mCoreCodedValueDescription.setValue(ElementFactory.toElement(value));
  }
}
