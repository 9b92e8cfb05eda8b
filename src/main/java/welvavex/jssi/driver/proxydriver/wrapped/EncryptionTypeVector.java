/*
 * Wraps a native list of encryption types that it holds by address. Each constant crosses into
 * native code as its swigValue integer and is rebuilt with swigToEnum on get. The no-argument
 * constructor owns the new native list, which delete or finalize frees once.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class EncryptionTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public EncryptionTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(EncryptionTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * After the first call the address is zero, so any later call, including the one from finalize,
   * does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_EncryptionTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public EncryptionTypeVector() {
    this(WelvavexSsiCommonJNI.new_EncryptionTypeVector(), true);
  }

  public EncryptionTypeProxy get(int index) {
    // The int index limits access to the first Integer.MAX_VALUE entries, even though size is a
    // long.
    return EncryptionTypeProxy.swigToEnum(WelvavexSsiCommonJNI.EncryptionTypeVector_get(swigCPtr, this, index));
  }

  public void add(EncryptionTypeProxy value) {
    // Adding null throws NullPointerException at swigValue, before the native list changes.
    WelvavexSsiCommonJNI.EncryptionTypeVector_add(swigCPtr, this, value.swigValue());
  }

  public long size() {
    return WelvavexSsiCommonJNI.EncryptionTypeVector_size(swigCPtr, this);
  }

  public boolean equals(Object rhs) {
          if (rhs instanceof EncryptionTypeVector)
            return ((EncryptionTypeVector)rhs).swigCPtr == swigCPtr;
          else
            return false;
        }

        public int hashCode() {
          // Only the low 32 bits of the address go into the hash.
          return (int)swigCPtr;
        }

}
