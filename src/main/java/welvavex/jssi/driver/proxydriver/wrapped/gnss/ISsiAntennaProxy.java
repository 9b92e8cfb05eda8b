/*
 * Antenna part of a native SSI interface object, reached through getSsiAntenna. Callers can list
 * or test the supported antenna types, fetch an antenna of a given type, and set one. Enum
 * arguments cross as their integer values. List and antenna results come back in wrappers that own
 * them, while the static lookup returns a borrowed wrapper.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiAntennaProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  public ISsiAntennaProxy(long cPtr, boolean cMemoryOwn) {
super(WelvavexSsiGnssJNI.ISsiAntennaProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiAntennaProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISsiAntennaProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public AntennaTypeVector listSupportedAntennaTypes() {
    return new AntennaTypeVector(WelvavexSsiGnssJNI.ISsiAntennaProxy_listSupportedAntennaTypes(swigCPtr, this), true);
  }

  public boolean isSupported(AntennaTypeProxy type) {
    // type must not be null, because its integer value is read before the native call.
    return WelvavexSsiGnssJNI.ISsiAntennaProxy_isSupported(swigCPtr, this, type.swigValue());
  }

  public IAntennaProxy getAntenna(AntennaTypeProxy type) {
    return new IAntennaProxy(WelvavexSsiGnssJNI.ISsiAntennaProxy_getAntenna(swigCPtr, this, type.swigValue()), true);
  }

  public void setAntenna(IAntennaProxy antenna) {
    WelvavexSsiGnssJNI.ISsiAntennaProxy_setAntenna(swigCPtr, this, IAntennaProxy.getCPtr(antenna), antenna);
  }

  public static ISsiAntennaProxy getSsiAntenna(ISsiInterfaceProxy ssiInterface) {
    ISsiAntennaProxy ret = null;
    // A zero handle from native code yields null rather than a wrapper.
    long cPtr = WelvavexSsiGnssJNI.ISsiAntennaProxy_getSsiAntenna(ISsiInterfaceProxy.getCPtr(ssiInterface), ssiInterface);
    if (cPtr != 0) {
      // Borrowed: deleting this wrapper does not free the native object.
      ret = new ISsiAntennaProxy(cPtr, false);
    }
    return  ret;
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiAntennaProxy)
      equal = (((ISsiAntennaProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
