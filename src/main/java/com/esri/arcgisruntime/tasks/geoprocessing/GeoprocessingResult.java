package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingResult;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;
import com.esri.arcgisruntime.layers.ArcGISMapImageLayer;

import java.util.Collections;
import java.util.Map;

/**
 * A result of a geoprocessing job.
 */
public class GeoprocessingResult {

    /**
     * Holds an unmodifiable view that is built once, on the first getOutputs call.
     */
    private Map<String, GeoprocessingParameter> mOutputs;
    private final CoreGeoprocessingResult mCoreGeoprocessingResult;

    private GeoprocessingResult(CoreGeoprocessingResult coreGeoprocessingResult) {
        mCoreGeoprocessingResult = coreGeoprocessingResult;
    }

    public static GeoprocessingResult createFromInternal(CoreGeoprocessingResult internal) {
        // A null internal result gives null, not an empty result object.
        return internal != null ? new GeoprocessingResult(internal) : null;
    }

    /**
     * Returns the <code>CoreGeoprocessingResult</code> that this object wraps.
     *
     * @return wrapped <code>CoreGeoprocessingResult</code>
     * @exclude
     */
    public CoreGeoprocessingResult getInternal() {
        return mCoreGeoprocessingResult;
    }

    /**
     * Returns an ArcGISMapImageLayer for a task that provides results as a map image layer.
     *
     * @return map image layer.
     */
    public ArcGISMapImageLayer getMapImageLayer() {
        // Wrapped again on every call, so each call may return a different layer instance.
        return ArcGISMapImageLayer.createFromInternal(mCoreGeoprocessingResult.getMapImageLayer());
    }

    /**
     * Gets a map of named outputs for the geoprocessing result.
     * An output is mapped from the key of the parameter to the parameter itself.
     *
     * @return outputs
     */
    public Map<String, GeoprocessingParameter> getOutputs() {
        // Outputs are read-only to callers: any put or remove on the returned map throws
        // UnsupportedOperationException.
        if (mOutputs == null) {
            // wrap the native map
            final Map<String, GeoprocessingParameter> nativeMap = new NativeMapWrapper<>(mCoreGeoprocessingResult.getOutputs());
            // set in a unmodifiable map
            mOutputs = Collections.unmodifiableMap(nativeMap);
        }
        return mOutputs;
    }
}
