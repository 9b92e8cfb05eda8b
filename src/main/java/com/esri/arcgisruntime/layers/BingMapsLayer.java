package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.data.TileKey;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreBingMapsLayer;
import com.esri.arcgisruntime.internal.jni.CorePortal;
import com.esri.arcgisruntime.internal.jni.KeyPortalCreatedListener;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.portal.Portal;

/**
 * Provides access to Bing Maps tiles, created from a portal or a key.
 */
public final class BingMapsLayer extends ServiceImageTiledLayer {

	/**
	 * Wraps a core Bing layer that has no Java wrapper yet. Passing false skips putting the
	 * instance into the cache from inside the callback.
	 */
	private static final WrapperCache.WrapperCallback<CoreBingMapsLayer, BingMapsLayer> WRAPPER_CALLBACK =
			new WrapperCache.WrapperCallback<CoreBingMapsLayer, BingMapsLayer>() {
				@Override
				public BingMapsLayer create(CoreBingMapsLayer coreBingMapsLayer) {
					return new BingMapsLayer(coreBingMapsLayer, false);
				}
			};
	private static final WrapperCache<CoreBingMapsLayer, BingMapsLayer> WRAPPER_CACHE = new WrapperCache<>(
			WRAPPER_CALLBACK);

	private final CoreBingMapsLayer mCoreBingMapsLayer;
	private Portal mPortal;

	/**
	 * Style enumerates the styles supported by a Bing Maps Layer.
	 */
	public enum Style {
		/**
		 * An aerial style
		 */
		AERIAL,
		/**
		 * A hybrid style
		 */
		HYBRID,
		/**
		 * A road style
		 */
		ROAD
	}

	/**
	 * Style must be non-null and the key must pass requireValid before the core layer is built.
	 */
	private static CoreBingMapsLayer createCoreLayerFromKey(Style style, String key) {
		ArgumentChecks.checkNotNull(style, "style");
		ArgumentChecks.checkNotEmpty(key, "key");

		CoreBingMapsLayer coreBingMapsLayer = new CoreBingMapsLayer(key,
				CoreConverter.toCoreStyle(style));
		return coreBingMapsLayer;
	}

	private static CoreBingMapsLayer createCoreLayerFromPortal(Style style, Portal portal) {
		ArgumentChecks.checkNotNull(style, "style");
		ArgumentChecks.checkNotNull(portal, "portal");

		CoreBingMapsLayer coreBingMapsLayer = new CoreBingMapsLayer(portal.getInternal(),
				CoreConverter.toCoreStyle(style));
		return coreBingMapsLayer;

	}

	/**
	 * Creates a BingMapsLayer from the given Portal and Style.
	 *
	 * @param style  the BingMaps Style
	 * @param portal the Portal
	 */
	public BingMapsLayer(Style style, Portal portal) {
		this(createCoreLayerFromPortal(style, portal), true);
	}

	/**
	 * Creates a BingMapsLayer from the given Style and key string.
	 *
	 * @param style the BingMaps Style
	 * @param key   the Bing Maps key
	 */
	public BingMapsLayer(Style style, String key) {
		this(createCoreLayerFromKey(style, key), true);
	}

	/**
	 * Creates a BingMapsLayer with a CoreBingMapsLayer.
	 *
	 * @param coreBingMapsLayer the core bing maps layer
	 * @param addToCache whether to add the new instance to the wrapper cache
	 */
	private BingMapsLayer(CoreBingMapsLayer coreBingMapsLayer, boolean addToCache) {
		super(coreBingMapsLayer, false);

		mCoreBingMapsLayer = coreBingMapsLayer;

		// When the core creates a portal from the key, it is wrapped and stored here, so getPortal
		// does not rebuild it.
		mCoreBingMapsLayer.setKeyPortalCreatedListener(li -> {
			onPortalLoaded(li);
		});

		// Only instances created through public constructors are added to the cache
		if (addToCache) {
			WRAPPER_CACHE.put(this, coreBingMapsLayer);
		}
	}

	@Override
	public CoreBingMapsLayer getInternal() {
		return mCoreBingMapsLayer;
	}

	/**
	 * The portal made from the key is marked as needing login before it is stored.
	 */
	private void onPortalLoaded(CorePortal corePortal) {
		Portal portal = Portal.createFromInternal(corePortal);
		portal.setLoginRequired(true);
		mPortal = portal;
	}

	/**
	 * Returns a BingMapsLayer instance matching the internal.
	 *
	 * @param coreBingMapsLayer the core bing maps layer
	 * @return the matching instance, or null if coreBingMapsLayer is null
	 */
	public static BingMapsLayer createFromInternal(CoreBingMapsLayer coreBingMapsLayer) {
		return coreBingMapsLayer != null ? BingMapsLayer.WRAPPER_CACHE.get(coreBingMapsLayer) : null;
	}

	public BingMapsLayer copy() {
		// make a copy of this Bing maps layer and return it
		final CoreBingMapsLayer copyLayer = (CoreBingMapsLayer)mCoreBingMapsLayer.clone();
		// The copy shares the same Portal instance, not a copy of it. State held in the base class
		// is copied by copyTo.
		final BingMapsLayer copy = BingMapsLayer.createFromInternal(copyLayer);
		copy.mPortal = mPortal;
		super.copyTo(copy);
		return copy;
	}

	/**
	 * Returns the BingMapsLayer culture property.
	 *
	 * @return culture
	 */
	public String getCulture() {
		return mCoreBingMapsLayer.getCulture();
	}

	/**
	 * Returns the Bing Maps key string.
	 *
	 * @return the BingMapsLayer key
	 */
	public String getKey() {
		return mCoreBingMapsLayer.getKey();
	}

	/**
	 * Returns the Portal resource from which the Bing Maps Layer is sourced.
	 *
	 * @return the Portal resource from which the Bing Maps Layer is sourced
	 */
	public Portal getPortal() {
		// Wrapped from the core only when no portal has been stored yet, either by the listener or
		// by an earlier call.
		if (mPortal == null) {
			mPortal = Portal.createFromInternal(
					mCoreBingMapsLayer.getPortal());
		}

		return mPortal;
	}

	/**
	 * Returns the style of the BingMapsLayer.
	 *
	 * @return the current style
	 */
	public Style getStyle() {
		return CoreConverter.convertEnum(mCoreBingMapsLayer.getStyle(), com.esri.arcgisruntime.layers.BingMapsLayer.Style.class);
	}

	@Override
	public String getTileUrl(TileKey tileKey) {
		throw new UnsupportedOperationException("Not implemented");
	}

	/**
	 * Not supported by this layer.
	 *
	 * @throws UnsupportedOperationException always
	 */
	@Override
	public String getUri() {
		// The layer has no single service URI, so this always throws.
		throw new UnsupportedOperationException("Not implemented");
	}

	/**
	 * Sets the culture of the BingMapsLayer.
	 *
	 * @param culture the culture
	 */
	public void setCulture(String culture) {
		ArgumentChecks.checkNotEmpty(culture, "culture");

		mCoreBingMapsLayer.setCulture(culture);
	}

	/**
	 * Sets the Bing Maps key string.
	 *
	 * @param key the BingMapsLayer key
	 */
	public void setKey(String key) {
		ArgumentChecks.checkNotEmpty(key, "key");

		mCoreBingMapsLayer.setKey(key);
	}
}
