/*
 * Wraps a native update object built from one LogInfoContainerProxy, whose pointer the constructor
 * passes on (0 when null). getLogInfoContainer hands back a fresh non-owning wrapper on each call,
 * so only this object's own delete or finalize calls the native delete for the update.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * This class holds a LogInfoContainer
 */

 public class LogInfoUpdateProxy {

  protected boolean swigCMemOwn;
  private long swigCPtr;

  public LogInfoUpdateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public LogInfoUpdateProxy(LogInfoContainerProxy logInfoContainer) {
      this(WelvavexSsiGnssJNI.new_LogInfoUpdateProxy(LogInfoContainerProxy.getCPtr(logInfoContainer), logInfoContainer), true);
  }

  public static long getCPtr(LogInfoUpdateProxy obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
      if (swigCPtr != 0) {
          if (swigCMemOwn) {
              swigCMemOwn = false;
              WelvavexSsiGnssJNI.delete_LogInfoUpdateProxy(swigCPtr);
          }
          swigCPtr = 0;
      }
  }

  @Override
  public boolean equals(Object obj) {
      return obj instanceof LogInfoUpdateProxy && ((LogInfoUpdateProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public void finalize() {
      this.delete();
  }

  public LogInfoContainerProxy getLogInfoContainer() {
      // Each call makes a new Java object; two results compare equal by pointer, and a 0 pointer
      // is still wrapped rather than turned into null.
      return new LogInfoContainerProxy(WelvavexSsiGnssJNI.LogInfoUpdateProxy_getLogInfoContainer(swigCPtr, this), false);
  }

  @Override
  public int hashCode() {
      return (int)swigCPtr;
  }

 }
