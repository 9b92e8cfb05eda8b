/*
 * Wraps a native element that pairs a geometry with a multilayer symbol, addressed by a long
 * handle. The element is either created from a geometry and a symbol, or adopted from an existing
 * address through fromHandle. Setters and getters pass the handles of wrapped objects across, with
 * 0 standing for null. The native element is destroyed once, when finalize runs dispose behind an
 * atomic flag.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreVectorMarkerSymbolElement {
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  /**
   * Zero when no native element is held, and again after release.
   */
  protected long address;
  
  public CoreVectorMarkerSymbolElement() {
  }
  
  private static native void nativeSetGeometry(long address, long geometry);
  
  public void setGeometry(CoreGeometry geometry) {
    nativeSetGeometry(getHandle(), geometry != null ? geometry.getHandle() : 0);
  }
  
  private static native void nativeSetSymbol(long address, long symbol);
  
  public void setSymbol(CoreMultilayerSymbol symbol) {
    nativeSetSymbol(getHandle(), symbol != null ? symbol.getHandle() : 0);
  }
  
  /**
   * Returns null for address 0. Otherwise the new wrapper takes the address and destroys it when
   * finalized.
   */
  public static CoreVectorMarkerSymbolElement fromHandle(long handle) {
    CoreVectorMarkerSymbolElement object = null;
    if (handle != 0) {
      object = new CoreVectorMarkerSymbolElement();
      long previousHandle = object.address; 
      if (previousHandle != 0) {
        CoreVectorMarkerSymbolElement.nativeDestroy(previousHandle);
      }
      object.address = handle;
    }
    return object;
  }
  
  private static native long nativeCreateWithGeometryAndSymbol(long geometry, long symbol);
  
  public CoreVectorMarkerSymbolElement(CoreGeometry geometry, CoreMultilayerSymbol symbol) {
    // A null geometry or a null symbol is passed as handle 0.
    address = nativeCreateWithGeometryAndSymbol(geometry != null ? geometry.getHandle() : 0, symbol != null ? symbol.getHandle() : 0);
  }
  
  public static native void nativeDestroy(long paramAddress);
  
  private void dispose() {
    // The flag makes the native destroy happen at most once.
    if (this.mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        CoreVectorMarkerSymbolElement.nativeDestroy(getHandle());
      }
      address = 0;
    } 
  }
  
  private static native long nativeGetGeometry(long address);
  
  public CoreGeometry getGeometry() {
    return CoreGeometry.fromHandle(nativeGetGeometry(getHandle()));
  }
  
  public long getHandle() {
    return address;
  }
  
  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreVectorMarkerSymbolElement.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    } 
  }
  
  private static native long nativeGetSymbol(long address);
  
  public CoreMultilayerSymbol getSymbol() {
    // The cast throws ClassCastException if CoreSymbol.fromHandle returns a different subtype.
    return (CoreMultilayerSymbol)CoreSymbol.fromHandle(nativeGetSymbol(getHandle()));
  }
}
