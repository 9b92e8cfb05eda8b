/*
 * Returns the survey motion state of a native info object, converting the integer from JNI through
 * SurveyMotionStateProxy. Address storage, the delete order and address-based equality match the
 * sibling proxies.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogSurveyMotionStateProxy extends ILogInfoProxy {
  private long swigCPtr;

  public ILogSurveyMotionStateProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ILogSurveyMotionStateProxy_SWIGUpcast(cPtr), cMemoryOwn);
    // The raw address is used for the getter, and the superclass keeps the upcast form.
    swigCPtr = cPtr;
  }

  public static long getCPtr(ILogSurveyMotionStateProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Once the address is 0, further delete calls only reach super.delete. Clearing the flag first
    // prevents a second native free.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ILogSurveyMotionStateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public SurveyMotionStateProxy getSurveyMotionState() {
    // Each call queries the native object afresh, and SurveyMotionStateProxy.swigToEnum decides
    // the mapping.
    return SurveyMotionStateProxy.swigToEnum(WelvavexSsiGnssJNI.ILogSurveyMotionStateProxy_getSurveyMotionState(swigCPtr, this));
  }

  @Override
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if (obj instanceof ILogSurveyMotionStateProxy)
    {
      equal = ((ILogSurveyMotionStateProxy)obj).swigCPtr == swigCPtr;
    }
    return equal;
  } 
    
  @Override
  public int hashCode() {
      // After delete this returns 0.
      return (int) getCPtr(this);
  }
}
