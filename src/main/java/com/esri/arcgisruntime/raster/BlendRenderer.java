package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreBlendRenderer;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.CoreConverter;

import java.util.List;

/**
 * A raster renderer that blends an elevation raster with a hillshade.
 */
public final class BlendRenderer extends HillshadeRenderer {
    /**
     * Held alongside the hillshade core reference so the blend-specific getters can reach the
     * wider core type.
     */
    private final CoreBlendRenderer mCoreBlendRenderer;
    /**
     * Set from the constructor argument, or fetched on demand when still null.
     */
    private ColorRamp mColorRamp;
    private Raster mElevationRaster;
    private List<Double> mGammas;
    private List<Double> mNoDataValues;
    private List<Double> mOutputMaxValues;
    private List<Double> mOutputMinValues;
    private List<Double> mSourceMaxValues;
    private List<Double> mSourceMinValues;

    /**
     * Creates a new BlendRenderer for the given elevation raster and parameters.
     *
     * @param elevationRaster the raster to use for elevation calculations
     * @param gammas gamma corrections for the render target
     * @param noDataValues the no data values
     * @param outputMaxValues the maximum output values
     * @param outputMinValues the minimum output values
     * @param sourceMaxValues the maximum source values
     * @param sourceMinValues the minimum source values
     * @param colorRamp A color ramp used to colorize the source raster
     * @param altitude The angle between the horizontal and the illumination source
     * @param azimuth The compass direction of the illumination source
     * @param zFactor number of ground units in a single elevation unit
     */
    public BlendRenderer(Raster elevationRaster,
            List<Double> gammas, List<Double> noDataValues, List<Double> outputMaxValues, List<Double> outputMinValues,
            List<Double> sourceMaxValues, List<Double> sourceMinValues, ColorRamp colorRamp,
            double altitude, double azimuth, double zFactor, SlopeType slopeType, double pixelSizeFactor,
            double pixelSizePower, int outputBitDepth) {
        // The core object is built first so its creation can run before the super constructor; the
        // color ramp is passed on so getColorRamp can return the caller's instance.
        this(createCoreRenderer(
                elevationRaster, gammas, noDataValues, outputMaxValues, outputMinValues, sourceMaxValues, sourceMinValues,
                colorRamp, altitude, azimuth, zFactor, slopeType, pixelSizeFactor, pixelSizePower, outputBitDepth), colorRamp);
    }

    /**
     * Private internal BlendRenderer constructor
     */
    private BlendRenderer(CoreBlendRenderer coreBlendRenderer, ColorRamp colorRamp) {
        super(coreBlendRenderer);
        this.mCoreBlendRenderer = coreBlendRenderer;
        this.mColorRamp = colorRamp;
    }

    @Override
    public CoreBlendRenderer getInternal() {
        return mCoreBlendRenderer;
    }

    /**
     * Creates a BlendRender core object.
     *
     * @param elevationRaster the raster to use for elevation calculations
     * @param gammas gamma corrections for the render target
     * @param noDataValues the no data values
     * @param outputMaxValues the maximum output values
     * @param outputMinValues the minimum output values
     * @param sourceMaxValues the maximum source values
     * @param sourceMinValues the minimum source values
     * @param colorRamp A color ramp used to colorize the source raster
     * @param altitude The angle between the horizontal and the illumination source
     * @param azimuth The compass direction of the illumination source
     * @param zFactor number of ground units in a single elevation unit
     */
    private static CoreBlendRenderer createCoreRenderer(
            Raster elevationRaster, List<Double> gammas, List<Double> noDataValues, List<Double> outputMaxValues,
            List<Double> outputMinValues, List<Double> sourceMaxValues, List<Double> sourceMinValues,
            ColorRamp colorRamp,
            double altitude, double azimuth, double zFactor, SlopeType slopeType, double pixelSizeFactor,
            double pixelSizePower, int outputBitDepth) {
        // Only slopeType is checked; a null raster or color ramp becomes a null core argument
        // below and is never rejected here.
        ArgumentChecks.checkNotNull(slopeType, "slopeType");
        // Each list is turned into a typed array in the same fixed order the core constructor
        // takes them, so swapping two lists silently swaps their meaning.
        return new CoreBlendRenderer(elevationRaster == null ? null : elevationRaster.getInternal(),
                ElementFactory.createTypedArray(gammas, Double.class),
                ElementFactory.createTypedArray(noDataValues, Double.class),
                ElementFactory.createTypedArray(outputMaxValues, Double.class),
                ElementFactory.createTypedArray(outputMinValues, Double.class),
                ElementFactory.createTypedArray(sourceMaxValues, Double.class),
                ElementFactory.createTypedArray(sourceMinValues, Double.class),
                colorRamp != null ? colorRamp.getInternal() : null,
                altitude, azimuth, zFactor, CoreConverter.toCoreSlopeType(slopeType), pixelSizeFactor, pixelSizePower,
                outputBitDepth);
    }

    /**
     * Returns an initialized BlendRenderer object using the core object created by the
     * underlying JNI functions.
     */
    public static BlendRenderer createFromInternal(CoreBlendRenderer coreBlendRenderer) {
        // The color ramp is wrapped eagerly here, and a null core ramp leaves mColorRamp null so
        // getColorRamp will query the core object again later.
        return coreBlendRenderer == null ? null :
                new BlendRenderer(coreBlendRenderer, ColorRamp.createFromInternal(coreBlendRenderer.getColorRamp()));
    }

    /**
     * Gets the Color Ramp used to colorize the source raster.
     *
     * @return the color ramp, or null if none is set
     */
    public ColorRamp getColorRamp() {
        // A null result is not cached, so with no ramp set every call asks the core object again.
        if (mColorRamp == null) {
            mColorRamp = ColorRamp.createFromInternal(mCoreBlendRenderer.getColorRamp());
        }
        return mColorRamp;
    }

    /**
     * Gets the raster to use for elevation calculations
     * @return Elevation Raster.
     */
    public Raster getElevationRaster() {
        if (mElevationRaster == null) {
            // The raster is wrapped once and then reused; a null core raster is looked up again on
            // each call.
            mElevationRaster = Raster.createFromInternal(mCoreBlendRenderer.getElevationRaster());
        }
        return mElevationRaster;
    }

    /**
     * Gets the gamma corrections for the render target.
     *
     * @return Gamma corrections.
     */
    public List<Double> getGammas() {
        if (mGammas == null) {
            // Each list is converted once and cached, so later calls return the same list object.
            mGammas = ListConverter.toList(mCoreBlendRenderer.getGammas());
        }
        return mGammas;
    }

    /**
     * Gets the list of no data values associated with the BlendRenderer.
     * @return Properties for no data values.
     */
    public List<Double> getNoDataValues() {
        if (mNoDataValues == null) {
            mNoDataValues = ListConverter.toList(mCoreBlendRenderer.getNoDataValues());
        }
        return mNoDataValues;
    }

    /**
     * Gets the list of maximum output values.
     *
     * @return Properties for the maximum output values.
     */
    public List<Double> getOutputMaxValues() {
        if (mOutputMaxValues == null) {
            mOutputMaxValues = ListConverter.toList(mCoreBlendRenderer.getOutputMaxValues());
        }
        return mOutputMaxValues;
    }

    /**
     * Gets the list of minimum output values.
     *
     * @return Properties for the minimum output values.
     */
    public List<Double> getOutputMinValues() {
        if (mOutputMinValues == null) {
            mOutputMinValues = ListConverter.toList(mCoreBlendRenderer.getOutputMinValues());
        }
        return mOutputMinValues;
    }

    /**
     * Gets the list of maximum source values.
     *
     * @return Properties for the maximum source values.
     */
    public List<Double> getSourceMaxValues() {
        if (mSourceMaxValues == null) {
            mSourceMaxValues = ListConverter.toList(mCoreBlendRenderer.getSourceMaxValues());
        }
        return mSourceMaxValues;
    }

    /**
     * Gets the list of minimum source values.
     *
     * @return Properties for the minimum source values.
     */
    public List<Double> getSourceMinValues() {
        if (mSourceMinValues == null) {
            mSourceMinValues = ListConverter.toList(mCoreBlendRenderer.getSourceMinValues());
        }
        return mSourceMinValues;
    }
}
