/*
 * Wraps a native update that carries one XFillStateProxy value. The value goes to JNI as its
 * integer and is read back through XFillStateProxy.swigToEnum, which throws
 * IllegalArgumentException for any integer that matches none of the three constants.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class XFillStateUpdateProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public XFillStateUpdateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public XFillStateUpdateProxy(XFillStateProxy state) {
    // A null state throws NullPointerException before any native object is created.
    this(WelvavexSsiGnssJNI.new_XFillStateUpdateProxy(state.swigValue()), true);
  }

  public static long getCPtr(XFillStateUpdateProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Ownership is dropped before the native delete, so the object is never freed twice.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_XFillStateUpdateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof XFillStateUpdateProxy) {
      equal = ((XFillStateUpdateProxy)obj).swigCPtr == this.swigCPtr;
    }
    return equal;
  }

  public void finalize() {
    delete();
  }

  public XFillStateProxy getState() {
    return XFillStateProxy.swigToEnum(WelvavexSsiGnssJNI.XFillStateUpdateProxy_getState(swigCPtr, this));
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

}
