package welvavex.jssi.driver.proxydriver.wrapped;

public class ISsiFirmwareUpdateProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  public ISsiFirmwareUpdateProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.ISsiFirmwareUpdateProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiFirmwareUpdateProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    // Only an owning wrapper frees the native object. The address is zeroed in every case, so
    // finalize after an explicit delete does no native work.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISsiFirmwareUpdateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void firmwareUpdate(String fileName) {
    // The file name string goes to native code as it is; no existence or null check is made here.
    WelvavexSsiCommonJNI.ISsiFirmwareUpdateProxy_firmwareUpdate(swigCPtr, this, fileName);
  }

  public void cancelFirmwareUpdate() {
    WelvavexSsiCommonJNI.ISsiFirmwareUpdateProxy_cancelFirmwareUpdate(swigCPtr, this);
  }

  public void addProgressListener(IFirmwareUpdateProgressListenerProxy postProcessingListener) {
    // Both the listener's native address and its Java object are sent, with address 0 for a null
    // listener.
    WelvavexSsiCommonJNI.ISsiFirmwareUpdateProxy_addProgressListener(swigCPtr, this, IFirmwareUpdateProgressListenerProxy.getCPtr(postProcessingListener), postProcessingListener);
  }

  public void removeProgressListener(IFirmwareUpdateProgressListenerProxy postProcessingListener) {
    WelvavexSsiCommonJNI.ISsiFirmwareUpdateProxy_removeProgressListener(swigCPtr, this, IFirmwareUpdateProgressListenerProxy.getCPtr(postProcessingListener), postProcessingListener);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiFirmwareUpdateProxy)
      equal = (((ISsiFirmwareUpdateProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public static ISsiFirmwareUpdateProxy getSsiFirmwareUpdate (ISsiInterfaceProxy ssiInterfaceProxy) {
    long cPtr = WelvavexSsiCommonJNI.ISsiFirmwareUpdateProxy_getSsiFirmwareUpdate(ISsiInterfaceProxy.getCPtr(ssiInterfaceProxy), ssiInterfaceProxy);
    if (cPtr == 0) {
      return null;
    }
    return new ISsiFirmwareUpdateProxy(cPtr, false);
  }

}
