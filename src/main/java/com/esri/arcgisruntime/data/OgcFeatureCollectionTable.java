package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreOGCFeatureCollectionTable;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.layers.OgcFeatureCollectionInfo;
import com.esri.arcgisruntime.security.Credential;

import java.util.List;

/**
 * A feature table used to access an OGC features collection.
 */
public final class OgcFeatureCollectionTable extends FeatureTable implements RemoteResource {

  /**
   * The cache maps each core table to one Java wrapper, so repeated lookups of the same core table
   * return the same object.
   */
  private static final WrapperCache.Callback<CoreOGCFeatureCollectionTable, OgcFeatureCollectionTable>
      WRAPPER_CALLBACK;
  private static final WrapperCache<CoreOGCFeatureCollectionTable, OgcFeatureCollectionTable> WRAPPER_CACHE;

  private final CoreOGCFeatureCollectionTable mCoreOGCFeatureCollectionTable;
  private RequestConfiguration mRequestConfiguration;
  private final RequestHandler mRequestHandler;
  private Credential mCredential;

  static {
    // The callback must be assigned before the cache is built, because the cache is created with
    // it.
    WRAPPER_CALLBACK = OgcFeatureCollectionTable::newWrapper;
    WRAPPER_CACHE = new WrapperCache<>(WRAPPER_CALLBACK);
  }

  /**
   * Wrappers made here are not put into the cache themselves; the cache stores what this callback
   * returns.
   */
  private static OgcFeatureCollectionTable newWrapper(CoreOGCFeatureCollectionTable internal) {
    return new OgcFeatureCollectionTable(internal, false);
  }

  /**
   * Constructs an empty feature collection table for the given OGC API Features service and collection identifier strings.
   *
   * @param url           url to API definition
   * @param collectionId  collection identifier
   */
  public OgcFeatureCollectionTable(String url, String collectionId) {
    this(createInternalTableFromUrl(url, collectionId), true);
  }

  /**
   * Constructs an empty feature collection table from the given
   * {@code OgcFeatureCollectionInfo}.
   *
   * @param ogcFeatureCollectionInfo the OgcFeatureCollectionInfo from which to create a feature collection table.
   */
  public OgcFeatureCollectionTable(OgcFeatureCollectionInfo ogcFeatureCollectionInfo) {
    this(createInternalTable(ogcFeatureCollectionInfo), true);
  }

  /**
   * Creates the internal table for the given collection identifier and
   * OGC API Features service URL.
   *
   * @param url           url to API definition
   * @param collectionId  collection identifier
   */
  private static CoreOGCFeatureCollectionTable createInternalTableFromUrl(String url, String collectionId)
  {
    ArgumentChecks.checkNotEmpty(url, "url");
    ArgumentChecks.checkNotEmpty(collectionId, "collectionId");
    return new CoreOGCFeatureCollectionTable(url, collectionId);
  }

  /**
   * Creates the internal table from the given {@code OgcFeatureCollectionInfo}.
   *
   * @param ogcFeatureCollectionInfo the OgcFeatureCollectionInfo from which to create a feature collection table.
   */
  private static CoreOGCFeatureCollectionTable createInternalTable(OgcFeatureCollectionInfo ogcFeatureCollectionInfo)
  {
    ArgumentChecks.checkNotNull(ogcFeatureCollectionInfo, "ogcFeatureCollectionInfo");
    return new CoreOGCFeatureCollectionTable(ogcFeatureCollectionInfo.getInternal());
  }

  /**
   * Only the public constructors pass true, so a table built by user code registers itself and
   * later lookups of its core table find this same wrapper.
   */
  private OgcFeatureCollectionTable(CoreOGCFeatureCollectionTable coreOGCFeatureCollectionTable, boolean addToCache) {
    super(coreOGCFeatureCollectionTable);
    mRequestHandler = new RequestHandler();
    // Credential and request configuration are held only on the Java side and start unset; getters
    // return null until they are set.
    mCredential = null;
    mRequestConfiguration = null;
    mCoreOGCFeatureCollectionTable = coreOGCFeatureCollectionTable;
    if (addToCache) {
      // Registering happens last, after every field is assigned, so a wrapper found in the cache
      // is never half built.
      WRAPPER_CACHE.put(this, coreOGCFeatureCollectionTable);
    }
  }

  /**
   * Returns null for a null core table instead of asking the cache.
   */
  public static OgcFeatureCollectionTable createFromInternal(CoreOGCFeatureCollectionTable coreOGCFeatureCollectionTable) {
    return coreOGCFeatureCollectionTable != null ? WRAPPER_CACHE.get(coreOGCFeatureCollectionTable) : null;
  }

  /**
   * Always builds a new wrapper without touching the cache, so two calls give two distinct objects
   * for one core table.
   */
  public static OgcFeatureCollectionTable wrapInternal(CoreOGCFeatureCollectionTable coreOGCFeatureCollectionTable) {
    return newWrapper(coreOGCFeatureCollectionTable);
  }

  /**
   * Gets the credential used to access this service.
   *
   * @return the credential
   */
  @Override
  public Credential getCredential() {
    return mCredential;
  }

  /**
   * The mode in which the feature table queries a feature service.
   *
   * @return the feature request mode of the feature table
   */
  public ServiceFeatureTable.FeatureRequestMode getFeatureRequestMode()
  {
    return CoreConverter.toFeatureRequestMode(mCoreOGCFeatureCollectionTable.getFeatureRequestMode());
  }

  /**
   * Gets the request configuration for this feature table.
   *
   * @return the request configuration
   */
  @Override
  public RequestConfiguration getRequestConfiguration() {
    return mRequestConfiguration;
  }

  /**
   * Gets the URI of this table's feature collection.
   *
   * @return the URI string
   */
  @Override
  public String getUri() {
    // The URI and the deprecated URL getter both read the same core value.
    return mCoreOGCFeatureCollectionTable.getUrl();
  }

  /**
   * Gets the URL of this table's feature collection.
   *
   * @return the URL string
   */
  @Deprecated
  public String getUrl() {
    return mCoreOGCFeatureCollectionTable.getUrl();
  }

  /**
   * Invoked by internal code when the receiver needs a request.
   *
   * @param coreRequest the request
   */
  @Override
  public void onRequestRequired(CoreRequest coreRequest) {
    // Requests raised by the core table are handed to this table's handler with this table as the
    // resource.
    mRequestHandler.handleRequest(coreRequest, this);
  }

  /**
   * Populates the table/layer with features from an OGC API Features service.
   *
   * @param queryParameters parameters object used to query the service feature collection
   * @param clearCache      whether to clear the cached features before populating
   * @param outFields       a list of field names to include in the returned features
   * @return a resolved FeatureQueryResult
   */
  public ListenableFuture<FeatureQueryResult> populateFromServiceAsync(QueryParameters queryParameters, boolean clearCache, List<String> outFields) {
    ArgumentChecks.checkNotNull(queryParameters, "queryParameters");
    // The out-fields list is converted to a core vector before the call.
    CoreVector coreVectorOutFields = ElementFactory.toCoreVector(outFields, String.class);

    // The future resolves to the core element converted into a FeatureQueryResult; the cast
    // assumes the core result is of that type.
    ConvertingFuture<FeatureQueryResult> result = new ConvertingFuture<FeatureQueryResult>(
        mCoreOGCFeatureCollectionTable.populateFromService(queryParameters.getInternal(), clearCache, coreVectorOutFields)) {
      @Override
      public FeatureQueryResult convert(CoreElement from) {
        return (FeatureQueryResult) ElementFactory.createObject(from);
      }
    };
    return result;
  }

  /**
   * Sets the credential used to access this service.
   *
   * @param credential the credential
   */
  @Override
  public void setCredential(Credential credential) {
    mCredential = credential;
  }

  /**
   * Sets the mode in which the feature table queries a feature service.
   *
   * @param featureRequestMode the new mode value, must not be null
   */
  public void setFeatureRequestMode(ServiceFeatureTable.FeatureRequestMode featureRequestMode) {
    // Null is rejected here because the converter needs a concrete mode.
    ArgumentChecks.checkNotNull(featureRequestMode, "featureRequestMode");
    mCoreOGCFeatureCollectionTable.setFeatureRequestMode(CoreConverter.toCoreFeatureRequestMode(featureRequestMode));
  }

  /**
   * Sets the request configuration for this feature table.
   *
   * @param requestConfiguration the request configuration
   */
  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  @Override
  public CoreOGCFeatureCollectionTable getInternal() {
    return this.mCoreOGCFeatureCollectionTable;
  }
}
