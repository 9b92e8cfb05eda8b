package welvavex.jssi.driver.proxydriver.wrapped;

public class ISsiInstrumentEdmRangeProxy extends ISsiInterfaceProxy {
    private long swigCPtr;

  public IInstrumentEdmRangeProxy getInstrumentEdmRange() {
    // After delete has zeroed swigCPtr, this call passes address 0 to native code.
    long cPtr = WelvavexSsiCommonJNI.ISsiInstrumentEdmRangeProxy_getInstrumentEdmRange__SWIG_0(swigCPtr, this);
    if (cPtr == 0) {
      return null;
    }
    return new IInstrumentEdmRangeProxy(cPtr, false);
  }

  public ISsiInstrumentEdmRangeProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.ISsiInstrumentEdmRangeProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiInstrumentEdmRangeProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISsiInstrumentEdmRangeProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiInstrumentEdmRangeProxy)
      equal = (((ISsiInstrumentEdmRangeProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public static ISsiInstrumentEdmRangeProxy getInstrumentEdmRange (ISsiInterfaceProxy ssiInterfaceProxy) {
      // Overloads the instance method by parameter. It goes through the __SWIG_1 native entry and
      // returns a wrapper that never frees the object.
      long cPtr = WelvavexSsiCommonJNI.ISsiInstrumentEdmRangeProxy_getInstrumentEdmRange__SWIG_1(ISsiInterfaceProxy.getCPtr(ssiInterfaceProxy), ssiInterfaceProxy);
      if (cPtr == 0) {
          return null;
      }
      return new ISsiInstrumentEdmRangeProxy(cPtr, false);
  }

}
