/*
 * Wraps a native integrated mesh layer and reads or writes its altitude offset and URI. The layer
 * is created from an item or a URI string, or adopted from an existing handle. F and c read and
 * set the offset, getAltitudeOffset and setAltitudeOffset simply delegate to them, and the URI is
 * decoded from UTF-8 bytes by either G or getUri.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreIntegratedMeshLayer extends CoreLayer {
    private CoreIntegratedMeshLayer() {
    }

    public CoreIntegratedMeshLayer(CoreItem coreItem){
        // A null item is sent as handle 0.
        handle = nativeCreateWithItem(coreItem != null ? coreItem.getHandle() : 0);
    }
    /**
     * The URI string is passed to native code as given.
     */
    public CoreIntegratedMeshLayer(String str){
        handle = nativeCreateWithURI(str);
    }

    // Wraps an existing native handle; a zero handle gives null.
    public static CoreIntegratedMeshLayer fromHandle(long handle){
        CoreIntegratedMeshLayer result = null;
        if (handle != 0) {
            result = new CoreIntegratedMeshLayer();
            if (result.handle != 0) {
                // Destroys through CoreLayer's native destroy, so a handle created during
                // construction is not leaked when the adopted handle replaces it.
                CoreLayer.nativeDestroy(result.handle);
            }
            result.handle = handle;
        }
        return result;
    }

    private static native long nativeCreateWithItem(long itemHandle);
    private static native long nativeCreateWithURI(String str);
    private static native double nativeGetAltitudeOffset(long handle);
    private static native byte[] nativeGetURI(long handle);
    private static native void nativeSetAltitudeOffset(long handle, double d);

    public double F(){
        return nativeGetAltitudeOffset(getHandle());
    }
    public String G(){
        String str;
        byte[] rawStringBytes = nativeGetURI(getHandle());
        if (rawStringBytes != null) {
            try {
                // Decoding by charset name declares UnsupportedEncodingException, which is
                // rethrown as an ArcGISRuntimeException, although UTF-8 is a standard charset on
                // every Java platform.
                str = new String(rawStringBytes, "UTF-8");
            } catch(UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        } else {
            str = null;
        }
        return str;
    }
    public void c(double d){
        nativeSetAltitudeOffset(getHandle(), d);
    }

  private static native byte[] nativeGetUri(long handle);

  public double getAltitudeOffset() {
    return F();
  }

  public String getUri() {
    // Reads through a native getter separate from the one G uses, and decodes with
    // StandardCharsets.UTF_8, which needs no checked-exception handling.
    return toString(nativeGetUri(getHandle()));
  }

  public void setAltitudeOffset(double value) {
    c(value);
  }

  // native strings come as UTF-8 bytes; null stays null
  private static String toString(byte[] bytes) {
    // A null byte array from native code gives null rather than an empty string.
    return bytes == null ? null : new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
  }
}
