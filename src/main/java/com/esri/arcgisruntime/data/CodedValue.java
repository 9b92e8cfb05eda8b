package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreCodedValue;
import com.esri.arcgisruntime.internal.util.ElementFactory;

/**
 * Represents the allowed coded value in a coded value domain.
 * Each coded value has a name and a value.
 * The name is the shorthand identifier for a coded value.
 * The value is one of a known set of possible coded values in the domain.
 */

public class CodedValue {
  /**
   * Read-only wrapper; name and code are read from the core object on each call.
   */
  private final CoreCodedValue mCoreCodedValue;

  private CodedValue(CoreCodedValue coreCodedValue) {
    mCoreCodedValue = coreCodedValue;
  }

  public static CodedValue createFromInternal(CoreCodedValue coreCodedValue) {
    // A null core object gives null.
    return coreCodedValue != null ? new CodedValue(coreCodedValue) : null;
  }

  /**
   * Returns the coded value.
   *
   * @return the coded value
   */

  public Object getCode() {
    // The core value is converted to a Java object each time it is read.
    return ElementFactory.convert(mCoreCodedValue.getCode());
  }

  public CoreCodedValue getInternal() {
    return mCoreCodedValue;
  }

  /**
   * Returns the name of the coded value.
   *
   * @return coded value's name
   */

  public String getName() {
    return mCoreCodedValue.getName();
  }
}
