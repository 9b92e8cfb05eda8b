package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper of a native class break of a class breaks renderer: a value range with its
 * label, description and symbol.
 */
public class CoreClassBreak {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  private static native long nativeCreate();

  private static native long nativeCreateWith(String label, String description, double minValue, double maxValue, long symbol);

  private static native long nativeCreateWithAlternateSymbols(String label, String description, double minValue, double maxValue, long symbol, long alternateSymbols);

  public static native void nativeDestroy(long handle);

  public CoreClassBreak() {
    handle = nativeCreate();
  }

  public CoreClassBreak(String label, String description, double minValue, double maxValue, CoreSymbol symbol) {
    handle = nativeCreateWith(label, description, minValue, maxValue, symbol != null ? symbol.getHandle() : 0);
  }

  public CoreClassBreak(String label, String description, double minValue, double maxValue, CoreSymbol symbol, CoreVector alternateSymbols) {
    handle = nativeCreateWithAlternateSymbols(label, description, minValue, maxValue, symbol != null ? symbol.getHandle() : 0, alternateSymbols != null ? alternateSymbols.getHandle() : 0);
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreClassBreak fromHandle(long handle) {
    CoreClassBreak object = null;
    if (handle != 0) {
      object = new CoreClassBreak();
      object.handle = handle;
    }
    return object;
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
      System.err.println("Error - exception thrown in finalizer of CoreClassBreak.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
