/*
 * Wraps a native service-area facility: a point plus routing settings such as curb approach,
 * bearing and tolerance, keyed added costs, impedance cutoffs, navigation speed and latency, name
 * and id. Each getter and setter forwards to a static native call on the held handle, converting
 * wrappers to handles (0 for null), enums to and from ints, and the name from UTF-8 bytes.
 * Instances come from the point constructor, from fromHandle adopting a handle, or from clone. The
 * wrapper then owns its handle, and finalize destroys it once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreServiceAreaFacility
{
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;
  
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }
  
  private static native long nativeClone(long paramLong);
  private static native long nativeCreateWithPoint(long paramLong);
  
  public static native void nativeDestroy(long paramLong);
  
  private static native double nativeGetAddedCost(long paramLong, String paramString);
  private static native int nativeGetCurbApproach(long paramLong);
  private static native double nativeGetCurrentBearing(long paramLong);
  private static native double nativeGetCurrentBearingTolerance(long paramLong);
  private static native double nativeGetDistanceToNetworkLocation(long paramLong);
  private static native int nativeGetFacilityId(long paramLong);
  private static native long nativeGetGeometry(long paramLong);
  private static native long nativeGetImpedanceCutoffs(long paramLong);
  private static native int nativeGetLocationStatus(long paramLong);
  private static native byte[] nativeGetName(long paramLong);
  private static native double nativeGetNavigationLatency(long paramLong);
  private static native double nativeGetNavigationSpeed(long paramLong);
  private static native long nativeGetNetworkLocation(long paramLong);
  private static native void nativeSetAddedCost(long paramLong, String paramString, double paramDouble);
  private static native void nativeSetCurbApproach(long paramLong, int paramInt);
  private static native void nativeSetCurrentBearing(long paramLong, double paramDouble);
  private static native void nativeSetCurrentBearingTolerance(long paramLong, double paramDouble);
  private static native void nativeSetFacilityId(long paramLong, int paramInt);
  private static native void nativeSetName(long paramLong, String paramString);
  private static native void nativeSetNavigationLatency(long paramLong, double paramDouble);
  private static native void nativeSetNavigationSpeed(long paramLong, double paramDouble);
  private static native void nativeSetNetworkLocation(long paramLong1, long paramLong2);
  
  /**
   * Leaves handle at 0, so the destroy check in fromHandle finds nothing to free and simply adopts
   * the given handle.
   */
  public CoreServiceAreaFacility() {}
  
  /**
   * The copy is made natively and wrapped in a new, separately owned instance; a 0 result from
   * nativeClone makes this return null.
   */
  @Override
  public CoreServiceAreaFacility clone()
  {
    return fromHandle(nativeClone(getHandle()));
  }

  /**
   * A null point is sent as handle 0 rather than rejected in Java.
   */
  public CoreServiceAreaFacility(CorePoint geometry)
  {
    long geometryHandle = 0;
    if (geometry != null)
      geometryHandle = geometry.getHandle();
    this.handle = nativeCreateWithPoint(geometryHandle);
  }
  
  /**
   * A 0 handle gives null. Otherwise the new instance takes ownership of the handle, so its
   * finalize will destroy that native object.
   */
  public static CoreServiceAreaFacility fromHandle(long handle)
  {
    CoreServiceAreaFacility instance = null;
    if (handle != 0)
    {
      instance = new CoreServiceAreaFacility();
      if (instance.handle != 0L) {
        nativeDestroy(instance.handle);
      }
      instance.handle = handle;
    }
    return instance;
  }
  
  /**
   * Costs are keyed by an option string passed straight to native code, with no check here for an
   * unknown or null key.
   */
  public double getAddedCost(String optionKey)
  {
    return nativeGetAddedCost(getHandle(), optionKey);
  }
  
  
  public CurbApproach getCurbApproach()
  {
    return CurbApproach.fromValue(nativeGetCurbApproach(getHandle()));
  }
  
  
  public double getCurrentBearing()
  {
    return nativeGetCurrentBearing(getHandle());
  }
  
  
  public double getCurrentBearingTolerance()
  {
    return nativeGetCurrentBearingTolerance(getHandle());
  }
  
  public double getDistanceToNetworkLocation()
  {
    return nativeGetDistanceToNetworkLocation(getHandle());
  }
  
  
  public int getFacilityId()
  {
    return nativeGetFacilityId(getHandle());
  }
  
  
  public CorePoint getGeometry()
  {
    return CorePoint.fromHandle(nativeGetGeometry(getHandle()));
  }
  
  public CoreVector getImpedanceCutoffs()
  {
    return CoreVector.fromHandle(nativeGetImpedanceCutoffs(getHandle()));
  }
  
  
  public LocationStatus getLocationStatus()
  {
    return LocationStatus.fromValue(nativeGetLocationStatus(getHandle()));
  }
  
  /**
   * Native code returns the name as raw bytes; a null buffer gives a null name rather than an
   * empty string.
   */
  public String getName()
  {
    String name = null;
    byte[] nameBuffer = nativeGetName(getHandle());
    if (nameBuffer != null) {
      try
      {
        // Decoded as UTF-8, so the two bytes 0xC3 0xA9 become the single character é.
        name = new String(nameBuffer, "UTF-8");
      }
      catch (UnsupportedEncodingException e)
      {
        // The checked encoding exception is rethrown as ArcGISRuntimeException with the
        // COMMONUSERDEFINEDFAILURE code, so callers see the library's own exception type.
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return name;
  }
  
  public double getNavigationLatency()
  {
    return nativeGetNavigationLatency(getHandle());
  }
  
  
  public double getNavigationSpeed()
  {
    return nativeGetNavigationSpeed(getHandle());
  }
  
  
  public CoreNetworkLocation getNetworkLocation()
  {
    return CoreNetworkLocation.fromHandle(nativeGetNetworkLocation(getHandle()));
  }
  
  public void setAddedCost(String optionKey, double addedCost)
  {
    nativeSetAddedCost(getHandle(), optionKey, addedCost);
  }
  
  /**
   * Calls getValue on the argument, so a null curb approach throws NullPointerException.
   */
  public void setCurbApproach(CurbApproach curbApproach)
  {
    nativeSetCurbApproach(getHandle(), curbApproach.getValue());
  }
  
  public void setCurrentBearing(double currentBearing)
  {
    nativeSetCurrentBearing(getHandle(), currentBearing);
  }
  
  public void setCurrentBearingTolerance(double currentBearingTolerance)
  {
    nativeSetCurrentBearingTolerance(getHandle(), currentBearingTolerance);
  }
  
  public void setFacilityId(int facilityId)
  {
    nativeSetFacilityId(getHandle(), facilityId);
  }
  
  /**
   * The name goes to native code as a Java String, while getName receives bytes and decodes them
   * itself.
   */
  public void setName(String name)
  {
    nativeSetName(getHandle(), name);
  }
  
  public void setNavigationLatency(double navigationLatency)
  {
    nativeSetNavigationLatency(getHandle(), navigationLatency);
  }
  
  public void setNavigationSpeed(double navigationSpeed)
  {
    nativeSetNavigationSpeed(getHandle(), navigationSpeed);
  }
  
  /**
   * A null location is sent as handle 0.
   */
  public void setNetworkLocation(CoreNetworkLocation location)
  {
    long locationPtr = 0;
    if (location != null)
      locationPtr = location.getHandle();
    nativeSetNetworkLocation(getHandle(), locationPtr);
  }
  
  /**
   * The compareAndSet makes nativeDestroy run at most once; the handle is zeroed afterwards so
   * later calls pass 0.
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
   * Exceptions from dispose are printed, not thrown, and super.finalize runs either way.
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
      System.err.println("Error - exception thrown in finalizer of CoreServiceAreaFacility.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }

  public long getHandle()
  {
    return this.handle;
  }
}
