package com.esri.arcgisruntime.tasks.geocode;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.arcgisruntime.ApiKeyResourceImpl;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.jni.CoreDictionary;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreLocatorTask;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.RequestListener;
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
import com.esri.arcgisruntime.security.Credential;

import java.util.List;
import java.util.Map;

/**
 * Java face of a core locator: loading, request dispatch and API key handling are each delegated
 * to their own helper, all built on the same core handle.
 */
public final class LocatorTask implements Loadable, RemoteResource, ApiKeyResource {

    private final ApiKeyResourceImpl mApiKeyResourceImpl;
    private final LoadableDelegate mLoadableInner;
    private final CoreLocatorTask mCoreLocatorTask;
    private final RequestListener mCoreRequestRequiredCallbackListener;
    private final RequestHandler mRequestHandler;

    /**
     * Stays null until the task is loaded; see getLocatorInfo.
     */
    private LocatorInfo mLocatorInfo;
    /**
     * Only stored here; this class never passes it to the core.
     */
    private Credential mCredential;
    private RequestConfiguration mRequestConfiguration;

    /**
     * Constructs a LocatorTask that represents the geocode or reverse geocode service using the specified URI.
     *
     * @param uri a String value URI locator service.
     */
    public LocatorTask(final String uri) {
        // The URI is checked in a static helper because the check must run before the delegating
        // constructor call.
        this(createCoreLocatorTask(uri));
    }

    private LocatorTask(final CoreLocatorTask coreLocatorTask) {
        // The dispatcher routes the core's request callbacks back to this task; the constant 7 is
        // passed as given.
        mCoreRequestRequiredCallbackListener = coreRequest -> LocatorTask.forwardRequest(this, coreRequest);
        mRequestHandler = new RequestHandler();
        // The handle must be assigned before the delegates below, since they are built from it.
        mCoreLocatorTask = coreLocatorTask;
        mLoadableInner = new LoadableDelegate(this, mCoreLocatorTask, mCoreRequestRequiredCallbackListener);
        mApiKeyResourceImpl = new ApiKeyResourceImpl(mCoreLocatorTask);
    }

    private static CoreLocatorTask createCoreLocatorTask(String url) {
        // Null or empty URIs are rejected before any core object is created.
        ArgumentChecks.checkNotEmpty(url, "uri");
        return new CoreLocatorTask(url);
    }

    private void handleRequest(final CoreRequest coreRequest) {
        dispatchRequest(coreRequest);
    }

    /**
     * Gets a Geocode result.
     *
     * @param searchText Value to geocode.
     * @return Geocode result.
     */
    public ListenableFuture<List<GeocodeResult>> geocodeAsync(final String searchText) {
        // Empty text is rejected here, while the overload that takes parameters rejects only null.
        ArgumentChecks.checkNotEmpty(searchText, "searchText");
        // The result is adapted from the core future: the core array element is converted into
        // GeocodeResult wrappers when the future completes.
        return new ConvertingFuture<List<GeocodeResult>>(mCoreLocatorTask.geocode(searchText)) {
            @Override
            public List<GeocodeResult> convert(CoreElement input) {
                return ListConverter.convert(input.getArray());
            }
        };
    }

    /**
     * Gets a Geocode result with parameters.
     *
     * @param searchText Value to geocode.
     * @param geocodeParameters Geocode parameters.
     * @return Geocode result.
     */
    public ListenableFuture<List<GeocodeResult>> geocodeAsync(final String searchText,
                                                              final GeocodeParameters geocodeParameters) {
        // Only null is checked, so an empty search text reaches the core when parameters are
        // given.
        ArgumentChecks.checkNotNull(searchText, "searchText");
        ArgumentChecks.checkNotNull(geocodeParameters, "parameters");
        return new ConvertingFuture<List<GeocodeResult>>(mCoreLocatorTask
                .geocodeWithParameters(searchText, geocodeParameters.getInternal())) {
            @Override
            public List<GeocodeResult> convert(CoreElement input) {
                return ListConverter.convert(input.getArray());
            }
        };
    }

    /**
     * Gets a geocode result.
     *
     * @param searchValues Fields matches for results.
     * @return Geocode result.
     */
    public ListenableFuture<List<GeocodeResult>> geocodeAsync(final Map<String, String> searchValues) {
        // An empty map is rejected as well as null.
        ArgumentChecks.checkNotEmpty(searchValues, "searchValues");
        // Keys and values are both copied into a core dictionary typed as string to string.
        CoreDictionary coreDictionary = ElementFactory.createDictionary(searchValues, String.class, String.class);
        return new ConvertingFuture<List<GeocodeResult>>(mCoreLocatorTask.geocodeWithSearchValues(coreDictionary)) {
            @Override
            public List<GeocodeResult> convert(CoreElement input) {
                return ListConverter.convert(input.getArray());
            }
        };
    }

    /**
     * Gets a geocode result using search values.
     *
     * @param searchValues Fields matches for results.
     * @param geocodeParameters Geocode parameters.
     * @return Geocode result.
     */
    public ListenableFuture<List<GeocodeResult>> geocodeAsync(final Map<String, String> searchValues,
                                                              final GeocodeParameters geocodeParameters) {
        ArgumentChecks.checkNotEmpty(searchValues, "searchValues");
        ArgumentChecks.checkNotNull(geocodeParameters, "parameters");
        CoreDictionary coreDictionary = ElementFactory.createDictionary(searchValues, String.class, String.class);
        return new ConvertingFuture<List<GeocodeResult>>(
                mCoreLocatorTask.geocodeWithSearchValuesAndParameters(coreDictionary,
                        geocodeParameters.getInternal())) {
            @Override
            public List<GeocodeResult> convert(CoreElement input) {
                return ListConverter.convert(input.getArray());
            }
        };
    }

    /**
     * Gets a geocode result from a suggested result.
     *
     * @param suggestResult Suggested result for geocoding.
     * @return Geocode result.
     */
    public ListenableFuture<List<GeocodeResult>> geocodeAsync(final SuggestResult suggestResult) {
        ArgumentChecks.checkNotNull(suggestResult, "suggestResult");
        // The suggestion's own core handle is passed, so it must come from a suggest call on a
        // locator.
        return new ConvertingFuture<List<GeocodeResult>>(mCoreLocatorTask
                .geocodeWithSuggestResult(suggestResult.getInternal())) {
            @Override
            public List<GeocodeResult> convert(CoreElement input) {
                return ListConverter.convert(input.getArray());
            }
        };
    }

    /**
     * Gets a geocode result from a suggested result and geocode parameters.
     *
     * @param suggestResult Suggested result for geocoding.
     * @param geocodeParameters Geocode parameters.
     * @return Geocode result.
     */
    public ListenableFuture<List<GeocodeResult>> geocodeAsync(final SuggestResult suggestResult,
                                                              final GeocodeParameters geocodeParameters) {
        ArgumentChecks.checkNotNull(suggestResult, "suggestResult");
        ArgumentChecks.checkNotNull(geocodeParameters, "parameters");
        return new ConvertingFuture<List<GeocodeResult>>(
                mCoreLocatorTask.geocodeWithSuggestResultAndParameters(suggestResult.getInternal(),
                        geocodeParameters.getInternal())) {
            @Override
            public List<GeocodeResult> convert(CoreElement input) {
                return ListConverter.convert(input.getArray());
            }
        };
    }

    /**
     * Gets location information from a geocode operation based on a location point.
     *
     * @param location Point to reverse-geocode.
     * @return Reverse geocode result.
     */
    public ListenableFuture<List<GeocodeResult>> reverseGeocodeAsync(final Point location) {
        ArgumentChecks.checkNotNull(location, "location");
        return new ConvertingFuture<List<GeocodeResult>>(mCoreLocatorTask
                .reverseGeocode(location.getInternal())) {
            @Override
            public List<GeocodeResult> convert(CoreElement input) {
                return ListConverter.convert(input.getArray());
            }
        };
    }

    /**
     * Gets location information from a geocode operation based on a location point and reverse geocode parameters.
     *
     * @param location Point to reverse-geocode.
     * @param reverseGeocodeParameters Reverse geocode parameters.
     * @return Reverse geocode result.
     */
    public ListenableFuture<List<GeocodeResult>> reverseGeocodeAsync(final Point location,
                                                                     final ReverseGeocodeParameters
                                                                             reverseGeocodeParameters) {
        ArgumentChecks.checkNotNull(location, "location");
        ArgumentChecks.checkNotNull(reverseGeocodeParameters, "parameters");
        return new ConvertingFuture<List<GeocodeResult>>(
                mCoreLocatorTask.reverseGeocodeWithParameters(location.getInternal(),
                        reverseGeocodeParameters.getInternal())) {
            @Override
            public List<GeocodeResult> convert(CoreElement input) {
                return ListConverter.convert(input.getArray());
            }
        };
    }

    /**
     * Gets a suggested list of results based on an incomplete search term.
     *
     * @param searchText Partially completed search term on which to base suggestions.
     * @return List of suggestions matching the search text.
     */
    public ListenableFuture<List<SuggestResult>> suggestAsync(final String searchText) {
        // Both suggest overloads reject empty text.
        ArgumentChecks.checkNotEmpty(searchText, "searchText");
        return new ConvertingFuture<List<SuggestResult>>(mCoreLocatorTask.suggest(searchText)) {
            @Override
            public List<SuggestResult> convert(CoreElement input) {
                return ListConverter.convert(input.getArray());
            }
        };
    }

    /**
     * Gets a suggested list of results based on an incomplete search term and suggest parameters.
     *
     * @param searchText Partially completed search term on which to base suggestions.
     * @param suggestParameters The suggestion parameters.
     * @return List of suggestions matching the search text.
     */
    public ListenableFuture<List<SuggestResult>> suggestAsync(final String searchText,
                                                              final SuggestParameters suggestParameters) {
        ArgumentChecks.checkNotEmpty(searchText, "searchText");
        ArgumentChecks.checkNotNull(suggestParameters, "parameters");
        return new ConvertingFuture<List<SuggestResult>>(
                mCoreLocatorTask.suggestWithParameters(searchText, suggestParameters.getInternal())) {
            @Override
            public List<SuggestResult> convert(CoreElement input) {
                return ListConverter.convert(input.getArray());
            }
        };
    }

    /**
     * Static entry point used to route a core request into a given task's request handler.
     */
    public static void forwardRequest(final LocatorTask locatorTask, final CoreRequest coreRequest) {
        locatorTask.handleRequest(coreRequest);
    }

    private void dispatchRequest(CoreRequest coreRequest) {
        // The handler receives this task, so it can apply the task's own credential and request
        // settings.
        mRequestHandler.handle(coreRequest, this);
    }

    /**
     * Converts from a CoreLocatorTask to a LocatorTask.
     *
     * @param coreLocatorTask handle to CoreLocatorTask.
     * @return LocatorTask the converted task, or null if the handle is null.
     */
    public static LocatorTask createFromInternal(final CoreLocatorTask coreLocatorTask) {
        // A null handle gives null, and the new wrapper gets its own dispatcher and delegates,
        // separate from any other wrapper of the same handle.
        return (coreLocatorTask != null) ? new LocatorTask(coreLocatorTask) : null;
    }

    /**
     * Adds a listener that gets called when loading has completed.
     *
     * @param doneLoadingRunnable runnable to be notified when loading has completed.
     */
    @Override
    public void addDoneLoadingListener(Runnable doneLoadingRunnable) {
        mLoadableInner.addDoneLoadingListener(doneLoadingRunnable);
    }

    /**
     * Adds a listener to be notified when the LoadStatus of the Loadable changes.
     *
     * @param loadStatusChangedListener listener to be notified a change in LoadStatus occurs.
     */
    @Override
    public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
        mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
    }

    /**
     * Cancel any currently ongoing load or retry load operation.
     */
    @Override
    public void cancelLoad() {
        mLoadableInner.cancelLoad();
    }

    /**
     * Gets the resource's API key.
     *
     * @return api key
     */
    @Override
    public String getApiKey() {
        return mApiKeyResourceImpl.getApiKey();
    }

    /**
     * Gets the currently configured Credential object if one has been set, otherwise, returns null.
     */
    @Override
    public Credential getCredential() {
        return mCredential;
    }

    /**
     * Returns the LocatorTask's internal CoreLocatorTask handle.
     */
    public CoreLocatorTask getInternal() {
        return mCoreLocatorTask;
    }

    /**
     * Returns error details if and when a load fails.
     *
     * @return ArcGISRuntimeException error
     */
    @Override
    public ArcGISRuntimeException getLoadError() {
        return mLoadableInner.getLoadError();
    }

    /**
     * Returns the current LoadStatus.
     */
    @Override
    public LoadStatus getLoadStatus() {
        return mLoadableInner.getLoadStatus();
    }

    /**
     * Returns a LocatorInfo object describing further information of the locator such as the search attributes and the
     * result attributes.
     * <p>
     * The LocatorInfo is only created once the LocatorTask is loaded; until then null is returned.
     *
     * @return the LocatorInfo of this locator task.
     */
    public LocatorInfo getLocatorInfo() {
        // Before the load finishes, nothing is cached and null is returned; the first call after
        // LOADED converts the info and caches it for good.
        if (mLocatorInfo == null && this.getLoadStatus() == LoadStatus.LOADED) {
            mLocatorInfo = LocatorInfo.createFromInternal(mCoreLocatorTask.getLocatorInfo());
        }
        return mLocatorInfo;
    }

    /**
     * Gets the current RequestConfiguration object or null if not set.
     */
    @Override
    public RequestConfiguration getRequestConfiguration() {
        return mRequestConfiguration;
    }

    /**
     * Gets the URI of this resource.
     *
     * @return resource URI
     */
    @Override
    public String getUri() {
        return mCoreLocatorTask.getUri();
    }

    /**
     * Asynchronously loads this Loadable.
     */
    @Override
    public void loadAsync() {
        mLoadableInner.loadAsync();
    }

    /**
     * Removes a listener that gets called when loading has completed.
     *
     * @param doneLoadingRunnable runnable to be notified when loading has completed.
     */
    @Override
    public boolean removeDoneLoadingListener(Runnable doneLoadingRunnable) {
        return mLoadableInner.removeDoneLoadingListener(doneLoadingRunnable);
    }

    /**
     * Removes a listener to be notified when the LoadStatus of the Loadable changes.
     *
     * @param loadStatusChangedListener listener to be notified a change in LoadStatus occurs.
     */
    @Override
    public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
        return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
    }

    /**
     * Asynchronously retries the loading of this Loadable.
     */
    @Override
    public void retryLoadAsync() {
        mLoadableInner.retryLoadAsync();
    }

    /**
     * Sets the resource's API key.
     */
    @Override
    public void setApiKey(String apiKey) {
        mApiKeyResourceImpl.setApiKey(apiKey);
    }

    /**
     * Sets a Credential on the object.
     *
     * @param credential a Credential to apply to the resource.
     */
    @Override
    public void setCredential(final Credential credential) {
        // Setting null is accepted and clears the stored credential.
        mCredential = credential;
    }

    /**
     * Sets a RequestConfiguration object.
     */
    @Override
    public void setRequestConfiguration(final RequestConfiguration requestConfiguration) {
        mRequestConfiguration = requestConfiguration;
    }
}
