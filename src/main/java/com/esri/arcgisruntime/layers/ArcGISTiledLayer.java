package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.arcgisservices.ArcGISMapServiceInfo;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.TileCache;
import com.esri.arcgisruntime.data.TileKey;
import com.esri.arcgisruntime.internal.arcgisruntime.ApiKeyResourceImpl;
import com.esri.arcgisruntime.internal.concurrent.BackgroundExecutor;
import com.esri.arcgisruntime.internal.concurrent.CancelableCallableTask;
import com.esri.arcgisruntime.internal.concurrent.ExceptionWrapper;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.io.handler.request.FutureRequest;
import com.esri.arcgisruntime.internal.io.handler.request.RawResponse;
import com.esri.arcgisruntime.internal.jni.CoreArcGISTiledLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreTileRequest;
import com.esri.arcgisruntime.internal.jni.HttpOperation;
import com.esri.arcgisruntime.internal.jni.RequestType;
import com.esri.arcgisruntime.internal.requestable.RequestCompletionHandler;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.ObservableNativeList;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.concurrent.Callable;

/**
 * Represents a tiled map service layer.
 */
public final class ArcGISTiledLayer extends ImageTiledLayer implements RemoteResource, ApiKeyResource {

	/**
	 * Rebuilds a wrapper for a core layer that has none yet, such as one handed back by the core
	 * or made by clone() in copy(). Passing false keeps the callback from putting the instance
	 * into the cache itself, since the cache stores what the callback returns.
	 */
	private static final WrapperCache.WrapperCallback<CoreArcGISTiledLayer, ArcGISTiledLayer> WRAPPER_CALLBACK =
			new WrapperCache.WrapperCallback<CoreArcGISTiledLayer, ArcGISTiledLayer>() {
				@Override
				public ArcGISTiledLayer create(CoreArcGISTiledLayer coreArcGISTiledLayer) {
					return new ArcGISTiledLayer(coreArcGISTiledLayer, null, false);
				}
			};
	/**
	 * Maps each core layer to a single Java wrapper, so createFromInternal returns the same
	 * instance for a given core layer rather than a new wrapper each time.
	 */
	private static final WrapperCache<CoreArcGISTiledLayer, ArcGISTiledLayer> WRAPPER_CACHE = new WrapperCache<>(
			WRAPPER_CALLBACK);
	private final CoreArcGISTiledLayer mCoreArcGISTiledLayer;
	private final ListenableList<ArcGISSublayer> mSublayers;
	private final ApiKeyResourceImpl mApiKeyResourceImpl;
	/**
	 * Credential and request configuration live only on this wrapper, so copy() has to carry them
	 * over by hand.
	 */
	private Credential mCredential;
	private RequestConfiguration mRequestConfiguration;
	private ArcGISMapServiceInfo mMapServiceInfo;
	private TileCache mTileCache;
	/**
	 * A string tracking the client's cached eTag for a no-data tile.
	 */
	private String mNoDataTileETag;

	private static CoreArcGISTiledLayer createCoreLayerFromItem(PortalItem portalItem) {
		ArgumentChecks.checkNotNull(portalItem, "portalItem");

		return new CoreArcGISTiledLayer(portalItem.getInternal());
	}

	@Override
	public CoreArcGISTiledLayer getInternal() {
		return mCoreArcGISTiledLayer;
	}

	private static CoreArcGISTiledLayer createCoreLayerFromUrl(String url) {
		ArgumentChecks.checkNotEmpty(url, "url");

		return new CoreArcGISTiledLayer(url);
	}

	private static CoreArcGISTiledLayer createCoreLayerFromCache(TileCache tileCache) {
		ArgumentChecks.checkNotNull(tileCache, "tileCache");

		return new CoreArcGISTiledLayer(tileCache.getInternal());
	}

	private ArcGISTiledLayer(CoreArcGISTiledLayer coreArcGISTiledLayer, PortalItem item, boolean addToCache) {
		super(coreArcGISTiledLayer, false);

		mCoreArcGISTiledLayer = coreArcGISTiledLayer;

		// With no item passed in, the item comes from the core layer. A core layer with no item
		// gives whatever CoreConverter.toItem returns for that.
		if (item == null) {
			// Takes the portal item held by the core layer, if any
			mItem = CoreConverter.toItem(coreArcGISTiledLayer.getItem());
		} else {
			// A portal item has been passed in, and will be set as the layer's item
			mItem = item;
		}
		// Only instances created through public constructors are added to the cache
		if (addToCache) {
			WRAPPER_CACHE.put(this, coreArcGISTiledLayer);
		}

		// The sublayer list wraps the core sublayer collection, so it reflects the core's
		// sublayers instead of holding a separate copy.
		mSublayers = new ObservableNativeList<>(null, coreArcGISTiledLayer.getTiledSublayers());
		mApiKeyResourceImpl = new ApiKeyResourceImpl(mCoreArcGISTiledLayer);
	}

	/**
	 * Creates an ArcGISTiledLayer and sets a PortalItem as the layer's item.
	 *
	 * @param portalItem
	 *            the item containing information about the resource
	 */
	public ArcGISTiledLayer(PortalItem portalItem) {
		this(createCoreLayerFromItem(portalItem), portalItem, true);
	}

	/**
	 * Creates an ArcGISTiledLayer with an image tile service URL.
	 *
	 * @param url
	 *            the url of the image tile service
	 */
	public ArcGISTiledLayer(String url) {
		this(createCoreLayerFromUrl(url), null, true);
	}

	/**
	 * Creates an ArcGISTiledLayer from a TileCache.
	 *
	 * @param tileCache
	 *            the tile cache
	 */
	public ArcGISTiledLayer(TileCache tileCache) {
		this(createCoreLayerFromCache(tileCache), null, true);
	}

	/**
	 * Returns an ArcGISTiledLayer instance matching the internal.
	 *
	 * @param coreTiledLayer the CoreArcGISTiledLayer to find matching instance
	 * @return the matching instance, or null if coreTiledLayer is null
	 */
	public static ArcGISTiledLayer createFromInternal(CoreArcGISTiledLayer coreTiledLayer) {
		return coreTiledLayer != null ? ArcGISTiledLayer.WRAPPER_CACHE.get(coreTiledLayer) : null;
	}

	public ArcGISTiledLayer copy() {
		// make a copy of this tiled layer and return it
		final CoreArcGISTiledLayer copyLayer = (CoreArcGISTiledLayer)mCoreArcGISTiledLayer.clone();
		// The clone has no wrapper yet, so the cache lookup builds one through WRAPPER_CALLBACK.
		// Credential and request configuration are then copied, so the two layers do not share
		// these objects.
		final ArcGISTiledLayer copy = ArcGISTiledLayer.createFromInternal(copyLayer);
		final Credential credential = mCredential;
		copy.mCredential = credential == null ? null : credential.copy();
		final RequestConfiguration requestConfiguration = mRequestConfiguration;
		copy.mRequestConfiguration = requestConfiguration != null ? requestConfiguration.copy() : null;
		return copy;
	}

	@Override
	public String getApiKey() {
		return mApiKeyResourceImpl.getApiKey();
	}

	@Override
	public Credential getCredential() {
		return mCredential;
	}

	/**
	 * Returns information about an ArcGISTiledLayer resource.
	 *
	 * @return the map service info
	 */
	public ArcGISMapServiceInfo getMapServiceInfo() {

		// Built lazily on first call and then kept, so later calls return the same wrapper even if
		// the core info changes.
		if (mMapServiceInfo == null) {
			mMapServiceInfo = ArcGISMapServiceInfo.createFromInternal(mCoreArcGISTiledLayer.getMapServiceInfo());
		}
		return mMapServiceInfo;
	}

	/**
	 * Returns the refresh interval setting as a long value.
	 *
	 * @return refresh interval in milliseconds
	 */
	public long getRefreshInterval() {
		return mCoreArcGISTiledLayer.getRefreshInterval();
	}

	@Override
	public RequestConfiguration getRequestConfiguration() {
		return mRequestConfiguration;
	}

	/**
	 * Gets the sublayers of the tiled layer.
	 *
	 * @return sublayers
	 */
	public ListenableList<ArcGISSublayer> getSublayers() {
		return mSublayers;
	}

	@Override
	public byte[] getTile(TileKey tileKey) {
		throw new UnsupportedOperationException("Not implemented");
	}

	/**
	 * Gets the TileCache used by the ArcGISTiledLayer.
	 *
	 * @return the tile cache
	 */
	public TileCache getTileCache() {
		// Cached on first call, in the same way as the map service info.
		if (mTileCache == null) {
			mTileCache = CoreConverter.createTileCache(mCoreArcGISTiledLayer.getTileCache());
		}
		return mTileCache;
	}

	/**
	 * Returns the URL of the service.
	 *
	 * @return the URL of the service
	 */
	@Override
	public String getUri() {
		return mCoreArcGISTiledLayer.getURI();
	}

	/**
	 * Handles a request from the core. Tile requests are fetched here; all others go to the request handler.
	 *
	 * @param coreRequest coreRequest which needs to be fulfilled
	 */
	@Override
	public void onRequestRequired(CoreRequest coreRequest) {
		// Only tile requests are fetched here, so this layer can spot no-data tiles by eTag. Every
		// other request type goes to the shared request handler.
		if (coreRequest.getObjectType() == RequestType.TILEREQUEST) {
			ListenableFuture<RawResponse> listenableFuture;
			try {

				// request the tile and handle the response
				listenableFuture = requestTile((CoreTileRequest) coreRequest);
				// A null future means there is nothing to track, so no completion handler is
				// registered.
				if (listenableFuture == null) {
					return;
				}
			} catch (Exception e) {
				// If building or submitting the request throws, the core is told at once. It gets
				// no body, an empty eTag and status -1.
				coreRequest.handleResponse(null, "", -1, e);
				return;
			}
			// The future is tracked in mPendingRequests while it runs.
			RequestCompletionHandler.handle(coreRequest, listenableFuture, mPendingRequests);
		} else {
			mRequestHandler.dispatch(coreRequest, this);
		}
	}

	/**
	 * Submits the tile request to the Background Executor, and determines whether the returned data is no-data or not.
	 *
	 * @param tileRequest the object that contains correspondent data of the tile request
	 */
	private ListenableFuture<RawResponse> requestTile(final CoreTileRequest tileRequest) {

		// The fetch runs on the background executor instead of the thread that asked for the tile.
		final CancelableCallableTask<RawResponse> task = new CancelableCallableTask<>(
				new Callable<RawResponse>() {
					@Override
					public RawResponse call() {
						final FutureRequest tileTask = new FutureRequest(tileRequest, ArcGISTiledLayer.this,
								tileRequest.getURI(),
								ElementFactory.createMap(tileRequest.getParameters()), tileRequest.getHTTPOperation() == HttpOperation.POST);

						return tileTask.getResult();
					}
				});
		// Runs once the task finishes, whether it succeeded, failed or was cancelled. Any failure,
		// including task.get() on a cancelled task, is caught and wrapped.
		task.addDoneListener(new Runnable() {

			@Override
			public void run() {
				RawResponse responseData = null;
				Throwable exception = null;
				byte[] responseBody = null;
				boolean isNoDataTile = false;
				String responseETag = null;

				try {
					responseData = task.get();
					responseETag = responseData.getETag();

					// A tile that the core flags as no-data records its eTag. Any other tile whose
					// eTag equals the recorded one is treated as no-data too. A null eTag never
					// matches.
					if (tileRequest.isNoDataTile()) {
						// track the no-data tile's eTag
						setNoDataTileETag(ArcGISTiledLayer.this, responseETag);
					} else if (responseETag != null) {
						isNoDataTile = responseETag.equals(getNoDataTileETag(ArcGISTiledLayer.this));
					}

					// The body of a no-data tile is never read.
					if (!isNoDataTile) {
						responseBody = responseData.getContent();
					}
				} catch (Exception e) {
					exception = ExceptionWrapper.unwrap(e);
				}
				// A cancelled request gets no response at all.
				if (!tileRequest.isCanceled()) {
					// A no-data match uses its own core callback, which sends no bytes. Errors and
					// normal tiles both go through handleResponse, where a null exception gives
					// the success status.
					if (exception == null && isNoDataTile) {
						tileRequest.handleResponseNoDataTile();
					} else {
						int status = RequestCompletionHandler.toErrorCode(exception);
						tileRequest.handleResponse(responseBody, responseETag, status, exception);
					}
				}
			}
		});

		// The task is returned right after it is submitted, so the caller can track or cancel it
		// while the fetch runs.
		BackgroundExecutor.getInstance().execute(task);
		return task;
	}

	/**
	 * Sets the API key string to access this API Key resource.
	 *
	 * @param apiKey the apiKey string
	 */
	@Override
	public void setApiKey(String apiKey) {
		// set the API key on the tiled map service
		mApiKeyResourceImpl.setApiKey(apiKey);
	}

	@Override
	public void setCredential(Credential credential) {
		mCredential = credential;
	}

	/**
	 * Sets the refresh interval value.
	 *
	 * @param refreshIntervalMilliseconds the refresh interval
	 */
	public void setRefreshInterval(long refreshIntervalMilliseconds) {
		ArgumentChecks.checkNotNegative(refreshIntervalMilliseconds, "refreshIntervalMilliseconds");

		mCoreArcGISTiledLayer.setRefreshInterval(refreshIntervalMilliseconds);
	}

	@Override
	public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
		mRequestConfiguration = requestConfiguration;
	}

	/**
	 * Tracks the eTag associated with a no-data tile.
	 *
	 * @param tiledLayer the tiled layer that is tracking the no data tile
	 * @param eTag       the eTag of the no data tile
	 * @return no data tile's eTag
	 */
	private static String setNoDataTileETag(ArcGISTiledLayer tiledLayer, String eTag) {
		// set the layers eTag
		tiledLayer.mNoDataTileETag = eTag;
		// The value is stored without synchronization, and tile tasks on executor threads read and
		// write it. The latest writer wins.
		return eTag;
	}

	/**
	 * Gets the last tracked no-data tile eTag.
	 *
	 * @param tiledLayer the layer whose no data tile eTag is returned
	 * @return the eTag of the no data tile
	 */
	private static String getNoDataTileETag(ArcGISTiledLayer tiledLayer) {
		return tiledLayer.mNoDataTileETag;
	}
}
