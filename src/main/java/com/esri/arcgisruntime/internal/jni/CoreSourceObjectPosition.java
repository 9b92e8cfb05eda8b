/*
 * Wraps a native object holding three values: a source index, a source object id and a double
 * position. The no-argument constructor allocates nothing and leaves nativePointer at 0. The
 * pointer is set either by the three-argument constructor or by fromHandle. Accessors pass the
 * pointer to static natives, and the finalizer destroys it at most once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSourceObjectPosition
{
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }

  protected long nativePointer;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public CoreSourceObjectPosition() {
  }

  /**
   * A 0 pointer gives null. The default constructor leaves nativePointer at 0, so the destroy
   * branch is skipped and the given pointer is adopted directly.
   */
  public static CoreSourceObjectPosition fromHandle(long pointer) {
    CoreSourceObjectPosition ret = null;
    if (pointer != 0)
    {
      ret = new CoreSourceObjectPosition();
      if (ret.nativePointer != 0)
        nativeDestroy(ret.nativePointer);
      ret.nativePointer = pointer;
    }
    return ret;
  }

  private static native long nativeCreateWithPosition(int sourceIndex, long sourceObjectId, double position);
  public static native void nativeDestroy(long pointer);
  private static native double nativeGetPosition(long pointer);
  private static native int nativeGetSourceIndex(long pointer);
  private static native long nativeGetSourceObjectId(long pointer);
  private static native void nativeSetPosition(long pointer, double value);
  private static native void nativeSetSourceIndex(long pointer, int value);
  private static native void nativeSetSourceObjectId(long pointer, long value);

  public CoreSourceObjectPosition(int sourceIndex, long sourceObjectId, double position) {
    nativePointer = nativeCreateWithPosition(sourceIndex, sourceObjectId, position);
  }

  public long getHandle() {
    return nativePointer;
  }

  public double getPosition() {
    return nativeGetPosition(getHandle());
  }

  public int getSourceIndex() {
    return nativeGetSourceIndex(getHandle());
  }

  public long getSourceObjectId() {
    return nativeGetSourceObjectId(getHandle());
  }

  public void setPosition(double position) {
    nativeSetPosition(getHandle(), position);
  }

  public void setSourceIndex(int sourceIndex) {
    nativeSetSourceIndex(getHandle(), sourceIndex);
  }

  public void setSourceObjectId(long sourceObjectId) {
    nativeSetSourceObjectId(getHandle(), sourceObjectId);
  }

  /**
   * Only the first call passes compareAndSet. The native object is destroyed if the pointer is
   * nonzero, and the pointer is then zeroed.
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
      System.err.println("Error - exception thrown in finalizer of CoreSourceObjectPosition.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
