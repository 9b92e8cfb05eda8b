/*
 * Wraps a native list of Bluetooth devices: add hands over a device by its pointer, get looks one
 * up by index and size reports the count.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class BluetoothDeviceVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public BluetoothDeviceVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(BluetoothDeviceVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_BluetoothDeviceVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  @Override
  public boolean equals(Object obj) {
    if ((obj instanceof BluetoothDeviceVector)) {
      return ((BluetoothDeviceVector)obj).swigCPtr == swigCPtr;
    }
    return false;
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  public BluetoothDeviceVector() {
    this(WelvavexSsiGnssJNI.new_BluetoothDeviceVector(), true);
  }
  
  public void add(BluetoothDeviceProxy val) {
    // A null device is sent as pointer 0 because getCPtr maps null to 0.
    WelvavexSsiGnssJNI.BluetoothDeviceVector_add(swigCPtr, this, BluetoothDeviceProxy.getCPtr(val), val);
  }
  
  public BluetoothDeviceProxy get(int index) {
    long ptr = WelvavexSsiGnssJNI.BluetoothDeviceVector_get(swigCPtr, this, index);
    // A zero pointer becomes null; otherwise the handle is non-owning, so deleting or finalizing
    // it only clears its pointer and never frees the element's native memory.
    return (ptr == 0) ? null : new BluetoothDeviceProxy(ptr, false);
  }
  
  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }
  
  public long size() {
    return WelvavexSsiGnssJNI.BluetoothDeviceVector_size(swigCPtr, this);
  }
  
}
