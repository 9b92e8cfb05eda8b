/*
 * Wraps a native static single survey log session as a subclass of the survey log session wrapper,
 * adding only its own address, ownership-aware cleanup and address-based equality.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IStaticSingleSurveyLogSessionProxy extends ISurveyLogSessionProxy {
  private long swigCPtr;

  public IStaticSingleSurveyLogSessionProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IStaticSingleSurveyLogSessionProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IStaticSingleSurveyLogSessionProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Setting the shared swigCMemOwn to false before freeing means the base delete, which checks
   * that same flag, only zeroes its own address and does not free the object a second time.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IStaticSingleSurveyLogSessionProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof IStaticSingleSurveyLogSessionProxy) ? (((IStaticSingleSurveyLogSessionProxy)obj).swigCPtr == this.swigCPtr) : false;
  }

  public void finalize() {
    delete();
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
