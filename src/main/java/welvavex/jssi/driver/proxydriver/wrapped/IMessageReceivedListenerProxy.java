/*
 * Wraps a native received-message listener so Java code can forward message bytes to it, with or
 * without a timestamp. There is no no-argument constructor, so wrappers come only from an existing
 * pointer and ownership flag.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

/**
* Listener interface for received messages.
*/
public class IMessageReceivedListenerProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public IMessageReceivedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IMessageReceivedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IMessageReceivedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
	 public boolean equals(Object obj) {
	  if( obj instanceof IMessageReceivedListenerProxy) {
		  return ( (IMessageReceivedListenerProxy)obj).swigCPtr==swigCPtr;
	  }
	  return false;
}

  @Override
	 public int hashCode() {
	  return (int)swigCPtr;
}
  
  public void onMessageReceived(byte[] data) {
    // The two overloads go to separate native entry points, and this one carries no timestamp.
    WelvavexSsiCommonJNI.IMessageReceivedListenerProxy_onMessageReceived__SWIG_0(swigCPtr, this, data);
  }

  public void onMessageReceived(byte[] data, long timestampInMs) {
    // timestampInMs is passed on unchanged as a long.
    WelvavexSsiCommonJNI.IMessageReceivedListenerProxy_onMessageReceived__SWIG_1(swigCPtr, this, data, timestampInMs);
  }

}
