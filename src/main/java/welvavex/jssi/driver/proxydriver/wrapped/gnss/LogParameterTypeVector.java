/*
 * Maps a native list of log parameter types onto LogParameterTypeProxy values, sending swigValue()
 * on add and rebuilding the enum with swigToEnum on get. delete clears the ownership flag before
 * calling the native delete and then zeroes the pointer, so a second call, or finalize after an
 * explicit delete, does nothing.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * This class is a vector of LogParameterTypeProxy
 */

 public class LogParameterTypeVector {

  protected boolean swigCMemOwn;
  private long swigCPtr;

  /**
   * No check is made on the pointer; pass false when the native list belongs to another owner, so
   * that delete skips the native delete.
   */
  public LogParameterTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public LogParameterTypeVector() {
      this(WelvavexSsiGnssJNI.new_LogParameterTypeVector(), true);
  }

  public static long getCPtr(LogParameterTypeVector obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void add(LogParameterTypeProxy x) {
      WelvavexSsiGnssJNI.LogParameterTypeVector_add(swigCPtr, this, x.swigValue());
  }

  public synchronized void delete() {
      if (swigCPtr != 0) {
          if (swigCMemOwn) {
              swigCMemOwn = false;
              WelvavexSsiGnssJNI.delete_LogParameterTypeVector(swigCPtr);
          }
          swigCPtr = 0;
      }
  }

  @Override
  public boolean equals(Object obj) {
      return obj instanceof LogParameterTypeVector && ((LogParameterTypeVector) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public void finalize() {
      this.delete();
  }

  public LogParameterTypeProxy get(int index) {
      return LogParameterTypeProxy.swigToEnum(WelvavexSsiGnssJNI.LogParameterTypeVector_get(swigCPtr, this, index));
  }

  @Override
  public int hashCode() {
      return (int)swigCPtr;
  }

  public long size() {
      return WelvavexSsiGnssJNI.LogParameterTypeVector_size(swigCPtr, this);
  }

 }
