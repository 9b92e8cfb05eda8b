/*
 * Wraps a native tiled image layer, created from an item, a tile cache or a URI, or adopted from
 * an existing handle through fromHandle. Getters pass the inherited handle to static native calls,
 * turn returned handles into wrapper objects and decode UTF-8 bytes into strings. Through
 * TextListener, accept stores an API key on the native layer and getText reads it back.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/**
 * An ArcGIS tiled layer.
 */
public class CoreArcGISTiledLayer extends CoreImageTiledLayer implements TextListener {

    /**
     * Used only by fromHandle, which sets the handle itself right afterwards.
     */
    private CoreArcGISTiledLayer() {

    }

    /**
     * Returns null for 0. If the newly built wrapper already holds a native layer, that layer is
     * destroyed before the given handle replaces it.
     */
    public static CoreArcGISTiledLayer fromHandle(long handle) {
        CoreArcGISTiledLayer sl = null;
        if (handle != 0) {
            sl = new CoreArcGISTiledLayer();
            if (sl.handle != 0) {
                CoreLayer.nativeDestroy(sl.handle);
            }
            sl.handle = handle;
        }
        return sl;
    }

    /**
     * A null item is sent to native code as handle 0; the tile cache constructor below treats a
     * null cache the same way.
     */
    public CoreArcGISTiledLayer(CoreItem item) {
        handle = nativeCreateWithItem(item != null ? item.getHandle() : 0);
    }

    public CoreArcGISTiledLayer(CoreTileCache tileCache) {
        handle = nativeCreateWithTileCache(tileCache != null ? tileCache.getHandle() : 0);
    }

    public CoreArcGISTiledLayer(String uri) {
        handle = nativeCreateWithURI(uri);
    }

    private static native long nativeCreateWithItem(long jItem);
    private static native long nativeCreateWithTileCache(long jTileCache);
    private static native long nativeCreateWithURI(String jUri);
    private static native byte[] nativeGetAPIKey(long jHandle);
    private static native long nativeGetMapServiceInfo(long jHandle);
    private static native long nativeGetRefreshInterval(long jHandle);
    private static native long nativeGetTileCache(long jHandle);
    private static native long nativeGetTiledSublayers(long jHandle);
    private static native byte[] nativeGetURI(long jHandle);
    private static native void nativeSetAPIKey(long jHandle, String jApiKey);
    private static native void nativeSetRefreshInterval(long jHandle, long jValue);

    /**
     * Returns the service information read from the service.
     */
    public CoreArcGISMapServiceInfo getMapServiceInfo() {
        return CoreArcGISMapServiceInfo.fromHandle(nativeGetMapServiceInfo(getHandle()));
    }

    /**
     * Returns the time between refreshes.
     */
    public long getRefreshInterval() {
        return nativeGetRefreshInterval(getHandle());
    }

    /**
     * Returns the tile cache in use by the layer.
     */
    public CoreTileCache getTileCache() {
        return CoreTileCache.fromHandle(nativeGetTileCache(getHandle()));
    }

    /**
     * Returns the tiled sublayers of the layer.
     */
    public CoreArrayObservable getTiledSublayers() {
        return CoreArrayObservable.fromHandle(nativeGetTiledSublayers(getHandle()));
    }

    /**
     * The URI of the layer.
     */
	public String getURI() {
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
	 * Passes the key string unchanged to the native layer. getText returns it decoded from UTF-8,
	 * or null when native code returns no bytes.
	 */
	@Override
	public void accept(String jApiKey) {
		nativeSetAPIKey( getHandle(), jApiKey );
	}

    /**
     * Sets the time between refreshes used when getting the tiles.
     */
	public void setRefreshInterval(long interval) {
        nativeSetRefreshInterval(getHandle(), interval);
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

	private static native byte[] nativeGetUrl(long handle);

	public String getUrl() {
		// Uses the StandardCharsets overload, which throws no checked exception, so unlike getURI
		// there is no wrapping into ArcGISRuntimeException.
		return toString(nativeGetUrl(getHandle()));
	}

	// native strings come as UTF-8 bytes; null stays null
	private static String toString(byte[] bytes) {
		return bytes == null ? null : new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
	}
}
