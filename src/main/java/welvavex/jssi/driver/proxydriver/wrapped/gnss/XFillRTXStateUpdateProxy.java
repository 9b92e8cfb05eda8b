/*
 * Wraps a native update that carries one RTX fill state. The enum goes to JNI as its integer value
 * at construction, and getState maps the integer back through swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class XFillRTXStateUpdateProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public XFillRTXStateUpdateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public XFillRTXStateUpdateProxy(XFillRTXStateProxy state) {
    // state must not be null, since its swigValue is called here.
    this(WelvavexSsiGnssJNI.new_XFillRTXStateUpdateProxy(state.swigValue()), true);
  }

  public static long getCPtr(XFillRTXStateUpdateProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Only an owning wrapper frees the native object; a borrowed one just forgets the address.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_XFillRTXStateUpdateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof XFillRTXStateUpdateProxy) {
      equal = ((XFillRTXStateUpdateProxy)obj).swigCPtr == this.swigCPtr;
    }
    return equal;
  }

  public void finalize() {
    delete();
  }

  public XFillRTXStateProxy getState() {
    return XFillRTXStateProxy.swigToEnum(WelvavexSsiGnssJNI.XFillRTXStateUpdateProxy_getState(swigCPtr, this));
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

}
