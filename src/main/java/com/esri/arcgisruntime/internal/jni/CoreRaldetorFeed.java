package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The source of locations that a native raldetor watches; fromHandle gives the class of its type.
 */
public class CoreRaldetorFeed {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  private static native int nativeGetObjectType(long handle);

  public static native void nativeDestroy(long handle);

  protected CoreRaldetorFeed() {
  }

  /**
   * Adopts an existing native handle in the class of its type; zero gives null.
   */
  public static CoreRaldetorFeed fromHandle(long handle) {
    if (handle == 0) {
      return null;
    }
    switch (CoreRaldetorFeedType.fromValue(nativeGetObjectType(handle))) {
      case LOCATIONGEOTRIGGERFEED:
        return CoreLocationRaldetorFeed.fromHandle(handle);
      default:
        CoreRaldetorFeed object = new CoreRaldetorFeed();
        object.handle = handle;
        return object;
    }
  }

  public long getHandle() {
    return handle;
  }

  public void dispose() {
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
      System.err.println("Error - exception thrown in finalizer of CoreRaldetorFeed.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
