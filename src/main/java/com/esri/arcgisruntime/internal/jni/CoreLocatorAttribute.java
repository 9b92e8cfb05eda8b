/*
 * Wraps a native locator attribute and exposes its read-only properties. Instances are adopted
 * from nonzero handles by fromHandle and freed once by dispose or, failing that, by finalize. Text
 * properties are decoded from the byte arrays native code returns through the private toString
 * helper.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper of a native object: an attribute of a locator.
 */
public class CoreLocatorAttribute {

  static {
    // Class initialization sets up the runtime environment before any native method here is
    // called.
    ArcGISRuntimeEnvironment.initialize();
  }
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  public static native void nativeDestroy(long handle);

  protected CoreLocatorAttribute() {
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreLocatorAttribute fromHandle(long handle) {
    CoreLocatorAttribute object = null;
    if (handle != 0) {
      object = new CoreLocatorAttribute();
      object.handle = handle;
    }
    return object;
  }

  public long getHandle() {
    return handle;
  }

  public void dispose() {
    // compareAndSet lets only the first caller, dispose or the finalizer, destroy the native
    // object.
    if (mDisposed.compareAndSet(false, true)) {
      if (handle != 0) {
        nativeDestroy(handle);
      }
      handle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreLocatorAttribute.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native byte[] nativeGetDisplayName(long handle);
  private static native byte[] nativeGetName(long handle);
  private static native boolean nativeIsRequired(long handle);

  public String getDisplayName() {
    return toString(nativeGetDisplayName(getHandle()));
  }

  public String getName() {
    return toString(nativeGetName(getHandle()));
  }

  public boolean isRequired() {
    return nativeIsRequired(getHandle());
  }

  // native strings come as UTF-8 bytes; null stays null
  private static String toString(byte[] bytes) {
    // Named toString but taking a byte array, so it overloads rather than overrides
    // Object.toString.
    return bytes == null ? null : new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
  }

  private static native int nativeGetDataType(long handle);

  public ElementType getDataType() {
    // ElementType.fromValue maps the native integer code to the enum.
    return ElementType.fromValue(nativeGetDataType(getHandle()));
  }
}
