package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterInfo;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.List;

/**
 * Geoprocessing tasks contain metadata, including a definition for the input and output parameters that the task
 * accepts. The properties of each parameter define what a client application must provide when calling the task.
 */
public final class GeoprocessingParameterInfo {

    /**
     * Filled on the first getChoiceList call and reused afterwards, so later changes to the
     * wrapped info's choices are not seen here.
     */
    private List<String> mChoiceList;
    /**
     * Cached the same way. A null default from the converter is not cached, so each call converts
     * again until a non-null value is returned.
     */
    private GeoprocessingParameter mDefaultParameter;

    /**
     * Wrapped object, set once in the constructor and never null when built through
     * createFromInternal.
     */
    private final CoreGeoprocessingParameterInfo mCoreGeoprocessingParameterInfo;

    private GeoprocessingParameterInfo(CoreGeoprocessingParameterInfo coreGeoprocessingParameterInfo) {
        mCoreGeoprocessingParameterInfo = coreGeoprocessingParameterInfo;
    }

    /**
     * An enumerated value for the possible parameter directions.
     * The direction of a geoprocessing parameter defines whether the parameter value is read by a geoprocessing task,
     * or is the result returned by a geoprocessing task.
     */
    public enum Direction {
        INPUT,
        OUTPUT,
    }

    /**
     * Returns null for a null input rather than an instance wrapping null. Callers must check for
     * null before using the result.
     */
    public static GeoprocessingParameterInfo createFromInternal(CoreGeoprocessingParameterInfo internal) {
        return internal != null ? new GeoprocessingParameterInfo(internal) : null;
    }

    /**
     * Returns the category of the parameter.
     *
     * @return category of the parameter
     */
    public String getCategory() {
        return mCoreGeoprocessingParameterInfo.getCategory();
    }

    /**
     * Returns the list of choices for an input parameter.
     *
     * @return list of choices for an input parameter
     */
    public List<String> getChoiceList() {
        // The list is built lazily. Every later call returns the same List instance, so callers
        // that modify it share those changes.
        if (mChoiceList == null) {
            mChoiceList = ListConverter.convertList(mCoreGeoprocessingParameterInfo.getChoiceList());
        }
        return mChoiceList;
    }

    /**
     * Returns the data type of the parameter value.
     *
     * @return data type of the parameter value.
     */
    public GeoprocessingParameter.Type getDataType() {
        // Converted on every call and never cached, so the value always matches the current state
        // of the wrapped object.
        return CoreConverter.toDataType(mCoreGeoprocessingParameterInfo.getDataType());
    }

    /**
     * Returns the default value of the parameter.
     *
     * @return default value of the parameter
     */
    public GeoprocessingParameter getDefaultValue() {
        // The null check also treats "no default" as not yet cached, so parameters without a
        // default run the conversion on every call.
        if (mDefaultParameter == null) {
            mDefaultParameter = CoreConverter.toGeoprocessingParameter(mCoreGeoprocessingParameterInfo.getDefaultParameter());
        }
        return mDefaultParameter;
    }

    /**
     * Returns the description of a parameter.
     *
     * @return description of a parameter.
     */
    public String getDescription() {
        return mCoreGeoprocessingParameterInfo.getDescription();
    }

    /**
     * Returns the direction of the parameter, which is either input or output.
     *
     * @return direction of the parameter.
     */
    public Direction getDirection() {
        // Maps the wrapped direction value onto the public INPUT or OUTPUT constants on every
        // call.
        return CoreConverter.toDirection(mCoreGeoprocessingParameterInfo.getDirection());
    }

    /**
     * Returns the string that you can use to present the user interface name of a parameter.
     *
     * @return String that you can use to present the user interface name of a parameter.
     */
    public String getDisplayName() {
        return mCoreGeoprocessingParameterInfo.getDisplayName();
    }

    /**
     * Returns the <code>CoreGeoprocessingParameterInfo</code> that this object wraps.
     *
     * @return wrapped <code>CoreGeoprocessingParameterInfo</code>
     * @exclude
     */
    public CoreGeoprocessingParameterInfo getInternal() {
        return mCoreGeoprocessingParameterInfo;
    }

    /**
     * Returns the type of data a geoprocessing multivalue parameter may contain.
     *
     * @return type of data a geoprocessing multivalue parameter may contain
     */
    public GeoprocessingParameter.Type getMultiValueDataType() {
        return CoreConverter.toDataType(mCoreGeoprocessingParameterInfo.getMultiValueDataType());
    }

    /**
     * Returns the name of the parameter.
     *
     * @return name of the parameter.
     */
    public String getName() {
        return mCoreGeoprocessingParameterInfo.getName();
    }

    /**
     * Boolean value indicating if features of this parameter require geometry.
     *
     * @return whether features of this parameter require geometry
     */
    public boolean isFeaturesRequireGeometry() {
        return mCoreGeoprocessingParameterInfo.getFeaturesRequireGeometry();
    }

    /**
     * Boolean value indicating if the parameter is required during execution.
     *
     * @return boolean value indicating if the parameter is required during execution
     */
    public boolean isRequired() {
        return mCoreGeoprocessingParameterInfo.isRequired();
    }

}
