/*
 * Wraps a native container of Bluetooth devices, created empty, from a BluetoothDeviceVector, or
 * as a copy of another container. Devices go in one at a time through addBluetoothDevice or all at
 * once via the constructor, can be cleared, and come out as a whole vector from getList. Each call
 * passes this handle's pointer and the object itself to a static JNI method.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class BluetoothDeviceListContainerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public BluetoothDeviceListContainerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(BluetoothDeviceListContainerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_BluetoothDeviceListContainerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  @Override
  public boolean equals(Object obj) {
    if ((obj instanceof BluetoothDeviceListContainerProxy)) {
      return ((BluetoothDeviceListContainerProxy)obj).swigCPtr == swigCPtr;
    }
    return false;
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  public BluetoothDeviceListContainerProxy(BluetoothDeviceVector bluetoothDeviceList) {
    // Passes the vector's raw pointer; a null vector is sent as pointer 0 by getCPtr.
    this(WelvavexSsiGnssJNI.new_BluetoothDeviceListContainerProxy__SWIG_0(BluetoothDeviceVector.getCPtr(bluetoothDeviceList), bluetoothDeviceList), true);
  }
  
  public BluetoothDeviceListContainerProxy() {
    this(WelvavexSsiGnssJNI.new_BluetoothDeviceListContainerProxy__SWIG_1(), true);
  }
  
  public BluetoothDeviceListContainerProxy(BluetoothDeviceListContainerProxy other) {
    this(WelvavexSsiGnssJNI.new_BluetoothDeviceListContainerProxy__SWIG_2(BluetoothDeviceListContainerProxy.getCPtr(other), other), true);
  }
  
  public BluetoothDeviceVector getList() {
    // The returned vector is marked as owning its native object, so deleting or finalizing it
    // frees that memory on its own, apart from this container.
    return new BluetoothDeviceVector(WelvavexSsiGnssJNI.BluetoothDeviceListContainerProxy_getList(swigCPtr, this), true);
  }
  
  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }
  
  public void clearBluetoothDeviceList() {
    WelvavexSsiGnssJNI.BluetoothDeviceListContainerProxy_clearBluetoothDeviceList(swigCPtr, this);
  }
  
  public void addBluetoothDevice(BluetoothDeviceProxy bluetoothDevice) {
    WelvavexSsiGnssJNI.BluetoothDeviceListContainerProxy_addBluetoothDevice(swigCPtr, this, BluetoothDeviceProxy.getCPtr(bluetoothDevice), bluetoothDevice);
  }
  
}
