/*
 * Wraps a native facility: a point plus routing settings such as per-attribute added costs, curb
 * approach, bearing and tolerance, impedance cutoff, navigation latency and speed, an id, a name
 * and a network location. Each getter and setter passes the stored handle to a static native
 * method. Along the way it converts native ints, handles and UTF-8 bytes to and from Java enums,
 * wrappers and strings. A facility is made empty, from a point, by cloning, or by adopting a
 * handle in fromHandle. Its native object is destroyed once, on finalization.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreFacility {
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long handle;

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	/**
	 * A zero handle gives null. The no-argument constructor sets no handle, so the destroy branch
	 * does not run here, and the wrapper then adopts and owns the given handle.
	 */
	public static CoreFacility fromHandle(long handle) {
		CoreFacility fromHandle = null;
		if (handle != 0) {
			fromHandle = new CoreFacility();
			if (fromHandle.handle != 0) {
				nativeDestroy(fromHandle.handle);
			}
			fromHandle.handle = handle;
		}
		return fromHandle;
	}

  /**
   * Leaves the handle at 0 so that fromHandle can install one.
   */
  public CoreFacility() {
	}

	public CoreFacility(CorePoint position) {
		// A null point is passed to native code as handle 0.
		long position2 = 0;
		if (position != null) {
			position2 = position.getHandle();
		}
		handle = nativeCreateWithPoint(position2);
	}

  private void dispose(){
    // compareAndSet makes sure nativeDestroy runs at most once. The handle is zeroed afterwards so
    // later calls pass 0.
    if (mDisposed.compareAndSet(false, true)){
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			handle = 0;
		}
	}

  private static native long nativeClone(long peer2);
  @Override
	public CoreFacility clone () {
		// nativeClone's handle is adopted by a new wrapper, so the copy and this facility are
		// destroyed separately. A zero result gives null.
		return CoreFacility.fromHandle(nativeClone(getHandle()));
	}

  private static native long nativeCreateWithPoint(long position);

  public static native void nativeDestroy(long peer2);

  private static native double nativeGetAddedCost(long peer, String costAttributeName);

  /**
   * The cost is looked up by attribute name, so each cost attribute holds its own value, written
   * by setAddedCost with the same name.
   */
  public double getAddedCost(String costAttributeName) {
    return nativeGetAddedCost(getHandle(), costAttributeName);
  }

  private static native int nativeGetCurbApproach(long peer2);

  public CurbApproach getCurbApproach() {
    // The native int is mapped back to a CurbApproach constant by fromValue.
    return CurbApproach.fromValue(nativeGetCurbApproach(getHandle()));
  }

  private static native double nativeGetCurrentBearing(long peer2);

  public double getCurrentBearing() {
    return nativeGetCurrentBearing(getHandle());
  }

  private static native double nativeGetCurrentBearingTolerance(long peer2);

  public double getCurrentBearingTolerance() {
    return nativeGetCurrentBearingTolerance(getHandle());
  }

  private static native double nativeGetDistanceToNetworkLocation(long peer2);

  public double getDistanceToNetworkLocation() {
    return nativeGetDistanceToNetworkLocation(getHandle());
  }

  private static native int nativeGetFacilityId(long peer2);

  public int getFacilityId() {
    return nativeGetFacilityId(getHandle());
  }

  private static native long nativeGetGeometry(long peer2);

  public CorePoint getGeometry() {
    return CorePoint.fromHandle(nativeGetGeometry(getHandle()));
  }

  public long getHandle(){
    return handle;
  }

  private static native double nativeGetImpedanceCutoff(long peer2);

  public double getImpedanceCutoff() {
    return nativeGetImpedanceCutoff(getHandle());
  }

  private static native int nativeGetLocationStatus(long peer2);

  public LocationStatus getLocationStatus() {
    return LocationStatus.fromValue(nativeGetLocationStatus(getHandle()));
  }

  private static native byte[] nativeGetName(long peer2);

  public String getName() {
    String javaResult = null;
    try {
      // A null byte array becomes a null name; any other array is decoded as UTF-8.
      byte[] bytes = nativeGetName(getHandle());
      javaResult = bytes == null ? null : new String(bytes, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
    return javaResult;
  }

  private static native double nativeGetNavigationLatency(long peer2);

  public double getNavigationLatency() {
    return nativeGetNavigationLatency(getHandle());
  }

  private static native double nativeGetNavigationSpeed(long peer2);

  public double getNavigationSpeed() {
    return nativeGetNavigationSpeed(getHandle());
  }

  private static native long nativeGetNetworkLocation(long peer2);

  public CoreNetworkLocation getNetworkLocation() {
    return CoreNetworkLocation.fromHandle(nativeGetNetworkLocation(getHandle()));
  }

  @Override
	public void finalize() throws Throwable {
		try {
			dispose();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreFacility.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

  private static native void nativeSetAddedCost(long peer, String costAttributeName, double addedCost);

  public void setAddedCost(String costAttributeName, double addedCost) {
    nativeSetAddedCost(getHandle(), costAttributeName, addedCost);
  }

  private static native void nativeSetCurbApproach(long peer, int curbApproach);

  public void setCurbApproach(CurbApproach curbApproach) {
    // curbApproach must not be null, because its int value is read before the native call.
    nativeSetCurbApproach(getHandle(), curbApproach.getValue());
  }

  private static native void nativeSetCurrentBearing(long peer, double value);

  public void setCurrentBearing(double value) {
    nativeSetCurrentBearing(getHandle(), value);
  }

  private static native void nativeSetCurrentBearingTolerance(long peer, double value);

  public void setCurrentBearingTolerance(double value) {
    nativeSetCurrentBearingTolerance(getHandle(), value);
  }

  private static native void nativeSetFacilityId(long peer, int id);

  public void setFacilityId(int id) {
    nativeSetFacilityId(getHandle(), id);
  }

  private static native void nativeSetImpedanceCutoff(long peer, double value);

  public void setImpedanceCutoff(double value) {
    nativeSetImpedanceCutoff(getHandle(), value);
  }

  private static native void nativeSetName(long peer, String name);

  public void setName(String name) {
    // The name goes to native code as a Java String, while getName reads it back as UTF-8 bytes.
    nativeSetName(getHandle(), name);
  }

  private static native void nativeSetNavigationLatency(long peer, double navigationLatency);

  public void setNavigationLatency(double navigationLatency) {
    nativeSetNavigationLatency(getHandle(), navigationLatency);
  }

  private static native void nativeSetNavigationSpeed(long peer, double navigationSpeed);

  public void setNavigationSpeed(double navigationSpeed) {
    nativeSetNavigationSpeed(getHandle(), navigationSpeed);
  }

  private static native void nativeSetNetworkLocation(long handle, long networkPoint);

  public void setNetworkLocation(CoreNetworkLocation networkPoint) {
    // A null network location is passed as handle 0; otherwise only its handle is passed.
    long networkPoint2 = 0;
    if (networkPoint != null) {
      networkPoint2 = networkPoint.getHandle();
    }
    nativeSetNetworkLocation(getHandle(), networkPoint2);
  }
}
