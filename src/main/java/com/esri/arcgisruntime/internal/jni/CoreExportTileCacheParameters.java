/*
 * Holds the settings for a tile cache export in a native object: area of interest, compression
 * quality and a vector of level ids, all read and written through the handle. Unlike the result
 * wrappers, the public constructor allocates a native object itself, clone duplicates it into a
 * separately owned wrapper, and getLongValue exposes a cached native instance id through
 * LongProvider.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreExportTileCacheParameters
    implements LongProvider
{
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long nativeHandle;
  private volatile Long mInstanceId;
  
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }
  
  private static native long nativeClone(long nativeHandle);
  
  private static native long nativeCreate();
  
  private static native long nativeGetAreaOfInterest(long nativeHandle);
  
  private static native float nativeGetCompressionQuality(long nativeHandle);
  
  private static native long nativeGetInstanceId(long nativeHandle);
  
  private static native long nativeGetLevelIds(long nativeHandle);
  
  private static native void nativeSetAreaOfInterest(long nativeHandle, long paramLong);
  
  private static native void nativeSetCompressionQuality(long nativeHandle, float paramFloat);
  
  public void setAreaOfInterest(CoreGeometry value)
  {
    // A null geometry is sent as handle 0.
    nativeSetAreaOfInterest(getHandle(), value != null ? value.getHandle() : 0L);
  }
  
  public void setCompressionQuality(float value)
  {
    nativeSetCompressionQuality(getHandle(), value);
  }
  
  public CoreExportTileCacheParameters()
  {
    nativeHandle = nativeCreate();
  }
  
  @Override
  public CoreExportTileCacheParameters clone()
  {
    // Returns null if the native clone yields handle 0.
    return fromHandle(nativeClone(getHandle()));
  }
  
  private void dispose()
  {
    if (mDisposed.compareAndSet(false, true))
    {
      if (getHandle() != 0L) {
        nativeDestroy(getHandle());
      }
      nativeHandle = 0L;
    }
  }
  
  public static native void nativeDestroy(long paramLong);
  
  public CoreGeometry getAreaOfInterest()
  {
    return CoreGeometry.fromHandle(nativeGetAreaOfInterest(getHandle()));
  }
  
  @Override
  public Long getLongValue()
  {
    // the native instance id is fetched once and cached
    if (mInstanceId == null) {
      // Once cached, the id is still returned after dispose has zeroed the handle.
      mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }
    return mInstanceId;
  }
  
  public float getCompressionQuality()
  {
    return nativeGetCompressionQuality(getHandle());
  }
  
  public long getHandle()
  {
    return nativeHandle;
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
      System.err.println("Error - exception thrown in finalizer of CoreExportTileCacheParameters.\n" + e
        .getMessage());
      e.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }
  
  public static CoreExportTileCacheParameters fromHandle(long handle)
  {
    CoreExportTileCacheParameters obj = null;
    if (handle != 0L)
    {
      // The public constructor already creates a native object, so that one is destroyed here
      // before the given handle is adopted; otherwise it would never be freed.
      obj = new CoreExportTileCacheParameters();
      if (obj.nativeHandle != 0L) {
        nativeDestroy(obj.nativeHandle);
      }
      obj.nativeHandle = handle;
    }
    return obj;
  }
  
  public CoreVector getLevelIds()
  {
    // Returns the level ids as a CoreVector wrapper, or null for a zero handle.
    return CoreVector.fromHandle(nativeGetLevelIds(getHandle()));
  }
}
