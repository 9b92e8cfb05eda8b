package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreTileInfo;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.List;

/**
 * Class describing the caching information of a tiled map service.
 * 
 */
public final class TileInfo {

  /**
   * The origin, spatial reference and level list below are lazily cached on first access. Setting
   * them through the public constructor does not pre-fill these caches.
   */
  private final CoreTileInfo mCoreTileInfo;
  private Point mOrigin;
  private SpatialReference mSpatialReference;
  private List<LevelOfDetail> mLodList;
  
  private TileInfo(CoreTileInfo coreTileInfo) {
    mCoreTileInfo = coreTileInfo;
  }
  
  /**
   * A null origin or spatial reference is passed to the core object as null. The list of levels is
   * converted into a core array before the core object is built.
   */
  public TileInfo(
      int dpi, 
      ImageFormat format, 
      List<LevelOfDetail> levelsOfDetail, 
      Point origin, 
      SpatialReference spatialReference,
      int tileHeight, 
      int tileWidth) {
    
    // Each LevelOfDetail element is copied into a core array, so later edits to the caller's list
    // do not reach the core object.
    CoreArray coreLevelsOfDetail = ElementFactory.createArray(levelsOfDetail, LevelOfDetail.class);

    CoreTileInfo coreTileInfo = 
      new CoreTileInfo(
          dpi,
          CoreConverter.toCoreImageFormat(format),
          coreLevelsOfDetail,
          origin != null ? origin.getInternal() : null,
          spatialReference != null ? spatialReference.getInternal() : null,
          tileHeight,
          tileWidth);
    
    mCoreTileInfo = coreTileInfo;
  }

  /**
   * A null core object gives null.
   */
  public static TileInfo createFromInternal(CoreTileInfo coreTileInfo) {
    return coreTileInfo != null ? new TileInfo(coreTileInfo) : null;
  }
  
  /**
   * Gets the compression settings value for image formats that can be compressed.
   * 
   * @return The compression setting as a fraction of the size of the original image. 
   */
  public float getCompressionQuality() {
    return mCoreTileInfo.getCompressionQuality();
  }
  
  /**
   * Gets the DPI (dots/inches) of the cache.
   * 
   * @return The DPI.
   */
  public int getDpi() {
    return mCoreTileInfo.getDPI();
  }
  
  /**
   * Gets the image format of the cache.
   * 
   * @return The image format.
   */
  public ImageFormat getFormat() {
    return CoreConverter.toImageFormat(mCoreTileInfo.getFormat());
  }
  
  public CoreTileInfo getInternal() {
    return mCoreTileInfo;
  }

  /**
   * Gets the level(s) of detail of the cache.
   * 
   * @return The levels of detail.
   * @see LevelOfDetail
   */
  public List<LevelOfDetail> getLevelsOfDetail() {
    
    // The converted list is cached, so the same instance is returned on later calls.
    if (mLodList == null) {
       mLodList = ListConverter.toList(mCoreTileInfo.getLevelsOfDetail());
    }
    return mLodList;
  }

  /**
   * Gets the coordinates of the origin of the cache.
   * 
   * @return The origin.
   */
  public Point getOrigin() {
    
    // A null origin is not cached and is fetched again on the next call.
    if (mOrigin == null) {
      mOrigin = Point.createFromInternal(mCoreTileInfo.getOrigin());
    }
    return mOrigin;
  }

  /**
   * Gets the spatial reference in which the cache is based on.
   * 
   * @return The spatial reference.
   */
  public SpatialReference getSpatialReference() {
    
    if (mSpatialReference == null) {
      mSpatialReference = SpatialReference.createFromInternal(mCoreTileInfo.getSpatialReference());
    }
    return mSpatialReference;
  }

  /**
   * Gets the height of the tiles for caching of the map. The unit of measure
   * is pixels as measured on the screen.
   * 
   * @return The tile height
   */
  public int getTileHeight() {
    return mCoreTileInfo.getTileHeight();
  }

  /**
   * Gets the width of the tiles for caching of the map. The unit of measure is
   * pixels as measured on the screen.
   * 
   * @return The tile width
   */
  public int getTileWidth() {
    return mCoreTileInfo.getTileWidth();
  }
 
  /**
   * Specifies the image type formats available in a locally cached map.
   */
  public enum ImageFormat {
    /**
     * Order must match the conversion to and from the core image format; UNKNOWN covers unmapped
     * values.
     */
    PNG, PNG8, PNG24, PNG32, JPG, MIXED, LERC, UNKNOWN
  }  
}
