package com.esri.arcgisruntime.mapping.floor;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreFloorLevel;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * Represents a level of a facility associated with a floor-aware map.
 */
public final class FloorLevel {

  private final CoreFloorLevel mCoreFloorLevel;

  /**
   * Cache misses are built through createUncached, which passes false to the constructor.
   */
  private static final WrapperCache.Callback<CoreFloorLevel, FloorLevel> WRAPPER_CALLBACK = FloorLevel::createUncached;
  private static final WrapperCache<CoreFloorLevel, FloorLevel> WRAPPER_CACHE = new WrapperCache<>(WRAPPER_CALLBACK);

  private FloorFacility mFacility;
  private Geometry mGeometry;

  private FloorLevel(CoreFloorLevel coreFloorLevel, boolean putInCache) {
    mCoreFloorLevel = coreFloorLevel;
    if (putInCache) {
      WRAPPER_CACHE.put(this, coreFloorLevel);
    }
  }

  private static FloorLevel createUncached(CoreFloorLevel coreFloorLevel) {
    return new FloorLevel(coreFloorLevel, false);
  }

  /**
   * Creates the wrapper object without adding it to the wrapper cache.
   *
   * @param coreFloorLevel instance of core object
   * @return wrapper object
   */
  public static FloorLevel fromInternalUncached(CoreFloorLevel coreFloorLevel) {
    // The result is outside the cache and keeps its own lazy facility and geometry fields.
    return createUncached(coreFloorLevel);
  }

  /**
   * Creates wrapper object, reusing a cached wrapper for the same core object.
   *
   * @param coreFloorLevel instance of core object
   * @return wrapper object, or `null` if the core object is `null`
   */
  public static FloorLevel createFromInternal(CoreFloorLevel coreFloorLevel) {

    // A cached lookup shares one wrapper, along with its lazy facility and geometry, per core
    // level.
    return (coreFloorLevel == null) ? null : WRAPPER_CACHE.get(coreFloorLevel);
  }

  public FloorFacility getFacility() {

    if (mFacility == null) {
      // Resolved through the facility cache on the first call and then kept. A null result is
      // looked up again next time.
      mFacility = FloorFacility.createFromInternal(mCoreFloorLevel.getFacility());
    }
    return mFacility;
  }

  public Geometry getGeometry() {

    if (mGeometry == null) {
      // Converted once. After a non-null result, later geometry changes in the core object are not
      // seen here.
      mGeometry = CoreConverter.toGeometry(mCoreFloorLevel.getGeometry());
    }
    return mGeometry;
  }

  /**
   * Retrieves the internal core object represented by this wrapper.
   *
   * @return internal core object
   */
  public CoreFloorLevel getInternal() {

    return mCoreFloorLevel;
  }

  public String getLevelId() {

    return mCoreFloorLevel.getLevelId();
  }

  public int getLevelNumber() {

    return mCoreFloorLevel.getLevelNumber();
  }

  public String getLongName() {

    return mCoreFloorLevel.getLongName();
  }

  public String getShortName() {

    return mCoreFloorLevel.getShortName();
  }

  public int getVerticalOrder() {

    return mCoreFloorLevel.getVerticalOrder();
  }

  public boolean isVisible() {

    return mCoreFloorLevel.isVisible();
  }

  public void setVisible(boolean visible) {

    // Visibility lives only in the core object, and isVisible reads it back from there, so no
    // wrapper field has to be kept in step.
    mCoreFloorLevel.setVisible(visible);
  }
}
