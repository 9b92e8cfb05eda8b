package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * The ICorrectionDataSource interface describes a generic source of RTK correction data.
 * Depending on the source type, various kinds of information can be defined.
 */
public class ICorrectionDataSourceProxy {
   /**
    * Address of the native object this wrapper stands for; 0 once delete() has run or when nothing
    * is wrapped.
    */
   private long swigCPtr;
   /**
    * When true, delete() frees the native object; when false the native side keeps it and this
    * wrapper only borrows it.
    */
   protected boolean swigCMemOwn;

   /**
    * Takes the pointer and ownership flag as given; no native call is made here, so a bad pointer
    * only shows up on first use.
    */
   public ICorrectionDataSourceProxy(long cPtr, boolean cMemoryOwn)
   {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   /**
    * Lets the static accessors accept a null wrapper by passing 0 to the native side instead of
    * throwing here.
    */
   public static long getCPtr( ICorrectionDataSourceProxy obj ) {
      return (obj == null) ? 0 : obj.swigCPtr;
   }

   /**
    * Gets a reference to the Correction Data Source Advanced interface or NULL if this interface is not supported
    * by this Correction Data Source.
    * @return A pointer to the result or NULL if this interface is not supported.
    */
   public static ICorrectionDataSourceAdvancedProxy getCorrectionDataSourceAdvanced(ICorrectionDataSourceProxy pForObj) {
      // A native result of 0 means the source does not support this interface.
      long cPtr_Result = WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getCorrectionDataSourceAdvanced(ICorrectionDataSourceProxy.getCPtr(pForObj), pForObj);
      // The returned wrapper never owns its object (false), so deleting or finalizing it leaves
      // the native object alive; it stays valid only as long as pForObj's native object does.
      return (cPtr_Result == 0) ? null : new ICorrectionDataSourceAdvancedProxy(cPtr_Result, false);
   }

   /**
    * Gets a reference to the Base settings for this Correction Data Source if this interface is supported.
    * @return A pointer to the result or NULL if this interface is not supported.
    */
   public static ICorrectionDataSourceBaseSettingsProxy getCorrectionDataSourceBaseSettings(ICorrectionDataSourceProxy pForObj) {
      // Same pattern as every accessor below: 0 maps to null, and any other result becomes a
      // non-owning wrapper.
      long cPtr_Result = WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getCorrectionDataSourceBaseSettings(ICorrectionDataSourceProxy.getCPtr(pForObj), pForObj);
      return (cPtr_Result == 0) ? null : new ICorrectionDataSourceBaseSettingsProxy(cPtr_Result, false);
   }

   /**
    * Gets a reference to the Bluetooth base settings for this Correction Data Source if this interface is supported.
    * @return A pointer to the result or NULL if this interface is not supported.
    */
   public static ICorrectionDataSourceBluetoothBaseSettingsProxy getCorrectionDataSourceBluetoothBaseSettings(ICorrectionDataSourceProxy pForObj) {
      long cPtr_Result = WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getCorrectionDataSourceBluetoothBaseSettings(ICorrectionDataSourceProxy.getCPtr(pForObj), pForObj);
      return (cPtr_Result == 0) ? null : new ICorrectionDataSourceBluetoothBaseSettingsProxy(cPtr_Result, false);
   }

   /**
    * Gets a reference to the external Bluetooth rover settings for this Correction Data Source if this interface is supported.
    * @return A pointer to the result or NULL if this interface is not supported.
    */
   public static ICorrectionDataSourceBluetoothRoverSettingsProxy getCorrectionDataSourceBluetoothRoverSettings(ICorrectionDataSourceProxy pForObj) {
      long cPtr_Result = WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getCorrectionDataSourceBluetoothRoverSettings(ICorrectionDataSourceProxy.getCPtr(pForObj), pForObj);
      return (cPtr_Result == 0) ? null : new ICorrectionDataSourceBluetoothRoverSettingsProxy(cPtr_Result, false);
   }

   /**
    * Gets a reference to the DirectIP base settings for this Correction Data Source if this interface is supported.
    * @return A pointer to the result or NULL if this interface is not supported.
    */
   public static ICorrectionDataSourceDirectIPBaseSettingsProxy getCorrectionDataSourceDirectIPBaseSettings(ICorrectionDataSourceProxy pForObj) {
      long cPtr_Result = WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getCorrectionDataSourceDirectIPBaseSettings(ICorrectionDataSourceProxy.getCPtr(pForObj), pForObj);
      return (cPtr_Result == 0) ? null : new ICorrectionDataSourceDirectIPBaseSettingsProxy(cPtr_Result, false);
   }

   /**
    * Gets a reference to the DirectIP settings for this Correction Data Source if this interface is supported.
    * @return A pointer to the result or NULL if this interface is not supported.
    */
   public static ICorrectionDataSourceDirectIPSettingsProxy getCorrectionDataSourceDirectIPSettings(ICorrectionDataSourceProxy pForObj) {
      long cPtr_Result = WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getCorrectionDataSourceDirectIPSettings(ICorrectionDataSourceProxy.getCPtr(pForObj), pForObj);
      return (cPtr_Result == 0) ? null : new ICorrectionDataSourceDirectIPSettingsProxy(cPtr_Result, false);
   }

   /**
    * Gets a reference to the external correction data settings for this Correction Data Source if this interface is supported.
    * @return A pointer to the result or NULL if this interface is not supported.
    */
   public static ICorrectionDataSourceExternalCorrectionDataSettingsProxy getCorrectionDataSourceExternalCorrectionDataSettings(ICorrectionDataSourceProxy pForObj) {
      long cPtr_Result = WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getCorrectionDataSourceExternalCorrectionDataSettings(ICorrectionDataSourceProxy.getCPtr(pForObj), pForObj);
      return (cPtr_Result == 0) ? null : new ICorrectionDataSourceExternalCorrectionDataSettingsProxy(cPtr_Result, false);
   }

   /**
    * Gets a reference to the setting object for a GSM base for this Correction Data Source if this interface is supported.
    * @return A pointer to the result or NULL if this interface is not supported.
    */
   public static ICorrectionDataSourceGSMBaseSettingsProxy getCorrectionDataSourceGSMBaseSettings(ICorrectionDataSourceProxy pForObj) {
      long cPtr_Result = WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getCorrectionDataSourceGSMBaseSettings(ICorrectionDataSourceProxy.getCPtr(pForObj), pForObj);
      return (cPtr_Result == 0) ? null : new ICorrectionDataSourceGSMBaseSettingsProxy(cPtr_Result, false);
   }

   /**
    * Gets a reference to the external GSM settings for this Correction Data Source if this interface is supported.
    * @return A pointer to the result or NULL if this interface is not supported.
    */
   public static ICorrectionDataSourceGSMExternalSettingsProxy getCorrectionDataSourceGSMExternalSettings(ICorrectionDataSourceProxy pForObj) {
      long cPtr_Result = WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getCorrectionDataSourceGSMExternalSettings(ICorrectionDataSourceProxy.getCPtr(pForObj), pForObj);
      return (cPtr_Result == 0) ? null : new ICorrectionDataSourceGSMExternalSettingsProxy(cPtr_Result, false);
   }

   /**
    * Gets a reference to the internal GSM settings for this Correction Data Source if this interface is supported.
    * @return A pointer to the result or NULL if this interface is not supported.
    */
   public static ICorrectionDataSourceGSMInternalSettingsProxy getCorrectionDataSourceGSMInternalSettings(ICorrectionDataSourceProxy pForObj) {
      long cPtr_Result = WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getCorrectionDataSourceGSMInternalSettings(ICorrectionDataSourceProxy.getCPtr(pForObj), pForObj);
      return (cPtr_Result == 0) ? null : new ICorrectionDataSourceGSMInternalSettingsProxy(cPtr_Result, false);
   }

   /**
    * Gets a reference to the setting object for a NTRIP connection for this Correction Data Source if this interface is supported.
    * @return A pointer to the result or NULL if this interface is not supported.
    */
   public static ICorrectionDataSourceNTRIPSettingsProxy getCorrectionDataSourceNTRIPSettings(ICorrectionDataSourceProxy pForObj) {
      long cPtr_Result = WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getCorrectionDataSourceNTRIPSettings(ICorrectionDataSourceProxy.getCPtr(pForObj), pForObj);
      return (cPtr_Result == 0) ? null : new ICorrectionDataSourceNTRIPSettingsProxy(cPtr_Result, false);
   }

   /**
    * Gets a reference to the setting object for a NTRIP connection with VRS position for this Correction Data Source if this interface is supported.
    * @return A pointer to the result or NULL if this interface is not supported.
    */
   public static ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy getCorrectionDataSourceNTRIPWithVRSPositionSettings(ICorrectionDataSourceProxy pForObj) {
      long cPtr_Result = WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getCorrectionDataSourceNTRIPWithVRSPositionSettings(ICorrectionDataSourceProxy.getCPtr(pForObj), pForObj);
      return (cPtr_Result == 0) ? null : new ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy(cPtr_Result, false);
   }

   /**
    * Gets a reference to the correction data source settings for PPP service if this interface is supported.
    * @return A pointer to the result if this Correction Data Source is a PPP service. null otherwise.
    */
   public static ICorrectionDataSourcePPPServiceSettingsProxy getCorrectionDataSourcePPPServiceSettings(ICorrectionDataSourceProxy pForObj) {
      long cPtr_Result = WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getCorrectionDataSourcePPPServiceSettings(ICorrectionDataSourceProxy.getCPtr(pForObj), pForObj);
      return (cPtr_Result == 0) ? null : new ICorrectionDataSourcePPPServiceSettingsProxy(cPtr_Result, false);
   }

   /**
    * Gets a reference to the RTX via IP settings.
    * @return A pointer to the result if this Correction Data Source supports RTX via IP or NULL otherwise.
    */
   public static ICorrectionDataSourceRTXViaIpSettingsProxy getCorrectionDataSourceRTXViaIpSettings(ICorrectionDataSourceProxy pForObj) {
      long cPtr_Result = WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getCorrectionDataSourceRTXViaIpSettings(ICorrectionDataSourceProxy.getCPtr(pForObj), pForObj);
      return (cPtr_Result == 0) ? null : new ICorrectionDataSourceRTXViaIpSettingsProxy(cPtr_Result, false);
   }

   /**
    * Gets a reference to the RTX via satellite settings.
    * @return A pointer to the result if this Correction Data Source supports RTX via satellite or NULL otherwise.
    */
   public static ICorrectionDataSourceRTXViaSatelliteSettingsProxy getCorrectionDataSourceRTXViaSatelliteSettings(ICorrectionDataSourceProxy pForObj) {
      long cPtr_Result = WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getCorrectionDataSourceRTXViaSatelliteSettings(ICorrectionDataSourceProxy.getCPtr(pForObj), pForObj);
      return (cPtr_Result == 0) ? null : new ICorrectionDataSourceRTXViaSatelliteSettingsProxy(cPtr_Result, false);
   }

   /**
    * Gets a reference to the external radio base settings for this Correction Data Source if this interface is supported.
    * @return A pointer to the result or NULL if this interface is not supported.
    */
   public static ICorrectionDataSourceRadioBaseSettingsProxy getCorrectionDataSourceRadioBaseSettings(ICorrectionDataSourceProxy pForObj) {
      long cPtr_Result = WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getCorrectionDataSourceRadioBaseSettings(ICorrectionDataSourceProxy.getCPtr(pForObj), pForObj);
      return (cPtr_Result == 0) ? null : new ICorrectionDataSourceRadioBaseSettingsProxy(cPtr_Result, false);
   }

   /**
    * Gets a reference to the radio rover settings for this Correction Data Source if this interface is supported.
    * @return A pointer to the result or NULL if this interface is not supported.
    */
   public static ICorrectionDataSourceRadioRoverSettingsProxy getCorrectionDataSourceRadioRoverSettings(ICorrectionDataSourceProxy pForObj) {
      long cPtr_Result = WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getCorrectionDataSourceRadioRoverSettings(ICorrectionDataSourceProxy.getCPtr(pForObj), pForObj);
      return (cPtr_Result == 0) ? null : new ICorrectionDataSourceRadioRoverSettingsProxy(cPtr_Result, false);
   }

   /**
    * Gets a reference to the external TCP settings for this Correction Data Source if this interface is supported.
    * @return A pointer to the result or NULL if this interface is not supported.
    */
   public static ICorrectionDataSourceTCPSettingsProxy getCorrectionDataSourceTCPSettings(ICorrectionDataSourceProxy pForObj) {
      long cPtr_Result = WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getCorrectionDataSourceTCPSettings(ICorrectionDataSourceProxy.getCPtr(pForObj), pForObj);
      return (cPtr_Result == 0) ? null : new ICorrectionDataSourceTCPSettingsProxy(cPtr_Result, false);
   }

   /**
    * Gets a reference to the WelvavexHub Settings if this interface is supported.
    * @return A pointer to the result or NULL if this interface is not supported.
    */
   public static ICorrectionDataSourceWelvavexHubSettingsProxy getCorrectionDataSourceWelvavexHubSettings(ICorrectionDataSourceProxy pForObj) {
      long cPtr_Result = WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getCorrectionDataSourceWelvavexHubSettings(ICorrectionDataSourceProxy.getCPtr(pForObj), pForObj);
      return (cPtr_Result == 0) ? null : new ICorrectionDataSourceWelvavexHubSettingsProxy(cPtr_Result, false);
   }

   /**
    * Synchronized so two threads, or a thread and the finalizer, cannot both see the owned pointer
    * and free it twice.
    */
   public synchronized void delete() {
      // A second call finds 0 and does nothing, so delete() is safe to repeat.
      if (this.swigCPtr != 0)
      {
         if (this.swigCMemOwn)
         {
            // The flag is cleared before the native free, so ownership cannot be claimed again
            // even if the free call throws.
            this.swigCMemOwn = false;
            WelvavexSsiGnssJNI.delete_ICorrectionDataSourceProxy( this.swigCPtr);
         }
         // Cleared whether or not this wrapper owned the object, so a borrowed wrapper also
         // becomes unusable after delete().
         this.swigCPtr = 0;
      }
   }

   /**
    * Two wrappers are equal when they point to the same native object, even if they were made by
    * separate calls.
    */
   public boolean equals(Object other) {
      return ((other instanceof ICorrectionDataSourceProxy) && ((ICorrectionDataSourceProxy) other).swigCPtr == this.swigCPtr);
   }

   /**
    * Last-chance cleanup through the garbage collector; calling delete() directly frees owned
    * memory at a known time.
    */
   public void finalize() {
      this.delete();
   }

   /**
    * Gets the type of this Correction Data Source.
    * @return The type of this Correction Data Source.
    */
   public CorrectionDataSourceTypeProxy getType() {
      // Uses the pointer directly, so calling this after delete() passes 0 to the native side.
      return CorrectionDataSourceTypeProxy.swigToEnum(WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getType(this.swigCPtr, this));
   }

   /**
    * Keeps the low 32 bits of the address, so it matches equals: the same pointer always gives the
    * same hash.
    */
   public int hashCode() {
      return (int)this.swigCPtr;
   }
}
