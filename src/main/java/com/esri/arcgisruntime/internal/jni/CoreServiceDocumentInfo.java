/*
 * Gives read access to a native service document's metadata through a long handle: text fields
 * such as title, author and subject, a keyword array, and two antialiasing settings. Text comes
 * back from native code as UTF-8 bytes and is decoded here, arrays are wrapped with
 * CoreArray.fromHandle, and integer modes are mapped to enums. The wrapper owns its handle and
 * destroys it once, from finalize.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreServiceDocumentInfo {
  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long handle;
  /**
   * Ensures the native object is destroyed at most once.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreServiceDocumentInfo() {}

  // Wraps a native handle; a zero handle yields null.
  public static CoreServiceDocumentInfo fromHandle(long handle) {
    CoreServiceDocumentInfo info = null;
    if (handle != 0L) {
      info = new CoreServiceDocumentInfo();
      if (info.handle != 0L) {
        nativeDestroy(info.handle);
      }

      // From here the wrapper owns the handle, and finalize will destroy it.
      info.handle = handle;
    }

    return info;
  }

  private static native byte[] nativeGetTitle(long handle);

  private static native byte[] nativeGetAuthor(long handle);

  private static native byte[] nativeGetCategory(long handle);

  private static native byte[] nativeGetComments(long handle);

  private static native long nativeGetKeywords(long handle);

  private static native byte[] nativeGetSubject(long handle);

  private static native int nativeGetAntialiasingMode(long handle);

  private static native int nativeGetTextAntialiasingMode(long handle);

  public static native void nativeDestroy(long handle);

  @Override
  public void finalize() throws Throwable {
    try {
      // Any exception from dispose is reported on standard error and not rethrown, so
      // super.finalize always runs.
      this.dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreServiceDocumentInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }

  }

  private void dispose() {
    // compareAndSet admits only the first call, and later calls do nothing.
    if (this.mDisposed.compareAndSet(false, true)) {
      if (this.getHandle() != 0L) {
        nativeDestroy(this.getHandle());
      }

      // Later getters then pass zero to native code rather than a destroyed handle.
      this.handle = 0L;
    }

  }

  public CoreAntialiasingMode getAntialiasingMode() {
    // Maps the native integer to CoreAntialiasingMode.
    return CoreAntialiasingMode.fromValue(nativeGetAntialiasingMode(this.getHandle()));
  }

  public String getAuthor() {
    // A null byte array means no value and returns null; otherwise the bytes are decoded as UTF-8,
    // and every string getter here follows the same pattern.
    byte[] bytes = nativeGetAuthor(this.getHandle());
    String text = null;
    if (bytes != null) {
      try {
        text = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return text;
  }

  public String getCategory() {
    byte[] bytes = nativeGetCategory(this.getHandle());
    String text = null;
    if (bytes != null) {
      try {
        text = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return text;
  }

  public String getComments() {
    byte[] bytes = nativeGetComments(this.getHandle());
    String text = null;
    if (bytes != null) {
      try {
        text = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return text;
  }

  public long getHandle() {
    return this.handle;
  }

  public CoreArray getKeywords() {
    // Keywords arrive as a native array handle, wrapped in CoreArray.
    return CoreArray.fromHandle(nativeGetKeywords(this.getHandle()));
  }

  public String getSubject() {
    byte[] bytes = nativeGetSubject(this.getHandle());
    String text = null;
    if (bytes != null) {
      try {
        text = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return text;
  }

  public TextAntialiasingMode getTextAntialiasingMode() {
    // Text antialiasing has its own enum, separate from getAntialiasingMode.
    return TextAntialiasingMode.fromValue(nativeGetTextAntialiasingMode(this.getHandle()));
  }

  public String getTitle() {
    byte[] bytes = nativeGetTitle(this.getHandle());
    String text = null;
    if (bytes != null) {
      try {
        text = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }

    return text;
  }
}
