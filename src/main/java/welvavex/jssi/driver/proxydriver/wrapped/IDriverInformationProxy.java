package welvavex.jssi.driver.proxydriver.wrapped;

public class IDriverInformationProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public IDriverInformationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(IDriverInformationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public synchronized void delete() {
    // A pointer of 0 marks a released wrapper, so repeat calls from delete and finalize do
    // nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IDriverInformationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean equals(Object obj) {
    if (obj instanceof IDriverInformationProxy) {
      return ((IDriverInformationProxy)obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }
  
  public int hashCode() {
    return (int)swigCPtr;
  }
  
  public void finalize() {
    delete();
  }
  
  public String getCopyright() {
    return WelvavexSsiCommonJNI.IDriverInformationProxy_getCopyright(swigCPtr, this);
  }
  
  public String getDisplayName() {
    return WelvavexSsiCommonJNI.IDriverInformationProxy_getDisplayName(swigCPtr, this);
  }
  
  public String getLicenseName() {
    return WelvavexSsiCommonJNI.IDriverInformationProxy_getLicenseName(swigCPtr, this);
  }
  
  public String getUniqueId() {
    return WelvavexSsiCommonJNI.IDriverInformationProxy_getUniqueId(swigCPtr, this);
  }
  
  public String getVersion() {
    return WelvavexSsiCommonJNI.IDriverInformationProxy_getVersion(swigCPtr, this);
  }
  
}
