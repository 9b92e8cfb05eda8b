package welvavex.jssi.driver.proxydriver.wrapped;

public class ISsiInstrumentAccuraciesProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  public ISsiInstrumentAccuraciesProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.ISsiInstrumentAccuraciesProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiInstrumentAccuraciesProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISsiInstrumentAccuraciesProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public IInstrumentAccuracyProxy getAccuracy() {
    long cPtr = WelvavexSsiCommonJNI.ISsiInstrumentAccuraciesProxy_getAccuracy(swigCPtr, this);
      // Zero means the native side returned no accuracy object, and the caller receives null.
      if (cPtr == 0) {
          return null;
      }
      return new IInstrumentAccuracyProxy(cPtr, false);
  }

  public IInstrumentAccuracyProxy getAccuracyFromProfile(InstrumentAccuracyProfileProxy accuracyProfileType) {
    // The profile enum is sent as its swigValue integer; a null profile throws
    // NullPointerException before the native call.
    long cPtr = WelvavexSsiCommonJNI.ISsiInstrumentAccuraciesProxy_getAccuracyFromProfile(swigCPtr, this, accuracyProfileType.swigValue());
      if (cPtr == 0) {
          return null;
      }
      return new IInstrumentAccuracyProxy(cPtr, false);
  }

  public boolean isSupported(InstrumentAccuracyProfileProxy accuracyProfileType) {
    return WelvavexSsiCommonJNI.ISsiInstrumentAccuraciesProxy_isSupported(swigCPtr, this, accuracyProfileType.swigValue());
  }

  public InstrumentAccuracyProfileVector listSupportedProfile() {
    long cPtr = WelvavexSsiCommonJNI.ISsiInstrumentAccuraciesProxy_listSupportedProfile(swigCPtr, this);
    // true: unlike the accuracy wrappers above, the returned vector owns the native list.
    return new InstrumentAccuracyProfileVector(cPtr, true);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiInstrumentAccuraciesProxy)
      equal = (((ISsiInstrumentAccuraciesProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    // Only the low 32 bits survive the cast, so for example an address of 4294967312 (2^32 + 16)
    // hashes to 16.
    return (int)swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public static ISsiInstrumentAccuraciesProxy getInstrumentAccuracies (ISsiInterfaceProxy ssiInterfaceProxy) {
    long cPtr = WelvavexSsiCommonJNI.ISsiInstrumentAccuraciesProxy_getInstrumentAccuracies(ISsiInterfaceProxy.getCPtr(ssiInterfaceProxy), ssiInterfaceProxy);
    if (cPtr == 0) {
      return null;
    }
    return new ISsiInstrumentAccuraciesProxy(cPtr, false);
  }

}
