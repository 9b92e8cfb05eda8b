package com.esri.arcgisruntime.tasks.geoprocessing;

import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingTaskInfo;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.List;

/**
 *  The geoprocessing task information describes the capabilities of a geoprocessing task.
 */
public final class GeoprocessingTaskInfo {

    /**
     * Set once and never null for instances built through createFromInternal.
     */
    private final CoreGeoprocessingTaskInfo mCoreGeoprocessingTaskInfo;

    private List<GeoprocessingParameterInfo> mParameterInfos;

    /**
     * The parameter name starts with a capital letter, but it is only a parameter and is assigned
     * to the field.
     */
    private GeoprocessingTaskInfo(CoreGeoprocessingTaskInfo CoreGeoprocessingTaskInfo) {
        mCoreGeoprocessingTaskInfo = CoreGeoprocessingTaskInfo;
    }

    /**
     * A null internal info gives null, so callers must null-check the result.
     */
    public static GeoprocessingTaskInfo createFromInternal(CoreGeoprocessingTaskInfo internal) {
        return internal != null ? new GeoprocessingTaskInfo(internal) : null;
    }

    /**
     * Returns a string specifying the geoprocessing task's category.
     *
     * @return geoprocessing task category
     */
    public String getCategory() {
        return mCoreGeoprocessingTaskInfo.getCategory();
    }

    /**
     * Returns a string that describes the geoprocessing task.
     *
     * @return geoprocessing task description
     */
    public String getDescription() {
        return mCoreGeoprocessingTaskInfo.getDescription();
    }

    /**
     * Returns a string that you can use to present the user interface name for the geoprocessing task.
     *
     * @return geoprocessing task user interface name
     */
    public String getDisplayName() {
        return mCoreGeoprocessingTaskInfo.getDisplayName();
    }

    /**
     * Returns an ExecutionType value that indicates if the task executes &quot;synchronously&quot; or
     * &quot;asynchronously&quot;.
     *
     * @return enum of ExecutionType
     */
    public GeoprocessingParameters.ExecutionType getExecutionType() {
        // Converted on every call, with the same mapping GeoprocessingParameters uses for its
        // execution type.
        return CoreConverter.toExecutionType(mCoreGeoprocessingTaskInfo.getExecutionType());
    }

    /**
     * Returns a string specifying url of the help documentation of the geoprocessing task.
     *
     * @return geoprocessing task help url
     */
    public String getHelpUrl() {
        return mCoreGeoprocessingTaskInfo.getHelpURL();
    }

    /**
     * Returns a string specifying the name of the geoprocessing task.
     *
     * @return geoprocessing task name
     */
    public String getName() {
        return mCoreGeoprocessingTaskInfo.getName();
    }

    /**
     * Returns information about the parameters of the geoprocessing task.
     *
     * @return geoprocessing task parameter info
     */
    public List<GeoprocessingParameterInfo> getParameterInfos() {
        // Converted once and cached. Later calls return the same List instance, so changes made to
        // it are visible to every caller.
        if (mParameterInfos == null) {
            // Every element of the converted list is a GeoprocessingParameterInfo wrapping the
            // matching core info.
            mParameterInfos = ListConverter.convertList(mCoreGeoprocessingTaskInfo.getParameterInfos());
        }
        return mParameterInfos;
    }

    /**
     * Returns the geoprocessing service URL.
     *
     * @return geoprocessing service URL
     */
    public String getUrl() {
        return mCoreGeoprocessingTaskInfo.getURL();
    }

}
