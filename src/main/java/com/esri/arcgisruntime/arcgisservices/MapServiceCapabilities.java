package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreMapServiceCapabilities;

/** A class that represents the set of operations supported by a map service. */
public final class MapServiceCapabilities {

  /**
   * Read-only. Each isXSupported getter maps to the core getSupportsX call.
   */
  private final CoreMapServiceCapabilities mCoreMapServiceCapabilities;

  /**
   * @hide
   */
  private MapServiceCapabilities(CoreMapServiceCapabilities coreMapServiceCapabilities) {
    // Private and not null-checked. Only createFromInternal creates instances.
    mCoreMapServiceCapabilities = coreMapServiceCapabilities;
  }

  /**
   * Creates a MapServiceCapabilities from a CoreMapServiceCapabilities.
   * @param coreMapServiceCapabilities CoreMapServiceCapabilities
   * @return MapServiceCapabilities, or null if the given CoreMapServiceCapabilities is null
   * @hide
   */
  public static MapServiceCapabilities createFromInternal(CoreMapServiceCapabilities coreMapServiceCapabilities) {
    return coreMapServiceCapabilities != null ? new MapServiceCapabilities(coreMapServiceCapabilities) : null;
  }

  /**
   * @hide
   */
  public CoreMapServiceCapabilities getInternal() {
    return mCoreMapServiceCapabilities;
  }

  /** Indicates if data resources are supported. */
  public boolean isDataSupported() {
    // The flags are read from the core on each call and not cached.
    return mCoreMapServiceCapabilities.getSupportsData();
  }

  /** Indicates if the map operation is supported. */
  public boolean isMapSupported() {
    return mCoreMapServiceCapabilities.getSupportsMap();
  }

  /** Indicates if the query operation is supported. */
  public boolean isQuerySupported() {
    return mCoreMapServiceCapabilities.getSupportsQuery();
  }
}
