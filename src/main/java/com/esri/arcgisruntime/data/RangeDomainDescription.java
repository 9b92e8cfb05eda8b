/*
 * Describes a range domain for a field by holding a native range description and keeping Java
 * copies of its minimum and maximum. The public constructor checks and converts its four inputs
 * before the native object is created. Getters fill the cached bounds from the native object on
 * first read, and setters write both the cache and the native value.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreRangeDomainDescription;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;

/**
 * A range domain defines the maximum and minimum values validly
 * stored in a field
 */
public final class RangeDomainDescription extends DomainDescription {

  private final CoreRangeDomainDescription mCoreRangeDomainDescription;
  /**
   * Cached bounds; null means not yet read from the native description, as when the wrapper came
   * from createFromInternal.
   */
  private Object mMaxValue;
  private Object mMinValue;

  private RangeDomainDescription(CoreRangeDomainDescription coreRangeDomainDescription) {
    super(coreRangeDomainDescription);
    this.mCoreRangeDomainDescription = coreRangeDomainDescription;
  }

  @Override
  public CoreRangeDomainDescription getInternal() {
    return this.mCoreRangeDomainDescription;
  }


  /**
   * Any null argument is rejected in createInternalDescription before the native description
   * exists, so a failed call creates no native object.
   */
  public RangeDomainDescription(String name, Field.Type fieldType, Object minValue, Object maxValue)
  {
    this(createInternalDescription(name, fieldType, minValue, maxValue));
    // Keeping the caller's objects lets the getters return them without converting back from the
    // native elements.
    mMinValue = minValue;
    mMaxValue = maxValue;
  }

  private static CoreRangeDomainDescription createInternalDescription(String aName, Field.Type aFieldType, Object aMinValue,
    Object aMaxValue)
  {
    ArgumentChecks.checkNotNull(aName, "name");
    ArgumentChecks.checkNotNull(aFieldType, "fieldType");
    ArgumentChecks.checkNotNull(aMinValue, "minValue");
    ArgumentChecks.checkNotNull(aMaxValue, "maxValue");

    return new CoreRangeDomainDescription(aName, CoreConverter.convert(aFieldType),
        ElementFactory.toElement(aMinValue), ElementFactory.toElement(aMaxValue));
  }

  public static RangeDomainDescription createFromInternal(CoreRangeDomainDescription coreRangeDomainDescription) {
    return coreRangeDomainDescription == null ? null : new RangeDomainDescription(coreRangeDomainDescription);
  }

  /**
   * Gets the maximum value for the field.
   */
  public Object getMaxValue() {
    // After createFromInternal the cache starts empty, so the bound is converted from the native
    // element once and reused on later calls.
    if (mMaxValue == null) {
      mMaxValue = ElementFactory.createObject(this.mCoreRangeDomainDescription.getMaxValue());
    }
    return mMaxValue;
  }

  /**
   * Gets the minimum value for the field.
   */
  public Object getMinValue() {
    if (mMinValue == null) {
      mMinValue = ElementFactory.createObject(mCoreRangeDomainDescription.getMinValue());
    }
    return mMinValue;
  }

  public void setMaxValue(Object aMaxValue)
  {
    // The null check runs before either the cache or the native value changes, so a rejected call
    // leaves both as they were.
    ArgumentChecks.checkNotNull(aMaxValue, "maxValue");
    mMaxValue = aMaxValue;
    mCoreRangeDomainDescription.setMaxValue(ElementFactory.toElement(aMaxValue));
  }

  public void setMinValue(Object aMinValue)
  {
    ArgumentChecks.checkNotNull(aMinValue, "minValue");
    mMinValue = aMinValue;
    mCoreRangeDomainDescription.setMinValue(ElementFactory.toElement(aMinValue));
  }
}
