/*
 * Wraps a native field group and reads its name, its fields, its contingencies and a
 * restrictive-editing flag through static native getters. Instances come from fromHandle. Each
 * getter passes the current handle to its native call, wraps array handles with
 * CoreArray.fromHandle and decodes strings from UTF-8. dispose destroys the native object once and
 * zeroes the handle, and the finalizer runs dispose for groups never disposed.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper of a native object: a group of fields of a feature form or contingent values definition.
 */
public class CoreFieldGroup {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  /**
   * Makes the native destroy run at most once.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  public static native void nativeDestroy(long handle);

  protected CoreFieldGroup() {
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreFieldGroup fromHandle(long handle) {
    CoreFieldGroup object = null;
    if (handle != 0) {
      object = new CoreFieldGroup();
      object.handle = handle;
    }
    return object;
  }

  public long getHandle() {
    return handle;
  }

  public void dispose() {
    // Only the first caller destroys the native object; the handle is then zeroed.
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
      System.err.println("Error - exception thrown in finalizer of CoreFieldGroup.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * The public getters below call these native accessors with the current handle.
   */
  private static native long nativeGetContingencies(long handle);
  private static native long nativeGetFields(long handle);
  private static native byte[] nativeGetName(long handle);
  private static native boolean nativeIsEditingRestrictive(long handle);

  public CoreArray getContingencies() {
    // CoreArray.fromHandle wraps the returned array handle, as getFields does below.
    return CoreArray.fromHandle(nativeGetContingencies(getHandle()));
  }

  public CoreArray getFields() {
    return CoreArray.fromHandle(nativeGetFields(getHandle()));
  }

  public String getName() {
    return toString(nativeGetName(getHandle()));
  }

  public boolean isEditingRestrictive() {
    // Read from the native object on each call; nothing is cached.
    return nativeIsEditingRestrictive(getHandle());
  }

  // native strings come as UTF-8 bytes; null stays null
  private static String toString(byte[] bytes) {
    // Null bytes give null; otherwise they are decoded as UTF-8, with no checked exception.
    return bytes == null ? null : new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
  }
}
