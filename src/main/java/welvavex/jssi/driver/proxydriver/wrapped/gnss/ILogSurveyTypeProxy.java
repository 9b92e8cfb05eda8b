/*
 * Exposes a survey type as a SurveyTypeProxy, mapped from an integer that JNI reads off the native
 * object. Lifetime follows the same pattern as the other proxies: an owned pointer freed once,
 * then the base pointer released.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogSurveyTypeProxy extends ILogInfoProxy {
  private long swigCPtr;

  public ILogSurveyTypeProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ILogSurveyTypeProxy_SWIGUpcast(cPtr), cMemoryOwn);
    // Stored separately from the upcast address that the superclass holds.
    swigCPtr = cPtr;
  }

  public static long getCPtr(ILogSurveyTypeProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The native delete is guarded by both a non-zero address and ownership, and the flag is
    // cleared before it runs.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ILogSurveyTypeProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public SurveyTypeProxy getSurveyType() {
    // The enum comes from SurveyTypeProxy.swigToEnum applied to the JNI result.
    return SurveyTypeProxy.swigToEnum(WelvavexSsiGnssJNI.ILogSurveyTypeProxy_getSurveyType(swigCPtr, this));
  }
  
  @Override
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if (obj instanceof ILogSurveyTypeProxy)
    {
      equal = ((ILogSurveyTypeProxy)obj).swigCPtr == swigCPtr;
    }
    return equal;
  } 
    
  @Override
  public int hashCode() {
      // The hash is consistent with equals, since both use the native address.
      return (int) getCPtr(this);
  }
}
