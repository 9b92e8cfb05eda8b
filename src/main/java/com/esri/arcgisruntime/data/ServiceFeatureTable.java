package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.arcgisservices.RelationshipInfo;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.arcgisruntime.ApiKeyResourceImpl;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.io.handler.request.AbstractRequest;
import com.esri.arcgisruntime.internal.io.handler.request.FutureRequest;
import com.esri.arcgisruntime.internal.io.handler.request.RawResponse;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreServiceFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.jni.HttpOperation;
import com.esri.arcgisruntime.internal.jni.RequestType;
import com.esri.arcgisruntime.internal.requestable.RequestCompletionHandler;
import com.esri.arcgisruntime.internal.requestable.RequestHandler;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.mapping.Item;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

import java.util.ArrayList;
import java.util.List;

/**
 * A feature table backed by a feature service.
 */
public final class ServiceFeatureTable extends ArcGISFeatureTable implements RemoteResource, ApiKeyResource {

    /**
     * Feature request mode of the table.
     */
    public enum FeatureRequestMode {
        UNDEFINED,
        MANUAL_CACHE,
        ON_INTERACTION_CACHE,
        ON_INTERACTION_NO_CACHE
    }

    /**
     * Callback the wrapper cache uses to build a wrapper for a core table it has not seen yet.
     */
    private static final WrapperCache.Callback<CoreServiceFeatureTable, ServiceFeatureTable> WRAPPER_CALLBACK =
            new WrapperCache.Callback<CoreServiceFeatureTable, ServiceFeatureTable>() {
                @Override
                public ServiceFeatureTable create(CoreServiceFeatureTable serviceFeatureTable) {
                    // Created by the cache on lookup, so register is false here; the cache already
                    // tracks this wrapper. The public constructors pass true so that
                    // createFromInternal returns that same instance for their core table.
                    return new ServiceFeatureTable(serviceFeatureTable, null, false);
                }
            };

    private static final WrapperCache<CoreServiceFeatureTable, ServiceFeatureTable> WRAPPER_CACHE =
            new WrapperCache<>(WRAPPER_CALLBACK);

    /**
     * Describes the fields to return from a query.
     *
     * @see #queryFeaturesAsync(QueryParameters, QueryFeatureFields)
     */
    public enum QueryFeatureFields {
        IDS_ONLY,
        MINIMUM,
        LOAD_ALL;
    }

    private final RequestHandler mRequestHandler = new RequestHandler();
    /**
     * In-flight core requests, added by onRequestRequired through RequestCompletionHandler.
     */
    private final List<CoreRequest> mPendingRequests = new ArrayList<>();
    private final CoreServiceFeatureTable mCoreServiceFeatureTable;
    private final ApiKeyResourceImpl mApiKeyResourceImpl;

    private Credential mCredential;
    private RequestConfiguration mRequestConfiguration;
    private Item mItem;
    private ServiceGeodatabase mServiceGeodatabase;
    private Envelope mExtent;

    /**
     * Constructs a {@code ServiceFeatureTable} for the given service feature layer {@code url}.
     *
     * @param url the URL to the feature service layer resource
     */
    public ServiceFeatureTable(String url) {
        // The argument checks live in static helpers because the call to this(...) must be the
        // first statement. This way a bad argument is rejected before any core table is built.
        this(createCoreTableFromUrl(url), null, true);
    }

    /**
     * Creates a {@link CoreServiceFeatureTable} for service {@code url}.
     */
    private static CoreServiceFeatureTable createCoreTableFromUrl(String url) {
        ArgumentChecks.checkNotEmpty(url, "url");
        return new CoreServiceFeatureTable(url);
    }

    /**
     * Constructs a {@code ServiceFeatureTable} for the related table described by {@code relationshipInfo}.
     *
     * @param table            the table the relationship starts from
     * @param relationshipInfo the relationship to follow
     */
    public ServiceFeatureTable(ServiceFeatureTable table, RelationshipInfo relationshipInfo) {
        this(createCoreTableFromRelationship(table, relationshipInfo), null, true);
    }

    private static CoreServiceFeatureTable createCoreTableFromRelationship(ServiceFeatureTable table,
            RelationshipInfo relationshipInfo) {
        // Both arguments are checked before either core object is read.
        ArgumentChecks.checkNotNull(table, "table");
        ArgumentChecks.checkNotNull(relationshipInfo, "relationshipInfo");
        return new CoreServiceFeatureTable(table.getInternal(), relationshipInfo.getInternal());
    }

    /**
     * Only the portal item is checked; layerId is passed to the core table as given.
     */
    private static CoreServiceFeatureTable createCoreTableFromPortalItemAndId(PortalItem portalItem, long layerId) {
        ArgumentChecks.checkNotNull(portalItem, "portalItem");
        return new CoreServiceFeatureTable(portalItem.getInternal(), layerId);
    }

    /**
     * Constructs a {@code ServiceFeatureTable} for the layer with the given id from a {@code portalItem}.
     *
     * @param portalItem the portal item
     * @param layerId    the layer ID
     * @see #ServiceFeatureTable(PortalItem)
     */
    public ServiceFeatureTable(PortalItem portalItem, long layerId) {
        this(createCoreTableFromPortalItemAndId(portalItem, layerId), portalItem, true);
    }

    private static CoreServiceFeatureTable createCoreTableFromPortalItem(PortalItem portalItem) {
        ArgumentChecks.checkNotNull(portalItem, "portalItem");
        return new CoreServiceFeatureTable(portalItem.getInternal());
    }

    /**
     * Constructs a {@code ServiceFeatureTable} for the layer from a {@code portalItem}.
     *
     * @param portalItem the portal item
     * @see #ServiceFeatureTable(PortalItem, long)
     */
    public ServiceFeatureTable(PortalItem portalItem) {
        this(createCoreTableFromPortalItem(portalItem), portalItem, true);
    }

    /**
     * The order matters. super must get the core table first. The item comes from the portal item
     * when one is given, otherwise from the core table. The API key helper and the service
     * geodatabase lookup both use the core table, so they run last.
     */
    private ServiceFeatureTable(
            CoreServiceFeatureTable serviceFeatureTable, PortalItem portalItem, boolean register) {
        super(serviceFeatureTable);
        mCoreServiceFeatureTable = serviceFeatureTable;
        if (portalItem == null) {
            mItem = CoreConverter.toItem(mCoreServiceFeatureTable.getItem());
        } else {
            mItem = portalItem;
        }
        if (register) {
            WRAPPER_CACHE.put(this, serviceFeatureTable);
        }

        // mCredential is always null at this point, so the geodatabase resolved next gets no
        // credential. A later setCredential forwards it.
        mApiKeyResourceImpl = new ApiKeyResourceImpl(serviceFeatureTable);
        // Resolve and cache the associated service geodatabase up front.
        getServiceGeodatabase();
    }

    /**
     * Returns the {@code ServiceFeatureTable} wrapping the given core table, or {@code null} if it is {@code null}.
     *
     * @param mCoreServiceFeatureTable core ServiceFeatureTable
     **/
    public static ServiceFeatureTable createFromInternal(CoreServiceFeatureTable mCoreServiceFeatureTable) {
        // A null core table gives null. Otherwise each core table maps to a single wrapper,
        // created on first request.
        return mCoreServiceFeatureTable == null ? null : WRAPPER_CACHE.get(mCoreServiceFeatureTable);
    }

    @Override
    public CoreServiceFeatureTable getInternal() {
        return mCoreServiceFeatureTable;
    }

    /**
     * Sends any pending local edits to the service.
     *
     * @return List of {@code FeatureEditResult}
     */
    public ListenableFuture<List<FeatureEditResult>> applyEditsAsync() {
        // The core returns an array of edit results, which is converted into a Java list.
        return new ConvertingFuture<List<FeatureEditResult>>(mCoreServiceFeatureTable.applyEdits()) {
            @Override
            public List<FeatureEditResult> convert(CoreElement coreElement) {
                return ListConverter.toList(coreElement.getArray());
            }
        };
    }

    /**
     * Clears the local cache.
     *
     * @param clearAll whether to clear all of the local cache
     */
    public void clearCache(boolean clearAll) {
        mCoreServiceFeatureTable.clearCache(clearAll);
    }

    /**
     * Returns the API Key.
     */
    @Override
    public String getApiKey() {
        return mApiKeyResourceImpl.getApiKey();
    }

    /**
     * Sets the API Key for authenticating access to `this`'s resource.
     */
    @Override
    public void setApiKey(String apiKey) {
        mApiKeyResourceImpl.setApiKey(apiKey);
    }

    /**
     * Returns the buffer factor to use for refreshes.
     */
    public double getBufferFactor() {
        return mCoreServiceFeatureTable.getBufferFactor();
    }

    /**
     * Gets the {@link Credential} used to access secure data.
     */
    @Override
    public Credential getCredential() {
        return mCredential;
    }

    /**
     * Gets the expression used to query features from the feature service.
     */
    public String getDefinitionExpression() {
        return mCoreServiceFeatureTable.getDefinitionExpression();
    }

    /**
     * Gets the extent of the table. The value is cached after the first call.
     */
    @Override
    public Envelope getExtent() {
        // The extent is read from the core only once. Later changes in the core table are not
        // reflected. If the core gives null, the lookup is tried again on the next call.
        if(mExtent == null){
            return mExtent = Envelope.createFromInternal(mCoreServiceFeatureTable.getExtent());
        }
        return mExtent;
    }

    /**
     * Gets the current FeatureRequestMode being used by the table.
     *
     * @return a FeatureRequestMode
     */
    public FeatureRequestMode getFeatureRequestMode() {
        return CoreConverter.toFeatureRequestMode(mCoreServiceFeatureTable.getFeatureRequestMode());
    }

    /**
     * Geodatabase version.
     */
    public String getGeodatabaseVersion() {
        return mCoreServiceFeatureTable.getGeodatabaseVersion();
    }

    /**
     * Gets the {@link Item} for a {@link ServiceFeatureTable}.
     *
     * @return an {@link Item}
     */
    public Item getItem() {
        // The item may still be null when the core table has none. In that case it is fetched
        // again on each call until one exists.
        if (mItem == null) {
            return mItem = CoreConverter.toItem(mCoreServiceFeatureTable.getItem());
        }
        return mItem;
    }

    /**
     * Gets the {@link RequestConfiguration} for {@code this} table.
     *
     * @return The {@link RequestConfiguration} for this table, or {@code null} if none has been set.
     */
    @Override
    public RequestConfiguration getRequestConfiguration() {
        return mRequestConfiguration;
    }

    /**
     * Gets the ServiceGeodatabase that this FeatureTable is associated with.
     */
    public ServiceGeodatabase getServiceGeodatabase() {
        // Resolved lazily and then kept. If the core has no geodatabase yet, the lookup is retried
        // on later calls. The current credential is handed over only when the geodatabase is first
        // resolved; after that, setCredential forwards changes.
        if (mServiceGeodatabase == null) {
            mServiceGeodatabase = ServiceGeodatabase.createFromInternal(mCoreServiceFeatureTable.getServiceGeodatabase());
            if (mServiceGeodatabase != null && mCredential != null) {
                mServiceGeodatabase.setCredential(mCredential);
            }
        }
        return mServiceGeodatabase;
    }

    /**
     * Gets the URL of the feature service layer behind this feature table.
     *
     * @return a URL for the layer
     */
    @Override
    public String getUri() {
        return mCoreServiceFeatureTable.getURI();
    }

    /**
     * Loads or refreshes the given features cached by this {@link ServiceFeatureTable}, then refreshes each of them.
     *
     * @param features specifies the features to load or refresh
     * @return a future that completes when the operation is done
     */
    public ListenableFuture<Void> loadOrRefreshFeaturesAsync(final Iterable<Feature> features) {
        ArgumentChecks.checkNotNull(features, "features");
        // The features are iterated here and again in the completion callback below. The Iterable
        // must therefore yield the same features twice; a one-shot source would leave the second
        // pass empty.
        CoreVector coreFeatures = ElementFactory.createVector(features, Feature.class);
        ConvertingFuture<Void> future = new ConvertingFuture<Void>(mCoreServiceFeatureTable.loadOrRefreshFeatures(coreFeatures)) {
            @Override
            public Void convert(CoreElement coreElement) {
                return null;
            }
        };
        // Each Java feature is refreshed after the core call finishes, so it picks up the state
        // the core loaded.
        future.addDoneListener(new Runnable() {
            @Override
            public void run() {
                for (Feature feature : features) {
                    feature.refresh();
                }
            }
        });
        return future;
    }

    @Override
    public void onDoneLoadingInternal() {
        super.onDoneLoadingInternal();
        // The username can only be applied once the table is LOADED. A credential set before
        // loading is pushed to the core table here.
        applyCredentialUsername();
    }

    private void applyCredentialUsername() {
        // Both conditions must hold. Before loading, this does nothing and waits for
        // onDoneLoadingInternal. Setting a null credential leaves any username already sent to the
        // core table unchanged.
        if (getLoadStatus() == LoadStatus.LOADED && mCredential != null) {
            mCoreServiceFeatureTable.setUsername(mCredential.getUsername());
        }
    }

    /**
     * Processes a callback raised by the Runtime when a {@link com.esri.arcgisruntime.internal.jni.CoreRequest} is
     * required to be performed by the application to fetch data.
     *
     * @param request the {@link CoreRequest} to execute
     */
    @Override
    public void onRequestRequired(final CoreRequest request) {
        HttpOperation httpOperation = request.getHTTPOperation();

        // Multipart POST, raw POST and file requests are queued on the request handler. Every
        // other request is sent directly as a FutureRequest below.
        if (httpOperation == HttpOperation.MULTIPARTPOST || httpOperation == HttpOperation.RAWPOST ||
                request.getObjectType() == RequestType.FILEREQUEST) {
            // Multipart, raw POST and file requests go through the shared request handler.
            mRequestHandler.enqueueRequestWithFlag(request, this);
        } else {
            ListenableFuture<RawResponse> future;
            try {
                // Only HttpOperation.POST is sent as a post here. The other POST kinds were routed
                // above.
                final AbstractRequest<RawResponse> rawRequest = new FutureRequest(request, this, request.getURI(),
                        ElementFactory.createMap(request.getParameters()), request.getHTTPOperation() ==
                        HttpOperation.POST);
                // Sets the request's auth type to token instead of none.
                rawRequest.setUseAuthTypeTokenRatherThanNone(true);
                future = rawRequest.executeAsync();
                FutureRequest.handleFuture(future, request);
            } catch (Exception ex) {
                // Any failure while building or starting the request is reported back to the core.
                // It gets a null response, an empty string, status -1 and the exception. Nothing
                // is tracked in mPendingRequests, so the method returns at once.
                request.handleResponse(null, "", -1, ex);
                return;
            }
            if (future != null) {
                // Records the in-flight request in mPendingRequests so its completion can be
                // followed.
                RequestCompletionHandler.trackRequest(request, future, mPendingRequests);
            }
        }
    }

    /**
     * Populates the local table from a query to the underlying feature service. The table must be in
     * {@link FeatureRequestMode#MANUAL_CACHE} mode.
     *
     * @param cacheQuery Parameters specifying which {@link Feature}s should be cached locally
     * @param append     whether to append to the existing set of features
     * @param outFields  the fields to return
     * @return Result of the query
     * @throws java.lang.IllegalArgumentException if {@code cacheQuery} is {@code null}
     * @throws java.lang.IllegalStateException    if the feature request mode is not MANUAL_CACHE
     */
    public ListenableFuture<FeatureQueryResult> populateFromServiceAsync(QueryParameters cacheQuery, boolean append,
            Iterable<String> outFields) {
        if (cacheQuery == null) {
            throw new IllegalArgumentException(String.format("Parameter %s must not be null", "query"));
        }
        // The mode is read from the core table on every call. Any mode other than MANUAL_CACHE,
        // including UNDEFINED, is rejected before the query is sent.
        if (getFeatureRequestMode() != FeatureRequestMode.MANUAL_CACHE) {
            throw new IllegalStateException(
                    "populateFromServiceAsync should be called only in MANUAL_CACHE mode.");
        }

        CoreVector coreOutFields = ElementFactory.createVector(outFields, String.class);
        // The append flag decides whether results are added to the features already cached or
        // replace them.
        return new ConvertingFuture<FeatureQueryResult>(
                mCoreServiceFeatureTable.populateFromService(cacheQuery.getInternal(), append, coreOutFields)) {
            @Override
            public FeatureQueryResult convert(CoreElement coreElement) {
                return FeatureQueryResult.createFromInternal(coreElement.getFeatureQueryResult());
            }
        };
    }

    @Override
    public ListenableFuture<FeatureQueryResult> queryFeaturesAsync(QueryParameters queryParameters) {
        return super.queryFeaturesAsync(queryParameters);
    }

    public ListenableFuture<FeatureQueryResult> queryFeaturesAsync(
            QueryParameters queryParameters, QueryFeatureFields itemsToReturn) {
        // Both arguments are checked before the core query starts. The error for itemsToReturn
        // names it queryFields.
        ArgumentChecks.checkNotNull(queryParameters, "queryParameters");
        ArgumentChecks.checkNotNull(itemsToReturn, "queryFields");
        return new ConvertingFuture<FeatureQueryResult>(
                mCoreServiceFeatureTable.queryFeaturesWithFieldOptions(
                        queryParameters.getInternal(), CoreConverter.toCoreQueryFeatureFields(itemsToReturn))) {
            @Override
            public FeatureQueryResult convert(CoreElement coreElement) {
                return FeatureQueryResult.createFromInternal(coreElement.getFeatureQueryResult());
            }
        };
    }

    public ListenableFuture<List<RelatedFeatureQueryResult>> queryRelatedFeaturesAsync(
            ArcGISFeature feature, RelatedQueryParameters relatedQueryParameters, QueryFeatureFields itemsToReturn) {
        ArgumentChecks.checkNotNull(feature, "feature");
        ArgumentChecks.checkNotNull(relatedQueryParameters, "relatedQueryParameters");
        ArgumentChecks.checkNotNull(itemsToReturn, "queryFields");
        // Returns one result per relationship, converted from the core array.
        return new ConvertingFuture<List<RelatedFeatureQueryResult>>(
                mCoreServiceFeatureTable.queryRelatedFeaturesWithFieldOptions(
                        feature.getInternal(), relatedQueryParameters.getInternal(), CoreConverter.toCoreQueryFeatureFields(itemsToReturn))) {
            @Override
            public List<RelatedFeatureQueryResult> convert(CoreElement coreElement) {
                return ListConverter.toList(coreElement.getArray());
            }
        };
    }

    /**
     * Sets the buffer factor to use for refreshes.
     *
     * @param bufferFactor the buffer factor
     */
    public void setBufferFactor(double bufferFactor) {
        mCoreServiceFeatureTable.setBufferFactor(bufferFactor);
    }

    /**
     * Sets the credential for accessing a secure service. It is also passed on to the associated service geodatabase.
     *
     * @param credential the {@link Credential} to access a secure service
     */
    @Override
    public void setCredential(Credential credential) {
        // The credential is stored before applyCredentialUsername, which reads mCredential. If the
        // geodatabase is not resolved yet, getServiceGeodatabase passes the credential on when it
        // is.
        mCredential = credential;
        applyCredentialUsername();
        if (mServiceGeodatabase != null) {
            mServiceGeodatabase.setCredential(credential);
        }
    }

    /**
     * Sets the definition expression used to define the features included.
     *
     * @param definitionExpression a definition expression (SQL)
     */
    public void setDefinitionExpression(String definitionExpression) {
        mCoreServiceFeatureTable.setDefinitionExpression(definitionExpression);
    }

    /**
     * Sets the current feature request mode for the table.
     *
     * @param featureRequestMode FeatureRequestMode
     * @throws java.lang.IllegalArgumentException if {@code featureRequestMode} is {@code null}
     */
    public void setFeatureRequestMode(FeatureRequestMode featureRequestMode) {
        // A null mode is rejected before any conversion to the core enum.
        if (featureRequestMode == null) {
            throw new IllegalArgumentException(String.format("Parameter %s must not be null",
                    "featureRequestMode"));
        }
        mCoreServiceFeatureTable.setFeatureRequestMode(
                CoreConverter.toCoreFeatureRequestMode(featureRequestMode));
    }

    /**
     * Sets the geodatabase version to open.
     */
    public void setGeodatabaseVersion(String version) {
        mCoreServiceFeatureTable.setGeodatabaseVersion(version);
    }

    /**
     * Sets the {@link RequestConfiguration} for this table.
     */
    @Override
    public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        mRequestConfiguration = requestConfiguration;
    }

    /**
     * Deletes locally any edits that have not been posted to the server.
     *
     * @return empty listenable future. The result will be {@code null}.
     */
    public ListenableFuture<Void> undoLocalEditsAsync() {
        // The core result carries no value, so the future always completes with null.
        return new ConvertingFuture<Void>(mCoreServiceFeatureTable.undoLocalEdits()) {
            @Override
            public Void convert(CoreElement result) {
                return null;
            }
        };
    }
}
