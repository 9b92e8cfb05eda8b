/*
 * Wraps a native background grid described by a fill color, a grid line color, a grid size, a grid
 * line width and a visibility flag. Both constructors create the native object; the second passes
 * the colors' handles and the two floats in a single call. Each getter and setter then forwards
 * the current handle to one static native function. Colors cross the boundary as CoreColor
 * handles, and a null color is sent as 0. The grid owns its handle and destroys it once when
 * finalized.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreBackgroundGrid
{
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long handle;

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  // Wraps an existing native handle; a zero handle yields null.
  public static CoreBackgroundGrid fromHandle(final long handle) {
    CoreBackgroundGrid object = null;
    if (handle != 0) {
      object = new CoreBackgroundGrid();
      // The no-argument constructor calls nativeCreate, so this throwaway native grid is destroyed
      // before the adopted handle replaces it.
      if (object.handle != 0) {
        nativeDestroy(object.handle);
      }
      object.handle = handle;
    }
    return object;
  }

  public CoreBackgroundGrid() {
    handle = nativeCreate();
  }

  public CoreBackgroundGrid(final CoreColor color,
    final CoreColor gridLineColor,
    final float gridSize,
    final float gridLineWidth
  ) {
    // Arguments go to native code in the order color, line color, size, width; null colors become
    // handle 0.
    handle = nativeCreateWith(
        color!= null?color.getHandle():0,
        gridLineColor!= null?gridLineColor.getHandle():0,
        gridSize,
        gridLineWidth
    );
  }

  private static native long nativeCreate();

  private static native long nativeCreateWith(
    long color,
    long gridLineColor,
    float gridSize,
    float gridLineWidth
  );

  public static native void nativeDestroy(long handle);

  private static native long nativeGetColor(long handle);

  private static native long nativeGetGridLineColor(long handle);

  private static native float nativeGetGridLineWidth(long handle);

  private static native float nativeGetGridSize(long handle);

  private static native boolean nativeGetIsVisible(long handle);

  private static native void nativeSetColor(long handle, long value);

  private static native void nativeSetGridLineColor(long handle, long value);

  private static native void nativeSetGridLineWidth(long handle, float value);

  private static native void nativeSetGridSize(long handle, float value);

  private static native void nativeSetIsVisible(long handle, boolean value);

  public CoreColor getColor() {
    // Each call wraps the returned handle in a new CoreColor instead of caching it.
    return CoreColor.fromHandle(nativeGetColor(getHandle()));
  }

  public CoreColor getGridLineColor() {
    return CoreColor.fromHandle(nativeGetGridLineColor(getHandle()));
  }

  public float getGridLineWidth() {
    return nativeGetGridLineWidth(getHandle());
  }

  public float getGridSize() {
    return nativeGetGridSize(getHandle());
  }

  public long getHandle() {
    return this.handle;
  }

  /**
   * Reads through nativeGetIsVisible, while isVisible below reads through nativeIsVisible; the two
   * setters likewise call different native functions.
   */
  public boolean getIsVisible() {
    return nativeGetIsVisible(getHandle());
  }

  public void setColor(final CoreColor color) {
    nativeSetColor(getHandle(), color!= null?color.getHandle():0);
  }

  public void setGridLineColor(final CoreColor gridLineColor) {
    nativeSetGridLineColor(getHandle(),
        gridLineColor!= null?gridLineColor.getHandle():0
    );
  }

  public void setGridLineWidth(final float gridLineWidth) {
    nativeSetGridLineWidth(getHandle(), gridLineWidth);
  }

  public void setGridSize(final float gridSize) {
    nativeSetGridSize(getHandle(), gridSize);
  }

  public void setIsVisible(final boolean isVisible) {
    nativeSetIsVisible(getHandle(), isVisible);
  }

  private void dispose() {
    // Only the first call destroys the native grid; handle is then 0, so later calls pass 0 to
    // native code.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        nativeDestroy(getHandle());
      }
      handle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (final Exception e) {
      // Logged rather than rethrown, and super.finalize runs in every case.
      System.err.println("Error - exception thrown in finalizer of CoreBackgroundGrid.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native boolean nativeIsVisible(long handle);
  private static native void nativeSetVisible(long handle, boolean value);

  public boolean isVisible() {
    return nativeIsVisible(getHandle());
  }

  public void setVisible(boolean value) {
    nativeSetVisible(getHandle(), value);
  }
}
