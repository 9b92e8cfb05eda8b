/*
 * Wraps the PPP variant of a native RTK feature and adds a name getter and setter through JNI.
 * IRTKFeatureProxy holds the upcast pointer while this class keeps its own. When owned, delete
 * releases this pointer and clears the shared flag, then calls IRTKFeatureProxy.delete. That call
 * finds the flag false and only zeroes its pointer, so the native object is deleted once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRTKFeaturePPPProxy extends IRTKFeatureProxy {
  private long swigCPtr;

  public IRTKFeaturePPPProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IRTKFeaturePPPProxy_SWIGUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(IRTKFeaturePPPProxy obj) {
    return obj == null ? 0L : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRTKFeaturePPPProxy(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
    super.delete();
  }


  public boolean equals(Object s){
    return ((s instanceof IRTKFeaturePPPProxy)) && (((IRTKFeaturePPPProxy)s).swigCPtr == this.swigCPtr);
  }

  public void finalize()
  {
    delete();
  }

  public String getName() {
    return WelvavexSsiGnssJNI.IRTKFeaturePPPProxy_getName(this.swigCPtr, this);
  }

  public int hashCode() {
    return (int)this.swigCPtr;
  }

  public void setName(String name) {
    // A null name is handed to the native call as is, with no check here.
    WelvavexSsiGnssJNI.IRTKFeaturePPPProxy_setName(this.swigCPtr, this, name);
  }
}
