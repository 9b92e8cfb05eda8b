/*
 * Wraps a native correction-age observation as a GNSS observation proxy; getAge reads the age
 * through JNI, and delete frees this level's native object when owned before chaining up.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ICorrectionAgeObservationProxy extends welvavex.jssi.driver.proxydriver.wrapped.gnss.IGNSSObservationProxy {
  private long swigCPtr;

  public ICorrectionAgeObservationProxy(long cPtr, boolean bFutureUse) {
    super(WelvavexSsiGnssJNI.ICorrectionAgeObservationProxy_SWIGUpcast(cPtr), bFutureUse);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICorrectionAgeObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ICorrectionAgeObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public double getAge() {
    // The double comes straight from native code; no unit conversion or range check happens in
    // Java.
    return WelvavexSsiGnssJNI.ICorrectionAgeObservationProxy_getAge(swigCPtr, this);
  }

  public boolean equals(Object obj) {
    if (obj instanceof ICorrectionAgeObservationProxy) {
      ICorrectionAgeObservationProxy o = (ICorrectionAgeObservationProxy) obj;
      return o.swigCPtr == swigCPtr;
    }
    return false;
  }

  public int hashCode() {
    // Truncating the 64-bit pointer to int can make different handles collide, but equal handles
    // always hash alike.
    return (int) swigCPtr;
  }  

}
