/*
 * Reads the entries of a native variance-covariance observation: three variances, three
 * covariances and the unit variance. A covariance matrix is symmetric, so xy, xz and yz cover the
 * yx, zx and zy entries. The wrapper shares the base observation wrapper's ownership flag and
 * keeps its own derived address for the native getters.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/** Covariance matrix observation */
public class IVCVObservationProxy extends IGNSSObservationProxy {
  private long swigCPtr;

  public IVCVObservationProxy(long cPtr, boolean cMemoryOwn) {
    // The upcast address goes to the base wrapper, while this class keeps the derived address in
    // its own field.
    super(WelvavexSsiGnssJNI.IVCVObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IVCVObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Setting the ownership flag to false before the native delete means the super.delete() call
    // below sees no ownership.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IVCVObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * X variance.
   * \return VCVxx.
   */
  public double getVCVxx() {
    return WelvavexSsiGnssJNI.IVCVObservationProxy_getVCVxx(swigCPtr, this);
  }

  /**
   * X Y covariance.
   * \return VCVxy.
   */
  public double getVCVxy() {
    return WelvavexSsiGnssJNI.IVCVObservationProxy_getVCVxy(swigCPtr, this);
  }

  /**
   * X Z covariance.
   * \return VCVxz.
   */
  public double getVCVxz() {
    return WelvavexSsiGnssJNI.IVCVObservationProxy_getVCVxz(swigCPtr, this);
  }

  /**
   * Y variance.
   * \return VCVyy.
   */
  public double getVCVyy() {
    return WelvavexSsiGnssJNI.IVCVObservationProxy_getVCVyy(swigCPtr, this);
  }

  /**
   * Y Z covariance.
   * \return VCVyz.
   */
  public double getVCVyz() {
    return WelvavexSsiGnssJNI.IVCVObservationProxy_getVCVyz(swigCPtr, this);
  }

  /**
   * Z variance.
   * \return VCVzz.
   */
  public double getVCVzz() {
    return WelvavexSsiGnssJNI.IVCVObservationProxy_getVCVzz(swigCPtr, this);
  }

  /**
   * Unit variance.
   * \return Unit variance.
   */
  public double getUnitVariance() {
    return WelvavexSsiGnssJNI.IVCVObservationProxy_getUnitVariance(swigCPtr, this);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IVCVObservationProxy)
      equal = ((IVCVObservationProxy)obj).swigCPtr == swigCPtr;
    return equal;
  }

  /**
   * Keeps only the low 32 bits of the address, e.g. 0x1_0000_0010 hashes to 0x10; different
   * addresses can collide, but equal ones always give the same hash.
   */
  public int hashCode() {
    return (int)swigCPtr;
  }

}
