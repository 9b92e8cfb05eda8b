/*
 * Wraps native Bluetooth NMEA output settings as a subtype of the general NMEA output settings.
 * Every rate and port accessor is inherited and works on the upcast pointer held by the base. The
 * static method converts general settings to this type through native code and returns null when
 * the result is zero.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class INmeaBluetoothOutputSettingsProxy extends INmeaOutputSettingsProxy {
  private long swigCPtr;
  
  public INmeaBluetoothOutputSettingsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.INmeaBluetoothOutputSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(INmeaBluetoothOutputSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      // The base delete checks this same flag, so clearing it first means the base only zeroes its
      // own pointer instead of freeing the object a second time.
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_INmeaBluetoothOutputSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals (Object obj) {
    boolean equal = false;
    if (obj instanceof INmeaBluetoothOutputSettingsProxy)
      equal = ((INmeaBluetoothOutputSettingsProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }
  
  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }
  
 public static INmeaBluetoothOutputSettingsProxy getNmeaSerialOutputSettings(INmeaOutputSettingsProxy nmeaOutput) {
    long cPtr = WelvavexSsiGnssJNI.INmeaBluetoothOutputSettingsProxy_getNmeaSerialOutputSettings(INmeaOutputSettingsProxy.getCPtr(nmeaOutput), nmeaOutput);
    return (cPtr == 0) ? null : new INmeaBluetoothOutputSettingsProxy(cPtr, false);
  }

}
