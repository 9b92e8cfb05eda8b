/*
 * Wraps a native advanced-base-data object, reached through a long pointer, and forwards each
 * getter to a static JNI call that takes the pointer and the wrapper itself. The object is built
 * from a code and antenna id or copied from another wrapper, and the ownership flag decides
 * whether delete or finalize frees the native side.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class AdvancedBaseDataProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public AdvancedBaseDataProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(AdvancedBaseDataProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  /**
   * Clearing the ownership flag before the native free, then zeroing the pointer, makes any repeat
   * call, including the one from finalize, do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_AdvancedBaseDataProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  @Override
  public boolean equals(Object obj) {
    if ((obj instanceof AdvancedBaseDataProxy)) {
      return ((AdvancedBaseDataProxy)obj).swigCPtr == swigCPtr;
    }
    return false;
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  public AdvancedBaseDataProxy(String code, int antennaId) {
    this(WelvavexSsiGnssJNI.new_AdvancedBaseDataProxy__SWIG_0(code, antennaId), true);
  }
  
  public AdvancedBaseDataProxy(AdvancedBaseDataProxy other) {
    this(WelvavexSsiGnssJNI.new_AdvancedBaseDataProxy__SWIG_1(AdvancedBaseDataProxy.getCPtr(other), other), true);
  }
  
  public int getAntennaId() {
    return WelvavexSsiGnssJNI.AdvancedBaseDataProxy_getAntennaId(swigCPtr, this);
  }
  
  public String getCode() {
    return WelvavexSsiGnssJNI.AdvancedBaseDataProxy_getCode(swigCPtr, this);
  }
  
  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }
  
}
