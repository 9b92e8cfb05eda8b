/*
 * Wraps a native container of satellites, built empty, from a satellite vector, or from another
 * container. The vector returned by getSatellites borrows this container's native memory. The
 * container must therefore stay undeleted for as long as that vector is in use.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class SatelliteContainerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public SatelliteContainerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public SatelliteContainerProxy() {
    this(
        WelvavexSsiGnssJNI.new_SatelliteContainerProxy__SWIG_0(),
        true);
  }

  public SatelliteContainerProxy(ISatelliteVector satelliteList) {
    // A null vector becomes address 0 through getCPtr before the native constructor is called.
    this(
        WelvavexSsiGnssJNI.new_SatelliteContainerProxy__SWIG_1(
            ISatelliteVector.getCPtr(satelliteList),
            satelliteList),
        true);
  }

  public SatelliteContainerProxy(SatelliteContainerProxy satellitecontainer_) {
    this(
        WelvavexSsiGnssJNI.new_SatelliteContainerProxy__SWIG_2(
            getCPtr(satellitecontainer_),
            satellitecontainer_),
        true);
  }

  public static long getCPtr(SatelliteContainerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Clearing ownership first means a second delete or a later finalize never frees the same
      // object again.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_SatelliteContainerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof SatelliteContainerProxy &&
        ((SatelliteContainerProxy) obj).swigCPtr == this.swigCPtr);
  }

  @Override
  public void finalize() {
    delete();
  }

  public ISatelliteVector getSatellites() {
    return new ISatelliteVector(
        WelvavexSsiGnssJNI.SatelliteContainerProxy_getSatellites(
            swigCPtr,
            this),
        false);
  }

  @Override
  public int hashCode() {
    // Truncates the address to an int, so equal wrappers hash alike.
    return ((int) swigCPtr);
  }
}
