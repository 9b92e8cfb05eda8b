/*
 * Adds an attachments popup element to the popup element wrapper; its title, description and
 * display type live in native memory and are read and written through the handle. The public
 * constructor creates the native element from a display type's integer value, while
 * fromAttachmentsHandle adopts an existing handle. Strings go to native code as Java strings and
 * come back as UTF-8 bytes.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreAttachmentsPopupElement extends CorePopupElement
{

  public void setDescription(final String description) {
    nativeSetDescription(getHandle(), description);
  }

  public CoreAttachmentsPopupElement(final PopupAttachmentsDisplayType2 displayType) {
    // getValue converts the enum to the int that native code expects; a null displayType throws
    // NullPointerException before any native call.
    handle = nativeCreateWithDisplayType(displayType.getValue());
  }

  /**
   * Private, so only fromAttachmentsHandle can build an instance without creating a native
   * element.
   */
  private CoreAttachmentsPopupElement() {
  }

  // Wraps an existing native handle; a zero handle yields null.
  public static CoreAttachmentsPopupElement fromAttachmentsHandle(final long handle) {
    CoreAttachmentsPopupElement object = null;
    if (handle != 0) {
      object = new CoreAttachmentsPopupElement();
      // Any nonzero handle left by construction is destroyed through the base class before the
      // adopted handle replaces it.
      if (object.handle != 0) {
        CorePopupElement.nativeDestroy(object.handle);
      }
      object.handle = handle;
    }
    return object;
  }

  public void setDisplayType(final PopupAttachmentsDisplayType2 displayType) {
    nativeSetDisplayType(getHandle(), displayType.getValue());
  }

  private static native long nativeCreateWithDisplayType(int displayType);

  private static native byte[] nativeGetDescription(long handle);

  private static native int nativeGetDisplayType(long handle);

  private static native byte[] nativeGetTitle(long handle);

  private static native void nativeSetDescription(
    long handle, String description);

  private static native void nativeSetDisplayType(long handle, int displayType);

  private static native void nativeSetTitle(long handle, String title);

  public String getDescription() {
    String returnValue = null;
    final byte[] byteArray = nativeGetDescription(getHandle());
    if (null != byteArray) {
      try {
        returnValue = new String(byteArray, "UTF-8");
      } catch (final UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(
            ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex
        );
      }
    }
    return returnValue;
  }

  public PopupAttachmentsDisplayType2 getDisplayType() {
    // The native int is mapped back through fromValue, so the enum and native code must agree on
    // these values.
    return  PopupAttachmentsDisplayType2.fromValue(nativeGetDisplayType(getHandle()));
  }

  public String getTitle() {
    String returnValue = null;
    final byte[] byteArray = nativeGetTitle(getHandle());
    if (null != byteArray) {
      try {
        returnValue = new String(byteArray, "UTF-8");
      } catch (final UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(
            ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex
        );
      }
    }
    return returnValue;
  }

  public void setTitle(final String title) {
    nativeSetTitle(getHandle(), title);
  }
}
