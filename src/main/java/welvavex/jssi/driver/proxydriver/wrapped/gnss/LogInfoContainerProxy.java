/*
 * Wraps a native container of log info entries that can be built empty, from a LogInfoVector, or
 * from another container; each constructor passes the source's pointer (0 for null) and owns the
 * result. getLogInfoList yields an owning LogInfoVector wrapper, so deleting or collecting that
 * wrapper triggers its own native delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * This class holds a list of LogInfos
 */

 public class LogInfoContainerProxy {

  protected boolean swigCMemOwn;
  private long swigCPtr;

  public LogInfoContainerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public LogInfoContainerProxy(LogInfoVector logInfoList) {
      this(WelvavexSsiGnssJNI.new_LogInfoContainerProxy__SWIG_0(LogInfoVector.getCPtr(logInfoList), logInfoList), true);
  }

  public LogInfoContainerProxy() {
      this(WelvavexSsiGnssJNI.new_LogInfoContainerProxy__SWIG_1(), true);
  }

  /**
   * getCPtr gives 0 for a null other, and that 0 is what reaches the native constructor.
   */
  public LogInfoContainerProxy(LogInfoContainerProxy other) {
      this(WelvavexSsiGnssJNI.new_LogInfoContainerProxy__SWIG_2(LogInfoContainerProxy.getCPtr(other), other), true);
  }

  public static long getCPtr(LogInfoContainerProxy obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
      if (swigCPtr != 0) {
          if (swigCMemOwn) {
              swigCMemOwn = false;
              WelvavexSsiGnssJNI.delete_LogInfoContainerProxy(swigCPtr);
          }
          swigCPtr = 0;
      }
  }

  @Override
  public boolean equals(Object obj) {
      return obj instanceof LogInfoContainerProxy && ((LogInfoContainerProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public void finalize() {
      this.delete();
  }

  public LogInfoVector getLogInfoList() {
      // The true flag makes the caller's vector responsible for the native delete, unlike the
      // non-owning wrappers returned by the other getters.
      return new LogInfoVector(WelvavexSsiGnssJNI.LogInfoContainerProxy_getLogInfoList(swigCPtr, this), true);
  }

  @Override
  public int hashCode() {
      return (int)swigCPtr;
  }

 }
