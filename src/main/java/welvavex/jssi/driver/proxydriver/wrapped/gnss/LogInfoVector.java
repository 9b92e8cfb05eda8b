/*
 * Holds a native list of ILogInfoProxy items reached through one pointer: add sends an item's
 * pointer, get wraps a returned pointer without taking ownership, and size reads the native count.
 * Native deletion happens at most once, through delete or finalize, and only for an owning
 * wrapper.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * This class is a vector of ILogInfoProxy
 */

 public class LogInfoVector {

  protected boolean swigCMemOwn;
  /**
   * Zero after delete; the methods do not check it and pass 0 to the native calls.
   */
  private long swigCPtr;

  public LogInfoVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public LogInfoVector() {
      this(WelvavexSsiGnssJNI.new_LogInfoVector(), true);
  }

  public static long getCPtr(LogInfoVector obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void add(ILogInfoProxy x) {
      WelvavexSsiGnssJNI.LogInfoVector_add(swigCPtr, this, ILogInfoProxy.getCPtr(x), x);
  }

  public synchronized void delete() {
      if (swigCPtr != 0) {
          if (swigCMemOwn) {
              swigCMemOwn = false;
              WelvavexSsiGnssJNI.delete_LogInfoVector(swigCPtr);
          }
          swigCPtr = 0;
      }
  }

  @Override
  public boolean equals(Object obj) {
      return obj instanceof LogInfoVector && ((LogInfoVector) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public void finalize() {
      this.delete();
  }

  public ILogInfoProxy get(int index) {
      long cPtr = WelvavexSsiGnssJNI.LogInfoVector_get(swigCPtr, this, index);
      // Returns null for a 0 pointer, so callers must check before use.
      return (cPtr == 0) ? null : new ILogInfoProxy(cPtr, false);
  }

  @Override
  public int hashCode() {
      return (int)swigCPtr;
  }

  public long size() {
      return WelvavexSsiGnssJNI.LogInfoVector_size(swigCPtr, this);
  }

 }
