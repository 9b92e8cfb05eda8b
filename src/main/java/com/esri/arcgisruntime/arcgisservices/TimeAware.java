package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.mapping.TimeExtent;
import com.esri.arcgisruntime.mapping.TimeValue;

/**
 * Content whose data has a time dimension and can be filtered by time.
 */
public interface TimeAware {

  void addFullTimeExtentChangedListener(FullTimeExtentChangedListener listener);

  boolean removeFullTimeExtentChangedListener(FullTimeExtentChangedListener listener);

  /**
   * Gets the time extent that covers all the data.
   *
   * @return the full time extent
   */
  TimeExtent getFullTimeExtent();

  TimeValue getTimeInterval();

  TimeValue getTimeOffset();

  void setTimeOffset(TimeValue timeOffset);

  boolean isTimeFilteringEnabled();

  void setIsTimeFilteringEnabled(boolean isTimeFilteringEnabled);

  boolean isTimeFilteringSupported();
}
