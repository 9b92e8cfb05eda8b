/*
 * Wraps a native GNSS coordinate observation as a subclass of the observation proxy, keeping its
 * own pointer beside the upcast one handed to the superclass. getCoordinates fetches the position
 * through JNI, and delete frees the native object only when this handle owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ICoordinateObservationProxy extends welvavex.jssi.driver.proxydriver.wrapped.gnss.IGNSSObservationProxy {
  private long swigCPtr;

  public ICoordinateObservationProxy(long cPtr, boolean bFutureUse) {
    super(WelvavexSsiGnssJNI.ICoordinateObservationProxy_SWIGUpcast(cPtr), bFutureUse);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICoordinateObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Only an owning handle frees the native observation; a non-owning one just drops its
      // pointer.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ICoordinateObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public CoordinatesProxy getCoordinates() {
    // Each call builds a new CoordinatesProxy with true as its second argument, unlike the
    // base-settings getter, which passes false for the same type.
    return new CoordinatesProxy(WelvavexSsiGnssJNI.ICoordinateObservationProxy_getCoordinates(swigCPtr, this), true);
  }

  public boolean equals(Object obj) {
    if (obj instanceof ICoordinateObservationProxy) {
      ICoordinateObservationProxy o = (ICoordinateObservationProxy) obj;
      return o.swigCPtr == swigCPtr;
    }
    return false;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }  

}
