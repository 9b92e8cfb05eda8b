package com.esri.arcgisruntime.mapping.floor;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreFloorFacility;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.List;

/**
 * Represents a facility associated with a floor-aware map. A facility belongs to a site and contains one or more
 * levels.
 */
public final class FloorFacility {

  private final CoreFloorFacility mCoreFloorFacility;

  /**
   * The cache fills misses through createUncached, which passes false, so cache-made wrappers
   * never call put from the constructor.
   */
  private static final WrapperCache.Callback<CoreFloorFacility, FloorFacility> WRAPPER_CALLBACK = FloorFacility::createUncached;
  private static final WrapperCache<CoreFloorFacility, FloorFacility> WRAPPER_CACHE = new WrapperCache<>(WRAPPER_CALLBACK);

  private Geometry mGeometry;
  private FloorSite mSite;

  private FloorFacility(CoreFloorFacility coreFloorFacility, boolean putInCache) {
    mCoreFloorFacility = coreFloorFacility;
    if (putInCache) {
      WRAPPER_CACHE.put(this, coreFloorFacility);
    }
  }

  private static FloorFacility createUncached(CoreFloorFacility coreFloorFacility) {
    return new FloorFacility(coreFloorFacility, false);
  }

  /**
   * Creates the wrapper object without adding it to the wrapper cache.
   *
   * @param coreFloorFacility instance of core object
   * @return wrapper object
   */
  public static FloorFacility fromInternalUncached(CoreFloorFacility coreFloorFacility) {
    // This bypasses the cache. The result has its own lazy fields and is never returned by
    // createFromInternal.
    return createUncached(coreFloorFacility);
  }

  /**
   * Creates wrapper object, reusing a cached wrapper for the same core object.
   *
   * @param coreFloorFacility instance of core object
   * @return wrapper object, or `null` if the core object is `null`
   */
  public static FloorFacility createFromInternal(CoreFloorFacility coreFloorFacility) {

    // A cached lookup gives the same wrapper for the same core object, so its lazily converted
    // geometry and site are shared by all callers.
    return (coreFloorFacility == null) ? null : WRAPPER_CACHE.get(coreFloorFacility);
  }

  public String getFacilityId() {

    return mCoreFloorFacility.getFacilityId();
  }

  public Geometry getGeometry() {

    if (mGeometry == null) {
      // Converted once. A null result is retried on the next call; a non-null one is kept for the
      // life of this wrapper.
      mGeometry = CoreConverter.toGeometry(mCoreFloorFacility.getGeometry());
    }
    return mGeometry;
  }

  /**
   * Retrieves the internal core object represented by this wrapper.
   *
   * @return internal core object
   */
  public CoreFloorFacility getInternal() {

    return mCoreFloorFacility;
  }

  public List<FloorLevel> getLevels() {

    // Not cached, unlike geometry and site. Each call converts the core's level list again.
    return ListConverter.toList(mCoreFloorFacility.getLevels());
  }

  public String getName() {

    return mCoreFloorFacility.getName();
  }

  public FloorSite getSite() {

    if (mSite == null) {
      // This goes through the site cache, so it matches the wrapper FloorSite.createFromInternal
      // returns for the same core site.
      mSite = FloorSite.createFromInternal(mCoreFloorFacility.getSite());
    }
    return mSite;
  }
}
