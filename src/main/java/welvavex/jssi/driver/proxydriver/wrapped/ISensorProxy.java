/*
 * Java handle on a native sensor connection. It reports which connection types, parameter types
 * and disconnect modes are supported, creates connection parameters, connects with settings,
 * cancels or disconnects, and registers connection-state listeners. Every method forwards this
 * proxy's native pointer and its arguments to WelvavexSsiCommonJNI, converting enum proxies to
 * their integer values and back. Results come back either as owning wrappers that free their
 * native object on delete, which covers parameters and type lists, or as a non-owning view of the
 * connection settings.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISensorProxy extends ISsiInterfaceProviderProxy {
  public ISensorProxy(long cPtr, boolean cMemoryOwn) {
    super(welvavex.jssi.driver.proxydriver.wrapped.WelvavexSsiCommonJNI.ISensorProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISensorProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Releases this level and then ISsiInterfaceProviderProxy's. The pointer is zeroed so that later
   * calls, including the one from finalize, skip the native delete.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISensorProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * The listener is passed by native pointer, so a null listener reaches native code as address 0.
   * Removal matches on the same address, so it needs the same proxy or one over the same native
   * listener.
   */
  public void addConnectionStateChangedListener(IConnectionStateChangedListenerProxy listener) {
    welvavex.jssi.driver.proxydriver.wrapped.WelvavexSsiCommonJNI.ISensorProxy_addConnectionStateChangedListener(swigCPtr, this, IConnectionStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public void cancelConnect() {
    welvavex.jssi.driver.proxydriver.wrapped.WelvavexSsiCommonJNI.ISensorProxy_cancelConnect(swigCPtr, this);
  }

  public void connect(ConnectionSettingsProxy connectionSettings) {
    welvavex.jssi.driver.proxydriver.wrapped.WelvavexSsiCommonJNI.ISensorProxy_connect(swigCPtr, this, ConnectionSettingsProxy.getCPtr(connectionSettings), connectionSettings);
  }

  /**
   * A null parameterType throws NullPointerException at swigValue() before any native call. The
   * returned wrapper owns its native object, so deleting it frees that parameter.
   */
  public IConnectionParameterProxy createConnectionParameter(ConnectionParameterTypeProxy parameterType) {
    return new IConnectionParameterProxy(welvavex.jssi.driver.proxydriver.wrapped.WelvavexSsiCommonJNI.ISensorProxy_createConnectionParameter(swigCPtr, this, parameterType.swigValue()), true);
  }

  /**
   * Calls a native overload that takes no mode, while the next method passes the mode's integer
   * value. isSupported(mode) and listSupportedDisconnectModes report which modes apply.
   */
  public void disconnect() {
    welvavex.jssi.driver.proxydriver.wrapped.WelvavexSsiCommonJNI.ISensorProxy_disconnect__SWIG_0(swigCPtr, this);
  }

  public void disconnect(DisconnectModeProxy mode) {
    welvavex.jssi.driver.proxydriver.wrapped.WelvavexSsiCommonJNI.ISensorProxy_disconnect__SWIG_1(swigCPtr, this, mode.swigValue());
  }

  /**
   * Wrapped without ownership, so the settings stay with the native sensor. A new wrapper is made
   * on each call, and it equals earlier wrappers by address.
   */
  public ConnectionSettingsProxy getConnectionSettings() {
    return new ConnectionSettingsProxy(welvavex.jssi.driver.proxydriver.wrapped.WelvavexSsiCommonJNI.ISensorProxy_getConnectionSettings(swigCPtr, this), false);
  }

  /**
   * swigToEnum maps the integer returned by the native side back to a ConnectionStateProxy
   * constant.
   */
  public ConnectionStateProxy getConnectionState() {
    return ConnectionStateProxy.swigToEnum(welvavex.jssi.driver.proxydriver.wrapped.WelvavexSsiCommonJNI.ISensorProxy_getConnectionState(swigCPtr, this));
  }

  public boolean isConnectionParameterTypeSupported(ConnectionTypeProxy connectionType, ConnectionParameterTypeProxy connectionParameterType) {
    return welvavex.jssi.driver.proxydriver.wrapped.WelvavexSsiCommonJNI.ISensorProxy_isConnectionParameterTypeSupported(swigCPtr, this, connectionType.swigValue(), connectionParameterType.swigValue());
  }

  public boolean isConnectionTypeSupported(ConnectionTypeProxy connectionType) {
    return welvavex.jssi.driver.proxydriver.wrapped.WelvavexSsiCommonJNI.ISensorProxy_isConnectionTypeSupported(swigCPtr, this, connectionType.swigValue());
  }

  public boolean isSupported(DisconnectModeProxy mode) {
    return welvavex.jssi.driver.proxydriver.wrapped.WelvavexSsiCommonJNI.ISensorProxy_isSupported(swigCPtr, this, mode.swigValue());
  }

  /**
   * Each list call returns a new owning vector, and deleting that vector frees only the list, not
   * the sensor.
   */
  public ConnectionParameterTypeVector listSupportedConnectionParameterTypes(ConnectionTypeProxy connectionType) {
    return new ConnectionParameterTypeVector(welvavex.jssi.driver.proxydriver.wrapped.WelvavexSsiCommonJNI.ISensorProxy_listSupportedConnectionParameterTypes(swigCPtr, this, connectionType.swigValue()), true);
  }

  public ConnectionTypeVector listSupportedConnectionTypes() {
    return new ConnectionTypeVector(welvavex.jssi.driver.proxydriver.wrapped.WelvavexSsiCommonJNI.ISensorProxy_listSupportedConnectionTypes(swigCPtr, this), true);
  }

  public DisconnectModeVector listSupportedDisconnectModes() {
    return new DisconnectModeVector(welvavex.jssi.driver.proxydriver.wrapped.WelvavexSsiCommonJNI.ISensorProxy_listSupportedDisconnectModes(swigCPtr, this), true);
  }

  public void removeConnectionStateChangedListener(IConnectionStateChangedListenerProxy listener) {
    welvavex.jssi.driver.proxydriver.wrapped.WelvavexSsiCommonJNI.ISensorProxy_removeConnectionStateChangedListener(swigCPtr, this, IConnectionStateChangedListenerProxy.getCPtr(listener), listener);
  }

  private long swigCPtr;

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISensorProxy)
      equal = (((ISensorProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

}
