/*
 * Wraps a native search parameter that holds a target mode, exposing it as TargetModeProxy; enum
 * values cross JNI as integers, converted by swigValue on the way in and swigToEnum on the way
 * out.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ISearchParameterTargetModeProxy extends ISearchParameterProxy {
  private long swigCPtr;

  public ISearchParameterTargetModeProxy(long cPtr, boolean cMemoryOwn) {
    // The base class stores the address returned by the upcast call while this class keeps cPtr,
    // so each level calls its own native functions with the address it expects.
    super(WelvavexSsiTotalStationJNI.ISearchParameterTargetModeProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISearchParameterTargetModeProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISearchParameterTargetModeProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Gets the desired target mode.
   * 
   * @return Target mode
   */

  public TargetModeProxy getTargetMode() {
    return TargetModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISearchParameterTargetModeProxy_getTargetMode(swigCPtr, this));
  }

  /**
   * Sets the desired target mode.
   * 
   * @param targetMode Target mode
   */

  public void setTargetMode(TargetModeProxy targetMode) {
    // A null targetMode throws NullPointerException at swigValue before any native call is made.
    WelvavexSsiTotalStationJNI.ISearchParameterTargetModeProxy_setTargetMode(swigCPtr, this, targetMode.swigValue());
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISearchParameterTargetModeProxy) {
      ISearchParameterTargetModeProxy other = (ISearchParameterTargetModeProxy) obj;
      equal = (other.swigCPtr == this.swigCPtr);
    }
    return equal;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

}
