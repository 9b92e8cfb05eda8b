/*
 * Wraps one native transformation result: flags saying whether the source frame, target frame,
 * transformed coordinates and geoid undulation are present, the values themselves, a tectonic
 * plate and an error code. Every getter and setter forwards to one native function with this
 * object's address, so no state is cached in Java; enums cross as int codes through swigToEnum and
 * swigValue. Lifetime follows the same ownership rule as the parameters wrapper: owned results are
 * freed by delete or finalize, borrowed ones are only forgotten.
 */
package com.welvavex.jtddtransformation.wrapped;

public class TransformationResultProxy
{
    /**
     * Native address of the result; it becomes 0 after delete, and any accessor called afterwards
     * passes 0 to native code.
     */
    private transient long swigCPtr;
    private transient boolean swigCMemOwn;

    /**
     * With ownCPtr false the caller keeps responsibility for the native memory and delete only
     * clears the address.
     */
    public TransformationResultProxy(long cPtr, boolean ownCPtr)
    {
        swigCMemOwn = ownCPtr;
        swigCPtr = cPtr;
    }
    
    public TransformationResultProxy()
    {
    	this(TDDTransformationJNI.new_TransformationResultProxy(), true);
    }

    /**
     * Lets other wrappers pass a possibly null result to native calls as address 0.
     */
    public static long getCPtr(TransformationResultProxy obj)
    {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    /**
     * Synchronized so two threads, such as a caller and the finalizer thread, cannot both pass the
     * ownership check and free the same address.
     */
    public synchronized void delete()
    {
        if (swigCPtr != 0)
        {
            if (swigCMemOwn)
            {
                // Clearing the flag first means a repeated delete, including the one from finalize
                // after an explicit call, skips the native free.
                swigCMemOwn = false;
                TDDTransformationJNI.delete_TransformationResultProxy(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    @Override
    public boolean equals(Object obj)
    {
        boolean equal = false;
        // Identity is the native address, so an owning and a non-owning proxy over the same result
        // compare equal, and every deleted proxy, with address 0, equals every other deleted one.
        if (obj instanceof TransformationResultProxy)
            equal = ((TransformationResultProxy)obj).swigCPtr == swigCPtr;
        return equal;
    }

    @Override
    public void finalize()
    {
        delete();
    }

    /**
     * True if the target reference frame has been set
     */
    public boolean getHasTargetReferenceFrame()
    {
        return TDDTransformationJNI.TransformationResultProxy_HasTargetReferenceFrame_get(swigCPtr, this);
    }

    public void setHasTargetReferenceFrame(boolean value)
    {
        TDDTransformationJNI.TransformationResultProxy_HasTargetReferenceFrame_set(swigCPtr, this, value);
    }

    /**
     * The target reference frame id.
     */
    public int getTargetReferenceFrameId()
    {
        return TDDTransformationJNI.TransformationResultProxy_TargetReferenceFrameId_get(swigCPtr, this);
    }

    public void setTargetReferenceFrameId(int value)
    {
        TDDTransformationJNI.TransformationResultProxy_TargetReferenceFrameId_set(swigCPtr, this, value);
    }

    /**
     * The epoch of the target reference frame if known
     */
    public double getTargetReferenceEpoch()
    {
        return TDDTransformationJNI.TransformationResultProxy_TargetReferenceEpoch_get(swigCPtr, this);
    }

    public void setTargetReferenceEpoch(double value)
    {
        TDDTransformationJNI.TransformationResultProxy_TargetReferenceEpoch_set(swigCPtr, this, value);
    }
    
    /**
     * Sends frame id and epoch in one native call, separate from the two single-field setters
     * above.
     */
    public void setTargetReferenceFrame(int frameId, double epoch)
    {
    	TDDTransformationJNI.TransformationResultProxy_setTargetReferenceFrame(swigCPtr, this, frameId, epoch);
    }

    /**
     * True if the source reference frame has been set
     */
    public boolean getHasSourceReferenceFrame()
    {
        return TDDTransformationJNI.TransformationResultProxy_HasSourceReferenceFrame_get(swigCPtr, this);
    }

    public void setHasSourceReferenceFrame(boolean value)
    {
        TDDTransformationJNI.TransformationResultProxy_HasSourceReferenceFrame_set(swigCPtr, this, value);
    }

    /**
     * The source reference frame id.
     */
    public int getSourceReferenceFrameId()
    {
        return TDDTransformationJNI.TransformationResultProxy_SourceReferenceFrameId_get(swigCPtr, this);
    }

    public void setSourceReferenceFrameId(int value)
    {
        TDDTransformationJNI.TransformationResultProxy_SourceReferenceFrameId_set(swigCPtr, this, value);
    }

    /**
     * The epoch of the source reference frame if known
     */
    public double getSourceReferenceEpoch()
    {
        return TDDTransformationJNI.TransformationResultProxy_SourceReferenceEpoch_get(swigCPtr, this);
    }

    public void setSourceReferenceEpoch(double value)
    {
        TDDTransformationJNI.TransformationResultProxy_SourceReferenceEpoch_set(swigCPtr, this, value);
    }
    
    public void setSourceReferenceFrame(int frameId, double epoch)
    {
    	TDDTransformationJNI.TransformationResultProxy_setSourceReferenceFrame(swigCPtr, this, frameId, epoch);
    }


    /**
     * True if the transformed coordinates are set
     */
    public boolean getHasTransformedCoordinates()
    {
        return TDDTransformationJNI.TransformationResultProxy_HasTransformedCoordinates_get(swigCPtr, this);
    }

    public void setHasTransformedCoordinates(boolean value)
    {
        TDDTransformationJNI.TransformationResultProxy_HasTransformedCoordinates_set(swigCPtr, this, value);
    }
    
    public TDDTCoordinatesProxy getCoordinates()
    {
    	long cPtr = TDDTransformationJNI.TransformationResultProxy_Coordinates_get(swigCPtr, this);
    	// Nonzero addresses are wrapped without ownership, so this proxy never frees the
    	// coordinates; address 0 becomes null.
    	return (cPtr == 0) ? null : new TDDTCoordinatesProxy(cPtr, false);
    }
    

    public void setCoordinates(TDDTCoordinatesProxy coordinates)
    {
        TDDTransformationJNI.TransformationResultProxy_Coordinates_set(swigCPtr, this, TDDTCoordinatesProxy.getCPtr(coordinates), coordinates);
    }

    /**
     * True if the geoid undulation is set
     */
    public boolean getHasGeoidUndulation()
    {
        return TDDTransformationJNI.TransformationResultProxy_HasGeoidUndulation_get(swigCPtr, this);
    }

    public void setHasGeoidUndulation(boolean value)
    {
        TDDTransformationJNI.TransformationResultProxy_HasGeoidUndulation_set(swigCPtr, this, value);
    }
    

    /**
     * The value of the geoid undulation at the given coordinates
     */
    public double getGeoidUndulation()
    {
        return TDDTransformationJNI.TransformationResultProxy_GeoidUndulation_get(swigCPtr, this);
    }

    public void setGeoidUndulation(double value)
    {
        TDDTransformationJNI.TransformationResultProxy_GeoidUndulation_set(swigCPtr, this, value);
    }

    /**
     * The tectonic plate for coordinates supplied
     */
    public TDDTTectonicPlateProxy getTectonicPlate()
    {
        return TDDTTectonicPlateProxy.swigToEnum(TDDTransformationJNI.TransformationResultProxy_TectonicPlate_get(swigCPtr, this));
    }

    public void setTectonicPlate(TDDTTectonicPlateProxy value)
    {
        TDDTransformationJNI.TransformationResultProxy_TectonicPlate_set(swigCPtr, this, value.swigValue());
    }
    
    /**
     * Uses a different native entry from setTectonicPlate although both send the plate's int code;
     * a null plate throws NullPointerException in either before native code is reached.
     */
    public void setPlate(TDDTTectonicPlateProxy plate)
    {
    	TDDTransformationJNI.TransformationResultProxy_setPlate(swigCPtr, this, plate.swigValue());
    }

    /**
     * Any error code from the transformation
     */
    public TDDTransformationErrorProxy getError()
    {
        // The stored int code is turned back into an enum constant by swigToEnum.
        return TDDTransformationErrorProxy.swigToEnum(TDDTransformationJNI.TransformationResultProxy_Error_get(swigCPtr, this));
    }

    public void setError(TDDTransformationErrorProxy value)
    {
        TDDTransformationJNI.TransformationResultProxy_Error_set(swigCPtr, this, value.swigValue());
    }

    
    /**
     * Truncates the 64-bit address to its low 32 bits, so address 0x100000010 gives 16; equal
     * proxies share an address, so their hashes always match.
     */
    public int hashCode() {
    	return (int) swigCPtr;
    }
    
    
  

}
