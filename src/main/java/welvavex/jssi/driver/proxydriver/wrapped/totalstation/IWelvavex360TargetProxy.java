/*
 * Wraps a native prism target whose ID check mode can be read, tested, listed and set. Each mode
 * method passes this wrapper's pointer to native code and converts modes between the enum proxy
 * and its integer value. The constructor keeps the raw pointer and hands the upcast pointer to the
 * parent. delete frees the native object only when owned, then calls the parent's delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/**
 * This class holds properties for the Welvavex 360° prism target.
 */
public class IWelvavex360TargetProxy extends IPrismIdTargetProxy {
  /**
   * Pointer used by all mode calls, so they fail to reach a live object once delete has zeroed it.
   */
  private long swigCPtr;

  public IWelvavex360TargetProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IWelvavex360TargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IWelvavex360TargetProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IWelvavex360TargetProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public Welvavex360CheckIdModeProxy getCheckIdMode() {
    // The native integer is mapped back to the enum constant by swigToEnum.
    return Welvavex360CheckIdModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.IWelvavex360TargetProxy_getCheckIdMode(swigCPtr, this));
  }

  public boolean isCheckIdModeSupported(Welvavex360CheckIdModeProxy mode) {
    // mode.swigValue() is called directly, so a null mode throws NullPointerException before any
    // native call.
    return WelvavexSsiTotalStationJNI.IWelvavex360TargetProxy_isCheckIdModeSupported(swigCPtr, this, mode.swigValue());
  }

  public Welvavex360CheckIdModeVector listSupportedCheckIdModes() {
    // The vector wrapper is created with ownership, so it is responsible for the native list it
    // receives.
    return new Welvavex360CheckIdModeVector(WelvavexSsiTotalStationJNI.IWelvavex360TargetProxy_listSupportedCheckIdModes(swigCPtr, this), true);
  }

  public void setCheckIdMode(Welvavex360CheckIdModeProxy mode) {
    // Sends the mode's integer value; a null mode fails in the same way as in
    // isCheckIdModeSupported.
    WelvavexSsiTotalStationJNI.IWelvavex360TargetProxy_setCheckIdMode(swigCPtr, this, mode.swigValue());
  }

	@Override
	public int hashCode() {
		return (int)swigCPtr;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof IWelvavex360TargetProxy && ((IWelvavex360TargetProxy)obj).swigCPtr == swigCPtr;
	}

}
