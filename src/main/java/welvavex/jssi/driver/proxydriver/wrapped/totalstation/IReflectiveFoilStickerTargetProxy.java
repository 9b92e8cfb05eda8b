/*
 * Java handle for a native reflective foil sticker target that adds no calls beyond
 * IPrismAdvancedTargetProxy. It keeps the pointer for its type, frees the object on delete when it
 * owns it, and hands the rest of the delete down the chain.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IReflectiveFoilStickerTargetProxy extends IPrismAdvancedTargetProxy {
	  private long swigCPtr;
	
	  public IReflectiveFoilStickerTargetProxy(long cPtr, boolean cMemoryOwn) {
		    // The superclass gets the address converted for its type, and swigCPtr keeps the
		    // original.
		    super(WelvavexSsiTotalStationJNI.IReflectiveFoilStickerTargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
		    swigCPtr = cPtr;
  }
	
	  public static long getCPtr(IReflectiveFoilStickerTargetProxy obj) {
		    return (obj == null) ? 0 : obj.swigCPtr;
  }
	  
	  @SuppressWarnings("deprecation")
    public synchronized void delete() {
		    if (swigCPtr != 0) {
			      if (swigCMemOwn) {
				          swigCMemOwn = false;
				          // The flag is cleared first, so superclass deletes that run next do not
				          // free the object again.
				          WelvavexSsiTotalStationJNI.delete_IReflectiveFoilStickerTargetProxy(swigCPtr);
			      }
			      swigCPtr = 0;
		    }
		    super.delete();
  }
	  
	  public boolean equals(Object obj) {
		    boolean equal = false;
		    if (obj instanceof IReflectiveFoilStickerTargetProxy)
			      equal = ((IReflectiveFoilStickerTargetProxy)obj).swigCPtr == this.swigCPtr;
		    return equal;
  }
	  
	  public void finalize() {
		    delete();
  }

	  public int hashCode() {
		    return (int)swigCPtr;
  }
}
