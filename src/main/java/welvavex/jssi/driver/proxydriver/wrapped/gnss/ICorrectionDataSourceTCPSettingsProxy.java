package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * The ICorrectionDataSourceTCPSettings interface describes an external TCP Correction Data Source.
 * An external TCP receiver Correction Data Source is a kind of ICorrectionDataSource.
 */
public class ICorrectionDataSourceTCPSettingsProxy extends ICorrectionDataSourceProxy {
   /**
    * Pointer typed for the TCP settings; the base class keeps the upcast pointer.
    */
   private long swigCPtr;

   public ICorrectionDataSourceTCPSettingsProxy(long cPtr, boolean cMemoryOwn)
   {
      // RTX via IP also passes through here, so this constructor always receives an already
      // derived pointer that it upcasts again.
      super(WelvavexSsiGnssJNI.ICorrectionDataSourceTCPSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
      swigCPtr = cPtr;
   }

   public static long getCPtr( ICorrectionDataSourceTCPSettingsProxy obj ) {
      return (obj == null) ? 0 : obj.swigCPtr;
   }

   /**
    * Adds a listener for IRTKConnectionStatus.
    * @param listener An IRTKConnectionStatusListener.
    */
   public void addConnectionStateListener(IRTKConnectionStatusListenerProxy listener) {
      // A null listener is passed to the native side as pointer 0. This Java object keeps no
      // reference to the listener, so the caller must keep it alive while it is registered.
      WelvavexSsiGnssJNI.ICorrectionDataSourceTCPSettingsProxy_addConnectionStateListener(swigCPtr, this, IRTKConnectionStatusListenerProxy.getCPtr(listener), listener);
   }

   public synchronized void delete() {
      // Shared ownership flag: clearing it here stops ICorrectionDataSourceProxy.delete() from
      // freeing the object a second time.
      if (swigCPtr != 0) {
         if (swigCMemOwn) {
         swigCMemOwn = false;
         WelvavexSsiGnssJNI.delete_ICorrectionDataSourceTCPSettingsProxy(swigCPtr);
         }
         swigCPtr = 0;
      }
      super.delete();
   }

   public boolean equals(Object other) {
      return ((other instanceof ICorrectionDataSourceTCPSettingsProxy) && ((ICorrectionDataSourceTCPSettingsProxy) other).swigCPtr == this.swigCPtr);
   }

   public void finalize() {
      delete();
   }

   /**
    * Gets the address of the server.
    * @return The address of the server.
    */
   public String getServerAddress() {
      return WelvavexSsiGnssJNI.ICorrectionDataSourceTCPSettingsProxy_getServerAddress(swigCPtr, this);
   }

   /**
    * Gets the port of the server.
    * @return The port of the server.
    */
   public int getServerPort() {
      // A Java int carries the port; no 0 to 65535 range is enforced here.
      return WelvavexSsiGnssJNI.ICorrectionDataSourceTCPSettingsProxy_getServerPort(swigCPtr, this);
   }

   public int hashCode() {
      return (int)this.swigCPtr;
   }

   /**
    * Removes a listener for IRTKConnectionStatus.
    * @param listener An IRTKConnectionStatusListener.
    */
   public void removeConnectionStateListener(IRTKConnectionStatusListenerProxy listener) {
      // The same wrapper, or one for the same native listener, must be passed, because matching is
      // done on the native pointer.
      WelvavexSsiGnssJNI.ICorrectionDataSourceTCPSettingsProxy_removeConnectionStateListener(swigCPtr, this, IRTKConnectionStatusListenerProxy.getCPtr(listener), listener);
   }

   /**
    * Sets the address of the server.
    * @param value The address of the server.
    */
   public void setServerAddress(String value) {
      // Passed to the native side as is; a null value is not checked here.
      WelvavexSsiGnssJNI.ICorrectionDataSourceTCPSettingsProxy_setServerAddress(swigCPtr, this, value);
   }

   /**
    * Sets the port of the server.
    * @param value The port of the server.
    */
   public void setServerPort(int value) {
      // No range check is made here; any int is forwarded.
      WelvavexSsiGnssJNI.ICorrectionDataSourceTCPSettingsProxy_setServerPort(swigCPtr, this, value);
   }

}
