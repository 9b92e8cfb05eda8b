/*
 * Wraps a native survey log session and serves as the base for the session kinds reached through
 * its static getters. It holds the native address and the ownership flag that subclasses also
 * read. It lets callers create session log parameters, check and list supported parameter types,
 * read current log settings, log file info and session type, and manage log info listeners. Every
 * method passes the address and this wrapper to a JNI call. delete, also called from finalize,
 * frees the native object only when swigCMemOwn is true.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISurveyLogSessionProxy {
  /**
   * Shared with subclasses, whose delete clears it before calling this class's delete, so the
   * object is freed once.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public ISurveyLogSessionProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISurveyLogSessionProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * These three static getters take any session wrapper and return a non-owning wrapper of the
   * named kind, or null when the native call yields 0.
   */
  public static IFastStaticSurveyLogSessionProxy getFastStaticSurveyLogSession(ISurveyLogSessionProxy session) {
    long cPtr = WelvavexSsiGnssJNI.ISurveyLogSessionProxy_getFastStaticSurveyLogSession(ISurveyLogSessionProxy.getCPtr(session), session);
    return (cPtr == 0) ? null : new IFastStaticSurveyLogSessionProxy(cPtr, false);
  }

  public static IScheduledStaticSingleSurveyLogSessionProxy getScheduledStaticSingleSurveyLogSession(ISurveyLogSessionProxy session) {
    long cPtr = WelvavexSsiGnssJNI.ISurveyLogSessionProxy_getScheduledStaticSingleSurveyLogSession(ISurveyLogSessionProxy.getCPtr(session), session);
    return (cPtr == 0) ? null : new IScheduledStaticSingleSurveyLogSessionProxy(cPtr, false);
  }

  public static IStaticSingleSurveyLogSessionProxy getStaticSingleSurveyLogSession(ISurveyLogSessionProxy session) {
    long cPtr = WelvavexSsiGnssJNI.ISurveyLogSessionProxy_getStaticSingleSurveyLogSession(ISurveyLogSessionProxy.getCPtr(session), session);
    return (cPtr == 0) ? null : new IStaticSingleSurveyLogSessionProxy(cPtr, false);
  }

  public void addLogInfoListener(ILogInfoListenerProxy listener) {
    WelvavexSsiGnssJNI.ISurveyLogSessionProxy_addLogInfoListener(swigCPtr, this, ILogInfoListenerProxy.getCPtr(listener), listener);
  }

  /**
   * The parameter is created with ownership true, so the caller's wrapper frees it; a 0 result
   * becomes null.
   */
  public ILogParameterProxy createSessionLogParameter(LogParameterTypeProxy type) {
    long cPtr = WelvavexSsiGnssJNI.ISurveyLogSessionProxy_createSessionLogParameter(swigCPtr, this, type.swigValue());
    return (cPtr == 0) ? null : new ILogParameterProxy(cPtr, true);
  }

  /**
   * This delete makes no super call; clearing the flag before the free keeps a repeat call from
   * freeing twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISurveyLogSessionProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof ISurveyLogSessionProxy) ? (((ISurveyLogSessionProxy)obj).swigCPtr == this.swigCPtr) : false;
  }

  public void finalize() {
    delete();
  }

  /**
   * The settings wrapper here and the file info wrapper below are created non-owning, and each is
   * null when the address is 0.
   */
  public LogSettingsProxy getCurrentLogSettings() {
    long cPtr = WelvavexSsiGnssJNI.ISurveyLogSessionProxy_getCurrentLogSettings(swigCPtr, this);
    return (cPtr == 0) ? null : new LogSettingsProxy(cPtr, false);
  }

  public ReceiverFileInfoProxy getLogFileInfo() {
    long cPtr = WelvavexSsiGnssJNI.ISurveyLogSessionProxy_getLogFileInfo(swigCPtr, this);
    return (cPtr == 0) ? null : new ReceiverFileInfoProxy(cPtr, false);
  }

  public SurveyLogSessionTypeProxy getSurveyLogSessionType() {
    // swigToEnum maps the native integer back to the enum.
    return SurveyLogSessionTypeProxy.swigToEnum(WelvavexSsiGnssJNI.ISurveyLogSessionProxy_getSurveyLogSessionType(swigCPtr, this));
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public boolean isSupportedSessionLogParameterType(LogParameterTypeProxy type) {
    return WelvavexSsiGnssJNI.ISurveyLogSessionProxy_isSupportedSessionLogParameterType(swigCPtr, this, type.swigValue());
  }

  /**
   * This vector is wrapped with ownership true, so its delete frees it, unlike the non-owning
   * vectors returned by the list methods in the satellites wrapper.
   */
  public LogParameterTypeVector listSupportedSessionLogParameterTypes() {
    return new LogParameterTypeVector(WelvavexSsiGnssJNI.ISurveyLogSessionProxy_listSupportedSessionLogParameterTypes(swigCPtr, this), true);
  }

  public void removeLogInfoListener(ILogInfoListenerProxy listener) {
    WelvavexSsiGnssJNI.ISurveyLogSessionProxy_removeLogInfoListener(swigCPtr, this, ILogInfoListenerProxy.getCPtr(listener), listener);
  }

}
