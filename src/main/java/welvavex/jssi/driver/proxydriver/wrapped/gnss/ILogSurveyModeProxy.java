/*
 * Reads a survey mode from a native info object and returns it as a SurveyModeProxy built from the
 * JNI integer. Memory is released by delete, which finalize also calls, and the base class frees
 * its own upcast pointer last.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogSurveyModeProxy extends ILogInfoProxy {
  private long swigCPtr;

  public ILogSurveyModeProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ILogSurveyModeProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ILogSurveyModeProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Ownership is cleared before the native delete, so a call from finalize after an explicit
    // delete frees nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ILogSurveyModeProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public SurveyModeProxy getSurveyMode() {
    // The conversion of the raw integer is left to SurveyModeProxy.swigToEnum.
    return SurveyModeProxy.swigToEnum(WelvavexSsiGnssJNI.ILogSurveyModeProxy_getSurveyMode(swigCPtr, this));
  }
  
  @Override
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if (obj instanceof ILogSurveyModeProxy)
    {
      // Wrappers are equal when they point at the same native object.
      equal = ((ILogSurveyModeProxy)obj).swigCPtr == swigCPtr;
    }
    return equal;
  } 
    
  @Override
  public int hashCode() {
      return (int) getCPtr(this);
  }
}
