/*
 * Wraps a native list of InstrumentAccuracyProfileProxy values that can be created empty, appended
 * to, read by index and sized. Values cross JNI as ints: add sends swigValue, and get converts
 * back with swigToEnum. The no-argument constructor creates the native list as owner, so delete or
 * finalize passes it to the native delete call.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class InstrumentAccuracyProfileVector {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public InstrumentAccuracyProfileVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(InstrumentAccuracyProfileVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    this.delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_InstrumentAccuracyProfileVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public InstrumentAccuracyProfileVector() {
    this(WelvavexSsiCommonJNI.new_InstrumentAccuracyProfileVector(), true);
  }

  public void add(InstrumentAccuracyProfileProxy value) {
    WelvavexSsiCommonJNI.InstrumentAccuracyProfileVector_add(swigCPtr, this, value.swigValue());
  }

  public InstrumentAccuracyProfileProxy get(int index) {
    // The index goes to native code unchecked; the Java side does no range check.
    return InstrumentAccuracyProfileProxy.swigToEnum(WelvavexSsiCommonJNI.InstrumentAccuracyProfileVector_get(swigCPtr, this, index));
  }

  public long size() {
    // The size comes back as a long, while get takes an int index.
    return WelvavexSsiCommonJNI.InstrumentAccuracyProfileVector_size(swigCPtr, this);
  }

  public boolean equals(Object obj) {
      boolean equal = false;
      if (obj instanceof InstrumentAccuracyProfileVector)
          equal = (((InstrumentAccuracyProfileVector)obj).swigCPtr == this.swigCPtr);
      return equal;
  }

  public int hashCode() {
      return (int) swigCPtr;
  }
}
