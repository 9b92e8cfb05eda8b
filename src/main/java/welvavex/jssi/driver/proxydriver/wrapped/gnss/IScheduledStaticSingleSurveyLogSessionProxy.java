/*
 * Adds no operations of its own to the static single survey log session. It only holds the derived
 * native handle, frees it once on delete(), and then lets the superclass release its part.
 * Equality compares this derived handle alone.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IScheduledStaticSingleSurveyLogSessionProxy extends IStaticSingleSurveyLogSessionProxy {
  private long swigCPtr;

  public IScheduledStaticSingleSurveyLogSessionProxy(long cPtr, boolean cMemoryOwn) {
super(WelvavexSsiGnssJNI.IScheduledStaticSingleSurveyLogSessionProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IScheduledStaticSingleSurveyLogSessionProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Cleared first so that a finalize after an explicit delete() cannot free the object
        // again.
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IScheduledStaticSingleSurveyLogSessionProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof IScheduledStaticSingleSurveyLogSessionProxy)
      equal = (((IScheduledStaticSingleSurveyLogSessionProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
