/*
 * Holds the inputs for adding rasters from frame-camera imagery in a native parameters object: a
 * cameras file path, a frames file path and a share-raster-info flag. The public constructor
 * creates the native object, setters pass values straight to native code, and the string getters
 * decode the UTF-8 bytes that native code returns.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreFrameCameraAddRastersParameters extends CoreAddRastersParameters {

  public CoreFrameCameraAddRastersParameters() {
    // Stores the new native pointer in the inherited nativeHandle field.
    this.nativeHandle = nativeCreate();
  }

  private static native long nativeCreate();

  private static native byte[] nativeGetCamerasFile(long paramLong);

  private static native byte[] nativeGetFramesFile(long paramLong);

  private static native boolean nativeGetShareRasterInfo(long paramLong);

  private static native void nativeSetCamerasFile(long paramLong, String paramString);

  private static native void nativeSetFramesFile(long paramLong, String paramString);

  private static native void nativeSetShareRasterInfo(long paramLong, boolean paramBoolean);

  public void setShareRasterInfo(boolean paramBoolean) {
    nativeSetShareRasterInfo(getHandle(), paramBoolean);
  }

  public void setCamerasFile(String paramString) {
    // The path goes down as a Java String; native code later returns it as UTF-8 bytes, which
    // getCamerasFile decodes.
    nativeSetCamerasFile(getHandle(), paramString);
  }

  public void setFramesFile(String paramString) {
    nativeSetFramesFile(getHandle(), paramString);
  }

  public String getCamerasFile() {
    // Returns null when native code returns no bytes; an UnsupportedEncodingException is rethrown
    // as ArcGISRuntimeException.
    String str = null;
    byte[] arrayOfByte = nativeGetCamerasFile(getHandle());
    if (arrayOfByte != null)
      try {
        String str1 = new String(arrayOfByte, "UTF-8");
        str = str1;
      } catch (UnsupportedEncodingException unsupportedEncodingException) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE
            .getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, unsupportedEncodingException);
      }
    return str;
  }

  public String getFramesFile() {
    // Same decoding and null handling as getCamerasFile.
    String str = null;
    byte[] arrayOfByte = nativeGetFramesFile(getHandle());
    if (arrayOfByte != null)
      try {
        String str1 = new String(arrayOfByte, "UTF-8");
        str = str1;
      } catch (UnsupportedEncodingException unsupportedEncodingException) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE
            .getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, unsupportedEncodingException);
      }
    return str;
  }

  public boolean getShareRasterInfo() {
    return nativeGetShareRasterInfo(getHandle());
  }
}
