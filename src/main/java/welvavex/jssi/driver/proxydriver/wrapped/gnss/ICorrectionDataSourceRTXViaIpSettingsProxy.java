package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * The ICorrectionDataSourceRTXViaIpSettings interface describes an RTX via IP Correction Data Source.
 * An RTX via IP Correction Data Source is a kind of ICorrectionDataSourceTCPSettings.
 */
public class ICorrectionDataSourceRTXViaIpSettingsProxy extends ICorrectionDataSourceTCPSettingsProxy {
   /**
    * Pointer typed for this class; the superclass keeps the upcast pointer in a separate field,
    * and the two can differ.
    */
   private long swigCPtr;

   public ICorrectionDataSourceRTXViaIpSettingsProxy(long cPtr, boolean cMemoryOwn)
   {
      // The upcast turns this pointer into the base-class pointer the superclass needs; passing
      // cPtr directly would be wrong wherever the addresses differ.
      super(WelvavexSsiGnssJNI.ICorrectionDataSourceRTXViaIpSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
      swigCPtr = cPtr;
   }

   public static long getCPtr( ICorrectionDataSourceRTXViaIpSettingsProxy obj ) {
      return (obj == null) ? 0 : obj.swigCPtr;
   }

   public synchronized void delete() {
      // This type's pointer is released first, then super.delete() clears the base pointer; with
      // ownership already cleared, the base does not free the object again.
      if (swigCPtr != 0) {
         if (swigCMemOwn) {
         swigCMemOwn = false;
         WelvavexSsiGnssJNI.delete_ICorrectionDataSourceRTXViaIpSettingsProxy(swigCPtr);
         }
         swigCPtr = 0;
      }
      super.delete();
   }

   public boolean equals(Object other) {
      return ((other instanceof ICorrectionDataSourceRTXViaIpSettingsProxy) && ((ICorrectionDataSourceRTXViaIpSettingsProxy) other).swigCPtr == this.swigCPtr);
   }

   public void finalize() {
      delete();
   }

   /**
    * Gets the RTX data stream.
    * @return the RTX data stream.
    */
   public RTXDataStreamProxy getStream() {
      return RTXDataStreamProxy.swigToEnum(WelvavexSsiGnssJNI.ICorrectionDataSourceRTXViaIpSettingsProxy_getStream(swigCPtr, this));
   }

   public int hashCode() {
      return (int)this.swigCPtr;
   }

   /**
    * Get supported RTX data streams.
    * @return A vector of supported RTX data streams.
    */
   public RTXDataStreamVector listSupportedRTXDataStreams() {
      // The vector is created as an owner (true), so the caller is responsible for the returned
      // list.
      return new RTXDataStreamVector(WelvavexSsiGnssJNI.ICorrectionDataSourceRTXViaIpSettingsProxy_listSupportedRTXDataStreams(swigCPtr, this), true);
   }

   /**
    * Sets the RTX data stream.
    * @param stream  The RTX data stream to set.
    */
   public void setStream(RTXDataStreamProxy stream) {
      // Throws NullPointerException on a null stream, before any native call is made.
      WelvavexSsiGnssJNI.ICorrectionDataSourceRTXViaIpSettingsProxy_setStream(swigCPtr, this, stream.swigValue());
   }

}
