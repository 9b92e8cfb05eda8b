/*
 * Keeps a native list of log info containers: add passes each container's pointer, get wraps what
 * comes back, and size reports the native count as a long. delete, which finalize also runs, calls
 * the native delete only when this wrapper owns the list and always zeroes the pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * This class is a vector of LogInfoContainerProxy
 */

 public class LogInfoContainerVector {

  protected boolean swigCMemOwn;
  private long swigCPtr;

  public LogInfoContainerVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public LogInfoContainerVector() {
      this(WelvavexSsiGnssJNI.new_LogInfoContainerVector(), true);
  }

  public static long getCPtr(LogInfoContainerVector obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void add(LogInfoContainerProxy x) {
      // A null container is sent as pointer 0 together with the null reference.
      WelvavexSsiGnssJNI.LogInfoContainerVector_add(swigCPtr, this, LogInfoContainerProxy.getCPtr(x), x);
  }

  public synchronized void delete() {
      if (swigCPtr != 0) {
          if (swigCMemOwn) {
              swigCMemOwn = false;
              WelvavexSsiGnssJNI.delete_LogInfoContainerVector(swigCPtr);
          }
          swigCPtr = 0;
      }
  }

  @Override
  public boolean equals(Object obj) {
      return obj instanceof LogInfoContainerVector && ((LogInfoContainerVector) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public void finalize() {
      this.delete();
  }

  public LogInfoContainerProxy get(int index) {
      long cPtr = WelvavexSsiGnssJNI.LogInfoContainerVector_get(swigCPtr, this, index);
      // A 0 pointer becomes null; otherwise the wrapper is non-owning, so its delete and finalize
      // leave the native element alone.
      return (cPtr == 0) ? null : new LogInfoContainerProxy(cPtr, false);
  }

  @Override
  public int hashCode() {
      return (int)swigCPtr;
  }

  public long size() {
      return WelvavexSsiGnssJNI.LogInfoContainerVector_size(swigCPtr, this);
  }

 }
