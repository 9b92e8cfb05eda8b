/*
 * Wraps a native turn-to parameter that holds one vertical angle, read and written through JNI
 * using this wrapper's address. Its type comes back as an int code mapped to
 * TurnToParameterTypeProxy. ITurnToParameterProxy.getTurnToParameterVerticalAngle gives a
 * non-owning wrapper, while the public constructor takes ownership as given.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITurnToParameterVerticalAngleProxy extends ITurnToParameterProxy {
  private long swigCPtr;

  public ITurnToParameterVerticalAngleProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ITurnToParameterVerticalAngleProxy_SWIGUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(ITurnToParameterVerticalAngleProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Clearing the flag before the native delete and zeroing the address after it keeps a repeated
   * call from freeing twice. super.delete then clears the base address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITurnToParameterVerticalAngleProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public TurnToParameterTypeProxy getTurnToParameterType() {
    return TurnToParameterTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.ITurnToParameterVerticalAngleProxy_getTurnToParameterType(swigCPtr, this));
  }

  public double getVerticalAngle() {
    return WelvavexSsiTotalStationJNI.ITurnToParameterVerticalAngleProxy_getVerticalAngle(swigCPtr, this);
  }

  public void setVerticalAngle(double verticalAngle) {
    WelvavexSsiTotalStationJNI.ITurnToParameterVerticalAngleProxy_setVerticalAngle(swigCPtr, this, verticalAngle);
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof ITurnToParameterVerticalAngleProxy)) {
      return false;
    } else {
      return ((ITurnToParameterVerticalAngleProxy)obj).swigCPtr == swigCPtr;
    }
  }
  
  /**
   * Uses only the low 32 bits of the address, which is still consistent with equals.
   */
  public int hashCode() { return (int)swigCPtr; }
}
