package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameters;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;

import java.util.Map;

/**
 * The parameters to be passed to a geoprocessing task when creating a job.
 * <p>
 * {@link GeoprocessingTask#createDefaultParametersAsync()} is used to get the default parameters of the task, and
 * {@link GeoprocessingTask#createJob(GeoprocessingParameters)} creates a {@link GeoprocessingJob} from them.
 */
public final class GeoprocessingParameters {

    /**
     * Created on first access to getInputs and kept. It is a live view onto the wrapped object's
     * inputs, not a copy.
     */
    private Map<String, GeoprocessingParameter> mInputs;
    /**
     * Both spatial reference caches start as null and are filled on first get. The setters write
     * to the wrapped object and update these fields.
     */
    private SpatialReference mOutputSpatialReference = null;
    private SpatialReference mProcessSpatialReference = null;
    /**
     * The single backing store for all parameter state. Every getter and setter goes through it.
     */
    private final CoreGeoprocessingParameters mCoreGeoprocessingParameters;

    /**
     * This is an enumeration of possible execution styles for the GeoprocessingParameters.
     */
    public enum ExecutionType {
        ASYNCHRONOUS_SUBMIT,
        SYNCHRONOUS_EXECUTE,
    }

    /**
     * Creates an empty set of geoprocessing parameters with the given {@code executionType}.
     *
     * @param executionType specifies whether {@link ExecutionType#ASYNCHRONOUS_SUBMIT} or
     *                      {@link ExecutionType#SYNCHRONOUS_EXECUTE} is used
     * @see GeoprocessingTask#createDefaultParametersAsync()
     */
    public GeoprocessingParameters(ExecutionType executionType) {
        // The execution type is checked and converted before this() runs, because the delegating
        // constructor call must come first in a Java constructor.
        this(createCoreParameters(executionType));
    }

    private static CoreGeoprocessingParameters createCoreParameters(ExecutionType executionType) {
        // Rejects a null executionType up front instead of passing null into the converter.
        ArgumentChecks.checkNotNull(executionType, "executionType");
        return new CoreGeoprocessingParameters(CoreConverter.toExecutionType(executionType));
    }

    private GeoprocessingParameters(CoreGeoprocessingParameters coreGeoprocessingParameters) {
        mCoreGeoprocessingParameters = coreGeoprocessingParameters;
    }

    /**
     * Null input gives a null result, the same as the other createFromInternal factories.
     */
    public static GeoprocessingParameters createFromInternal(CoreGeoprocessingParameters internal) {
        return internal != null
                ? new GeoprocessingParameters(internal)
                : null;
    }

    /**
     * Returns the execution type of these parameters.
     *
     * @return parameter execution type
     */
    public ExecutionType getExecutionType() {
        return CoreConverter.toExecutionType(mCoreGeoprocessingParameters.getExecutionType());
    }

    /**
     * Returns a map of input parameters for the geoprocessing service.
     *
     * @return inputs
     */
    public Map<String, GeoprocessingParameter> getInputs() {
        if (mInputs == null) {
            // Edits made through this map are expected to reach the wrapped parameters, which is
            // how inputs get attached to a job.
            mInputs = new NativeMapWrapper<>(mCoreGeoprocessingParameters.getInputs());
        }
        return mInputs;
    }

    /**
     * Returns the <code>CoreGeoprocessingParameters</code> that this object wraps.
     *
     * @return wrapped <code>CoreGeoprocessingParameters</code>
     * @exclude
     */
    public CoreGeoprocessingParameters getInternal() {
        return mCoreGeoprocessingParameters;
    }

    /**
     * Returns the output spatial reference for any parameter containing geographic
     * data.
     *
     * @return output spatial reference
     * @see GeoprocessingParameters#setOutputSpatialReference(SpatialReference)
     */
    public SpatialReference getOutputSpatialReference() {
        // Once cached, this value is returned until setOutputSpatialReference replaces it.
        if (mOutputSpatialReference == null) {
            // If the wrapped reference is null, createFromInternal returns null, and the wrapped
            // object is queried again on the next call.
            mOutputSpatialReference = SpatialReference.createFromInternal(mCoreGeoprocessingParameters.getOutputSpatialReference());
        }
        return mOutputSpatialReference;
    }

    /**
     * Returns the spatial reference to be used for processing any geometry parameters.
     *
     * @return process spatial reference
     * @see GeoprocessingParameters#setProcessSpatialReference(SpatialReference)
     * @see GeoprocessingParameters#setOutputSpatialReference(SpatialReference)
     */
    public SpatialReference getProcessSpatialReference() {
        // Same caching as the output reference: a later setProcessSpatialReference replaces
        // the cached value.
        if (mProcessSpatialReference == null) {
            mProcessSpatialReference = SpatialReference.createFromInternal(mCoreGeoprocessingParameters.getProcessSpatialReference());
        }
        return mProcessSpatialReference;
    }

    /**
     * Determines whether or not geometries should contain M values,
     * if they contain them at all.
     *
     * @return <code>true</code> if the parameters return M values if the geoprocessing task supports them
     * @see GeoprocessingParameters#setReturnM(boolean)
     */
    public boolean getReturnM() {
        return mCoreGeoprocessingParameters.getReturnM();
    }

    /**
     * Determines whether or not geometries should contain Z values
     * if they contain them at all.
     *
     * @return <code>true</code> if the parameters return Z values if the geoprocessing task supports them
     * @see GeoprocessingParameters#setReturnZ(boolean)
     */
    public boolean getReturnZ() {
        return mCoreGeoprocessingParameters.getReturnZ();
    }

    /**
     * Sets the output spatial reference for any parameter containing geographic
     * data.
     *
     * @param spatialReference output spatial reference
     * @see GeoprocessingParameters#getOutputSpatialReference()
     */
    public void setOutputSpatialReference(SpatialReference spatialReference) {
        // Null is rejected, so this setter cannot clear a spatial reference back to none.
        ArgumentChecks.checkNotNull(spatialReference, "spatialReference");
        mCoreGeoprocessingParameters.setOutputSpatialReference(spatialReference.getInternal());
        mOutputSpatialReference = spatialReference;
    }

    /**
     * Sets the spatial reference to be used for processing.
     *
     * @param spatialReference input spatial reference
     * @see GeoprocessingParameters#setOutputSpatialReference(SpatialReference)
     * @see GeoprocessingParameters#getProcessSpatialReference()
     */
    public void setProcessSpatialReference(SpatialReference spatialReference) {
        // Null is rejected here too, so an existing process spatial reference cannot be cleared
        // through this method.
        ArgumentChecks.checkNotNull(spatialReference, "spatialReference");
        mCoreGeoprocessingParameters.setProcessSpatialReference(spatialReference.getInternal());
        mProcessSpatialReference = spatialReference;
    }

    /**
     * Sets whether geometries should contain M values,
     * if they contain them at all.
     *
     * @param gettingM <code>true</code> if the parameters should return M values
     *                 if the geoprocessing task supports them.
     * @see GeoprocessingParameters#getReturnM()
     */
    public void setReturnM(boolean gettingM) {
        mCoreGeoprocessingParameters.setReturnM(gettingM);
    }

    /**
     * Sets whether geometries should contain Z values,
     * if they contain them at all.
     *
     * @param gettingZ <code>true</code> if the parameters should return Z values
     *                 if the geoprocessing task supports them.
     * @see GeoprocessingParameters#getReturnZ()
     */
    public void setReturnZ(boolean gettingZ) {
        mCoreGeoprocessingParameters.setReturnZ(gettingZ);
    }
}
