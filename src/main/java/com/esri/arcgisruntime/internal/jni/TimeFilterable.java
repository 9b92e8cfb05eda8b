/*
 * Contract for time-filterable objects: get and set a time offset, read the interval and full time
 * extent, and query or toggle time filtering.
 */
package com.esri.arcgisruntime.internal.jni;

public interface TimeFilterable {
   CoreTimeValue getTimeOffset();
   void setTimeOffset(CoreTimeValue timeOffset);
   CoreTimeValue getTimeInterval();
   CoreTimeExtent getFullTimeExtent();
   void setFullTimeExtent(CompletionListener4 listener);
   boolean isTimeFilterSupported();
   boolean isTimeFilteringEnabled();
   void setIsTimeFilteringEnabled(boolean enabled);
}
