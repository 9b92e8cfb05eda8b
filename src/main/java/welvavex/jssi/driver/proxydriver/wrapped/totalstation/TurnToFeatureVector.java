/*
 * Wraps a native vector of ITurnToFeatureProxy elements held by swigCPtr. add passes each
 * element's pointer, and get wraps the returned pointer in a non-owning proxy. delete or finalize
 * frees the native vector only when swigCMemOwn is set, and then clears the pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TurnToFeatureVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public TurnToFeatureVector(long turnToFeatureVector, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = turnToFeatureVector;
  }

  public TurnToFeatureVector() {
    this(WelvavexSsiTotalStationJNI.new_TurnToFeatureVector(), true);
  }

  public static long getCPtr(TurnToFeatureVector e) {
    return (e == null) ? 0 : e.swigCPtr;
  }

  public void add(ITurnToFeatureProxy value) {
    // Both the element's native pointer and the element object go to the native side; a null value
    // throws NullPointerException when getCPtr is followed by the object pass, since getCPtr alone
    // returns 0.
    WelvavexSsiTotalStationJNI.TurnToFeatureVector_add(swigCPtr, this, ITurnToFeatureProxy.getCPtr(value), value);
  }

  /**
   * Clears ownership before freeing and zeroes the pointer, so repeated calls and the finalize
   * call do not free twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_TurnToFeatureVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object o) {
    return (o instanceof TurnToFeatureVector) && (((TurnToFeatureVector) o).swigCPtr == this.swigCPtr);
  }

  @Override
  public void finalize() {
    delete();
  }

  public ITurnToFeatureProxy get(int index) {
    long cPtr = WelvavexSsiTotalStationJNI.TurnToFeatureVector_get(swigCPtr, this, index);
    // A zero pointer becomes null; otherwise the wrapper is built with ownership false, so
    // deleting it never frees the element.
    return (cPtr == 0) ? null : new ITurnToFeatureProxy(cPtr, false);
  }

  @Override
  public int hashCode() {
    // Hashes the low 32 bits of the pointer, consistent with pointer-based equals.
    return (int) swigCPtr;
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.TurnToFeatureVector_size(swigCPtr, this);
  }
}
