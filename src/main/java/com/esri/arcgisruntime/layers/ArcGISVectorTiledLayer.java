package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.ApiKeyResource;
import com.esri.arcgisruntime.arcgisservices.VectorTileSourceInfo;
import com.esri.arcgisruntime.arcgisservices.VectorTileStyle;
import com.esri.arcgisruntime.data.VectorTileCache;
import com.esri.arcgisruntime.internal.arcgisruntime.ApiKeyResourceImpl;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.io.util.FileDownloader;
import com.esri.arcgisruntime.internal.jni.CoreArcGISVectorTiledLayer;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.mapping.ItemResourceCache;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.Credential;

/**
 * Represents a layer of vector tiles, created from a data source URI, a portal item or a {@link VectorTileCache}.
 */
public final class ArcGISVectorTiledLayer extends Layer implements RemoteResource, ApiKeyResource {

	/**
	 * Wraps a core vector tiled layer that has no Java wrapper yet, for example one returned by
	 * the core or made by clone(). The item is taken from the core layer, and the instance is not
	 * put into the cache from inside the callback.
	 */
	private static final WrapperCache.WrapperCallback<CoreArcGISVectorTiledLayer, ArcGISVectorTiledLayer>
			WRAPPER_CALLBACK = new WrapperCache.WrapperCallback<CoreArcGISVectorTiledLayer, ArcGISVectorTiledLayer>() {
				@Override
				public ArcGISVectorTiledLayer create(CoreArcGISVectorTiledLayer coreArcGISVectorTiledLayer) {
					return new ArcGISVectorTiledLayer(coreArcGISVectorTiledLayer, null, false);
				}
			};
	/**
	 * Keeps one wrapper for each core layer, so createFromInternal hands back the same object.
	 */
	private static final WrapperCache<CoreArcGISVectorTiledLayer, ArcGISVectorTiledLayer> WRAPPER_CACHE =
			new WrapperCache<>(WRAPPER_CALLBACK);

	private final CoreArcGISVectorTiledLayer mCoreArcGISVectorTiledLayer;
	private final ApiKeyResourceImpl mApiKeyResourceImpl;
	/**
	 * Credential and request configuration exist only on this wrapper, and copy() copies them over
	 * explicitly.
	 */
	private Credential mCredential;
	private RequestConfiguration mRequestConfiguration;
	private ItemResourceCache mItemResourceCache;
	private VectorTileCache mVectorTileCache;
	private VectorTileSourceInfo mVectorTileSourceInfo;
	private VectorTileStyle mVectorTileStyle;
	private FileDownloader mFileDownloadHelper;

	private static CoreArcGISVectorTiledLayer createCoreLayerFromCache(VectorTileCache vectorTileCache,
			ItemResourceCache itemResourceCache) {

		ArgumentChecks.checkNotNull(vectorTileCache, "vectorTileCache");

		CoreArcGISVectorTiledLayer coreArcGISVectorTiledLayer;
		// A null itemResourceCache selects the core constructor that takes only the tile cache.
		if (itemResourceCache == null) {
			coreArcGISVectorTiledLayer = new CoreArcGISVectorTiledLayer(vectorTileCache.getInternal());
		} else {
			coreArcGISVectorTiledLayer = new CoreArcGISVectorTiledLayer(vectorTileCache.getInternal(), itemResourceCache.getInternal());
		}
		return coreArcGISVectorTiledLayer;
	}

	@Override
	public CoreArcGISVectorTiledLayer getInternal() {
		return mCoreArcGISVectorTiledLayer;
	}

	/**
	 * Creates an ArcGISVectorTiledLayer wrapping the given core layer.
	 *
	 * @param coreArcGISVectorTiledLayer the core layer
	 * @param item the portal item, or null to take it from the core layer
	 * @param addToCache whether to add the new instance to the wrapper cache
	 */
	private ArcGISVectorTiledLayer(CoreArcGISVectorTiledLayer coreArcGISVectorTiledLayer, PortalItem item, boolean addToCache) {
		super(coreArcGISVectorTiledLayer);
		mCoreArcGISVectorTiledLayer = coreArcGISVectorTiledLayer;
		// The API key is kept on the core layer through this helper instead of in a field here.
		mApiKeyResourceImpl = new ApiKeyResourceImpl(mCoreArcGISVectorTiledLayer);

		// A null item means the item comes from the core layer. Only the portal item constructor
		// passes one in.
		if (item == null) {
			mItem = CoreConverter.toItem(coreArcGISVectorTiledLayer.getItem());
		} else {
			mItem = item;
		}

		// Only instances created through public constructors are added to the cache
		if (addToCache) {
			WRAPPER_CACHE.put(this, coreArcGISVectorTiledLayer);
		}
	}

	private static CoreArcGISVectorTiledLayer createCoreLayerFromItem(PortalItem portalItem) {
		ArgumentChecks.checkNotNull(portalItem, "portalItem");

		return new CoreArcGISVectorTiledLayer(portalItem.getInternal());
	}

	private static CoreArcGISVectorTiledLayer createCoreLayerFromUrl(String dataSourceUri) {
		ArgumentChecks.checkNotEmpty(dataSourceUri, "dataSourceUri");

		CoreArcGISVectorTiledLayer coreArcGISVectorTiledLayer;
		coreArcGISVectorTiledLayer = new CoreArcGISVectorTiledLayer(dataSourceUri);
		return coreArcGISVectorTiledLayer;
	}

	/**
	 * Creates an ArcGISVectorTiledLayer from the given data source URI.
	 *
	 * @param uri the URI for the tile source
	 */
	public ArcGISVectorTiledLayer(String uri) {
		this(createCoreLayerFromUrl(uri), null, true);
	}

	/**
	 * Creates an ArcGISVectorTiledLayer from a PortalItem and sets it as the layer's item.
	 *
	 * @param portalItem the portal item
	 */
	public ArcGISVectorTiledLayer(PortalItem portalItem) {
		this(createCoreLayerFromItem(portalItem), portalItem, true);
	}

	/**
	 * Creates an ArcGISVectorTiledLayer from the given {@link VectorTileCache} and {@link ItemResourceCache}.
	 *
	 * @param vectorTileCache   the vector tile cache
	 * @param itemResourceCache an item resource cache, may be null
	 */
	public ArcGISVectorTiledLayer(VectorTileCache vectorTileCache, ItemResourceCache itemResourceCache) {
		this(createCoreLayerFromCache(vectorTileCache, itemResourceCache), null, true);
	}

	/**
	 * Creates an ArcGISVectorTiledLayer from the given {@link VectorTileCache}.
	 *
	 * @param vectorTileCache the vector tile cache
	 */
	public ArcGISVectorTiledLayer(VectorTileCache vectorTileCache) {
		this(createCoreLayerFromCache(vectorTileCache, null), null, true);
	}

	/**
	 * Returns an ArcGISVectorTiledLayer instance matching the internal.
	 *
	 * @param coreVectorTiledLayer the CoreArcGISVectorTiledLayer to find matching instance
	 * @return the matching instance, or null if coreVectorTiledLayer is null
	 */
	public static ArcGISVectorTiledLayer createFromInternal(CoreArcGISVectorTiledLayer coreVectorTiledLayer) {
		return coreVectorTiledLayer != null ? ArcGISVectorTiledLayer.WRAPPER_CACHE.get(coreVectorTiledLayer) : null;
	}

	public ArcGISVectorTiledLayer copy() {
		// make a copy of this vector tiled layer and return it
		final CoreArcGISVectorTiledLayer copyLayer = (CoreArcGISVectorTiledLayer)mCoreArcGISVectorTiledLayer.clone();
		// The clone is wrapped through the cache callback. Credential and request configuration
		// are then copied so the two layers do not share them.
		final ArcGISVectorTiledLayer copy = ArcGISVectorTiledLayer.createFromInternal(copyLayer);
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
	 * Returns the ItemResourceCache used by the layer.
	 *
	 * @return the item resource cache
	 */
	public ItemResourceCache getItemResourceCache() {
		// Each of these getters wraps its core object on first use and then keeps returning that
		// same wrapper.
		if (mItemResourceCache == null) {
			mItemResourceCache =
					ItemResourceCache.createFromInternal(mCoreArcGISVectorTiledLayer.getItemResourceCache());
		}

		return mItemResourceCache;
	}

	@Override
	public RequestConfiguration getRequestConfiguration() {
		return mRequestConfiguration;
	}

	/**
	 * Returns the source information for ArcGISVectorTiledLayer.
	 *
	 * @return the vector tile source information
	 */
	public VectorTileSourceInfo getSourceInfo() {
		if (mVectorTileSourceInfo == null) {
			mVectorTileSourceInfo =
					VectorTileSourceInfo.createFromInternal(mCoreArcGISVectorTiledLayer.getSourceInfo());
		}

		return mVectorTileSourceInfo;
	}

	/**
	 * Returns the style information for ArcGISVectorTiledLayer.
	 *
	 * @return the vector tile style
	 */
	public VectorTileStyle getStyle() {
		if (mVectorTileStyle == null) {
			mVectorTileStyle =
					VectorTileStyle.createFromInternal(mCoreArcGISVectorTiledLayer.getStyle());
		}

		return mVectorTileStyle;
	}

	/**
	 * Returns the URI for the data source.
	 *
	 * @return the data source URI
	 */
	@Override
	public String getUri() {
		return mCoreArcGISVectorTiledLayer.getURI();
	}

	/**
	 * Returns the VectorTileCache for ArcGISVectorTiledLayer.
	 *
	 * @return the vector tile cache
	 */
	public VectorTileCache getVectorTileCache() {
		if (mVectorTileCache == null) {
			mVectorTileCache =
					VectorTileCache.createFromInternal(mCoreArcGISVectorTiledLayer.getVectorTileCache());
		}

		return mVectorTileCache;
	}

	/**
	 * Passes a request from the core to the request handler.
	 *
	 * @param coreRequest coreRequest which needs to be fulfilled
	 */
	@Override
	public void onRequestRequired(CoreRequest coreRequest) {
		// This layer handles no request types itself. Every core request goes to the shared
		// handler.
		mRequestHandler.dispatch(coreRequest, this);
	}

	/**
	 * Sets the API key string to access this API Key resource.
	 *
	 * @param apiKey the apiKey string
	 */
	@Override
	public void setApiKey(String apiKey) {
		mApiKeyResourceImpl.setApiKey(apiKey);
	}

	@Override
	public void setCredential(Credential credential) {
		mCredential = credential;
	}

	@Override
	public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
		mRequestConfiguration = requestConfiguration;
	}
}
