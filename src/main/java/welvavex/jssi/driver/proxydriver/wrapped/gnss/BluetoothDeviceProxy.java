/*
 * Wraps a native Bluetooth device record with an address and a name, each read through its own JNI
 * getter. Handles come from the two-string constructor, the copy constructor, clone, or from
 * lookups elsewhere that pass their own ownership flag. equals compares native pointers, so two
 * handles are equal exactly when they point at the same native device.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class BluetoothDeviceProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public BluetoothDeviceProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(BluetoothDeviceProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  /**
   * Only an owning handle frees native memory; non-owning handles just drop the pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_BluetoothDeviceProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  @Override
  public boolean equals(Object obj) {
    if ((obj instanceof BluetoothDeviceProxy)) {
      return ((BluetoothDeviceProxy)obj).swigCPtr == swigCPtr;
    }
    return false;
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  public BluetoothDeviceProxy(String address, String name) {
    this(WelvavexSsiGnssJNI.new_BluetoothDeviceProxy__SWIG_0(address, name), true);
  }
  
  public BluetoothDeviceProxy(BluetoothDeviceProxy other) {
    // The copy constructor always owns the resulting object; a null source is passed as pointer 0.
    this(WelvavexSsiGnssJNI.new_BluetoothDeviceProxy__SWIG_1(BluetoothDeviceProxy.getCPtr(other), other), true);
  }
  
  public String getAddress() {
    return WelvavexSsiGnssJNI.BluetoothDeviceProxy_getAddress(swigCPtr, this);
  }
  
  public String getName() {
    return WelvavexSsiGnssJNI.BluetoothDeviceProxy_getName(swigCPtr, this);
  }
  
  public BluetoothDeviceProxy clone() {
    // The returned handle owns its native copy, so deleting or finalizing it frees that memory.
    return new BluetoothDeviceProxy(WelvavexSsiGnssJNI.BluetoothDeviceProxy_clone(swigCPtr, this), true);
  }
  
  @Override
  public int hashCode() {
    // Casting keeps only the low 32 bits of the pointer as the hash.
    return (int) swigCPtr;
  }
  
}
