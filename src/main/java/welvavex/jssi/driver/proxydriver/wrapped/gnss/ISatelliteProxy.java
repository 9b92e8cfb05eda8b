/*
 * Read-only view of one satellite held in native memory. Azimuth, elevation, several
 * signal-to-noise values, type, number, and the enabled and used flags are each fetched fresh on
 * every call. Wrappers returned by ISatelliteVector.get() do not own their satellite, while
 * clone() returns one that does, which frees its native object on delete() or finalize.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISatelliteProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ISatelliteProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISatelliteProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISatelliteProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public double getAzimuth() {
    return WelvavexSsiGnssJNI.ISatelliteProxy_getAzimuth(swigCPtr, this);
  }

  public double getElevation() {
    return WelvavexSsiGnssJNI.ISatelliteProxy_getElevation(swigCPtr, this);
  }

  public boolean getEnabled() {
    return WelvavexSsiGnssJNI.ISatelliteProxy_getEnabled(swigCPtr, this);
  }

  public int getNumber() {
    return WelvavexSsiGnssJNI.ISatelliteProxy_getNumber(swigCPtr, this);
  }

  public double getSNR1() {
    return WelvavexSsiGnssJNI.ISatelliteProxy_getSNR1(swigCPtr, this);
  }

  public double getSNR2() {
    return WelvavexSsiGnssJNI.ISatelliteProxy_getSNR2(swigCPtr, this);
  }

  public double getSNR2C() {
    return WelvavexSsiGnssJNI.ISatelliteProxy_getSNR2C(swigCPtr, this);
  }

  public double getSNR5() {
    return WelvavexSsiGnssJNI.ISatelliteProxy_getSNR5(swigCPtr, this);
  }

  public SatelliteTypeProxy getSatelliteType() {
    // The native call returns an integer, which swigToEnum maps to the matching enum constant.
    return SatelliteTypeProxy.swigToEnum(WelvavexSsiGnssJNI.ISatelliteProxy_getSatelliteType(swigCPtr, this));
  }

  public char getSatelliteTypeChar() {
    return WelvavexSsiGnssJNI.ISatelliteProxy_getSatelliteTypeChar(swigCPtr, this);
  }

  public boolean getUsed() {
    return WelvavexSsiGnssJNI.ISatelliteProxy_getUsed(swigCPtr, this);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISatelliteProxy)
      equal = (((ISatelliteProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public ISatelliteProxy clone() {
    // The result is wrapped with the owning flag set to true, so this wrapper's delete() frees the
    // cloned native object, unlike list elements.
    return new ISatelliteProxy(WelvavexSsiGnssJNI.ISatelliteProxy_clone(swigCPtr, this), true);
  }

}
