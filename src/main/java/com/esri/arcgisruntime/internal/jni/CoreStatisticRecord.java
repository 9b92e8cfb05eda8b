/*
 * Wraps a native statistic record that exposes two dictionaries through getGroup and
 * getStatistics, both read-only here. The class has no native create call, so within it the
 * pointer is set only by fromHandle. The finalizer destroys the adopted pointer at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreStatisticRecord
{
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long nativePointer;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreStatisticRecord() {
  }

  /**
   * A 0 pointer yields null. Otherwise the default constructor leaves the pointer at 0, so the
   * given one is adopted directly.
   */
  public static CoreStatisticRecord fromHandle(long pointer) {
    CoreStatisticRecord ret = null;
    if (pointer != 0)
    {
      ret = new CoreStatisticRecord();
      if (ret.nativePointer != 0)
        nativeDestroy(ret.nativePointer);
      ret.nativePointer = pointer;
    }
    return ret;
  }

  public static native void nativeDestroy(long pointer);
  private static native long nativeGetGroup(long pointer);
  private static native long nativeGetStatistics(long pointer);

  public long getHandle() {
    return nativePointer;
  }

  public CoreDictionary getGroup() {
    return CoreDictionary.fromHandle(nativeGetGroup(getHandle()));
  }

  public CoreDictionary getStatistics() {
    return CoreDictionary.fromHandle(nativeGetStatistics(getHandle()));
  }

  /**
   * Only the first call passes compareAndSet. A nonzero pointer is destroyed and then cleared.
   */
  private void dispose() {
    if (mDisposed.compareAndSet(false, true)) {

      if (getHandle() != 0)
        nativeDestroy(getHandle());


      nativePointer = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreStatisticRecord.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
