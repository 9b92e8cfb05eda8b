/*
 * Extends the antenna wrapper with setters for the ID and serial number of an external antenna. It
 * keeps its own handle and hands the base class an upcast handle. The static getAntennaExternal()
 * narrows a base antenna wrapper to this type.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IAntennaExternalProxy extends IAntennaProxy {
  private long swigCPtr;
  
  public IAntennaExternalProxy(long cPtr, boolean cMemoryOwn) {
    // The base class receives the handle returned by IAntennaExternalProxy_SWIGUpcast and uses it
    // for every inherited getter.
    super(WelvavexSsiGnssJNI.IAntennaExternalProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(IAntennaExternalProxy obj) {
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
        // The flag is cleared first, so the super.delete() below only zeroes the base handle and
        // does not release the object again.
        WelvavexSsiGnssJNI.delete_IAntennaExternalProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  public void setID(int id) {
    WelvavexSsiGnssJNI.IAntennaExternalProxy_setID(swigCPtr, this, id);
  }
  
  public void setSerialNumber(String serialNumber) {
    WelvavexSsiGnssJNI.IAntennaExternalProxy_setSerialNumber(swigCPtr, this, serialNumber);
  }
  
  public static IAntennaExternalProxy getAntennaExternal(IAntennaProxy base) {
    long cPtr = WelvavexSsiGnssJNI.IAntennaExternalProxy_getAntennaExternal(IAntennaProxy.getCPtr(base), base);
    return (cPtr == 0) ? null : new IAntennaExternalProxy(cPtr, false);
  }
  
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof IAntennaExternalProxy) {
			IAntennaExternalProxy other = (IAntennaExternalProxy)obj;
			return other.swigCPtr == this.swigCPtr;
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}
}
