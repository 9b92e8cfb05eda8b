/*
 * Narrows a base antenna wrapper to an internal antenna and adds no operations beyond the
 * inherited getters. Like the external variant, it keeps its own handle beside the upcast one held
 * by IAntennaProxy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IAntennaInternalProxy extends IAntennaProxy {
  private long swigCPtr;
  
  public IAntennaInternalProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.IAntennaInternalProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(IAntennaInternalProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IAntennaInternalProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  public static IAntennaInternalProxy getAntennaInternal(IAntennaProxy base) {
    long cPtr = WelvavexSsiGnssJNI.IAntennaInternalProxy_getAntennaInternal(IAntennaProxy.getCPtr(base), base);
    // A zero handle from the lookup yields null. Otherwise the wrapper is non-owning, so deleting
    // it never releases the antenna.
    return (cPtr == 0) ? null : new IAntennaInternalProxy(cPtr, false);
  }
  
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof IAntennaInternalProxy) {
			IAntennaInternalProxy other = (IAntennaInternalProxy)obj;
			return other.swigCPtr == this.swigCPtr;
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}
}
