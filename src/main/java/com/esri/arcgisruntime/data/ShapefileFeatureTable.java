package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.io.HttpRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreShapefileFeatureTable;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;

import java.io.File;
import java.io.IOException;

/**
 * A feature table constructed from a shapefile.
 *
 */
public final class ShapefileFeatureTable extends FeatureTable {

  //initialise wrapper cache
  private static final WrapperCache.Callback<CoreShapefileFeatureTable, ShapefileFeatureTable> WRAPPER_CALLBACK = new WrapperCache.Callback<CoreShapefileFeatureTable, ShapefileFeatureTable>() {
    @Override
    public ShapefileFeatureTable create(CoreShapefileFeatureTable object) {
      // Cache callback wrappers are not registered again, since the cache records them itself.
      return new ShapefileFeatureTable(object, false);
    }
  };
  private static final WrapperCache<CoreShapefileFeatureTable, ShapefileFeatureTable> WRAPPER_CACHE = new WrapperCache<>(WRAPPER_CALLBACK);

  private final CoreShapefileFeatureTable mCoreShapefileFeatureTable;
  private ShapefileInfo mShapefileInfo;
  private String mShapefilePath;
  private final RequestHandler mRequestHandler = new RequestHandler();

  /**
   * Constructs a feature table from the shapefile stored at shapefilePath.
   *
   * @param shapefilePath The path to the shapefile.
   * @throws IllegalArgumentException {@code shapefilePath} is not a path to a
   *                                  file on the system, or is not accessible.
   */
  public ShapefileFeatureTable(String shapefilePath) {
    this(createCoreFromPath(shapefilePath), true);
  }

  private ShapefileFeatureTable(CoreShapefileFeatureTable coreShapefileFeatureTable, boolean addToCache) {
    super(coreShapefileFeatureTable);
    mCoreShapefileFeatureTable = coreShapefileFeatureTable;
    if (addToCache) {
      WRAPPER_CACHE.put(this, coreShapefileFeatureTable);
    }
  }

  private static CoreShapefileFeatureTable createCoreFromPath(String shapefilePath) {
    ArgumentChecks.checkNotEmpty(shapefilePath, "shapefilePath");

    File shapefileFile = new File(shapefilePath);
    //validity check for shapefile
    if (!shapefileFile.exists() || !shapefileFile.isFile()) {
      throw new IllegalArgumentException("The file " + shapefilePath + " is not a valid shapefile path");
    }
    try {
      // The canonical path resolves relative parts and links, so the core always receives an
      // absolute path.
      return new CoreShapefileFeatureTable(shapefileFile.getCanonicalPath());
    } catch (IOException | SecurityException e) {
      throw new IllegalArgumentException("The file " + shapefilePath + " is not accessible:", e);
    }
  }

  @Override
  public CoreShapefileFeatureTable getInternal() {
    return mCoreShapefileFeatureTable;
  }

  /**
   * Creates a ShapefileFeatureTable from the internal "core" ShapefileFeatureTable.
   *
   * @param coreShapefileFeatureTable the "core" instance
   * @return an equivalent ShapefileFeatureTable instance
   * @see #getInternal
   */
  public static ShapefileFeatureTable createFromInternal(CoreShapefileFeatureTable coreShapefileFeatureTable) {
    return coreShapefileFeatureTable != null ? WRAPPER_CACHE.get(coreShapefileFeatureTable) : null;
  }

  /**
   * Closes the shapefile feature table.
   */
  public void close() {
    mCoreShapefileFeatureTable.close();
  }

  /**
   * Information of this shapefile feature table.
   *
   * @return A ShapefileInfo representing the shapefile information.
   */
  public ShapefileInfo getInfo() {
    if (mShapefileInfo == null) {
      mShapefileInfo = ShapefileInfo.createFromInternal(mCoreShapefileFeatureTable.getInfo());
    }

    return mShapefileInfo;
  }

  /**
   * The path of this shapefile feature table.
   *
   * @return A string representing the path of the table.
   */
  public String getPath() {
    // The path is cached on first read.
    if (mShapefilePath == null) {
      mShapefilePath = mCoreShapefileFeatureTable.getPath();
    }
    return mShapefilePath;
  }

  /**
   * Gives a value that indicates if a spatial index is enabled for this
   * shapefile.
   *
   * @return A boolean indicating if a spatial index is enabled for this shapefile.
   */
  public boolean isSpatialIndexEnabled() {
    return mCoreShapefileFeatureTable.isSpatialIndexEnabled();
  }

  @Override
  public void onRequestRequired(CoreRequest coreRequest) {
    // Requests are handled with no credential and no request configuration; only the request URI
    // is used.
    mRequestHandler.handle(coreRequest, new HttpRemoteResource(coreRequest.getURI(), null, null));
  }
}
