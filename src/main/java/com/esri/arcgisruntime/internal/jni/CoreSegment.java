/*
 * Wraps a native geometry segment handle and exposes its endpoints, closed and curve flags, object
 * type and spatial reference through static native calls. fromHandle reads the native object type
 * and builds the matching subclass wrapper, so callers get an elliptic arc, line or cubic Bézier
 * wrapper. Each wrapper owns its handle, and finalize disposes it once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSegment
{
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  /**
   * Runs once when the class is initialized, before any native method of this class can be called.
   */
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }
  
  public static native void nativeDestroy(long paramLong);
  private static native long nativeGetEndPoint(long paramLong);
  private static native boolean nativeGetIsClosed(long paramLong);
  private static native boolean nativeGetIsCurve(long paramLong);
  private static native int nativeGetObjectType(long paramLong);
  private static native long nativeGetSpatialReference(long paramLong);
  private static native long nativeGetStartPoint(long paramLong);

  /**
   * A 0 handle gives null. Otherwise the native type picks the wrapper; for example, a type
   * mapping to LINESEGMENT goes to CoreLineSegment.fromHandle, and any other type throws
   * UnsupportedOperationException naming it.
   */
  public static CoreSegment fromHandle(long handle)
  {
    CoreSegment out;
    if (handle != 0L)
    {
      // create wrapper based on object type
      int objectType = nativeGetObjectType(handle);
      CoreSegmentType type = CoreSegmentType.fromValue(objectType);
      switch (type)
      {
        case ELLIPTICARCSEGMENT:
          out = CoreEllipticArcSegment.fromHandle(handle);
          break;
        case LINESEGMENT:
        	out = CoreLineSegment.fromHandle(handle);
          break;
        case CUBICBEZIERSEGMENT:
        	out = CoreCubicBezierSegment.fromHandle(handle);
          break;
        default:
          throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + type.toString());
      }
    }
    else
    {
      out = null;
    }
    return out;
  }
  
  
  public CorePoint getEndPoint()
  {
    return CorePoint.fromHandle(nativeGetEndPoint(getHandle()));
  }
  
  public long getHandle()
  {
    return this.handle;
  }
  
  public boolean isClosed()
  {
    return nativeGetIsClosed(getHandle());
  }
  
  public boolean isCurve()
  {
    return nativeGetIsCurve(getHandle());
  }
  
  public CoreSegmentType getObjectType()
  {
    return CoreSegmentType.fromValue(nativeGetObjectType(getHandle()));
  }
  
  /**
   * The compareAndSet keeps nativeDestroy to a single call, and zeroing the handle afterwards
   * means later getters pass 0.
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
  
  /**
   * A failure in dispose is printed and swallowed so that super.finalize still runs.
   */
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
      System.err.println("Error - exception thrown in finalizer of CoreSegment.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }
  
  public CoreSpatialReference getSpatialReference()
  {
    return CoreSpatialReference.fromHandle(nativeGetSpatialReference(getHandle()));
  }
  
  public CorePoint getStartPoint()
  {
    return CorePoint.fromHandle(nativeGetStartPoint(getHandle()));
  }
}
