/*
 * Exposes the heading and the horizontal and vertical speeds of a native velocity observation as
 * doubles. The wrapper passes its derived address to each native getter, while its base class
 * holds the upcast address and the shared ownership flag.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/** Velocity observation */
public class IVelocityObservationProxy extends IGNSSObservationProxy {
  private long swigCPtr;

  public IVelocityObservationProxy(long cPtr, boolean cMemoryOwn) {
    // The base class receives the upcast address; the derived address stays here for the getters
    // and for delete.
    super(WelvavexSsiGnssJNI.IVelocityObservationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IVelocityObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IVelocityObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * \return Heading.
   */
  public double getHeading() {
    return WelvavexSsiGnssJNI.IVelocityObservationProxy_getHeading(swigCPtr, this);
  }

  /**
   * \return Horizontal speed.
   */
  public double getHorizontal() {
    return WelvavexSsiGnssJNI.IVelocityObservationProxy_getHorizontal(swigCPtr, this);
  }

  /**
   * \return Vertical speed.
   */
  public double getVertical() {
    return WelvavexSsiGnssJNI.IVelocityObservationProxy_getVertical(swigCPtr, this);
  }

  public boolean equals(Object obj) {
    // Equal only when the other object is this class or a subclass and wraps the same native
    // address, so two wrappers of one object compare equal.
    boolean equal = false;
    if (obj instanceof IVelocityObservationProxy)
      equal = ((IVelocityObservationProxy)obj).swigCPtr == swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
