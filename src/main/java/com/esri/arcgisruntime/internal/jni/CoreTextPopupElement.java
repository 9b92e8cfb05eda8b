/*
 * Wraps a native popup element that holds a block of text, created from a description string or
 * adopted from an existing handle. Text is written as a Java String and read back as UTF-8 bytes
 * that are decoded here.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreTextPopupElement extends CorePopupElement {
  private CoreTextPopupElement() {
  }

  public CoreTextPopupElement(String description) {
    handle = nativeCreateWithText(description);
  }

  public static CoreTextPopupElement fromHandle(long handle) {
    CoreTextPopupElement result = null;
    if (handle != 0) {
      result = new CoreTextPopupElement();
      if (result.handle != 0) {
        nativeDestroy(result.handle);
      }
      result.handle = handle;
    }

    return result;
  }

  private static native long nativeCreateWithText(String description);

  private static native byte[] nativeGetText(long handle);

  private static native void nativeSetText(long handle, String text);

  public String getText() {
    String result = null;
    // A null byte array means no text and is returned as null, not as an empty string.
    byte[] bytes = nativeGetText(getHandle());
    if (bytes != null) {
      try {
        result = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return result;
  }

  public void setText(String text) {
    nativeSetText(getHandle(), text);
  }
}
