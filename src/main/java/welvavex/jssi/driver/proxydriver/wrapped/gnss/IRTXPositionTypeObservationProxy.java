/*
 * Wraps a native RTX position-type observation on top of the IGNSSObservationProxy handle and
 * reads its position type as an RTXPositionTypeProxy value. Its own swigCPtr holds the subclass
 * address, while the base is given the upcast address; delete clears both.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRTXPositionTypeObservationProxy extends IGNSSObservationProxy {
  private long swigCPtr;

  public IRTXPositionTypeObservationProxy(long cPtr, boolean bFutureUse) {
    super(
      WelvavexSsiGnssJNI.IRTXPositionTypeObservationProxy_SWIGUpcast(cPtr),
      bFutureUse
    );
    swigCPtr = cPtr;
  }

  public static long getCPtr(IRTXPositionTypeObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.
        delete_IRTXPositionTypeObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs after this level has cleared the inherited swigCMemOwn flag, so the base sees ownership
    // already given up when it releases its own handle.
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IRTXPositionTypeObservationProxy)
      equal = ((IRTXPositionTypeObservationProxy)obj).swigCPtr == swigCPtr;
    return equal;
  }

  public void finalize() {
    delete();
  }

  public RTXPositionTypeProxy getRTXPositionType() {
    return RTXPositionTypeProxy.swigToEnum(
      WelvavexSsiGnssJNI.IRTXPositionTypeObservationProxy_getRTXPositionType(
        swigCPtr,
        this
      )
    );
  }

  public int hashCode() {
    return (int) swigCPtr;
  }
}
