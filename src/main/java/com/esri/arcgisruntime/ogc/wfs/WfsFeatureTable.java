/*
 * Exposes a WFS feature table as a FeatureTable that delegates its settings and queries to one
 * CoreWFSFeatureTable. The public constructors build a new core table and register the wrapper in
 * a static WrapperCache. createFromInternal goes through that cache, while createWithoutCache
 * skips it. Credential and request configuration live only in Java fields, and requests raised by
 * the core reach onRequestRequired, which hands them, together with this table, to a
 * RequestHandler. Layer info and the preferred spatial reference are fetched lazily and kept. The
 * populate methods return futures that convert core results into FeatureQueryResult.
 */
package com.esri.arcgisruntime.ogc.wfs;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.FeatureQueryResult;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.jni.CoreWFSFeatureTable;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.security.Credential;

/**
 * Provides access to details about the feature table defined in a WFS layer.
 */
public final class WfsFeatureTable extends FeatureTable implements RemoteResource {

  /**
   * WRAPPER_CACHE uses this callback to build wrappers for core tables. It passes false so that
   * the constructor does not itself put the new wrapper into the cache.
   */
  private static final WrapperCache.Callback<CoreWFSFeatureTable, WfsFeatureTable> WRAPPER_CALLBACK = input -> new WfsFeatureTable(
      input, false);
  private static final WrapperCache<CoreWFSFeatureTable, WfsFeatureTable> WRAPPER_CACHE = new WrapperCache<>(
      WRAPPER_CALLBACK);

  private final CoreWFSFeatureTable mCoreWFSFeatureTable;

  /**
   * One handler per wrapper; it serves every request the core table raises through
   * onRequestRequired.
   */
  private final RequestHandler mRequestHandler = new RequestHandler();

  /**
   * Stored only in this wrapper and never pushed to the core table. The request handler receives
   * this table, which exposes these values through the RemoteResource getters.
   */
  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;

  /**
   * Back the lazy getters. mWfsLayerInfo is filled at construction when a WfsLayerInfo is given.
   */
  private SpatialReference mPreferredSpatialReference;
  private WfsLayerInfo mWfsLayerInfo;

  @Override public CoreWFSFeatureTable getInternal() {
    return mCoreWFSFeatureTable;
  }

  /**
   * Both public constructors pass true, so each wrapper they create is registered against its own
   * core table. The superclass receives the same core table.
   */
  private WfsFeatureTable(CoreWFSFeatureTable internalWFSFeatureTable, boolean registerCache) {
    super(internalWFSFeatureTable);
    mCoreWFSFeatureTable = internalWFSFeatureTable;
    if (registerCache) {
      WRAPPER_CACHE.put(this, internalWFSFeatureTable);
    }
  }

  private static WfsFeatureTable wrapCoreTable(CoreWFSFeatureTable input) {
    return new WfsFeatureTable(input, /* registerCache */ false);
  }

  /**
   * Runs inside the this(...) call, so an empty uri or feature type name is rejected before any
   * core object exists. The check messages name them "url" and "tableName".
   */
  private static CoreWFSFeatureTable createCoreTable(String uri, String featureTypeName) {
    ArgumentChecks.checkNotEmpty(uri, "url");
    ArgumentChecks.checkNotEmpty(featureTypeName, "tableName");
    CoreWFSFeatureTable featureTable = new CoreWFSFeatureTable(uri, featureTypeName);
    return featureTable;
  }

  public WfsFeatureTable(String uri, String featureTypeName) {
    // The core table is created and this wrapper registered in WRAPPER_CACHE, so
    // createFromInternal on the same core table goes through a cache that already holds this
    // wrapper.
    this(createCoreTable(uri, featureTypeName), /* registerCache */ true);
  }

  private static CoreWFSFeatureTable createCoreTableFromLayerInfo(WfsLayerInfo wfsLayerInfo) {
    // A null layer info throws here, before the constructor body runs.
    ArgumentChecks.checkNotNull(wfsLayerInfo, "wfsLayerInfo");
    return new CoreWFSFeatureTable(wfsLayerInfo.getInternal());
  }

  public WfsFeatureTable(WfsLayerInfo wfsLayerInfo) {
    this(createCoreTableFromLayerInfo(wfsLayerInfo), /* registerCache */ true);
    // Kept so that getLayerInfo returns the caller's own object instead of wrapping the core layer
    // info again.
    mWfsLayerInfo = wfsLayerInfo;
  }

  public static WfsFeatureTable createFromInternal(CoreWFSFeatureTable internalWFSFeatureTable) {
    // Null maps to null; otherwise the wrapper comes from WRAPPER_CACHE.
    return internalWFSFeatureTable != null ?
        WRAPPER_CACHE.get(internalWFSFeatureTable) :
        null;
  }

  public static WfsFeatureTable createWithoutCache(CoreWFSFeatureTable internalWFSFeatureTable) {
    // Always builds a fresh, unregistered wrapper, so two calls on one core table give two
    // distinct objects.
    return wrapCoreTable(internalWFSFeatureTable);
  }

  public OgcAxisOrder getAxisOrder() {
    return CoreConverter.fromCoreAxisOrder(mCoreWFSFeatureTable.getAxisOrder());
  }

  /**
   * Gets the credentials used to access a WFS layer.
   *
   * @return credentials for the WFS layer
   */
  @Override
  public Credential getCredential() {
    return mCredential;
  }

  public ServiceFeatureTable.FeatureRequestMode getFeatureRequestMode() {
    return CoreConverter.convertEnum(mCoreWFSFeatureTable.getFeatureRequestMode(), com.esri.arcgisruntime.data.ServiceFeatureTable.FeatureRequestMode.class);
  }

  public OgcAxisOrder getFilterAxisOrder() {
    return CoreConverter.fromCoreAxisOrder(mCoreWFSFeatureTable.getFilterAxisOrder());
  }

  public WfsLayerInfo getLayerInfo() {
    // Wrapped on first call and then reused. If the core returns null, createFromInternal gives
    // null, and the next call asks the core again.
    if (mWfsLayerInfo == null) {
      mWfsLayerInfo = WfsLayerInfo.createFromInternal(mCoreWFSFeatureTable.getLayerInfo());
    }
    return mWfsLayerInfo;
  }

  /**
   * Gets the spatial reference that will be used when requesting data.
   *
   * @return spatial reference used when requesting data.
   *
   * @see #setPreferredSpatialReference(SpatialReference)
   */
  public SpatialReference getPreferredSpatialReference() {
    // Same lazy pattern. After setPreferredSpatialReference the field already holds the caller's
    // object, so the core is not read.
    if (mPreferredSpatialReference == null) {
      mPreferredSpatialReference = SpatialReference
          .createFromInternal(mCoreWFSFeatureTable.getPreferredSpatialReference());
    }
    return mPreferredSpatialReference;
  }

  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  @Override
  public String getUri() {
    return mCoreWFSFeatureTable.getURL();
  }

  @Override
  public void onRequestRequired(CoreRequest coreRequest) {
    // Passes this table as the resource, so the handler can reach its credential and request
    // configuration.
    mRequestHandler.handle(coreRequest, this);
  }

  public void setAxisOrder(OgcAxisOrder axisOrder) {
    ArgumentChecks.checkNotNull(axisOrder, "axisOrder");
    mCoreWFSFeatureTable.setAxisOrder(CoreConverter.toCoreAxisOrder(axisOrder));
  }

  /**
   * Sets the credentials used to authenticate.
   *
   * @param credential used to authenticate the feature table.
   */
  @Override
  public void setCredential(Credential credential) {
    mCredential = credential;
  }

  public void setFeatureRequestMode(ServiceFeatureTable.FeatureRequestMode featureRequestMode) {
    ArgumentChecks.checkNotNull(featureRequestMode, "featureRequestMode");
    // convertEnum maps the public ServiceFeatureTable enum onto the JNI FeatureRequestMode enum; a
    // null mode is rejected before that.
    mCoreWFSFeatureTable.setFeatureRequestMode(CoreConverter.convertEnum(featureRequestMode, com.esri.arcgisruntime.internal.jni.FeatureRequestMode.class));
  }

  public void setFilterAxisOrder(OgcAxisOrder filterAxisOrder) {
    ArgumentChecks.checkNotNull(filterAxisOrder, "filterAxisOrder");
    mCoreWFSFeatureTable.setFilterAxisOrder(CoreConverter.toCoreAxisOrder(filterAxisOrder));
  }

  /**
   * Sets the preferred spatial reference that will be used when requesting data.
   *
   * @param spatialReference to use when requesting data.
   *
   * @see #getPreferredSpatialReference()
   */
  public void setPreferredSpatialReference(SpatialReference spatialReference) {
    ArgumentChecks.checkNotNull(spatialReference, "spatialReference");
    // Both the field and the core are updated, so the getter returns this same object without
    // re-wrapping the core value.
    mPreferredSpatialReference = spatialReference;
    mCoreWFSFeatureTable.setPreferredSpatialReference(spatialReference.getInternal());
  }

  /**
   * Sets configuration used for the requests made to a remote resource.
   *
   * @param requestConfiguration configuration to use for requests.
   */
  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  public ListenableFuture<FeatureQueryResult> populateFromServiceAsync(QueryParameters query, boolean clearCache,
      Iterable<String> outputFields) {
    ArgumentChecks.checkNotNull(query, "query");
    // Output field names are put into a core vector of strings. The query must be non-null;
    // clearCache is forwarded unchanged.
    final CoreVector internalOutputFields = ElementFactory.createVector(outputFields, String.class);
    // The core starts the population and returns a future. ConvertingFuture turns its CoreElement
    // result into a FeatureQueryResult.
    return new ConvertingFuture<FeatureQueryResult>(mCoreWFSFeatureTable
        .populateFromService(query.getInternal(), clearCache, internalOutputFields)) {
      @Override
      public FeatureQueryResult convert(CoreElement internal) {
        return FeatureQueryResult.createFromInternal(internal.getFeatureQueryResult());
      }
    };
  }

  public ListenableFuture<FeatureQueryResult> populateFromServiceAsync(String xmlRequest, boolean clearCache) {
    // Takes a raw WFS XML request instead of QueryParameters. An empty string is rejected, and the
    // result is converted the same way as in the query form.
    ArgumentChecks.checkNotEmpty(xmlRequest, "xmlRequest");
    return new ConvertingFuture<FeatureQueryResult>(mCoreWFSFeatureTable
        .populateFromServiceWithXML(xmlRequest, clearCache)) {
      @Override
      public FeatureQueryResult convert(CoreElement internal) {
        return FeatureQueryResult.createFromInternal(internal.getFeatureQueryResult());
      }
    };
  }
}
