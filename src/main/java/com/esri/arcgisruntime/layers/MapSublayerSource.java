package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreMapSublayerSource;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;

/**
 * Defines a sublayer source based on a sublayer within a map.
 */
public final class MapSublayerSource extends SublayerSource {

  private CoreMapSublayerSource mCoreMapSublayerSource;

  /**
   * Creates a source sublayer using the given ID.
   */
  public MapSublayerSource(int sublayerId) {
    // The ID is checked in the static factory so a negative value fails before any core object is
    // created.
    this(createCoreSource(sublayerId));
  }

  private static CoreMapSublayerSource createCoreSource(int sublayerId) {
    // Zero is accepted; only negative IDs are rejected.
    ArgumentChecks.checkNotNegative(sublayerId, "id");

    return new CoreMapSublayerSource(sublayerId);
  }

  private MapSublayerSource(CoreMapSublayerSource coreMapSubLayerSource) {
    super(coreMapSubLayerSource);

    mCoreMapSublayerSource = coreMapSubLayerSource;
  }

  public static MapSublayerSource createFromInternal(
      CoreMapSublayerSource coreMapSublayerSource) {
    // Null in gives null out, and each call builds a fresh wrapper because nothing is cached.
    return coreMapSublayerSource != null ?
        new MapSublayerSource(coreMapSublayerSource) :
        null;
  }

  @Override
  public CoreMapSublayerSource getInternal() {
    return mCoreMapSublayerSource;
  }

  /**
   * Gets the geodatabase version used.
   */
  public String getGeodatabaseVersion() {
    return mCoreMapSublayerSource.getGeodatabaseVersion();
  }

  /**
   * Gets the sublayer ID within the map.
   */
  public long getMapSublayerId() {
    // Returns a long although the constructor takes an int, so any value set through the
    // constructor fits.
    return mCoreMapSublayerSource.getMapSublayerId();
  }

  /**
   * Sets the geodatabase version to use.
   */
  public void setGeodatabaseVersion(String geodbVersion) {
    mCoreMapSublayerSource.setGeodatabaseVersion(geodbVersion);
  }
}
