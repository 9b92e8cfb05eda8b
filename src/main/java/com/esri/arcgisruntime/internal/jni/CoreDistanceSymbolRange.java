/*
 * Wraps a native distance-symbol range, a symbol with minimum and maximum distances, behind a long
 * handle that every getter and setter passes to a static native method. Constructors create the
 * native object and fromHandle adopts an existing one. finalize then calls dispose, which destroys
 * the native object once and zeroes the handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreDistanceSymbolRange {

  static {
    // Runs once when the class is initialized, before any constructor or native call here.
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long handle;
  /**
   * Lets only the first dispose call destroy the native object, even across threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public static CoreDistanceSymbolRange fromHandle(long handle) {

    CoreDistanceSymbolRange ret = null;
    if(0 != handle) {
      // The no-argument constructor has already allocated a native object through nativeCreate; it
      // is destroyed here so that replacing it with the given handle leaks nothing.
      ret = new CoreDistanceSymbolRange();
      if(0 != ret.handle) {
        nativeDestroy(ret.handle);
      }
      // From here the wrapper owns this handle and destroys it when finalized.
      ret.handle = handle;
    }
    return ret;
  }

  public CoreDistanceSymbolRange() {
    handle = nativeCreate();
  }

  public long getHandle() {
    return handle;
  }

  public void setMinDistance(double value) {
    nativeSetMinDistance(getHandle(), value);
  }

  public void setMaxDistance(double value) {
    nativeSetMaxDistance(getHandle(), value);
  }

  public void setSymbol(CoreSymbol symbol) {
    // A null symbol is passed to native code as handle 0.
    nativeSetSymbol(getHandle(), (null != symbol ? symbol.getHandle() : 0));
  }

  public CoreDistanceSymbolRange(CoreSymbol symbol) {

    handle = nativeCreateWithSymbol((null != symbol ? symbol.getHandle() : 0));
  }

  public CoreDistanceSymbolRange(CoreSymbol symbol, double minDistance, double maxDistance) {

    handle = nativeCreateWithSymbolAndRange((null != symbol ? symbol.getHandle() : 0), minDistance, maxDistance);
  }

  private static native long nativeCreate();

  public static native void nativeDestroy(long ptr);

  private static native double nativeGetMaxDistance(long ptr);

  private static native double nativeGetMinDistance(long ptr);

  private static native long nativeGetSymbol(long ptr);

  private static native void nativeSetMaxDistance(long ptr, double maxDistance);

  private static native void nativeSetMinDistance(long ptr, double minDistance);

  private static native void nativeSetSymbol(long ptr, long symbol);

  private static native long nativeCreateWithSymbol(long symbol);

  private static native long nativeCreateWithSymbolAndRange(long symbol, double minDistance, double maxDistance);

  public double getMaxDistance() {

    return nativeGetMaxDistance(getHandle());
  }

  public double getMinDistance() {

    return nativeGetMinDistance(getHandle());
  }

  public CoreSymbol getSymbol() {

    return CoreSymbol.fromHandle(nativeGetSymbol(getHandle()));
  }

  private void dispose() {
    if(mDisposed.compareAndSet(false, true)) {
      if(0 != getHandle()) {
        nativeDestroy(getHandle());
      }
      handle = 0;
    }
  }

  @Override
  public void finalize()throws Throwable
  {
    try {
      dispose();
    } catch(Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreDistanceSymbolRange.\n" + e.getMessage());
            e.printStackTrace();
    } finally {
      // Sits in finally, so it still runs if dispose throws.
      super.finalize();
    }
  }
}
