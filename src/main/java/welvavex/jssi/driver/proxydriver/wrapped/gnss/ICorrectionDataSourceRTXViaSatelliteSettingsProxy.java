/*
 * Wraps a native RTX via satellite correction data source. It keeps its own native pointer, while
 * ICorrectionDataSourceProxy holds the upcast one. It adds no settings of its own; delete, also
 * run from finalize, frees the native object at most once and then clears the parent's copy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * The ICorrectionDataSourceRTXViaSatelliteSettings interface describes an RTX via satellite Correction Data Source.
 * An RTX via satellite Correction Data Source is a kind of ICorrectionDataSource.
 */
public class ICorrectionDataSourceRTXViaSatelliteSettingsProxy extends ICorrectionDataSourceProxy {
   private long swigCPtr;

   public ICorrectionDataSourceRTXViaSatelliteSettingsProxy(long cPtr, boolean cMemoryOwn)
   {
      super(WelvavexSsiGnssJNI.ICorrectionDataSourceRTXViaSatelliteSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
      swigCPtr = cPtr;
   }

   public static long getCPtr( ICorrectionDataSourceRTXViaSatelliteSettingsProxy obj ) {
      return (obj == null) ? 0 : obj.swigCPtr;
   }

   public synchronized void delete() {
      if (swigCPtr != 0) {
         if (swigCMemOwn) {
         // Clearing the inherited flag first makes the super.delete call below see it as false, so
         // the same native object is not freed a second time.
         swigCMemOwn = false;
         WelvavexSsiGnssJNI.delete_ICorrectionDataSourceRTXViaSatelliteSettingsProxy(swigCPtr);
         }
         swigCPtr = 0;
      }
      super.delete();
   }

   public boolean equals(Object other) {
      return ((other instanceof ICorrectionDataSourceRTXViaSatelliteSettingsProxy) && ((ICorrectionDataSourceRTXViaSatelliteSettingsProxy) other).swigCPtr == this.swigCPtr);
   }

   public void finalize() {
      delete();
   }

   public int hashCode() {
      return (int)this.swigCPtr;
   }

}
