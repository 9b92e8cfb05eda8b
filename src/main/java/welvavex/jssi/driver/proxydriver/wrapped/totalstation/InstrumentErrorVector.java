/*
 * Wraps a native vector of instrument errors, addressed through swigCPtr. add passes each element
 * by its native address, and get wraps a returned address in a non-owning IInstrumentErrorProxy.
 * size reports the native element count. delete and finalize free the vector only when this handle
 * owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.IInstrumentErrorProxy;

public class InstrumentErrorVector {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public InstrumentErrorVector(long swigCPtr, boolean swigCMemOwn) {
    this.swigCMemOwn = swigCMemOwn;
    this.swigCPtr = swigCPtr;
  }

  public InstrumentErrorVector() {
    this(WelvavexSsiTotalStationJNI.new_InstrumentErrorVector(), true);
  }

  public static long getCPtr(InstrumentErrorVector vector) {
    return (vector == null) ? 0L : vector.swigCPtr;
  }

  public void add(IInstrumentErrorProxy proxy) {
    // The element is handed over by native address together with the proxy; a null proxy becomes
    // address 0.
    WelvavexSsiTotalStationJNI.InstrumentErrorVector_add(this.swigCPtr, this, IInstrumentErrorProxy.getCPtr(proxy), proxy);
  }

  public synchronized void delete() {
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_InstrumentErrorVector(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  public boolean equals(Object o) {
    boolean equal = false;
    if ((o instanceof InstrumentErrorVector))
      equal = ((InstrumentErrorVector)o).swigCPtr == this.swigCPtr;
    return equal;
  }

  public void finalize() {
    delete();
  }

  public IInstrumentErrorProxy get(int i) {
    long ptr = WelvavexSsiTotalStationJNI.InstrumentErrorVector_get(this.swigCPtr, this, i);
    IInstrumentErrorProxy proxy = null;
    // A returned address of 0 yields null rather than a proxy. Otherwise the proxy has ownership
    // false, so deleting it leaves the element inside the vector.
    if (ptr != 0L)
      proxy = new IInstrumentErrorProxy(ptr, false);
    return proxy;
  }

  public int hashCode() {
    return (int)this.swigCPtr;
  }

  public long size() {
    // The count comes back as a long, while get takes an int index.
    return WelvavexSsiTotalStationJNI.InstrumentErrorVector_size(this.swigCPtr, this);
  }
}
