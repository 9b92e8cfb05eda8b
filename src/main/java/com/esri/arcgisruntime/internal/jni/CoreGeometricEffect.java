package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A geometric effect that manipulates the display of the feature on the
 * map.
 */
public class CoreGeometricEffect {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Creates a wrapper around an existing native instance.
   * @param handle This is a handle to an existing native instance.
   * @return <code>CoreGeometricEffect</code> object, or null if the handle is 0.
   */
  public static CoreGeometricEffect fromHandle(long handle) {
    if (handle == 0) {
      return null;
    }

    // The native object type picks the concrete wrapper; that wrapper then owns the handle.
    GeometricEffectType objectType = GeometricEffectType.fromValue(nativeGetObjectType(handle));
    CoreGeometricEffect wrapper;
    switch (objectType) {
    case DASHGEOMETRICEFFECT:
        wrapper = CoreDashGeometricEffect.fromHandle(handle);
        break;

    default:
      // Only dashed effects have a wrapper; any other type fails here instead of returning a
      // base-class wrapper.
      throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + objectType.toString());
    }

    return wrapper;
  }
  
  @Override
  public CoreGeometricEffect clone() {
    // The clone is a separate native instance, wrapped by type the same way, so each wrapper frees
    // only its own handle.
    return CoreGeometricEffect.fromHandle(nativeClone(getHandle()));
  }
  
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  private void dispose() {
    // Only the first call destroys the native instance; later calls and repeated finalization do
    // nothing.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }

      nativeHandle = 0;
    }
  }

  protected long nativeHandle;

  /**
   * Returns the handle of the native instance.
   * @return the native handle
   */
  public long getHandle() {
    return nativeHandle;
  }
  
  /**
   * Returns the type of this geometric effect. */
  public GeometricEffectType getType() {
    return GeometricEffectType.fromValue(nativeGetObjectType(getHandle()));
  }

  private static native long nativeClone(long this_);
  public static native void nativeDestroy(long this_);
  private static native int nativeGetObjectType(long this_);

  @Override
  public void finalize() throws Throwable {
    try {
      // Exceptions are logged so that super.finalize still runs in the finally block.
      dispose();
    } catch (Exception ex) {
      System.err.println("Error - exception thrown in finalizer of CoreGeometricEffect.\n" + ex.getMessage());
      ex.printStackTrace();
    } finally {
      super.finalize();
    }
  }

}
