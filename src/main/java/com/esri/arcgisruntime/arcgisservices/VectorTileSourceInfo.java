package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreVectorTileSourceInfo;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.List;

/**
 * Provides the source details for a vector tiled service.
 *
 */
public final class VectorTileSourceInfo {

  /**
   * The six fields from here are lazy caches filled on first getter call. A null from the core
   * object is not cached and is asked for again on each call.
   */
  private List<LevelOfDetail> mLevelsOfDetailList;
  private Envelope mFullExtent;
  private Envelope mInitialExtent;
  private Point mOrigin;
  private SpatialReference mSpatialReference;
  private VectorTileStyle mVectorTileStyle;
  /**
   * Final and always non-null, because createFromInternal never wraps null.
   */
  private final CoreVectorTileSourceInfo mCoreVectorTileSourceInfo;

  private VectorTileSourceInfo(CoreVectorTileSourceInfo coreVectorTileSourceInfo) {
    mCoreVectorTileSourceInfo = coreVectorTileSourceInfo;
  }
  
  /**
   * Returns null instead of an empty wrapper for a null core object.
   */
  public static VectorTileSourceInfo createFromInternal(CoreVectorTileSourceInfo coreVectorTileSourceInfo) {
    return coreVectorTileSourceInfo != null ? new VectorTileSourceInfo(coreVectorTileSourceInfo) : null;
  }

  /**
   * Indicates whether the source allows data to be exported in tile format 
   * at runtime from a web service.
   * 
   * @return True if the source allows tiles to be exported.
   */
  public boolean canExportTiles() {
    // Read from the core object on every call; not cached.
    return mCoreVectorTileSourceInfo.isExportTilesAllowed();
  }

  /**
   * Gets the default style which is associated with a tile service. The style controls the cartographic representation 
   * of the tiled data.
   * 
   * @return VectorTileStyle object.
   */
  public VectorTileStyle getDefaultStyle() {
    
    // The style wrapper is built once and then reused, so repeated calls return the same
    // VectorTileStyle instance.
    if (mVectorTileStyle == null) {
      mVectorTileStyle = VectorTileStyle.createFromInternal(mCoreVectorTileSourceInfo.getDefaultStyle());
    }
    return mVectorTileStyle;
  }

  /**
   * Gets the default style URI which is associated with a tile service. The style controls the cartographic 
   * representation of the tiled data.
   * 
   * @return Default style of type URI.
   */
  public String getDefaultStyleUri() {
    // A plain string fetched on every call, separate from the cached style object.
    return mCoreVectorTileSourceInfo.getDefaultStyleUri();
  }
  
  /**
   * Gets the maximum extent of this style source.
   * 
   * @return An Envelope objects representing the full extent of the style source.
   */
  public Envelope getFullExtent() {
    
    // Wrapped once; later calls return the same Envelope instance.
    if (mFullExtent == null) {
      mFullExtent = Envelope.createFromInternal(mCoreVectorTileSourceInfo.getFullExtent());
    }
    return mFullExtent;
  }
  
  /**
   * Gets the default extent that is displayed when a vector tiled layer loads.
   * 
   * @return An Envelope objects representing the default extent that is displayed when a vector tiled layer loads.
   */
  public Envelope getInitialExtent() {
    
    // Cached the same way as the full extent, in its own field.
    if (mInitialExtent == null) {
      mInitialExtent = Envelope.createFromInternal(mCoreVectorTileSourceInfo.getInitialExtent());
    }
    return mInitialExtent;
  }
  
  /**
   * Returns the wrapped core object, not a copy.
   */
  public CoreVectorTileSourceInfo getInternal() {
    return mCoreVectorTileSourceInfo;
  }
  
  /**
   * Gets the level(s) of detail in this style source.
   * 
   * @return A list of {@link LevelOfDetail} objects.
   */
  public List<LevelOfDetail> getLevelsOfDetail() {

    // The converted list is kept and returned on every later call.
    if (mLevelsOfDetailList == null) {
      mLevelsOfDetailList = ListConverter.toList(mCoreVectorTileSourceInfo.getLevelsOfDetail());
    }
    return mLevelsOfDetailList;
  }
  
  /**
   * Gets the maximum number of client-side vector tiles that can be requested per export.
   * 
   * @return An integer representing the maximum number of client-side vector tiles requested per export.
   */
  public int getMaxExportTilesCount() {
    // Not cached; read on each call.
    return mCoreVectorTileSourceInfo.getMaxExportTilesCount();
  }  
  
  /**
   * Gets the maximum (most zoomed in, largest) scale in which the data is visible.
   * 
   * @return A double representing the maximum scale of this style source.
   */
  public double getMaxScale() {
    // Larger scale values mean zoomed further in, so this is expected to be at least getMinScale.
    return mCoreVectorTileSourceInfo.getMaxScale();
  }
  
  /**
   * Gets the minimum (most zoomed out, smallest) scale in which the data is visible.
   * 
   * @return A double representing the minimum scale of this style source.
   */
  public double getMinScale() {
    return mCoreVectorTileSourceInfo.getMinScale();
  }
  
  /**
   * Gets the name for the vector tiles service in displays.
   * 
   * @return A string representing the name for the vector tile service in displays.
   */
  public String getName() {
    return mCoreVectorTileSourceInfo.getName();
  }
  
  /**
   * Gets the origin used by the cache.
   * 
   * @return A Point object representing the coordinate of the origin used by the cache.
   */
  public Point getOrigin() {
    
    // A null origin is fetched again on each call.
    if (mOrigin == null) {
      mOrigin = Point.createFromInternal(mCoreVectorTileSourceInfo.getOrigin());
    }
    return mOrigin;
  }
  
  /**
   * Gets the spatial reference of the vector tiled data.
   * 
   * @return A SpatialReference object of the vector tiled data.
   */
  public SpatialReference getSpatialReference() {
    
    // Cached after the first non-null conversion.
    if (mSpatialReference == null) {
      mSpatialReference = SpatialReference.createFromInternal(mCoreVectorTileSourceInfo.getSpatialReference());
    }
    return mSpatialReference;
  }
  
  /**
   * Gets the source URI that refers to the vector tiled data.
   * 
   * @return A string representing the source URI of this style source.
   */
  public String getUri() {
    return mCoreVectorTileSourceInfo.getUri();
  }
  
  /**
   * Gets the service's version.
   * 
   * @return A string specifying the version of the vector tile information provided by the service.
   */
  public String getVersion() {
    return mCoreVectorTileSourceInfo.getVersion();
  } 
}
