/*
 * Wraps a native GeoPackage feature table for the public data API. Wrappers come from a static
 * cache: createFromInternal asks the cache, and the cache's callback builds new ones through the
 * private constructor without registering them again. Native requests raised for this table are
 * queued on a per-table handler as HTTP resources for the request's URI.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.io.HttpRemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreGeoPackageFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;

/**
 * A feature table in a GeoPackage file.
 */
public final class GeoPackageFeatureTable extends FeatureTable {

  private final CoreGeoPackageFeatureTable mCoreGeoPackageFeatureTable;

  private final RequestHandler mRequestHandler = new RequestHandler();

  private static final WrapperCache.Callback<CoreGeoPackageFeatureTable, GeoPackageFeatureTable> WRAPPER_CALLBACK = new WrapperCache.Callback<CoreGeoPackageFeatureTable, GeoPackageFeatureTable>() {
    @Override
    public GeoPackageFeatureTable create(CoreGeoPackageFeatureTable instanceToWrap) {
      // The cache is building this wrapper during a lookup, so the constructor is told not to put
      // it into the cache itself.
      return new GeoPackageFeatureTable(instanceToWrap, false);
    }
  };

  private static final WrapperCache<CoreGeoPackageFeatureTable, GeoPackageFeatureTable> WRAPPER_CACHE = new WrapperCache<>(WRAPPER_CALLBACK);

  // PRIVATE CONSTRUCTOR

  private GeoPackageFeatureTable(CoreGeoPackageFeatureTable coreGeoPackageFeatureTable, boolean mustCreateCachedWrapper) {
    super(coreGeoPackageFeatureTable);
    mCoreGeoPackageFeatureTable = coreGeoPackageFeatureTable;
    if (mustCreateCachedWrapper) {
      WRAPPER_CACHE.put(this, coreGeoPackageFeatureTable);
    }
  }

  // METHODS

  @Override
  public CoreGeoPackageFeatureTable getInternal() {
    return mCoreGeoPackageFeatureTable;
  }

  public static GeoPackageFeatureTable createFromInternal(CoreGeoPackageFeatureTable coreGeoPackageFeatureTable) {
    // A null native table returns null without touching the cache.
    return coreGeoPackageFeatureTable != null ? WRAPPER_CACHE.get(coreGeoPackageFeatureTable) : null;
  }

  public String getDescription() {
    return mCoreGeoPackageFeatureTable.getDescription();
  }

  /**
   * Get the geo package that contains this feature table.
   *
   * @return the {@link GeoPackage} that contains this feature table
   */
  public GeoPackage getGeoPackage() {
    // The containing package is resolved through GeoPackage's own wrapper cache, so a null native
    // package gives null here.
    return (GeoPackage.createFromInternal(mCoreGeoPackageFeatureTable.getGeoPackage()));
  }

  @Override
  public void onRequestRequired(CoreRequest coreRequest) {
    // Each request is wrapped as an HTTP resource for its URI and queued on this table's own
    // handler.
    mRequestHandler.enqueueRequest(coreRequest, new HttpRemoteResource(coreRequest.getURI(), null, null));
  }
}
