package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreRangeDomain;
import com.esri.arcgisruntime.internal.util.ElementFactory;

/**
 * A range domain defines the maximum and minimum values validly
 * stored in a field
 */
public final class RangeDomain extends Domain {

  /**
   * Each getter converts the core value again on every call, with no caching.
   */
  private final CoreRangeDomain mCoreRangeDomain;


  private RangeDomain(CoreRangeDomain coreRangeDomain) {
    super(coreRangeDomain);
    this.mCoreRangeDomain = coreRangeDomain;
  }

  public static RangeDomain createFromInternal(CoreRangeDomain coreRangeDomain) {
    return coreRangeDomain != null ? new RangeDomain(coreRangeDomain) : null;
  }

  /**
   * Gets the maximum value for the field.
   */
  public Object getMaxValue() {
    return ElementFactory.createObject(this.mCoreRangeDomain.getMaxValue());
  }

  /**
   * Gets the minimum value for the field.
   */
  public Object getMinValue() {
    return ElementFactory.createObject(mCoreRangeDomain.getMinValue());
  }

}
