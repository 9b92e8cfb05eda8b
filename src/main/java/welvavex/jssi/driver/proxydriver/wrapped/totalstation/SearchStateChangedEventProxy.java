/*
 * Wraps a native search-state-changed event behind a Java handle. The enum constructor has the
 * native layer build a new event from the enum's integer code and owns it. getSearchState reads
 * that code back as an enum constant, and delete frees the native event once if this wrapper owns
 * it. Equality and hashing depend only on the native address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class SearchStateChangedEventProxy {
   private long swigCPtr;
   protected boolean swigCMemOwn;

   public SearchStateChangedEventProxy(long swigCPtr, boolean swigCMemOwn) {
      this.swigCMemOwn = swigCMemOwn;
      this.swigCPtr = swigCPtr;
   }

   public SearchStateChangedEventProxy(SearchStateProxy proxy) {
      this(WelvavexSsiTotalStationJNI.new_SearchStateChangedEventProxy(proxy.swigValue()), true);
   }

   /**
    * A null proxy yields address 0, which native calls receive unchanged.
    */
   public static long getCPtr(SearchStateChangedEventProxy proxy) {
      return proxy == null?0L:proxy.swigCPtr;
   }

   @Override
   public void finalize() {
      this.delete();
   }

   /**
    * Ownership is cleared before the native free and the pointer is zeroed afterwards, so a second
    * call (or finalize after an explicit delete) does nothing. A borrowed handle, created with
    * swigCMemOwn false, is only detached.
    */
   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            WelvavexSsiTotalStationJNI.delete_SearchStateChangedEventProxy(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   public SearchStateProxy getSearchState() {
      return SearchStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.SearchStateChangedEventProxy_getSearchState(this.swigCPtr, this));
   }

   @Override
   public boolean equals(Object obj) {
      boolean result = false;
      if(obj instanceof SearchStateChangedEventProxy) {
         SearchStateChangedEventProxy other = (SearchStateChangedEventProxy)obj;
         if(other.swigCPtr == this.swigCPtr) {
            result = true;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      return (int)this.swigCPtr;
   }
}
