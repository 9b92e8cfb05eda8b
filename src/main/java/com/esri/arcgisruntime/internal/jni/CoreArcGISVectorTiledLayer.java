/*
 * Wraps a native vector tiled layer, built from an item, a URI, a vector tile cache, or a vector
 * tile cache paired with an item resource cache, or adopted through fromHandle. Each getter passes
 * the handle to a static native call and either wraps the returned handle or decodes the returned
 * UTF-8 bytes. As a TextListener it exposes the layer's API key: accept writes it and getText
 * reads it.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/**
 * An ArcGIS Vector Tiled Layer.
 */
public class CoreArcGISVectorTiledLayer extends CoreLayer implements TextListener {

    /**
     * Leaves the handle for fromHandle to set.
     */
    private CoreArcGISVectorTiledLayer() {

    }

    /**
     * Returns null for handle 0. Any native layer the new wrapper already holds is destroyed
     * before the given handle replaces it.
     */
    public static CoreArcGISVectorTiledLayer fromHandle(long handle) {
        CoreArcGISVectorTiledLayer atvl = null;
        if (handle != 0) {
            atvl = new CoreArcGISVectorTiledLayer();
            if (atvl.handle != 0) {
                CoreLayer.nativeDestroy(atvl.handle);
            }
            atvl.handle = handle;
        }
        return atvl;
    }

    /**
     * A null item is sent to native code as handle 0.
     */
    public CoreArcGISVectorTiledLayer(CoreItem item) {
        long itemHandle = 0;
        if (item != null) {
            itemHandle = item.getHandle();
        }
        handle = nativeCreateWithItem(itemHandle);
    }

    public CoreArcGISVectorTiledLayer(String uri) {
        handle = nativeCreateWithURI(uri);
    }

    public CoreArcGISVectorTiledLayer(CoreVectorTileCache vectorTileCache) {
        handle = nativeCreateWithVectorTileCache(vectorTileCache != null ? vectorTileCache.getHandle() : 0);
    }

    /**
     * Either cache may be null, and each null becomes handle 0 on its own; for example, a tile
     * cache without a resource cache sends the cache handle and 0.
     */
    public CoreArcGISVectorTiledLayer(CoreVectorTileCache vectorTileCache, CoreItemResourceCache itemResourceCache) {
        handle = nativeCreateWithVectorTileCacheAndItemResourceCache(
                vectorTileCache != null ? vectorTileCache.getHandle() : 0,
                itemResourceCache != null ? itemResourceCache.getHandle() : 0);
    }

    private static native long nativeCreateWithItem(long jItem);
    private static native long nativeCreateWithURI(String jUri);
    private static native long nativeCreateWithVectorTileCache(long jVectorTileCache);
    private static native long nativeCreateWithVectorTileCacheAndItemResourceCache(long jVecTileCache,
            long jItemResCache);
    private static native byte[] nativeGetAPIKey(long jHandle);
    private static native long nativeGetItemResourceCache(long jHandle);
    private static native long nativeGetSourceInfo(long jHandle);
    private static native long nativeGetStyle(long jHandle);
    private static native byte[] nativeGetURI(long jHandle);
    private static native long nativeGetVectorTileCache(long jHandle);
    private static native void nativeSetAPIKey(long jHandle, String jApiKey);

    /**
     * Returns the cache of resources used by this vector tiled layer.
     *
     */
    public CoreItemResourceCache getItemResourceCache() {
        return CoreItemResourceCache.fromHandle(nativeGetItemResourceCache(getHandle()));
    }

    /**
     * Returns additional information about the layer's source.
     */
    public CoreVectorTileSourceInfo getSourceInfo() {
        return CoreVectorTileSourceInfo.fromHandle(nativeGetSourceInfo(getHandle()));
    }

    /**
     * Returns the ArcGIS vector tiled layer style.
     *
     */
    public CoreVectorTileStyle getStyle() {
        return CoreVectorTileStyle.fromHandle(nativeGetStyle(getHandle()));
    }

    /**
     * Returns the URL to the layer.
     */
	public String getURI() {
        // Null bytes give a null URI. Otherwise the bytes are decoded as UTF-8, and the encoding
        // failure branch is wrapped in ArcGISRuntimeException.
        String str = null;
		byte[] data = nativeGetURI(getHandle());
        if (data != null) {
            try {
                str = new String(data, "UTF-8");
            } catch (UnsupportedEncodingException ex) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
            }
        }
        return str;
    }

    /**
     * Returns the backing vector tile cache.
     *
     */
    public CoreVectorTileCache getVectorTileCache() {
        return CoreVectorTileCache.fromHandle(nativeGetVectorTileCache(getHandle()));
    }

	/**
	 * Stores the API key on the native layer; getText reads it back as UTF-8, or returns null when
	 * there are no bytes.
	 */
	@Override
	public void accept(String jApiKey) {
		nativeSetAPIKey( getHandle(), jApiKey );
	}

    @Override
	public String getText() {
		String str = null;
		byte[] data = nativeGetAPIKey( getHandle() );
		if ( data != null ) {
			try {
				str = new String( data, "UTF-8" );
			} catch (UnsupportedEncodingException ex) {
				throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
			}
		}
		return str;
	}

	/**
	 * Alias of getURI.
	 */
	public String getUri() {
		return getURI();
	}
}
