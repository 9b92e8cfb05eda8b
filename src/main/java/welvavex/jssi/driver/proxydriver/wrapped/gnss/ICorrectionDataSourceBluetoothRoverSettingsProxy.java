/*
 * Settings handle for a Bluetooth correction source on the rover side, adding a base station
 * index, a Bluetooth address, device listing and reconnection to the inherited Bluetooth settings.
 * Every method forwards to a native function with this level's pointer, so all of them are meant
 * for use before delete zeroes it. delete frees the native object only when owned, then chains up.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ICorrectionDataSourceBluetoothRoverSettingsProxy extends welvavex.jssi.driver.proxydriver.wrapped.gnss.ICorrectionDataSourceBluetoothSettingsProxy {
  private long swigCPtr;

  public ICorrectionDataSourceBluetoothRoverSettingsProxy(long cPtr, boolean bFutureUse) {
    super(WelvavexSsiGnssJNI.ICorrectionDataSourceBluetoothRoverSettingsProxy_SWIGUpcast(cPtr), bFutureUse);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICorrectionDataSourceBluetoothRoverSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ICorrectionDataSourceBluetoothRoverSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public short getBaseStationIndex() {
    // Returned as a Java short, so the index lies between -32768 and 32767.
    return WelvavexSsiGnssJNI.ICorrectionDataSourceBluetoothRoverSettingsProxy_getBaseStationIndex(swigCPtr, this);
  }

  public String getBluetoothAddress() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceBluetoothRoverSettingsProxy_getBluetoothAddress(swigCPtr, this);
  }

  public BluetoothDeviceListContainerProxy loadBluetoothDevices() {
    // Each call wraps whatever pointer native code returns in a new container object, created with
    // false as its second argument.
    return new BluetoothDeviceListContainerProxy(WelvavexSsiGnssJNI.ICorrectionDataSourceBluetoothRoverSettingsProxy_loadBluetoothDevices(swigCPtr, this), false);
  }

  public void reconnectBluetoothDevice() {
    // Returns nothing and throws nothing from Java, so any outcome of the reconnection is left to
    // native code.
    WelvavexSsiGnssJNI.ICorrectionDataSourceBluetoothRoverSettingsProxy_reconnectBluetoothDevice(swigCPtr, this);
  }

  public void setBaseStationIndex(short value) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceBluetoothRoverSettingsProxy_setBaseStationIndex(swigCPtr, this, value);
  }

  public void setBluetoothAddress(String value) {
    // The address string is handed to native code as is; Java checks neither format nor null.
    WelvavexSsiGnssJNI.ICorrectionDataSourceBluetoothRoverSettingsProxy_setBluetoothAddress(swigCPtr, this, value);
  }

  public boolean equals(Object obj) {
    if (obj instanceof ICorrectionDataSourceBluetoothRoverSettingsProxy) {
      ICorrectionDataSourceBluetoothRoverSettingsProxy o = (ICorrectionDataSourceBluetoothRoverSettingsProxy) obj;
      return o.swigCPtr == swigCPtr;
    }
    return false;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }  

}
