/*
 * Wraps a native raster cell reached through a handle. Its geometry can be read or replaced, its
 * attributes read as a dictionary, and a callout location computed from a click point and a map
 * view. Instances come only from fromHandle or an empty constructor, and finalization runs
 * dispose, which destroys the native cell once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreRasterCell {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  /*---------------------*/
  /* Handle Construction */
  /*---------------------*/

  public static CoreRasterCell fromHandle(long handle) {
    CoreRasterCell CoreRasterCell = null;
    // A 0 handle yields null instead of a wrapper.
    if (handle != 0) {
      CoreRasterCell = new CoreRasterCell();
      if (CoreRasterCell.handle != 0) {
        CoreRasterCell.nativeDestroy(CoreRasterCell.handle);
      }
      CoreRasterCell.handle = handle;
    }
    return CoreRasterCell;
  }

  public CoreRasterCell() {
  }

  /*---------------------*/
  /* Disposal Functions */
  /*---------------------*/

  private void dispose() {
    // compareAndSet lets only the first call destroy the native cell and zero the handle.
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
      // Exceptions from dispose are printed rather than thrown, and super.finalize always runs.
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreRasterCell.\n"
          + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /*-----------------------*/
  /* Geometry method group */
  /*-----------------------*/

  private native static long nativeGetGeometry(long handle);

  public CoreGeometry getGeometry() {
    return CoreGeometry.fromHandle(nativeGetGeometry(getHandle()));
  }

  private native static void nativeSetGeometry(long handle, long geometry);

  public void setGeometry(CoreGeometry geometry) {
    // A null geometry is sent as handle 0.
    nativeSetGeometry(getHandle(), geometry != null ? geometry.getHandle() : 0);
  }
  
  /*--------------------*/
  /* Attribute method group */
  /*--------------------*/
  
  private native static long nativeGetAttributes(long handle);
  
  public CoreDictionary getAttributes() {
    return CoreDictionary.fromHandle(nativeGetAttributes(getHandle()));
  }
  
  /*--------------*/
  /* Misc Methods */
  /*--------------*/

  private native static long nativeComputeCalloutLocation(long handle, long clickPoint,
      long mapView);

  public CorePoint computeCalloutLocation(CorePoint clickPoint, CoreMapView mapView) {
    // Both arguments are passed as handles, with null sent as 0, and the returned point handle is
    // wrapped by CorePoint.fromHandle.
    return CorePoint.fromHandle(CoreRasterCell.nativeComputeCalloutLocation(getHandle(),
        clickPoint != null ? clickPoint.getHandle() : 0, mapView != null ? mapView.getHandle() : 0));
  }

  public static native void nativeDestroy(long handle);

  public long getHandle() {
    return handle;
  }

}
