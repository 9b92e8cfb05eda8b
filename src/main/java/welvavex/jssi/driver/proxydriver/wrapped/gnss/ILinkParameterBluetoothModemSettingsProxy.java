/*
 * Holds the Bluetooth and modem link settings of a native link parameter. The string getters and
 * setters for the Bluetooth address, Bluetooth PIN and modem PIN each go straight to native code.
 * loadBluetoothDevices returns a device list container, and reconnectBluetoothDevice asks the
 * native side to reconnect. None of these values are kept in Java, so every getter reflects the
 * current native state.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILinkParameterBluetoothModemSettingsProxy extends ILinkParameterProxy {
  private long swigCPtr;
  
  public ILinkParameterBluetoothModemSettingsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ILinkParameterBluetoothModemSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(ILinkParameterBluetoothModemSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  @Override
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ILinkParameterBluetoothModemSettingsProxy(swigCPtr);
      }
      
      swigCPtr = 0;
    }
    
    super.delete();
  }
  
  @Override
  public boolean equals(Object o) {
    return (o instanceof ILinkParameterBluetoothModemSettingsProxy && ((ILinkParameterBluetoothModemSettingsProxy)o).swigCPtr == swigCPtr);
  }
  
  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }
  
  public String getBluetoothAddress() {
    return WelvavexSsiGnssJNI.ILinkParameterBluetoothModemSettingsProxy_getBluetoothAddress(swigCPtr, this);
  }
  
  public String getBluetoothPin() {
    return WelvavexSsiGnssJNI.ILinkParameterBluetoothModemSettingsProxy_getBluetoothPin(swigCPtr, this);
  }
  
  public String getModemPin() {
    return WelvavexSsiGnssJNI.ILinkParameterBluetoothModemSettingsProxy_getModemPin(swigCPtr, this);
  }
  
  public BluetoothDeviceListContainerProxy loadBluetoothDevices() {
    // The container is made non-owning, so deleting it never frees the native list; the native
    // call's result is wrapped as is, even when it is 0.
    return new BluetoothDeviceListContainerProxy(WelvavexSsiGnssJNI.ILinkParameterBluetoothModemSettingsProxy_loadBluetoothDevices(swigCPtr, this), false);
  }
  
  public void reconnectBluetoothDevice() {
    WelvavexSsiGnssJNI.ILinkParameterBluetoothModemSettingsProxy_reconnectBluetoothDevice(swigCPtr, this);
  }
  
  public void setBluetoothAddress(String bluetoothAdress) {
    // The address is handed to native code unchanged; no checking is done here.
    WelvavexSsiGnssJNI.ILinkParameterBluetoothModemSettingsProxy_setBluetoothAddress(swigCPtr, this, bluetoothAdress);
  }
  
  public void setBluetoothPin(String pin) {
    // Setters return nothing, so the Java side cannot tell whether native code accepted the PIN.
    WelvavexSsiGnssJNI.ILinkParameterBluetoothModemSettingsProxy_setBluetoothPin(swigCPtr, this, pin);
  }
  
  public void setModemPin(String pin) {
    WelvavexSsiGnssJNI.ILinkParameterBluetoothModemSettingsProxy_setModemPin(swigCPtr, this, pin);
  }
  
}
