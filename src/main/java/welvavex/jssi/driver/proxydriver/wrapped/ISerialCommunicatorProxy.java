/*
 * Wraps a native serial communicator and forwards the port, DTR, RTS, break, serial-parameter and
 * listener calls through WelvavexSsiCommonJNI, passing the stored address and this object each
 * time. The no-argument constructor creates a new native object, owns it, and connects it back to
 * this Java instance so that native code can call into it. delete, finalize and
 * swigDirectorDisconnect all end in delete. delete zeroes the address, so any later call does no
 * native work.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISerialCommunicatorProxy extends ICommunicatorProxy {
  private long swigCPtr;

  public ISerialCommunicatorProxy(long cPtr, boolean cMemoryOwn) {
    // The superclass receives the upcast address, while this class keeps the original one for its
    // own native calls.
    super(WelvavexSsiCommonJNI.ISerialCommunicatorProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISerialCommunicatorProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees the native object only if this wrapper owns it, and clears the flag first so the free
   * happens at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISerialCommunicatorProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public ISerialCommunicatorProxy() {
    this(WelvavexSsiCommonJNI.new_ISerialCommunicatorProxy(), true);
    // Runs after this(...) has stored swigCPtr, because the connect call needs that address.
    WelvavexSsiCommonJNI.ISerialCommunicatorProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiCommonJNI.ISerialCommunicatorProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiCommonJNI.ISerialCommunicatorProxy_change_ownership(this, swigCPtr, true);
  }

  public int getPort() {
    return WelvavexSsiCommonJNI.ISerialCommunicatorProxy_getPort(swigCPtr, this);
  }

  public void setPort(int portNumber) {
    WelvavexSsiCommonJNI.ISerialCommunicatorProxy_setPort(swigCPtr, this, portNumber);
  }

  public void setDTR(boolean value) {
    WelvavexSsiCommonJNI.ISerialCommunicatorProxy_setDTR(swigCPtr, this, value);
  }

  public void setRTS(boolean value) {
    WelvavexSsiCommonJNI.ISerialCommunicatorProxy_setRTS(swigCPtr, this, value);
  }

  public void setBreak(boolean value) {
    WelvavexSsiCommonJNI.ISerialCommunicatorProxy_setBreak(swigCPtr, this, value);
  }

  public void setSerialParameter(int baudRate, int numberOfDataBits, int numberOfStopBits, char parity) {
    WelvavexSsiCommonJNI.ISerialCommunicatorProxy_setSerialParameter(swigCPtr, this, baudRate, numberOfDataBits, numberOfStopBits, parity);
  }

  public void setEventReceivedListener(IEventReceivedListenerProxy listener) {
    WelvavexSsiCommonJNI.ISerialCommunicatorProxy_setEventReceivedListener(swigCPtr, this, IEventReceivedListenerProxy.getCPtr(listener), listener);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISerialCommunicatorProxy)
      equal = (((ISerialCommunicatorProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public void swigDirectorDisconnect() {
    // Clearing ownership first makes delete drop the address without freeing the native object.
    swigCMemOwn = false;
    delete();
  }

}
