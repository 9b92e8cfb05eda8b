/*
 * Wraps a native turn-to parameter that holds one horizontal angle, which is read and written
 * through JNI calls taking this wrapper's address. Its type comes back from native code as an int
 * code that is mapped to TurnToParameterTypeProxy. The wrapper is reached through
 * ITurnToParameterProxy.getTurnToParameterHorizontalAngle, which never grants ownership, or
 * through the public constructor.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITurnToParameterHorizontalAngleProxy extends ITurnToParameterProxy {
  private long swigCPtr;

  public ITurnToParameterHorizontalAngleProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ITurnToParameterHorizontalAngleProxy_SWIGUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(ITurnToParameterHorizontalAngleProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * The base class delete runs after this one, so both the subtype address and the base address
   * end up as 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITurnToParameterHorizontalAngleProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public double getHorizontalAngle() {
    return WelvavexSsiTotalStationJNI.ITurnToParameterHorizontalAngleProxy_getHorizontalAngle(swigCPtr, this);
  }

  public TurnToParameterTypeProxy getTurnToParameterType() {
    // This class routes the type query to its own native entry point using the subtype address
    // rather than the base one.
    return TurnToParameterTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.ITurnToParameterHorizontalAngleProxy_getTurnToParameterType(swigCPtr, this));
  }

  public void setHorizontalAngle(double horizontalAngle) {
    WelvavexSsiTotalStationJNI.ITurnToParameterHorizontalAngleProxy_setHorizontalAngle(swigCPtr, this, horizontalAngle);
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof ITurnToParameterHorizontalAngleProxy)) {
      return false;
    } else {
      return ((ITurnToParameterHorizontalAngleProxy)obj).swigCPtr == swigCPtr;
    }
  }
  
  public int hashCode() { return (int)swigCPtr; }

}
