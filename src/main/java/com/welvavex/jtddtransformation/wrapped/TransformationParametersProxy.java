/*
 * Wraps one native transformation-parameters object so Java code can read and replace its source,
 * global source and target reference systems and its tectonic plate. The object holds the native
 * address and an ownership flag; the no-argument constructor allocates and owns, and delete,
 * called directly or from finalize, frees only when owned and then zeroes the address.
 */
package com.welvavex.jtddtransformation.wrapped;

public class TransformationParametersProxy {
	private transient long swigCPtr;
	/**
	 * True only for proxies that must free the native object; the getters below create their
	 * wrappers with false.
	 */
	private transient boolean swigCMemOwn;
	
	public TransformationParametersProxy(long cPtr, boolean ownCPtr) {
		swigCMemOwn = ownCPtr;
		swigCPtr = cPtr;
	}
	
	public TransformationParametersProxy() {
		this(TDDTransformationJNI.new_TransformationParametersProxy(), true);
	}
	
	public static long getCPtr(TransformationParametersProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
	
	public synchronized void delete() {
		if(swigCPtr != 0) {
			if (swigCMemOwn) {
				// Ownership is cleared before freeing so a second delete, or finalize after an
				// explicit delete, cannot free the same address twice.
				swigCMemOwn = false;
				TDDTransformationJNI.delete_TransformationParametersProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
	
	public boolean equals(Object obj) {
		boolean equal = false;
		if ((obj instanceof TransformationParametersProxy))
			equal = ((TransformationParametersProxy) obj).swigCPtr == swigCPtr;
		return equal;
	}
	
	
	public void finalize() {
		delete();
	}
	
	/**
   * Details of the source coordinate system
   */
	public ReferenceSystemProxy getSource() {
		long cPtr = TDDTransformationJNI.TransformationParametersProxy_Source_get(swigCPtr, this);
		// Nonzero addresses are wrapped without ownership, so the returned proxy never frees the
		// reference system.
		return (cPtr == 0) ? null : new ReferenceSystemProxy(cPtr, false);
	}
	
	public ReferenceSystemProxy getSourceGlobal() {
		long cPtr = TDDTransformationJNI.TransformationParametersProxy_SourceGlobal_get(swigCPtr, this);
		return (cPtr == 0) ? null : new ReferenceSystemProxy(cPtr, false);
	}
	
	/**
   * Details of the target coordinate system
   */
	public ReferenceSystemProxy getTarget() {
		long cPtr = TDDTransformationJNI.TransformationParametersProxy_Target_get(swigCPtr, this);
		return (cPtr == 0) ? null : new ReferenceSystemProxy(cPtr, false);
	}
	
	/**
   * The tectonic plate TDD/TD has allocated
   */
	public TDDTTectonicPlateProxy getTectonicPlate() {
		return TDDTTectonicPlateProxy.swigToEnum(TDDTransformationJNI.TransformationParametersProxy_TectonicPlate_get(swigCPtr, this));
	}
	
	public int hashCode() {
		// Keeps only the low 32 bits of the address, consistent with equals, which compares the
		// full address.
		return (int) swigCPtr;
	}
	
	public void setSource(ReferenceSystemProxy source) {
			TDDTransformationJNI.TransformationParametersProxy_Source_set(swigCPtr, this, ReferenceSystemProxy.getCPtr(source), source);
  }
	
	public void setSourceGlobal(ReferenceSystemProxy sourceGlobal) {
		TDDTransformationJNI.TransformationParametersProxy_SourceGlobal_set(swigCPtr, this, ReferenceSystemProxy.getCPtr(sourceGlobal), sourceGlobal);
	}
	
	public void setTarget(ReferenceSystemProxy target) {
		TDDTransformationJNI.TransformationParametersProxy_Target_set(swigCPtr, this, ReferenceSystemProxy.getCPtr(target), target);
	}
	
	public void setTectonicPlate(TDDTTectonicPlateProxy plate) {
		// A null plate throws NullPointerException from swigValue before any native call is made.
		TDDTransformationJNI.TransformationParametersProxy_TectonicPlate_set(swigCPtr, this, plate.swigValue());
	}

}
