/*
 * Wraps a native manual display filter definition holding an active filter and a vector of
 * available filters; Java objects go to native code by their handles, with null sent as zero, and
 * getters wrap returned handles in new Java objects.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreManualDisplayFilterDefinition extends
    CoreDisplayFilterDefinition {

  private CoreManualDisplayFilterDefinition() {
  }

  public CoreManualDisplayFilterDefinition(CoreDisplayFilter activeFilter,
      CoreVector availableFilters) {
    handle = nativeCreateWithFilters(activeFilter != null ? activeFilter
        .getHandle() : 0, availableFilters != null ? availableFilters.getHandle() : 0);
  }

  /**
   * Returns null for a zero handle; otherwise a fresh instance takes ownership of the given
   * handle, first destroying any handle the private constructor may have set.
   */
  public static CoreManualDisplayFilterDefinition fromHandle(long handle) {

    CoreManualDisplayFilterDefinition instance = null;

    if (handle != 0) {
      instance = new CoreManualDisplayFilterDefinition();

      if (instance.handle != 0) {
        instance.nativeDestroy(instance.handle);
      }

      instance.handle = handle;
    }

    return instance;
  }

  private static native long nativeCreateWithFilters(
      long activeFilterHandle,
      long availableFiltersHandle);

  private static native void nativeSetActiveFilter(
      long handle,
      long activeFilterHandle);

  public void setActiveFilter(CoreDisplayFilter activeFilter) {
    nativeSetActiveFilter(getHandle(), activeFilter != null ? activeFilter
        .getHandle() : 0);
  }

  private static native long nativeGetActiveFilter(long handle);

  public CoreDisplayFilter getActiveFilter() {
    return CoreDisplayFilter.fromHandle(nativeGetActiveFilter(getHandle()));
  }

  private static native long nativeGetAvailableFilters(long handle);

  public CoreVector getAvailableFilters() {
    return CoreVector.fromHandle(nativeGetAvailableFilters(getHandle()));
  }

}
