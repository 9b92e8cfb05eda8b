/*
 * Wraps a native post-processing assessment parameter as a kind of ILogParameterProxy, holding a
 * PostProcessingBaseInfoProxy value that is written and read through WelvavexSsiGnssJNI.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogPostProcessingAssessmentParameterProxy extends ILogParameterProxy {
  private long swigCPtr;

  public ILogPostProcessingAssessmentParameterProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ILogPostProcessingAssessmentParameterProxy_SWIGUpcast(cPtr), cMemoryOwn);
    // Keeps the derived address here; the base stores the upcast address and the shared ownership
    // flag.
    swigCPtr = cPtr;
  }

  public static long getCPtr(ILogPostProcessingAssessmentParameterProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ILogPostProcessingAssessmentParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The base release sees ownership already cleared, so the native object is freed at most once.
    super.delete();
  }

  public void setBaseInfo(PostProcessingBaseInfoProxy value) {
    // A null value is sent as address 0; value itself is also passed so it stays reachable while
    // the native call runs.
    WelvavexSsiGnssJNI.ILogPostProcessingAssessmentParameterProxy_setBaseInfo(swigCPtr, this, PostProcessingBaseInfoProxy.getCPtr(value), value);
  }

  public PostProcessingBaseInfoProxy getBaseInfo() {
    long cPtr = WelvavexSsiGnssJNI.ILogPostProcessingAssessmentParameterProxy_getBaseInfo(swigCPtr, this);
    // Returns a non-owning wrapper, or null when the native side reports 0; releasing that wrapper
    // does not free the native base info.
    return (cPtr == 0) ? null : new PostProcessingBaseInfoProxy(cPtr, false);
  }

  @Override
  public boolean equals(Object obj) {
    if(obj instanceof ILogPostProcessingAssessmentParameterProxy) return ((ILogPostProcessingAssessmentParameterProxy) obj).swigCPtr == this.swigCPtr;
    return false;
  }

  @Override
  public int hashCode() {
    return (int) this.swigCPtr;
  }

}
