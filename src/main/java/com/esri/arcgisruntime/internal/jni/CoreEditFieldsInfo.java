/*
 * Wraps a native handle to the editor tracking field names of a layer and reads each name through
 * a static native getter. Instances come from fromHandle, which adopts a handle the native side
 * produced. Each getter passes the current handle to its native call and turns the returned UTF-8
 * bytes into a String. dispose releases the native object once and zeroes the handle, and the
 * finalizer calls dispose for objects collected without being disposed.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper of a native object: the editor tracking fields of a feature service layer.
 */
public class CoreEditFieldsInfo {

  static {
    // Class initialization runs this before any static native method of this class can be called.
    ArcGISRuntimeEnvironment.initialize();
  }
  /**
   * Lets dispose destroy the native object at most once, even when the finalizer and a caller
   * race.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Zero means there is no native object, either because none was adopted or because dispose has
   * run.
   */
  protected long handle;

  public static native void nativeDestroy(long handle);

  private static native byte[] nativeGetCreationDateField(long handle);

  private static native byte[] nativeGetCreatorField(long handle);

  private static native byte[] nativeGetEditDateField(long handle);

  private static native byte[] nativeGetEditorField(long handle);

  private static native byte[] nativeGetRealm(long handle);

  /**
   * Protected, so instances come from fromHandle or subclasses; the handle stays zero until set.
   */
  protected CoreEditFieldsInfo() {
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreEditFieldsInfo fromHandle(long handle) {
    CoreEditFieldsInfo object = null;
    if (handle != 0) {
      object = new CoreEditFieldsInfo();
      object.handle = handle;
    }
    return object;
  }

  public long getHandle() {
    return handle;
  }

  public String getCreationDateField() {
    return toString(nativeGetCreationDateField(getHandle()));
  }

  public String getCreatorField() {
    return toString(nativeGetCreatorField(getHandle()));
  }

  public String getEditDateField() {
    return toString(nativeGetEditDateField(getHandle()));
  }

  public String getEditorField() {
    return toString(nativeGetEditorField(getHandle()));
  }

  public String getRealm() {
    return toString(nativeGetRealm(getHandle()));
  }

  // native strings come as UTF-8 bytes; null stays null
  private static String toString(byte[] bytes) {
    if (bytes == null) {
      return null;
    }
    try {
      // UTF-8 is a charset every Java platform must support, so the catch below is not expected to
      // run.
      return new String(bytes, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
  }

  public void dispose() {
    // compareAndSet lets only the first caller through, so a second dispose or the later finalizer
    // does nothing.
    if (mDisposed.compareAndSet(false, true)) {
      if (handle != 0) {
        nativeDestroy(handle);
      }
      // After disposal, getters pass zero to the native side.
      handle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      // Only Exception is caught and logged; an Error still propagates, and super.finalize runs in
      // every case.
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreEditFieldsInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
