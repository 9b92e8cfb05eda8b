/*
 * Base wrapper for native display filter definitions, holding only a handle and exposing the
 * object type. fromHandle reads the native type code and returns either the scale or the manual
 * subclass wrapper. It has no case for a plain definition, so every other type throws. The
 * finalizer frees the native object once through dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreDisplayFilterDefinition {
  protected long handle;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  // Creates the wrapper subclass matching the native object type.
  public static CoreDisplayFilterDefinition fromHandle(long handle) {
    CoreDisplayFilterDefinition obj = null;
    if( handle != 0 ) {
      DisplayFilterDefinitionType displayFilterDefinitionType = DisplayFilterDefinitionType.fromValue(nativeGetObjectType(handle));
      switch (displayFilterDefinitionType) {
        case SCALEDISPLAYFILTERDEFINITION:
          obj = CoreScaleDisplayFilterDefinition.fromHandle(handle);
          break;
        case MANUALDISPLAYFILTERDEFINITION:
          obj = CoreManualDisplayFilterDefinition.fromHandle(handle);
          break;
        default:
          throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + displayFilterDefinitionType.toString());
      }
    }
    return obj;
  }
  private void dispose() {
    // compareAndSet ensures the native definition is destroyed at most once, and the handle is
    // zeroed afterwards.
    if (mDisposed.compareAndSet(false, true)) {
      if( getHandle() != 0 ) {
        nativeDestroy(getHandle());
      }
      handle = 0;
    }
  }
  private static native int nativeGetObjectType(long pNative);
  public static native void nativeDestroy(long pNative);
  public long getHandle() {
    return handle;
  }
  public DisplayFilterDefinitionType getObjectType() {
    int native_value = nativeGetObjectType(getHandle());
    // The int code read from native is converted to a DisplayFilterDefinitionType constant through
    // fromValue.
    DisplayFilterDefinitionType enum_value = DisplayFilterDefinitionType.fromValue(native_value);
    return enum_value;
  }
  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  @Override
  public void finalize() throws Throwable {
    try {
      // Exceptions from dispose are logged rather than rethrown, and super.finalize always runs.
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreDisplayFilterDefinition.\n" +
        e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
