/*
 * Wraps a native Wi-Fi encryption parameter: the encryption type, the key string, whether the key
 * is a factory key, and which encryption types are supported. Setters send enum constants as ints
 * via swigValue and pass strings directly; getters turn native ints back into constants with
 * swigToEnum. It holds its own pointer and passes an upcast pointer to IWifiParameterProxy. That
 * parent's delete runs after this one has already cleared ownership, so the native object is
 * deleted at most once.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IWifiParameterEncryptionProxy extends IWifiParameterProxy {
  private long swigCPtr;

  public IWifiParameterEncryptionProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IWifiParameterEncryptionProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IWifiParameterEncryptionProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    this.delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IWifiParameterEncryptionProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public EncryptionTypeProxy getEncryptionType() {
    return EncryptionTypeProxy.swigToEnum(WelvavexSsiCommonJNI.IWifiParameterEncryptionProxy_getEncryptionType(swigCPtr, this));
  }

  public boolean getIsFactoryKey() {
    return WelvavexSsiCommonJNI.IWifiParameterEncryptionProxy_getIsFactoryKey(swigCPtr, this);
  }

  public String getKey() {
    return WelvavexSsiCommonJNI.IWifiParameterEncryptionProxy_getKey(swigCPtr, this);
  }

  public WifiParameterTypeProxy getParameterType() {
    return WifiParameterTypeProxy.swigToEnum(WelvavexSsiCommonJNI.IWifiParameterEncryptionProxy_getParameterType(swigCPtr, this));
  }

  public boolean isSupported(EncryptionTypeProxy encryptionType) {
    // encryptionType must not be null, since swigValue is called on it before the native check.
    return WelvavexSsiCommonJNI.IWifiParameterEncryptionProxy_isSupported(swigCPtr, this, encryptionType.swigValue());
  }

  public EncryptionTypeVector listSupportedEncryptionType() {
    // The vector is wrapped as owner of the returned native list, so releasing it is left to that
    // vector's delete or finalize.
    return new EncryptionTypeVector(WelvavexSsiCommonJNI.IWifiParameterEncryptionProxy_listSupportedEncryptionType(swigCPtr, this), true);
  }

  public void setEncryptionType(EncryptionTypeProxy value) {
    WelvavexSsiCommonJNI.IWifiParameterEncryptionProxy_setEncryptionType(swigCPtr, this, value.swigValue());
  }

  public void setKey(String value) {
    WelvavexSsiCommonJNI.IWifiParameterEncryptionProxy_setKey(swigCPtr, this, value);
  }

  public boolean equals(Object obj) {
      boolean equal = false;
      if (obj instanceof IWifiParameterEncryptionProxy)
          equal = (((IWifiParameterEncryptionProxy)obj).swigCPtr == this.swigCPtr);
      return equal;
  }

  public int hashCode() {
      return (int) swigCPtr;
  }
}
