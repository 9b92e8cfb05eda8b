/*
 * Wraps the user-identification variant of a native RTK feature and reads and writes its user ID
 * as a String through JNI. Like the other feature subclasses, it holds its own pointer, and
 * IRTKFeatureProxy keeps the upcast pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRTKFeatureUserIdentificationProxy extends IRTKFeatureProxy {
  private long swigCPtr;

  public IRTKFeatureUserIdentificationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IRTKFeatureUserIdentificationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(IRTKFeatureUserIdentificationProxy obj) {
    return obj == null ? 0L : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRTKFeatureUserIdentificationProxy(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
    // Whenever this wrapper owned the object, the flag has already been cleared above, so the
    // parent only zeroes its upcast pointer instead of deleting again.
    super.delete();
  }


  public boolean equals(Object s){
    return ((s instanceof IRTKFeatureUserIdentificationProxy)) && (((IRTKFeatureUserIdentificationProxy)s).swigCPtr == this.swigCPtr);
  }

  public void finalize()
  {
    delete();
  }

  public String getUserId() {
    return WelvavexSsiGnssJNI.IRTKFeatureUserIdentificationProxy_getUserId(this.swigCPtr, this);
  }

  public int hashCode() {
    return (int)this.swigCPtr;
  }

  public void setUserId(String userId) {
    WelvavexSsiGnssJNI.IRTKFeatureUserIdentificationProxy_setUserId(this.swigCPtr, this, userId);
  }
}
