/*
 * Wraps a native elevation source, created empty, from an item or from a URI string, and keeps its
 * pointer in the inherited nativeHandle. fromHandle adopts an existing native handle, and getURI
 * decodes the stored URI from UTF-8.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/**
 * Represents an elevation source hosted on a tiled image service
 */
public class CoreArcGISTiledElevationSource extends CoreElevationSource {

    public CoreArcGISTiledElevationSource() {
   		nativeHandle = nativeCreate();
   	}

   	/**
   	 * Returns null for handle 0. The no-arg constructor has already created a fresh native source,
   	 * so that object is destroyed before the given handle is adopted.
   	 */
   	public static CoreArcGISTiledElevationSource fromHandle(long handle) {
           CoreArcGISTiledElevationSource aets = null;
           if (handle != 0) {
           	aets = new CoreArcGISTiledElevationSource();
               if (aets.nativeHandle != 0) {
               	CoreElevationSource.nativeDestroy(aets.nativeHandle);
               }
               aets.nativeHandle = handle;
           }
           return aets;
       }

   	/**
   	 * A null item is passed to native code as handle 0.
   	 */
   	public CoreArcGISTiledElevationSource(CoreItem item) {
   		nativeHandle = nativeCreateWithItem(item != null ? item.getHandle() : 0);
   	}

   	public CoreArcGISTiledElevationSource(String uri) {
   		nativeHandle = nativeCreateWithURI(uri);
   	}

   	private static native long nativeCreate();
   	private static native long nativeCreateWithItem(long item);
   	private static native long nativeCreateWithURI(String uri);
   	private static native long nativeGetItem(long handle);
   	private static native byte[] nativeGetURI(long handle);

    /**
     * Returns the item of this source.
     *
     * @see #CoreArcGISTiledElevationSource(CoreItem)
     */
    public CoreItem getItem() {
        return CoreItem.fromHandle(nativeGetItem(getHandle()));
    }

    /**
     * Returns the URI to the source.
     *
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
	 * Returns the same result as getURI under a second spelling.
	 */
	public String getUri() {
		return getURI();
	}
}
