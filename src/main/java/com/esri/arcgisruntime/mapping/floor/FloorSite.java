package com.esri.arcgisruntime.mapping.floor;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreFloorSite;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.List;

/**
 * Represents a site associated with a floor-aware map. A site is a location that can contain one or more facilities.
 */
public class FloorSite {

  private final CoreFloorSite mCoreFloorSite;

  /**
   * Cache misses are created through createUncached, so no cache-made wrapper calls put from the
   * constructor.
   */
  private static final WrapperCache.Callback<CoreFloorSite, FloorSite> WRAPPER_CALLBACK = FloorSite::createUncached;
  private static final WrapperCache<CoreFloorSite, FloorSite> WRAPPER_CACHE = new WrapperCache<>(WRAPPER_CALLBACK);

  private Geometry mGeometry;

  private FloorSite(CoreFloorSite coreFloorSite, boolean putInCache) {
    mCoreFloorSite = coreFloorSite;
    if (putInCache) {
      WRAPPER_CACHE.put(this, coreFloorSite);
    }
  }

  private static FloorSite createUncached(CoreFloorSite coreFloorSite) {
    return new FloorSite(coreFloorSite, false);
  }

  /**
   * Creates the wrapper object without adding it to the wrapper cache.
   *
   * @param coreFloorSite instance of core object
   * @return wrapper object
   */
  public static FloorSite fromInternalUncached(CoreFloorSite coreFloorSite) {
    // Bypasses the cache, so the result keeps its own lazy geometry.
    return createUncached(coreFloorSite);
  }

  /**
   * Creates wrapper object, reusing a cached wrapper for the same core object.
   *
   * @param coreFloorSite instance of core object
   * @return wrapper object, or `null` if the core object is `null`
   */
  public static FloorSite createFromInternal(CoreFloorSite coreFloorSite) {

    // The same core site yields the same wrapper, so its lazy geometry is shared.
    return (coreFloorSite == null) ? null : WRAPPER_CACHE.get(coreFloorSite);
  }

  public List<FloorFacility> getFacilities() {

    // Not cached. Each call converts the core's facility list again.
    return ListConverter.toList(mCoreFloorSite.getFacilities());
  }

  public Geometry getGeometry() {

    if (mGeometry == null) {
      // Converted once and then kept; a null result is retried on the next call.
      mGeometry = CoreConverter.toGeometry(mCoreFloorSite.getGeometry());
    }
    return mGeometry;
  }

  /**
   * Retrieves the internal core object represented by this wrapper.
   *
   * @return internal core object
   */
  public CoreFloorSite getInternal() {

    return mCoreFloorSite;
  }

  public String getName() {

    return mCoreFloorSite.getName();
  }

  public String getSiteId() {

    return mCoreFloorSite.getSiteId();
  }
}
