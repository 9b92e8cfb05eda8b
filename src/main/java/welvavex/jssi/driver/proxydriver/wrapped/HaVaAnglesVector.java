/*
 * Wraps a native list of angle pairs that it holds by address. Elements come back as wrappers that
 * do not own them, so only the list's own delete or finalize frees native memory. The no-argument
 * constructor creates and owns an empty list.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class HaVaAnglesVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public HaVaAnglesVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(HaVaAnglesVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Clearing ownership before the native free means a finalize after an explicit delete frees
   * nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_HaVaAnglesVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public HaVaAnglesVector() {
    this(WelvavexSsiCommonJNI.new_HaVaAnglesVector(), true);
  }

  public HaVaAnglesProxy get(int index) {
    // Each call builds a new wrapper that is not owned, so deleting it never frees the element; a
    // zero address gives null.
    long cPtr = WelvavexSsiCommonJNI.HaVaAnglesVector_get(swigCPtr, this, index);
    return (cPtr == 0) ? null : new HaVaAnglesProxy(cPtr, false);
  }

  public void add(HaVaAnglesProxy value) {
    // A null value is sent as address 0, since getCPtr maps null to 0.
    WelvavexSsiCommonJNI.HaVaAnglesVector_add(swigCPtr, this, HaVaAnglesProxy.getCPtr(value), value);
  }

  public long size() {
    return WelvavexSsiCommonJNI.HaVaAnglesVector_size(swigCPtr, this);
  }

  public boolean equals(Object rhs) {
          if (rhs instanceof HaVaAnglesVector)
            return ((HaVaAnglesVector)rhs).swigCPtr == swigCPtr;
          else
            return false;
        }

        public int hashCode() {
          // The hash comes from the list's address, not from its contents.
          return (int)swigCPtr;
        }

}
