/*
 * Wraps a native trunnion axis error object so Java can read its angle through JNI calls that take
 * the stored native address. The static getTrunnionAxisError asks the native side to view a
 * general instrument error as this specific kind of error. delete releases the native object only
 * when this wrapper owns it, and finalize also calls delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.IInstrumentErrorProxy;

public class ITrunnionAxisErrorProxy extends IInstrumentErrorProxy {
  /**
   * Native address of this subtype. It is kept apart from the address handed to the superclass
   * because the upcast address passed there can differ from it.
   */
  private long swigCPtr;

  public ITrunnionAxisErrorProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ITrunnionAxisErrorProxy_SWIGUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(ITrunnionAxisErrorProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  static public ITrunnionAxisErrorProxy getTrunnionAxisError(IInstrumentErrorProxy iy) {
    long cPtr = WelvavexSsiTotalStationJNI.ITrunnionAxisErrorProxy_getTrunnionAxisError(IInstrumentErrorProxy.getCPtr(iy), iy);
    // A result of 0 becomes null. Otherwise the wrapper is built with ownership off, so deleting
    // it never frees memory that the source error still refers to.
    return (cPtr == 0) ? null : new ITrunnionAxisErrorProxy(cPtr, false);
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITrunnionAxisErrorProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public double getAngle() {
    return WelvavexSsiTotalStationJNI.ITrunnionAxisErrorProxy_getAngle(swigCPtr, this);
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof ITrunnionAxisErrorProxy)) {
      return false;
    } else {
      return ((ITrunnionAxisErrorProxy)obj).swigCPtr == swigCPtr;
    }
  }
  
  public int hashCode() { return (int)swigCPtr; }

}
