package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * The ICorrectionDataSourceRadioRoverSettings interface describes a CorrectionDataSource which is relevant for radio receiver.
 * This CorrectionDataSource contains information like the BaseStationIndex. These settings are only relevant for radio receiver.
 * A Radio receiver CorrectionDataSource is a kind of ICorrectionDataSourceRadioSettings.
 */
public class ICorrectionDataSourceRadioRoverSettingsProxy extends ICorrectionDataSourceRadioSettingsProxy {
   /**
    * Pointer typed for the rover settings; the base classes hold their own upcast pointers.
    */
   private long swigCPtr;

   public ICorrectionDataSourceRadioRoverSettingsProxy(long cPtr, boolean cMemoryOwn)
   {
      // The superclass needs the radio-settings view of the object, so the pointer is upcast
      // first.
      super(WelvavexSsiGnssJNI.ICorrectionDataSourceRadioRoverSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
      swigCPtr = cPtr;
   }

   public static long getCPtr( ICorrectionDataSourceRadioRoverSettingsProxy obj ) {
      return (obj == null) ? 0 : obj.swigCPtr;
   }

   /**
    * The rover level releases first, then the chain continues upward; repeated calls do nothing
    * once the pointer is 0.
    */
   public synchronized void delete() {
      if (swigCPtr != 0) {
         if (swigCMemOwn) {
         swigCMemOwn = false;
         WelvavexSsiGnssJNI.delete_ICorrectionDataSourceRadioRoverSettingsProxy(swigCPtr);
         }
         swigCPtr = 0;
      }
      super.delete();
   }

   public boolean equals(Object other) {
      return ((other instanceof ICorrectionDataSourceRadioRoverSettingsProxy) && ((ICorrectionDataSourceRadioRoverSettingsProxy) other).swigCPtr == this.swigCPtr);
   }

   public void finalize() {
      delete();
   }

   /**
    * Returns the index of the basestation which this radio rover should search for.
    * @return The BaseStationIndex which this radio rover should search for.
    */
   public short getBaseStationIndex() {
      // The value is a Java short, which is signed, so a native index above 32767 would come back
      // negative.
      return WelvavexSsiGnssJNI.ICorrectionDataSourceRadioRoverSettingsProxy_getBaseStationIndex(swigCPtr, this);
   }

   public int hashCode() {
      return (int)this.swigCPtr;
   }

   /**
    * Sets the base station index which this radio rover should search for.
    * @param baseStationIndex The BaseStationIndex which this radio rover should search for.
    */
   public void setBaseStationIndex(short baseStationIndex) {
      // Passed to the native side unchanged; no range check is done here.
      WelvavexSsiGnssJNI.ICorrectionDataSourceRadioRoverSettingsProxy_setBaseStationIndex(swigCPtr, this, baseStationIndex);
   }

}
