/*
 * Wraps a native satellite update built from a satellite container. The container is read back
 * through getSatelliteContainer as a borrowed wrapper.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class SatelliteUpdateProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public SatelliteUpdateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public SatelliteUpdateProxy(SatelliteContainerProxy satellites) {
    // A null container becomes address 0 through getCPtr.
    this(
        WelvavexSsiGnssJNI.new_SatelliteUpdateProxy(
            SatelliteContainerProxy.getCPtr(satellites),
            satellites),
        true);
  }

  public static long getCPtr(SatelliteUpdateProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_SatelliteUpdateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof SatelliteUpdateProxy &&
        ((SatelliteUpdateProxy) obj).swigCPtr == this.swigCPtr);
  }

  @Override
  public void finalize() {
    delete();
  }

  public SatelliteContainerProxy getSatelliteContainer() {
    long cPtr = WelvavexSsiGnssJNI.SatelliteUpdateProxy_getSatelliteContainer(
        swigCPtr,
        this);
    // Address 0 becomes null. Otherwise the wrapper does not own the container, so its delete
    // frees nothing, and it must not be used after this update is deleted.
    return (cPtr == 0) ? null : new SatelliteContainerProxy(cPtr, false);
  }

  @Override
  public int hashCode() {
    return ((int) swigCPtr);
  }
}
