package welvavex.jssi.driver.proxydriver.wrapped;

public class ISsiDiagnosticsProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  public ISsiDiagnosticsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.ISsiDiagnosticsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiDiagnosticsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISsiDiagnosticsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public void sendSetCommand(long command, byte[] data, long data1) {
    // command, data and data1 are passed through unchanged, with no length or bounds checks on the
    // Java side.
    WelvavexSsiCommonJNI.ISsiDiagnosticsProxy_sendSetCommand(swigCPtr, this, command, data, data1);
  }

  public long sendGetCommand(long command, byte[] data, long data1, byte[] data2) {
    // The long result comes straight from the native call, and data2 is passed as a second array
    // alongside the inputs.
    return WelvavexSsiCommonJNI.ISsiDiagnosticsProxy_sendGetCommand(swigCPtr, this, command, data, data1, data2);
  }

  public void addRawMessageListener(IRawMessageListenerProxy rawMessageListener) {
    // A null listener is sent as address 0 together with a null object.
    WelvavexSsiCommonJNI.ISsiDiagnosticsProxy_addRawMessageListener(swigCPtr, this, IRawMessageListenerProxy.getCPtr(rawMessageListener), rawMessageListener);
  }

  public void removeRawMessageListener(IRawMessageListenerProxy rawMessageListener) {
    WelvavexSsiCommonJNI.ISsiDiagnosticsProxy_removeRawMessageListener(swigCPtr, this, IRawMessageListenerProxy.getCPtr(rawMessageListener), rawMessageListener);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiDiagnosticsProxy)
      equal = (((ISsiDiagnosticsProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    // Truncates the address to its low 32 bits. equals compares full addresses, so equal wrappers
    // always hash alike.
    return (int)swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public static ISsiDiagnosticsProxy getSsiDiagnostics (ISsiInterfaceProxy ssiInterfaceProxy) {
    long cPtr = WelvavexSsiCommonJNI.ISsiDiagnosticsProxy_getSsiDiagnostics(ISsiInterfaceProxy.getCPtr(ssiInterfaceProxy), ssiInterfaceProxy);
    if (cPtr == 0) {
      return null;
    }
    return new ISsiDiagnosticsProxy(cPtr, false);
  }

}
