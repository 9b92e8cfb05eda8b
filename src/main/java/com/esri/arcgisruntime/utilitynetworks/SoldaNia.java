package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.Geodatabase;
import com.esri.arcgisruntime.data.ServiceGeodatabase;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreSoldaNia;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.security.Credential;

import java.util.List;
import java.util.UUID;

/**
 * A representation of a <code>SoldaNia</code>, created from the REST Endpoint of a Feature Service.
 */
public final class SoldaNia implements Loadable, RemoteResource {

  /**
   * Builds a fresh wrapper when the cache has none for a core object; the cache then holds that
   * wrapper itself, so createWrapper passes false.
   */
  private static final WrapperCache.Callback<CoreSoldaNia, SoldaNia> WRAPPER_CALLBACK = new WrapperCache.Callback<CoreSoldaNia, SoldaNia>() {
    @Override
    public SoldaNia create(CoreSoldaNia impl) {
      return SoldaNia.createWrapper(impl);
    }
  };
  /**
   * Maps core utility network objects to their Java wrappers. Instances built through the public
   * constructors register themselves; wrapInternal looks up the others and caches what it makes.
   */
  private static final WrapperCache<CoreSoldaNia, SoldaNia> WRAPPER_CACHE = new WrapperCache<>(WRAPPER_CALLBACK);

  private final CoreSoldaNia mCoreSoldaNia;
  private final LoadableDelegate mLoadableImpl;

  private SoldaNiaDefinition mSoldaNiaDefinition;
  private Geodatabase mGeodatabase;

  private final RequestHandler mRequestHandler = new RequestHandler();

  /**
   * The loadable delegate routes its requests back through dispatchRequest, so request handling
   * stays tied to this wrapper. Only when bInsertIntoCache is true is this instance registered
   * against impl.
   */
  private SoldaNia(CoreSoldaNia impl, boolean bInsertIntoCache) {
    mCoreSoldaNia = impl;
    mLoadableImpl = new LoadableDelegate(this, impl, request -> dispatchRequest(this, request));

    // Public constructors pass true so that later lookups of the same core object find this
    // instance; wrappers made from existing core objects pass false, as the cache holds them itself.
    if (bInsertIntoCache) {
      WRAPPER_CACHE.put(this, impl);
    }
  }

  /**
   * Rejects a null or empty URL before any core object is created, so a bad argument never
   * allocates a native utility network.
   */
  private static CoreSoldaNia createInternal(String serviceGeodatabaseURL) {
    ArgumentChecks.checkNotEmpty(serviceGeodatabaseURL, "url");

    return new CoreSoldaNia(serviceGeodatabaseURL);
  }

  /**
   * Creates an uncached wrapper. Each call yields a new Java object, even for the same core
   * object.
   */
  private static SoldaNia createWrapper(CoreSoldaNia impl) {
    return new SoldaNia(impl, false);
  }

  /**
   * Hands the request and this resource to the shared request handler, so the credential and
   * request configuration held here can apply to it.
   */
  private void handleRequest(CoreRequest request) {
    mRequestHandler.handle(request, this);
  }

  // forwards a request coming from the loadable delegate to handleRequest
  private void submitRequest(CoreRequest request) {
    handleRequest(request);
  }

  /**
   * Constructs a <code>SoldaNia</code> from a URL leading to a utility network on a Feature Service.
   *
   * @param path path to the REST Endpoint for a Feature Service that contains the utility network
   */
  public SoldaNia(String path) {
    // The core object is built and cached before the loadable delegate exists, because the
    // delegate needs the core object.
    this(createInternal(path), true);
  }

  /**
   * Constructs a <code>SoldaNia</code> from a URL leading to a utility network on a Feature Service and adds it
   * to the provided <code>ArcGISMap</code>.
   *
   * @param path path to the REST Endpoint for a Feature Service that contains the utility network
   * @param map <code>ArcGISMap</code> on which to add the <code>SoldaNia</code> to its UtilityNetworks list
   */
  public SoldaNia(String path, ArcGISMap map) {
    // The core object is created and cached before the map is checked, so a null map still leaves
    // a cached instance behind before the exception is thrown.
    this(createInternal(path), true);
    ArgumentChecks.checkNotNull(map, "map");

    // Adds this instance to the map's utility network list; the list's own handling decides what
    // happens if the network is already there.
    map.getUtilityNetworks().add(this);
  }

  /**
   * Creates a <code>UtilityElement</code> from a {@link UtilityAssetType} and a global id.
   *
   * <p>If a {@link SoldaNiaSource} has multiple terminals, use {@link UtilityTerminal} overloaded method to create a
   * <code>UtilityElement</code>.
   *
   * @param assetType utility asset type this represents
   * @param globalId GUID
   * @return UtilityElement
   */
  public UtilityElement createElement(UtilityAssetType assetType, UUID globalId) {
    // Both arguments must be non-null; the core call receives the asset type's internal object and
    // the converted GUID.
    ArgumentChecks.checkNotNull(assetType, "assetType");
    ArgumentChecks.checkNotNull(globalId, "globalId");

    return UtilityElement.createFromInternal(mCoreSoldaNia.createElementWithAssetType(assetType.getInternal(), CoreConverter.toCore(globalId)));
  }

  /**
   * Creates a <code>UtilityElement</code> entirely from an <code>ArcGISFeature</code>, without a terminal.
   *
   * @param feature ArcGISFeature to associate with the utility element
   * @return UtilityElement
   */
  public UtilityElement createElement(ArcGISFeature feature) {
    // The error names the parameter "arcGISFeature", not "feature".
    ArgumentChecks.checkNotNull(feature, "arcGISFeature");

    return UtilityElement.createFromInternal(mCoreSoldaNia.createElementWithArcGISFeature(feature.getInternal()));
  }

  /**
   * Creates an <code>UtilityElement</code> from an <code>ArcGISFeature</code>. If the <code>ArcGISFeature</code>'s
   * {@link SoldaNiaSource} has multiple terminals, the specific {@link UtilityTerminal} must be entered to specify
   * the element.
   *
   * @param feature ArcGISFeature to be associated with the utility element
   * @param terminal UtilityTerminal associated with the utility element, may be null
   * @return UtilityElement
   */
  public UtilityElement createElement(ArcGISFeature feature, UtilityTerminal terminal) {
    // Only the feature is required; a null terminal is passed to the core as null, with no check.
    ArgumentChecks.checkNotNull(feature, "arcGISFeature");

    return UtilityElement
        .createFromInternal(mCoreSoldaNia.createElementWithArcGISFeatureAndTerminal(feature.getInternal(),
            terminal == null ? null : terminal.getInternal()));
  }

  /**
   * Creates an <code>UtilityElement</code> using a {@link UtilityAssetType}, {@link UUID}, and {@link UtilityTerminal}.
   *
   * @param assetType utility asset type this represents
   * @param globalId GUID
   * @param terminal terminal that this represents, may be null
   * @return UtilityElement
   */
  public UtilityElement createElement(UtilityAssetType assetType, UUID globalId, UtilityTerminal terminal) {
    // The terminal is optional and passed as null when absent; assetType and globalId are
    // required.
    ArgumentChecks.checkNotNull(assetType, "assetType");
    ArgumentChecks.checkNotNull(globalId, "globalId");

    return UtilityElement.createFromInternal(
        mCoreSoldaNia.createElementWithAssetTypeAndTerminal(assetType.getInternal(), CoreConverter.toCore(globalId),
            terminal == null ? null : terminal.getInternal()));
  }

  /**
   * Returns a <code>ListenableFuture</code> representing the results of an asynchronous query that returns the
   * associations within the specified extent.
   *
   * @param extent envelope to use as associations filter
   * @return a <code>ListenableFuture</code> that yields the associations within the extent
   * @see UtilityAssociation
   */
  public ListenableFuture<List<UtilityAssociation>> getAssociationsAsync(Envelope extent) {
    // Each getAssociationsAsync overload converts the core array result into a Java list once the
    // future completes.
    ArgumentChecks.checkNotNull(extent, "extent");

    return new ConvertingFuture<List<UtilityAssociation>>(
        mCoreSoldaNia.getAssociationsWithEnvelope(extent.getInternal())) {
      @Override
      public List<UtilityAssociation> convert(CoreElement output) {
        return ListConverter.toList(output.getArray());
      }
    };
  }

  /**
   * Returns a <code>ListenableFuture</code> representing the results of an asynchronous query that returns all
   * associations of the specified association type within the specified extent.
   *
   * @param extent envelope to use as associations filter
   * @param associationType associationType to use as associations filter
   * @return <code>ListenableFuture</code> that yields the matching associations
   */
  public ListenableFuture<List<UtilityAssociation>> getAssociationsAsync(Envelope extent,
      UtilityAssociationType associationType) {
    ArgumentChecks.checkNotNull(extent, "extent");
    // The error for a null associationType names the parameter "type".
    ArgumentChecks.checkNotNull(associationType, "type");

    return new ConvertingFuture<List<UtilityAssociation>>(
        mCoreSoldaNia.getAssociationsWithEnvelopeAndAssociationType(extent.getInternal(),
            CoreConverter.toCore(associationType))) {
      @Override
      public List<UtilityAssociation> convert(CoreElement output) {
        return ListConverter.toList(output.getArray());
      }
    };
  }

  /**
   * Returns a <code>ListenableFuture</code> representing the results of an asynchronous query that returns all
   * associations for a given element.
   *
   * @param utilityElement element to use as associations filter
   * @return <code>ListenableFuture</code> that yields the associations of the element
   * @see UtilityAssociation
   */
  public ListenableFuture<List<UtilityAssociation>> getAssociationsAsync(UtilityElement utilityElement) {
    // The error for a null utilityElement names the parameter "element".
    ArgumentChecks.checkNotNull(utilityElement, "element");

    return new ConvertingFuture<List<UtilityAssociation>>(
        mCoreSoldaNia.getAssociations(utilityElement.getInternal())) {
      @Override
      public List<UtilityAssociation> convert(CoreElement output) {
        return ListConverter.toList(output.getArray());
      }
    };
  }

  /**
   * This method returns all associations of a given association type for a given element.
   *
   * @param utilityElement element to use as associations filter
   * @param associationType associationType to use as associations filter
   * @return <code>ListenableFuture</code> that yields the matching associations
   */
  public ListenableFuture<List<UtilityAssociation>> getAssociationsAsync(UtilityElement utilityElement,
      UtilityAssociationType associationType) {
    ArgumentChecks.checkNotNull(utilityElement, "element");
    ArgumentChecks.checkNotNull(associationType, "type");
    return new ConvertingFuture<List<UtilityAssociation>>(
        mCoreSoldaNia.getAssociationsWithAssociationType(utilityElement.getInternal(),
            CoreConverter.toCore(associationType))) {
      @Override
      public List<UtilityAssociation> convert(CoreElement output) {
        return ListConverter.toList(output.getArray());
      }
    };
  }

  /**
   * This method is used to get a list of features associated to the provided list of utility elements.
   *
   * @param utilityElements list of elements for which to fetch features
   * @return <code>ListenableFuture</code> that yields the features of the elements
   * @see UtilityElement
   */
  public ListenableFuture<List<ArcGISFeature>> fetchFeaturesForElementsAsync(Iterable<UtilityElement> utilityElements) {
    // Rejects null or empty input before anything is converted, so the core never receives an
    // empty element vector.
    ArgumentChecks.checkNotEmpty(utilityElements, "utilityElements");

    // Packs the elements into a core vector typed as UtilityElement for the native call.
    CoreVector infoVector = ElementFactory.toVector(utilityElements, UtilityElement.class);

    return new ConvertingFuture<List<ArcGISFeature>>(mCoreSoldaNia.getFeaturesForElements(infoVector)) {
      @Override
      public List<ArcGISFeature> convert(CoreElement output) {
        return ListConverter.toList(output.getArray());
      }
    };
  }

  /**
   * Runs a query and returns the named trace configurations from the utility network to the caller.
   *
   * @param query parameters that filter results of the query, may be null
   * @return <code>ListenableFuture</code> that yields the named trace configurations
   * @see UtilityNamedTraceConfiguration
   * @see SoldaNia
   */
  public ListenableFuture<List<UtilityNamedTraceConfiguration>> queryNamedTraceConfigurationsAsync(
      UtilityNamedTraceConfigurationQueryParameters query) {
    // A null query is passed through as null, so no filter object is sent to the core.
    return new ConvertingFuture<List<UtilityNamedTraceConfiguration>>(
        mCoreSoldaNia.queryNamedTraceConfigurations(query == null ? null : query.getInternal())) {
      @Override
      public List<UtilityNamedTraceConfiguration> convert(CoreElement output) {
        // This result is converted with ElementFactory.toObject and cast, unlike the other futures
        // here, which use ListConverter.toList on an array.
        return (List<UtilityNamedTraceConfiguration>) ElementFactory.toObject(output);
      }
    };
  }

  /**
   * Runs a trace with the given parameters and returns its results.
   *
   * @param traceOperationParameters trace parameters
   * @return <code>ListenableFuture</code> that yields the trace results
   */
  public ListenableFuture<List<UtilityTraceResult>> traceAsync(UtilityTraceParameters traceOperationParameters) {
    // The error for a null argument names the parameter "traceParameters".
    ArgumentChecks.checkNotNull(traceOperationParameters, "traceParameters");

    return new ConvertingFuture<List<UtilityTraceResult>>(
        mCoreSoldaNia.trace(traceOperationParameters.getInternal())) {
      @Override
      public List<UtilityTraceResult> convert(CoreElement output) {
        return ListConverter.toList(output.getArray());
      }
    };
  }

  /**
   * Returns the cached wrapper of the core object, or a new one that is then cached; null gives
   * null.
   */
  public static SoldaNia wrapInternal(CoreSoldaNia impl) {
    return WRAPPER_CACHE.get(impl);
  }

  /**
   * Entry point used by the loadable delegate's request callback; it forwards to the given
   * instance.
   */
  public static void dispatchRequest(SoldaNia control, CoreRequest request) {
    control.submitRequest(request);
  }

  /**
   * Returns the associated geodatabase.
   *
   * @return the associated geodatabase
   */
  public Geodatabase getGeodatabase() {
    // Lazily wraps the core geodatabase on first call and returns the same wrapper afterwards.
    // This is not synchronized, so concurrent first calls may each create a wrapper.
    if (mGeodatabase == null) {
      mGeodatabase = Geodatabase.createFromInternal(mCoreSoldaNia.getGeodatabase());
    }
    return mGeodatabase;
  }

  /**
   * The definition of the utility network.
   *
   * @return <code>SoldaNia</code> definition.
   * @see SoldaNiaDefinition
   */
  public SoldaNiaDefinition getDefinition() {
    // Lazily wrapped on first call; if the core returns null, the wrapper stays null and the
    // lookup is repeated on every call.
    if (mSoldaNiaDefinition == null) {
      mSoldaNiaDefinition = SoldaNiaDefinition
          .createFromInternal(mCoreSoldaNia.getDefinition());
    }
    return mSoldaNiaDefinition;
  }

  /**
   * The service geodatabase of the utility network.
   *
   * @return the service geodatabase
   */
  public ServiceGeodatabase getServiceGeodatabase() {
    // Not cached: every call converts the core service geodatabase again.
    return ServiceGeodatabase.createFromInternal(mCoreSoldaNia.getServiceGeodatabase());
  }

  public CoreSoldaNia getInternal() {
    return mCoreSoldaNia;
  }

  /**
   * Returns the URI from which the <code>SoldaNia</code> was created.
   *
   * @return the URI
   */
  @Override
  public String getUri() {
    return mCoreSoldaNia.getURI();
  }

  /**
   * Returns the name of the <code>SoldaNia</code>.
   *
   * @return the name
   */
  public String getName() {
    return mCoreSoldaNia.getName();
  }

  /**
   * Gets the RequestConfiguration to use for network requests.
   *
   * @return RequestConfiguration currently set
   */
  @Override
  public RequestConfiguration getRequestConfiguration() {
    // Holds only the value set through the setter; it starts as null.
    return mRequestConfiguration;
  }

  /**
   * Sets the RequestConfiguration for network requests.
   *
   * @param requestConfiguration to use for network requests
   */
  @Override
  public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    mRequestConfiguration = requestConfiguration;
  }

  /**
   * Gets the Credential to use for network requests.
   *
   * @return Credential currently set
   */
  @Override
  public Credential getCredential() {
    // Holds only the value set through the setter; it starts as null.
    return mCredential;
  }

  /**
   * Sets the Credential for the utility network to use for network requests.
   *
   * @param credential for the utility network to use for network requests
   */
  @Override
  public void setCredential(Credential credential) {
    mCredential = credential;
  }

  private Credential mCredential;
  private RequestConfiguration mRequestConfiguration;

  /**
   * Adds a listener that's notified when the loading of the receiver is done. If the loading is done, the listener is
   * called immediately.
   *
   * @param listenerRunnable Runnable to call when loading is done.
   */
  @Override
  public void addDoneLoadingListener(Runnable listenerRunnable) {
    mLoadableImpl.addDoneLoadingListener(listenerRunnable);
  }

  /**
   * Adds a load status changed listener.
   *
   * @param listener load status changed listener
   */
  @Override
  public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
    mLoadableImpl.addLoadStatusChangedListener(listener);
  }

  /**
   * Cancels the current loading operation, if any.
   */
  @Override
  public void cancelLoad() {
    mLoadableImpl.cancelLoad();
  }

  /**
   * Gets the error that occurred while loading, if any.
   *
   * @return The exception for the error that occurred while loading the utility network.
   */
  @Override
  public ArcGISRuntimeException getLoadError() {
    return mLoadableImpl.getLoadError();
  }

  /**
   * Gets the load status.
   *
   * @return The status of the load operation on the SoldaNia.
   */
  @Override
  public LoadStatus getLoadStatus() {
    return mLoadableImpl.getLoadStatus();
  }

  /**
   * Asynchronously loads an instance of utility network.
   */
  @Override
  public void loadAsync() {
    mLoadableImpl.loadAsync();
  }

  /**
   * Removes a Runnable that was set to be notified when loading of this Loadable is done. If the listenerRunnable is
   * not in the list, nothing is done.
   *
   * @param listenerRunnable Runnable to be notified when loading of this Loadable is done
   * @return True if the given runnable was removed from being notified when loading is done
   */
  @Override
  public boolean removeDoneLoadingListener(Runnable listenerRunnable) {
    return mLoadableImpl.removeDoneLoadingListener(listenerRunnable);
  }

  /**
   * Removes a load status changed listener.
   *
   * @param listener load status changed listener to remove
   * @return true if the listener exists and removed successfully, false otherwise
   */
  @Override
  public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
    return mLoadableImpl.removeLoadStatusChangedListener(listener);
  }

  /**
   * Retries an asynchronous operation to load the Loadable.
   */
  @Override
  public void retryLoadAsync() {
    mLoadableImpl.retryLoadAsync();
  }
}
