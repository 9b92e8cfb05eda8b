/*
 * Holds a native NMEA output settings object and exposes its device port and one output rate per
 * NMEA sentence type, each getter and setter being a single JNI call on the held pointer. Enum
 * values cross the boundary as integers: setters send swigValue() and getters map the returned
 * integer back through swigToEnum. Writes go straight to the native object, so there is no
 * Java-side copy to keep in sync.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class INmeaOutputSettingsProxy {
  private long swigCPtr;
  /**
   * Protected so that subclasses share one ownership flag; a subclass that frees the object clears
   * it, and this class's delete then skips its own free.
   */
  protected boolean swigCMemOwn;
  
  /**
   * Stores the pointer and flag as given; a subclass passes its upcast pointer here.
   */
  public INmeaOutputSettingsProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(INmeaOutputSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Repeated calls, including the finalizer after an explicit delete, find zero and return, and
    // synchronized keeps two threads from freeing at once.
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_INmeaOutputSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals (Object obj) {
    boolean equal = false;
    if (obj instanceof INmeaOutputSettingsProxy)
      equal = ((INmeaOutputSettingsProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }
  
  @Override
  public int hashCode() {
    // Narrowing keeps the low 32 bits, e.g. 0x200000005 gives 5; equal wrappers share a pointer
    // and therefore a hash.
    return (int)swigCPtr;
  }
  
 public NmeaDevicePortProxy getDevicePort() {
    // The native port arrives as an integer, and swigToEnum picks the matching constant.
    return NmeaDevicePortProxy.swigToEnum(WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_getDevicePort(swigCPtr, this));
  }

  public void setDevicePort(NmeaDevicePortProxy port) {
    // A null port throws NullPointerException in Java before any native call, because swigValue()
    // is read first.
    WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_setDevicePort(swigCPtr, this, port.swigValue());
  }

  public OutputRateProxy getGGAOutputRate() {
    // Rates use the same integer mapping as the port, and each rate getter below follows this
    // pattern for its own sentence type.
    return OutputRateProxy.swigToEnum(WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_getGGAOutputRate(swigCPtr, this));
  }

  public void setGGAOutputRate(OutputRateProxy gsaOut) {
    // Each rate setter below sends the constant's integer, so a null rate fails in Java before
    // reaching native code.
    WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_setGGAOutputRate(swigCPtr, this, gsaOut.swigValue());
  }

  public OutputRateProxy getGGKOutputRate() {
    return OutputRateProxy.swigToEnum(WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_getGGKOutputRate(swigCPtr, this));
  }

  public void setGGKOutputRate(OutputRateProxy ggkOut) {
    WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_setGGKOutputRate(swigCPtr, this, ggkOut.swigValue());
  }

  public OutputRateProxy getGLLOutputRate() {
    return OutputRateProxy.swigToEnum(WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_getGLLOutputRate(swigCPtr, this));
  }

  public void setGLLOutputRate(OutputRateProxy gllOut) {
    WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_setGLLOutputRate(swigCPtr, this, gllOut.swigValue());
  }

  public OutputRateProxy getGNSOutputRate() {
    return OutputRateProxy.swigToEnum(WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_getGNSOutputRate(swigCPtr, this));
  }

  public void setGNSOutputRate(OutputRateProxy gnsOut) {
    WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_setGNSOutputRate(swigCPtr, this, gnsOut.swigValue());
  }

  public OutputRateProxy getGSAOutputRate() {
    return OutputRateProxy.swigToEnum(WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_getGSAOutputRate(swigCPtr, this));
  }

  public void setGSAOutputRate(OutputRateProxy gsaOut) {
    WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_setGSAOutputRate(swigCPtr, this, gsaOut.swigValue());
  }

  public OutputRateProxy getGSTOutputRate() {
    return OutputRateProxy.swigToEnum(WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_getGSTOutputRate(swigCPtr, this));
  }

  public void setGSTOutputRate(OutputRateProxy gstOut) {
    WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_setGSTOutputRate(swigCPtr, this, gstOut.swigValue());
  }

  public OutputRateProxy getGSVOutputRate() {
    return OutputRateProxy.swigToEnum(WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_getGSVOutputRate(swigCPtr, this));
  }

  public void setGSVOutputRate(OutputRateProxy gsvOut) {
    WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_setGSVOutputRate(swigCPtr, this, gsvOut.swigValue());
  }

  public OutputRateProxy getRMCOutputRate() {
    return OutputRateProxy.swigToEnum(WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_getRMCOutputRate(swigCPtr, this));
  }

  public void setRMCOutputRate(OutputRateProxy rmcOut) {
    WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_setRMCOutputRate(swigCPtr, this, rmcOut.swigValue());
  }

  public OutputRateProxy getVTGOutputRate() {
    return OutputRateProxy.swigToEnum(WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_getVTGOutputRate(swigCPtr, this));
  }

  public void setVTGOutputRate(OutputRateProxy vtgOut) {
    WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_setVTGOutputRate(swigCPtr, this, vtgOut.swigValue());
  }

  public OutputRateProxy getZDAOutputRate() {
    return OutputRateProxy.swigToEnum(WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_getZDAOutputRate(swigCPtr, this));
  }

  public void setZDAOutputRate(OutputRateProxy zdaOut) {
    WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_setZDAOutputRate(swigCPtr, this, zdaOut.swigValue());
  }

}
