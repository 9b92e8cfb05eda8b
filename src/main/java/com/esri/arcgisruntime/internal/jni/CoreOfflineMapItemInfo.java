/*
 * Wraps a native item-info object holding a title, snippet, description, terms of use, access
 * information, tags and a thumbnail. The constructor creates a fresh native object, and fromHandle
 * adopts an existing one. Every getter reads from native code, decoding the five text fields from
 * UTF-8 bytes, and every setter writes straight through. The Java object therefore keeps no copy
 * of any field beyond the handle. Finalization disposes the native object at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreOfflineMapItemInfo {

  /**
   * Address of the native item info; 0 after dispose.
   */
  protected long nativeHandle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  static {
    // Runs on first class initialization, before any static native method here can be called.
    ArcGISRuntimeEnvironment.initialize();
  }

  private static native long nativeCreate();

  /**
   * Returns null for a 0 handle, so callers must check the result before use.
   */
  public static CoreOfflineMapItemInfo fromHandle(long handle) {

    CoreOfflineMapItemInfo result = null;
    if (handle != 0){
      result = new CoreOfflineMapItemInfo();
      // release the object created by the constructor before taking over the given handle
      if (result.nativeHandle != 0) {
        CoreOfflineMapItemInfo.nativeDestroy(result.nativeHandle);
      }
      result.nativeHandle = handle;
    }
    return result;
  }

  public long getHandle() {
    return nativeHandle;
  }

  /**
   * Creates a native object at once, which fromHandle then destroys when it adopts another handle.
   */
  public CoreOfflineMapItemInfo () {
    super();
    this.nativeHandle = CoreOfflineMapItemInfo.nativeCreate();
  }


  private static native byte[] nativeGetSnippet(long nativeHandle);

  private static native byte[] nativeGetDescription(long nativeHandle);

  private static native byte[] nativeGetAccessInformation(long nativeHandle);

  private static native byte[] nativeGetTitle(long nativeHandle);

  private static native byte[] nativeGetTermsOfUse(long nativeHandle);

  private static native long nativeGetTags(long nativeHandle);

  private static native long nativeGetThumbnail(long nativeHandle);

  private static native void nativeSetThumbnail(long nativeHandle, long value);

  private static native void nativeSetTermsOfUse(long nativeHandle, String value);

  private static native void nativeSetDescription(long nativeHandle, String value);

  private static native void nativeSetSnippet(long nativeHandle, String value);

  private static native void nativeSetTitle(long nativeHandle, String value);

  private static native void nativeSetAccessInformation(long nativeHandle, String value);

  public String getSnippet () {

    // Null bytes give a null string; otherwise the bytes are read as UTF-8, so the two bytes 0xC3
    // 0xA9 become the single character é.
    byte[] bytes = CoreOfflineMapItemInfo.nativeGetSnippet(this.getHandle());
    String retValue = null;
    if (bytes != null) {
      try {
        // UTF-8 is required on every Java platform, so this catch branch is not expected to run.
        retValue = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
      }
    }
    return retValue;

  }

  public String getDescription () {

    // Decoded the same way as the snippet: null stays null, and any other bytes are read as UTF-8.
    byte[] bytes = CoreOfflineMapItemInfo.nativeGetDescription(this.getHandle());
    String retValue = null;
    if (bytes != null) {
      try {
        retValue = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
      }
    }
    return retValue;

  }

  public String getAccessInformation () {

    // Decoded the same way as the snippet, with null bytes giving a null string.
    byte[] bytes = CoreOfflineMapItemInfo.nativeGetAccessInformation(this.getHandle());
    String retValue = null;
    if (bytes != null) {
      try {
        retValue = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
      }
    }
    return retValue;

  }

  public String getTitle () {

    // Decoded the same way as the snippet, with null bytes giving a null string.
    byte[] bytes = CoreOfflineMapItemInfo.nativeGetTitle(this.getHandle());
    String retValue = null;
    if (bytes != null) {
      try {
        retValue = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
      }
    }
    return retValue;

  }

  public String getTermsOfUse () {

    // Decoded the same way as the snippet, with null bytes giving a null string.
    byte[] bytes = CoreOfflineMapItemInfo.nativeGetTermsOfUse(this.getHandle());
    String retValue = null;
    if (bytes != null) {
      try {
        retValue = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
      }
    }
    return retValue;

  }

  public CoreVector getTags () {

    // Tags come back as a CoreVector wrapping the native handle; the element type is not checked
    // here.
    return CoreVector.fromHandle(CoreOfflineMapItemInfo.nativeGetTags(this.getHandle()));
  }

  public CoreImage getThumbnail () {

    return CoreImage.fromHandle(CoreOfflineMapItemInfo.nativeGetThumbnail(this.getHandle()));
  }

  public void setThumbnail (CoreImage thumbnailImage) {

    // A null image is sent to native code as handle 0.
    CoreOfflineMapItemInfo.nativeSetThumbnail(this.getHandle(), (thumbnailImage != null)? thumbnailImage.getHandle() : 0);
  }

  public void setTermsOfUse (String termsOfUse) {

    // Unlike the getters, which receive bytes, the setters pass the Java String directly to the
    // native method.
    CoreOfflineMapItemInfo.nativeSetTermsOfUse(this.getHandle(), termsOfUse);
  }

  public void setDescription (String description) {

    CoreOfflineMapItemInfo.nativeSetDescription(this.getHandle(), description);
  }

  public void setSnippet (String snippet) {

    CoreOfflineMapItemInfo.nativeSetSnippet(this.getHandle(), snippet);
  }

  public void setTitle (String title) {

    CoreOfflineMapItemInfo.nativeSetTitle(this.getHandle(), title);
  }

  public void setAccessInformation (String accessInformation) {

    CoreOfflineMapItemInfo.nativeSetAccessInformation(this.getHandle(), accessInformation);
  }

  public static native void nativeDestroy(long nativeHandle);

  private void dispose() {

    // compareAndSet lets only the first call destroy the native object; later calls do nothing.
    if (mDisposed.compareAndSet(false, true)) {
      if (this.getHandle() != 0) {
        CoreOfflineMapItemInfo.nativeDestroy(this.getHandle());
      }
      this.nativeHandle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreOfflineMapItemInfo.\n" +
              e.getMessage());
      e.printStackTrace();
    } finally {
      // Runs even if dispose threw, so the superclass finalizer is never skipped.
      super.finalize();
    }
  }
}
