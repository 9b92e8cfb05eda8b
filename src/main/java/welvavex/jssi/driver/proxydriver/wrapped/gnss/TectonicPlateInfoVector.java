/*
 * Wraps a native vector of tectonic plate info records through a long handle and forwards add, get
 * and size to WelvavexSsiGnssJNI. An owning wrapper frees the native vector once, on delete or
 * finalization.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class TectonicPlateInfoVector {

  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public TectonicPlateInfoVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(TectonicPlateInfoVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("removal")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Clearing the flag before the native call and zeroing the handle afterwards make a second
    // delete do nothing. A second delete happens, for example, when finalize follows an explicit
    // call.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_TectonicPlateInfoVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public TectonicPlateInfoVector() {
    // Passes true, so this wrapper owns the new native vector and frees it in delete.
    this(WelvavexSsiGnssJNI.new_TectonicPlateInfoVector(), true);
  }

  public void add(TectonicPlateInfoProxy arg2) {
    WelvavexSsiGnssJNI.TectonicPlateInfoVector_add(swigCPtr, this, TectonicPlateInfoProxy.getCPtr(arg2), arg2);
  }

  public TectonicPlateInfoProxy get(int arg2) {
    long cPtr = WelvavexSsiGnssJNI.TectonicPlateInfoVector_get(swigCPtr, this, arg2);
    // A zero handle becomes null. Otherwise the element wrapper is created with false as its
    // ownership flag.
    return (cPtr == 0) ? null : new TectonicPlateInfoProxy(cPtr, false);
  }

  public long size() {
    return WelvavexSsiGnssJNI.TectonicPlateInfoVector_size(swigCPtr, this);
  }

  public boolean equals(Object obj) {
    return obj instanceof TectonicPlateInfoVector && ((TectonicPlateInfoVector) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    // Truncates the 64-bit handle to an int. Equal handles give equal hashes, which matches
    // equals.
    return (int) swigCPtr;
  }
}
