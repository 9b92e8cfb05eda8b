/*
 * Base wrapper for a native turn-to parameter. It holds the native address and the ownership flag
 * and reports the parameter type as an enum constant. Its static methods ask the native side for
 * the angle, horizontal angle or vertical angle view of a parameter. Each returns null when the
 * native call yields 0, and otherwise returns a wrapper that does not own the native memory, so
 * deleting the view never frees the original parameter.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITurnToParameterProxy {
  private long swigCPtr;
  /**
   * Read and cleared by subclass delete methods before they call this class's delete.
   */
  protected boolean swigCMemOwn;

  public ITurnToParameterProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ITurnToParameterProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  static public ITurnToParameterAngleProxy getTurnToParameterAngle(ITurnToParameterProxy itp) {
    // A null itp is passed as address 0 through getCPtr.
    long cPtr = WelvavexSsiTotalStationJNI.ITurnToParameterProxy_getTurnToParameterAngle(ITurnToParameterProxy.getCPtr(itp), itp);
    return (cPtr == 0) ? null : new ITurnToParameterAngleProxy(cPtr, false);
  }

  static public ITurnToParameterHorizontalAngleProxy getTurnToParameterHorizontalAngle(ITurnToParameterProxy itp) {
    long cPtr = WelvavexSsiTotalStationJNI.ITurnToParameterProxy_getTurnToParameterHorizontalAngle(ITurnToParameterProxy.getCPtr(itp), itp);
    return (cPtr == 0) ? null : new ITurnToParameterHorizontalAngleProxy(cPtr, false);
  }

  static public ITurnToParameterVerticalAngleProxy getTurnToParameterVerticalAngle(ITurnToParameterProxy itp) {
    long cPtr = WelvavexSsiTotalStationJNI.ITurnToParameterProxy_getTurnToParameterVerticalAngle(ITurnToParameterProxy.getCPtr(itp), itp);
    return (cPtr == 0) ? null : new ITurnToParameterVerticalAngleProxy(cPtr, false);
  }

  public void finalize() {
    delete();
  }

  /**
   * Makes no super call because this class has no wrapped parent. The address is zeroed whether or
   * not this wrapper owned the object, so any later call passes address 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITurnToParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public TurnToParameterTypeProxy getTurnToParameterType() {
    return TurnToParameterTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.ITurnToParameterProxy_getTurnToParameterType(swigCPtr, this));
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof ITurnToParameterProxy)) {
      return false;
    } else {
      // Compares base addresses only; a subclass wrapper is compared here through its upcast
      // address.
      return ((ITurnToParameterProxy)obj).swigCPtr == swigCPtr;
    }
  }
  
  public int hashCode() { return (int)swigCPtr; }

}
