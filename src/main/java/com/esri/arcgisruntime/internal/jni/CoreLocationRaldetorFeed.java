package com.esri.arcgisruntime.internal.jni;

/**
 * A raldetor feed fed by a location data source, with an optional filter expression.
 */
public class CoreLocationRaldetorFeed extends CoreRaldetorFeed {

  private static native long nativeGetFilter(long handle);

  private static native void nativeSetFilter(long handle, long value);

  private static native long nativeGetLocationDataSource(long handle);

  private static native void nativeSetLocationDataSource(long handle, long value);

  private static native long nativeCreate();

  private static native long nativeCreateWithLocationDataSource(long locationDataSource);

  public CoreLocationRaldetorFeed() {
    handle = nativeCreate();
  }

  public CoreLocationRaldetorFeed(CoreLocationDataSource locationDataSource) {
    handle = nativeCreateWithLocationDataSource(locationDataSource != null ? locationDataSource.getHandle() : 0);
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreLocationRaldetorFeed fromHandle(long handle) {
    CoreLocationRaldetorFeed object = null;
    if (handle != 0) {
      object = new CoreLocationRaldetorFeed();
      // the new object made a native feed of its own, which the adopted handle replaces
      if (object.handle != 0) {
        CoreRaldetorFeed.nativeDestroy(object.handle);
      }
      object.handle = handle;
    }
    return object;
  }

  public CoreArcadeExpression getFilter() {
    return CoreArcadeExpression.fromHandle(nativeGetFilter(getHandle()));
  }

  public void setFilter(CoreArcadeExpression value) {
    nativeSetFilter(getHandle(), value != null ? value.getHandle() : 0);
  }

  public CoreLocationDataSource getLocationDataSource() {
    return CoreLocationDataSource.fromHandle(nativeGetLocationDataSource(getHandle()));
  }

  public void setLocationDataSource(CoreLocationDataSource value) {
    nativeSetLocationDataSource(getHandle(), value != null ? value.getHandle() : 0);
  }
}
