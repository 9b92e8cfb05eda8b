/*
 * Lets Java code drive a native fast-static survey logging session: start, store and cancel a
 * measurement, each with log settings. Every call forwards this proxy's native address and the
 * settings proxy's address to JNI, and passes both Java objects along as well. This class holds
 * the derived-type pointer while its parent holds the upcast one. Delete frees the native session
 * first and then hands the parent a cleared ownership flag.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IFastStaticSurveyLogSessionProxy extends ISurveyLogSessionProxy {
  private long swigCPtr;

  public IFastStaticSurveyLogSessionProxy(long cPtr, boolean cMemoryOwn) {
    // The upcast runs first so the parent stores the base address, and this field then keeps the
    // derived one.
    super(WelvavexSsiGnssJNI.IFastStaticSurveyLogSessionProxy_SWIGUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(IFastStaticSurveyLogSessionProxy iFastStaticSurveyLogSessionProxy) {
    if (iFastStaticSurveyLogSessionProxy == null) {
      return 0L;
    }
    return iFastStaticSurveyLogSessionProxy.swigCPtr;
  }

  /**
   * A null settings argument is sent as address zero by LogSettingsProxy.getCPtr.
   */
  public void cancelMeasurement(LogSettingsProxy logSettingsProxy) {
    WelvavexSsiGnssJNI.IFastStaticSurveyLogSessionProxy_cancelMeasurement(this.swigCPtr, this, LogSettingsProxy.getCPtr(logSettingsProxy), logSettingsProxy);
  }

  @Override // welvavex.jssi.driver.proxydriver.wrapped.gnss.ISurveyLogSessionProxy
  public synchronized void delete() {
    long cPtr = this.swigCPtr;
    if (cPtr != 0) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IFastStaticSurveyLogSessionProxy(cPtr);
      }
      this.swigCPtr = 0L;
    }
    super.delete();
  }

  @Override // welvavex.jssi.driver.proxydriver.wrapped.gnss.ISurveyLogSessionProxy
  public boolean equals(Object obj) {
    return (obj instanceof IFastStaticSurveyLogSessionProxy) && ((IFastStaticSurveyLogSessionProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override // welvavex.jssi.driver.proxydriver.wrapped.gnss.ISurveyLogSessionProxy
  public void finalize() {
    delete();
  }

  @Override // welvavex.jssi.driver.proxydriver.wrapped.gnss.ISurveyLogSessionProxy
  public int hashCode() {
    // Uses the truncated derived address, so two proxies that are equal by pointer hash alike.
    return (int) this.swigCPtr;
  }

  /**
   * Java enforces no order among start, store and cancel; each call goes straight to native code.
   */
  public void startMeasurement(LogSettingsProxy logSettingsProxy) {
    WelvavexSsiGnssJNI.IFastStaticSurveyLogSessionProxy_startMeasurement(this.swigCPtr, this, LogSettingsProxy.getCPtr(logSettingsProxy), logSettingsProxy);
  }

  public void storeMeasurement(LogSettingsProxy logSettingsProxy) {
    WelvavexSsiGnssJNI.IFastStaticSurveyLogSessionProxy_storeMeasurement(this.swigCPtr, this, LogSettingsProxy.getCPtr(logSettingsProxy), logSettingsProxy);
  }
}
