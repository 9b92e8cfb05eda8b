/*
 * Wraps a native update that carries one reference station. It is built from a station wrapper and
 * gives a station back through getReferenceStation.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ReferenceStationUpdateProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ReferenceStationUpdateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public ReferenceStationUpdateProxy(ReferenceStationProxy referenceStation) {
    // Only the station's native address and wrapper go to the native constructor, and a null
    // station becomes address 0.
    this(
        WelvavexSsiGnssJNI.new_ReferenceStationUpdateProxy(
            ReferenceStationProxy.getCPtr(referenceStation),
            referenceStation),
        true);
  }

  public static long getCPtr(ReferenceStationUpdateProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Frees the native object only if this wrapper owns it, then zeroes the address in either
      // case.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ReferenceStationUpdateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ReferenceStationUpdateProxy &&
        ((ReferenceStationUpdateProxy) obj).swigCPtr == this.swigCPtr);
  }

  @Override
  public void finalize() {
    delete();
  }

  public ReferenceStationProxy getReferenceStation() {
    // Every call returns a new owning wrapper, so each returned station must be freed on its own.
    return new ReferenceStationProxy(
        WelvavexSsiGnssJNI.ReferenceStationUpdateProxy_getReferenceStation(
            swigCPtr,
            this),
        true);
  }

  @Override
  public int hashCode() {
    return ((int) swigCPtr);
  }
}
