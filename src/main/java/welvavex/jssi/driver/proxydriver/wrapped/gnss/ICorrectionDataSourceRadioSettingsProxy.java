package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * The ICorrectionDataSourceRadioSettings interface is an interface used by
 * all type of radio Base and Rover CorrectionDataSources.
 * This CorrectionDataSource contains information which is applicable for both
 * base and rover radio settings. A radio Correction Data Source is a kind
 * of ICorrectionDataSourceAdvanced.
 */
public class ICorrectionDataSourceRadioSettingsProxy extends ICorrectionDataSourceAdvancedProxy {
   /**
    * Pointer typed for the radio settings; base classes keep separate upcast pointers.
    */
   private long swigCPtr;

   public ICorrectionDataSourceRadioSettingsProxy(long cPtr, boolean cMemoryOwn)
   {
      // Upcasts to the advanced-settings base before handing the pointer up.
      super(WelvavexSsiGnssJNI.ICorrectionDataSourceRadioSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
      swigCPtr = cPtr;
   }

   public static long getCPtr( ICorrectionDataSourceRadioSettingsProxy obj ) {
      return (obj == null) ? 0 : obj.swigCPtr;
   }

   public synchronized void delete() {
      // Only the first level that still owns the object frees it; the super call then clears the
      // base pointers.
      if (swigCPtr != 0) {
         if (swigCMemOwn) {
         swigCMemOwn = false;
         WelvavexSsiGnssJNI.delete_ICorrectionDataSourceRadioSettingsProxy(swigCPtr);
         }
         swigCPtr = 0;
      }
      super.delete();
   }

   public boolean equals(Object other) {
      return ((other instanceof ICorrectionDataSourceRadioSettingsProxy) && ((ICorrectionDataSourceRadioSettingsProxy) other).swigCPtr == this.swigCPtr);
   }

   public void finalize() {
      delete();
   }

   public int hashCode() {
      return (int)this.swigCPtr;
   }

}
