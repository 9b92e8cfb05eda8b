package welvavex.jssi.driver.proxydriver.wrapped;

public class ISsiCorrectionValuesProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  public ISsiCorrectionValuesProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.ISsiCorrectionValuesProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiCorrectionValuesProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    // Frees the native object only when owned and then zeroes the address, so later calls,
    // including finalize, do nothing natively.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISsiCorrectionValuesProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean isSupported(CorrectionValueTypeProxy correctionValueType) {
    // A null argument throws NullPointerException from swigValue before the call reaches native
    // code.
    return WelvavexSsiCommonJNI.ISsiCorrectionValuesProxy_isSupported(swigCPtr, this, correctionValueType.swigValue());
  }

  public IInstrumentErrorProxy getError(CorrectionValueTypeProxy correctionValueType) {
    // No isSupported check is made here; a zero address from native code is simply reported as
    // null.
    long cPtr = WelvavexSsiCommonJNI.ISsiCorrectionValuesProxy_getError(swigCPtr, this, correctionValueType.swigValue());
    if (cPtr == 0) {
      return null;
    }
    return new IInstrumentErrorProxy(cPtr, false);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiCorrectionValuesProxy)
      equal = (((ISsiCorrectionValuesProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public static ISsiCorrectionValuesProxy getSsiCorrectionValues (ISsiInterfaceProxy ssiInterfaceProxy) {
    long cPtr = WelvavexSsiCommonJNI.ISsiCorrectionValuesProxy_getSsiCorrectionValues(ISsiInterfaceProxy.getCPtr(ssiInterfaceProxy), ssiInterfaceProxy);
    if (cPtr == 0) {
      return null;
    }
    return new ISsiCorrectionValuesProxy(cPtr, false);
  }

}
