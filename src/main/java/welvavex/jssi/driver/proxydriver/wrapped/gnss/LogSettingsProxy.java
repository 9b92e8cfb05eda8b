/*
 * Wraps native log settings for one survey log session type. Parameters are added by pointer and
 * looked up by LogParameterTypeProxy, whose swigValue() is the key sent to the native side. The
 * session type set at construction can be read and replaced later. The constructor's object is
 * owned, getLogParameter results are not, and delete or finalize calls the native delete once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * This class holds a list of ILogParameterProxy
 */

 public class LogSettingsProxy {

  protected boolean swigCMemOwn;
  private long swigCPtr;

  public LogSettingsProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public LogSettingsProxy(SurveyLogSessionTypeProxy logSessionType) {
      // A null session type throws NullPointerException before the native constructor runs.
      this(WelvavexSsiGnssJNI.new_LogSettingsProxy(logSessionType.swigValue()), true);
  }

  public static long getCPtr(LogSettingsProxy obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void add(ILogParameterProxy parameter) {
      WelvavexSsiGnssJNI.LogSettingsProxy_add(swigCPtr, this, ILogParameterProxy.getCPtr(parameter), parameter);
  }

  public synchronized void delete() {
      if (swigCPtr != 0) {
          if (swigCMemOwn) {
              swigCMemOwn = false;
              WelvavexSsiGnssJNI.delete_LogSettingsProxy(swigCPtr);
          }
          swigCPtr = 0;
      }
  }

  @Override
  public boolean equals(Object obj) {
      return obj instanceof LogSettingsProxy && ((LogSettingsProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public void finalize() {
      this.delete();
  }

  public ILogParameterProxy getLogParameter(LogParameterTypeProxy type) {
      // A 0 pointer from the native lookup comes back as null and must be checked.
      long cPtr = WelvavexSsiGnssJNI.LogSettingsProxy_getLogParameter(swigCPtr, this, type.swigValue());
      return (cPtr == 0) ? null : new ILogParameterProxy(cPtr, false);
  }

  public SurveyLogSessionTypeProxy getLogSessionType() {
      return SurveyLogSessionTypeProxy.swigToEnum(WelvavexSsiGnssJNI.LogSettingsProxy_getLogSessionType(swigCPtr, this));
  }

  public boolean hasLogParameter(LogParameterTypeProxy type) {
      return WelvavexSsiGnssJNI.LogSettingsProxy_hasLogParameter(swigCPtr, this, type.swigValue());
  }

  @Override
  public int hashCode() {
      return (int)swigCPtr;
  }

  public void setLogSessionType(SurveyLogSessionTypeProxy type) {
      // A null type throws NullPointerException here.
      WelvavexSsiGnssJNI.LogSettingsProxy_setLogSessionType(swigCPtr, this, type.swigValue());
  }

 }
