/*
 * Holds a native state-update object built from an initialization state and reads that state back
 * as a Java constant. The pointer and the ownership flag decide whether delete frees native
 * memory.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class RTXInitializationStateUpdateProxy
{
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public RTXInitializationStateUpdateProxy(long cPtr, boolean cMemoryOwn)
  {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public RTXInitializationStateUpdateProxy(RTXInitializationStateProxy state)
  {
    // The state crosses as its int code, and the new native object is owned, so delete or finalize
    // frees it.
    this(WelvavexSsiGnssJNI.new_RTXInitializationStateUpdateProxy(state.swigValue()), true);
  }

  public static long getCPtr(RTXInitializationStateUpdateProxy obj) {
    // Returns 0 for null, so native code receives a zero pointer.
    return obj == null ? 0L : obj.swigCPtr;
  }

  public void finalize()
  {
    delete();
  }

  /**
   * Clears the pointer after freeing, so repeated calls do nothing; an object wrapped with
   * cMemoryOwn false is never freed here.
   */
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_RTXInitializationStateUpdateProxy(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  public boolean equals(Object obj)
  {
    // Two wrappers are equal only when they hold the same native pointer.
    return ((obj instanceof RTXInitializationStateUpdateProxy)) && (((RTXInitializationStateUpdateProxy)obj).swigCPtr == this.swigCPtr);
  }

  public int hashCode() {
    return (int)this.swigCPtr;
  }

  public RTXInitializationStateProxy getState() {
    // The native int is mapped back through swigToEnum, which throws on a code with no constant.
    return RTXInitializationStateProxy.swigToEnum(WelvavexSsiGnssJNI.RTXInitializationStateUpdateProxy_getState(this.swigCPtr, this));
  }
}
