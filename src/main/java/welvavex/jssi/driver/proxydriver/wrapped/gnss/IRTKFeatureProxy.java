/*
 * Base wrapper for native RTK features. getType reports the feature type as RTKFeatureTypeProxy.
 * Static lookups return the PPP or user-identification view of a feature as a non-owning subclass
 * wrapper, or null when the native call yields 0. Subclasses share swigCMemOwn and call this
 * delete last, after clearing the flag.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRTKFeatureProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public IRTKFeatureProxy(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(IRTKFeatureProxy obj) {
    return obj == null ? 0L : obj.swigCPtr;
  }

  public static IRTKFeaturePPPProxy getRTKFeaturePPP(IRTKFeatureProxy obj) {
    // A null obj does not throw here, because getCPtr turns it into 0 before the native call.
    long l = WelvavexSsiGnssJNI.IRTKFeatureProxy_getRTKFeaturePPP(getCPtr(obj), obj);
    // The wrapper is built with ownership false, so deleting the result never deletes the native
    // feature.
    return l == 0L ? null : new IRTKFeaturePPPProxy(l, false);
  }

  public static IRTKFeatureUserIdentificationProxy getRTKFeatureUserIdentification(IRTKFeatureProxy obj) {
    long l = WelvavexSsiGnssJNI.IRTKFeatureProxy_getRTKFeatureUserIdentification(getCPtr(obj), obj);
    return l == 0L ? null : new IRTKFeatureUserIdentificationProxy(l, false);
  }

  public synchronized void delete() {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRTKFeatureProxy(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }


  public boolean equals(Object s){
    return ((s instanceof IRTKFeatureProxy)) && (((IRTKFeatureProxy)s).swigCPtr == this.swigCPtr);
  }

  public void finalize()
  {
    delete();
  }

  public RTKFeatureTypeProxy getType() {
    return RTKFeatureTypeProxy.swigToEnum(WelvavexSsiGnssJNI.IRTKFeatureProxy_getType(this.swigCPtr, this));
  }

  public int hashCode() {
    return (int)this.swigCPtr;
  }
}
