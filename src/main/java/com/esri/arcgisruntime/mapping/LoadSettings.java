package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.arcgisservices.FeatureServiceSessionType;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreLoadSettings;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.FeatureTilingMode;

/**
 * LoadSettings provide ways to take finer-grained control over how a map and its
 * contents are handled when loading.
 */
public final class LoadSettings {

    private final CoreLoadSettings mCoreLoadSettings;

    /**
     * Creates a new LoadSettings instance.
     */
    public LoadSettings() {
        this(new CoreLoadSettings());
    }

    private LoadSettings(CoreLoadSettings coreLoadSettings) {
        mCoreLoadSettings = coreLoadSettings;
    }

    /**
     * Creates a LoadSettings object from its internal implementation.
     *
     * @param coreLoadSettings the internal implementation to build the {@code LoadSettings} from.
     * @return an instance of {@code LoadSettings} that uses the specified {@code coreLoadSettings} as its
     *         internal implementation, or null if it is null.
     */
    public static LoadSettings createFromInternal(CoreLoadSettings coreLoadSettings) {
        return (coreLoadSettings != null) ? new LoadSettings(coreLoadSettings) : null;
    }

    /**
     * Gets the {@link com.esri.arcgisruntime.data.ServiceFeatureTable.FeatureRequestMode} of the service
     * feature tables.
     *
     * @see com.esri.arcgisruntime.data.ServiceFeatureTable#setFeatureRequestMode
     */
    public ServiceFeatureTable.FeatureRequestMode getFeatureRequestMode() {
        return CoreConverter.convertEnum(mCoreLoadSettings.getFeatureRequestMode(), com.esri.arcgisruntime.data.ServiceFeatureTable.FeatureRequestMode.class);
    }

    /**
     * Gets the feature service session type.
     *
     * @see #setFeatureServiceSessionType(FeatureServiceSessionType)
     */
    public FeatureServiceSessionType getFeatureServiceSessionType() {
        return CoreConverter.fromCore(mCoreLoadSettings.getFeatureServiceSessionType());
    }

    /**
     * Gets the {@link FeatureTilingMode}.
     *
     * @see #getPreferredPointFeatureRenderingMode()
     * @see #getPreferredPolylineFeatureRenderingMode()
     * @see #getPreferredPolygonFeatureRenderingMode()
     */
    public FeatureTilingMode getFeatureTilingMode() {
        return CoreConverter.toFeatureTilingMode(mCoreLoadSettings.getFeatureTilingMode());
    }

    public CoreLoadSettings getInternal() {
        return mCoreLoadSettings;
    }

    /**
     * Gets the {@link FeatureLayer.RenderingMode} that will be used for point features of new feature layers.
     */
    public FeatureLayer.RenderingMode getPreferredPointFeatureRenderingMode() {
        return CoreConverter.convertEnum(mCoreLoadSettings.getPreferredPointFeatureRenderingMode(), com.esri.arcgisruntime.layers.FeatureLayer.RenderingMode.class);
    }

    /**
     * Gets the {@link FeatureLayer.RenderingMode} that will be used for polygon features of new feature
     * layers.
     */
    public FeatureLayer.RenderingMode getPreferredPolygonFeatureRenderingMode() {
        return CoreConverter.convertEnum(mCoreLoadSettings.getPreferredPolygonFeatureRenderingMode(), com.esri.arcgisruntime.layers.FeatureLayer.RenderingMode.class);
    }

    /**
     * Gets the {@link FeatureLayer.RenderingMode} that will be used for polyline features of new feature
     * layers.
     */
    public FeatureLayer.RenderingMode getPreferredPolylineFeatureRenderingMode() {
        return CoreConverter.convertEnum(mCoreLoadSettings.getPreferredPolylineFeatureRenderingMode(), com.esri.arcgisruntime.layers.FeatureLayer.RenderingMode.class);
    }

    /**
     * Gets a value indicating whether to enable advanced symbology
     */
    public boolean isUseAdvancedSymbology() {
        return mCoreLoadSettings.getUseAdvancedSymbology();
    }

    /**
     * Sets the {@link com.esri.arcgisruntime.data.ServiceFeatureTable.FeatureRequestMode} of the service feature
     * tables.
     *
     * @see com.esri.arcgisruntime.data.ServiceFeatureTable#setFeatureRequestMode
     */
    public void setFeatureRequestMode(ServiceFeatureTable.FeatureRequestMode featureRequestMode) {
        ArgumentChecks.checkNotNull(featureRequestMode, "featureRequestMode");
        mCoreLoadSettings.setFeatureRequestMode(CoreConverter.toCoreFeatureRequestMode(featureRequestMode));
    }

    /**
     * Sets the feature service session type.
     *
     * @see #getFeatureServiceSessionType()
     */
    public void setFeatureServiceSessionType(FeatureServiceSessionType featureServiceSessionType) {
        ArgumentChecks.checkNotNull(featureServiceSessionType, "featureServiceSessionType");
        mCoreLoadSettings.setFeatureServiceSessionType(
            CoreConverter.toCore(featureServiceSessionType));
    }

    /**
     * Sets the {@link FeatureTilingMode}.
     *
     * @param featureTilingMode the feature tiling mode to set
     * @see #setPreferredPointFeatureRenderingMode(FeatureLayer.RenderingMode)
     * @see #setPreferredPolylineFeatureRenderingMode(FeatureLayer.RenderingMode)
     * @see #setPreferredPolygonFeatureRenderingMode(FeatureLayer.RenderingMode)
     */
    public void setFeatureTilingMode(FeatureTilingMode featureTilingMode) {
        ArgumentChecks.checkNotNull(featureTilingMode, "featureTilingMode");
        mCoreLoadSettings.setFeatureTilingMode(CoreConverter.toCoreFeatureTilingMode(featureTilingMode));
    }

    /**
     * Sets the {@link FeatureLayer.RenderingMode} that will be used for point features of new feature layers.
     *
     * @param renderingMode the rendering mode to set
     */
    public void setPreferredPointFeatureRenderingMode(FeatureLayer.RenderingMode renderingMode) {
        ArgumentChecks.checkNotNull(renderingMode, "renderingMode");
        mCoreLoadSettings.setPreferredPointFeatureRenderingMode(CoreConverter.convertEnum(renderingMode, com.esri.arcgisruntime.internal.jni.FeatureRenderingMode.class));
    }

    /**
     * Sets the {@link FeatureLayer.RenderingMode} that will be used for polygon features of new feature layers.
     *
     * @param renderingMode the rendering mode to set
     */
    public void setPreferredPolygonFeatureRenderingMode(FeatureLayer.RenderingMode renderingMode) {
        ArgumentChecks.checkNotNull(renderingMode, "renderingMode");
        mCoreLoadSettings.setPreferredPolygonFeatureRenderingMode(CoreConverter.convertEnum(renderingMode, com.esri.arcgisruntime.internal.jni.FeatureRenderingMode.class));
    }

    /**
     * Sets the {@link FeatureLayer.RenderingMode} that will be used for polyline features of new feature layers.
     *
     * @param renderingMode the rendering mode to set
     */
    public void setPreferredPolylineFeatureRenderingMode(FeatureLayer.RenderingMode renderingMode) {
        ArgumentChecks.checkNotNull(renderingMode, "renderingMode");
        mCoreLoadSettings.setPreferredPolylineFeatureRenderingMode(CoreConverter.convertEnum(renderingMode, com.esri.arcgisruntime.internal.jni.FeatureRenderingMode.class));
    }

    /**
     * Sets whether to use advanced symbology.
     *
     * @param enable the value of the use advanced symbols setting
     * @see #isUseAdvancedSymbology()
     */
    public void setUseAdvancedSymbology(boolean enable) {
        mCoreLoadSettings.setUseAdvancedSymbology(enable);
    }
}
