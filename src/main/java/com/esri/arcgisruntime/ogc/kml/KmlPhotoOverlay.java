/*
 * Wraps a native KML node as a photo overlay: createFromInternal passes the node to a shared
 * WrapperCache, whose callback calls the private constructor when a wrapper has to be built.
 */
package com.esri.arcgisruntime.ogc.kml;

import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.KmlNodeWrapper;

/**
 * A KML node representing a photo overlay.
 */
public final class KmlPhotoOverlay extends KmlNode {

	private static final WrapperCache.Callback<KmlNodeWrapper, KmlPhotoOverlay> WRAPPER_CALLBACK = new WrapperCache.Callback<KmlNodeWrapper, KmlPhotoOverlay>() {
		@Override
		public KmlPhotoOverlay create(KmlNodeWrapper internal) {
			return new KmlPhotoOverlay(internal);
		}
	};
	private static final WrapperCache<KmlNodeWrapper, KmlPhotoOverlay> WRAPPER_CACHE = new WrapperCache<KmlNodeWrapper, KmlPhotoOverlay>(
			WRAPPER_CALLBACK);

	public static KmlPhotoOverlay createFromInternal(KmlNodeWrapper internal) {
		// A null node returns null without consulting the cache.
		return internal != null ? WRAPPER_CACHE.get(internal) : null;
	}

	/**
	 * Private, so wrappers come from createFromInternal.
	 */
	private KmlPhotoOverlay(KmlNodeWrapper internal) {
		super(internal);
	}
}
