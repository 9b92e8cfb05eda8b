/*
 * Wraps a native list of country codes that it holds by address, storing each constant as its
 * swigValue integer and decoding it with swigToEnum. The no-argument constructor makes an owned,
 * empty native list, and delete or finalize releases it once.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class CountryCodeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public CountryCodeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CountryCodeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Only an owned list is freed natively; either way the address becomes zero, which makes later
   * delete calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_CountryCodeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CountryCodeVector() {
    this(WelvavexSsiCommonJNI.new_CountryCodeVector(), true);
  }

  public CountryCodeProxy get(int index) {
    // The index is an int, but size reports a long count.
    return CountryCodeProxy.swigToEnum(WelvavexSsiCommonJNI.CountryCodeVector_get(swigCPtr, this, index));
  }

  public void add(CountryCodeProxy value) {
    // A null code throws NullPointerException from swigValue, so nothing is added.
    WelvavexSsiCommonJNI.CountryCodeVector_add(swigCPtr, this, value.swigValue());
  }

  public long size() {
    return WelvavexSsiCommonJNI.CountryCodeVector_size(swigCPtr, this);
  }

  public boolean equals(Object rhs) {
          if (rhs instanceof CountryCodeVector)
            return ((CountryCodeVector)rhs).swigCPtr == swigCPtr;
          else
            return false;
        }

        public int hashCode() {
          // The hash is the address cut to 32 bits, in line with equals, which compares addresses.
          return (int)swigCPtr;
        }

}
