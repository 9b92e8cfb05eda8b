/*
 * Wraps a native selection-properties object whose only exposed setting is a color, read and
 * written through the held handle. Instances either create a fresh native object or adopt an
 * existing handle through fromHandle, and finalize destroys the owned object once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSelectionProperties
{
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  private static native long nativeGetColor(long paramLong);
  private static native void nativeSetColor(long paramLong1, long paramLong2);
  protected long handle;
  
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }
  
  private static native long nativeCreate();
 
  public static native void nativeDestroy(long paramLong);

  public CoreSelectionProperties()
  {
    this.handle = nativeCreate();
  }
  
  /**
   * The constructor always creates a native object, so that fresh object is destroyed before the
   * given handle is adopted; a 0 handle returns null without creating anything.
   */
  public static CoreSelectionProperties fromHandle(long handle)
  {
    CoreSelectionProperties instance = null;
    if (handle != 0) {
      instance = new CoreSelectionProperties(); 
      if (instance.handle != 0L) {
        nativeDestroy(instance.handle);
      }
      instance.handle = handle;
    }
    return instance;
  }
  
  
  public CoreColor getColor()
  {
    return CoreColor.fromHandle(nativeGetColor(getHandle()));
  }
  
  
  public long getHandle()
  {
    return this.handle;
  }
  
  /**
   * A null color is sent as handle 0.
   */
  public void setColor(CoreColor color)
  {
    long colorPtr = 0;
    if (color != null) {
      colorPtr = color.getHandle();
    }
    nativeSetColor(getHandle(), colorPtr);
  }
  
  /**
   * Runs at most once because of the compareAndSet, and zeroes the handle after the native object
   * is destroyed.
   */
  private void dispose()
  {
    if (this.mDisposed.compareAndSet(false, true))
    {
      if (getHandle() != 0L)
        nativeDestroy(getHandle());
      this.handle = 0;
    }
  }
  
  @Override
  public void finalize()
    throws Throwable
  {
    try
    {
      dispose();
    }
    catch (Exception e)
    {
      System.err.println("Error - exception thrown in finalizer of CoreSelectionProperties.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }
}
