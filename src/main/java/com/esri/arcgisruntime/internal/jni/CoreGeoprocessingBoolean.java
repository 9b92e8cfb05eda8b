/*
 * Wraps a native boolean geoprocessing parameter: constructors create the native object with or
 * without a value, setValue and getValue go through the inherited handle, and fromHandle adopts an
 * existing handle, returning null for 0.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreGeoprocessingBoolean extends CoreGeoprocessingParameter {

  public CoreGeoprocessingBoolean() {
    handle = nativeCreate();
  }

  public CoreGeoprocessingBoolean(boolean value) {
    handle = nativeCreateWithValue(value);
  }

  public static CoreGeoprocessingBoolean fromHandle(long handle) {
    CoreGeoprocessingBoolean object = null;
    if (handle != 0) {
      object = new CoreGeoprocessingBoolean();
      if (object.handle != 0) {
        // The no-argument constructor already made a native object, so it is destroyed before its
        // handle is overwritten.
        nativeDestroy(object.handle);
      }
      object.handle = handle;
    }
    return object;
  }

  public void setValue(boolean value) {
    nativeSetValue(getHandle(), value);
  }

  public boolean getValue() {
    return nativeGetValue(getHandle());
  }

  private static native long nativeCreate();

  private static native long nativeCreateWithValue(boolean value);

  private static native void nativeSetValue(long handle, boolean value);

  private static native boolean nativeGetValue(long handle);
}
