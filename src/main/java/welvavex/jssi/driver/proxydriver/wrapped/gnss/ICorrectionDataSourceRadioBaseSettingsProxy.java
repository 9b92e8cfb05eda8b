/*
 * Wraps a native external radio base correction data source. It keeps its own pointer next to the
 * upcast one passed to ICorrectionDataSourceRadioSettingsProxy. delete frees the native object
 * only when this proxy owns it, then walks up the parent chain.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * The ICorrectionDataSourceRadioBaseSettings interface describes an external radio
 * base Correction Data Source. An external radio base Correction Data Source is
 * a kind of ICorrectionDataSourceRadioSettings.
 */
public class ICorrectionDataSourceRadioBaseSettingsProxy extends ICorrectionDataSourceRadioSettingsProxy {
   private long swigCPtr;

   public ICorrectionDataSourceRadioBaseSettingsProxy(long cPtr, boolean cMemoryOwn)
   {
      super(WelvavexSsiGnssJNI.ICorrectionDataSourceRadioBaseSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
      swigCPtr = cPtr;
   }

   public static long getCPtr( ICorrectionDataSourceRadioBaseSettingsProxy obj ) {
      return (obj == null) ? 0 : obj.swigCPtr;
   }

   public synchronized void delete() {
      if (swigCPtr != 0) {
         if (swigCMemOwn) {
         swigCMemOwn = false;
         WelvavexSsiGnssJNI.delete_ICorrectionDataSourceRadioBaseSettingsProxy(swigCPtr);
         }
         swigCPtr = 0;
      }
      super.delete();
   }

   public boolean equals(Object other) {
      return ((other instanceof ICorrectionDataSourceRadioBaseSettingsProxy) && ((ICorrectionDataSourceRadioBaseSettingsProxy) other).swigCPtr == this.swigCPtr);
   }

   public void finalize() {
      delete();
   }

   public int hashCode() {
      // The 64-bit pointer is cut to an int, so different objects can share a hash; equals still
      // compares the full pointer.
      return (int)this.swigCPtr;
   }

}
