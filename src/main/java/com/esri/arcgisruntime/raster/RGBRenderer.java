package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreRGBRenderer;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.List;

/**
 * Defines an RGB renderer used for the visual adjustment of a raster.
 * The <code>RGBRenderer</code> defines how the pixels of a raster are rendered, using a red + green + blue (RGB) combination
 * where red, green, and blue are represented by incoming bands of data. <code>RGBRenderer</code> also lets you apply a
 * brightness and contrast adjustment (using a stretch type) and set the band index for each channel.
 *
 */
public final class RGBRenderer extends BaseStretchRenderer {

    private final CoreRGBRenderer mCoreRGBRenderer;
    /**
     * Band indexes, panchromatic raster and weights are cached lazily from the native renderer;
     * the renderer exposes no setters, so the caches cannot go stale.
     */
    private List<Integer> mBandIndexes;
    private Raster mPanchromaticRaster;
    private List<Double> mWeights;

    /**
     * Defines the RGB rendering scheme.
     * <p>
     * The stretchParameters define how the raster data, which is of a large range, is changed such that each pixel is displayed using an appropriate color.
     *
     * @param stretchParameters stretch parameters to be applied
     * @param bandIndexes mapping of RGB channels to raster band indexes
     * @param weights weighting factors that can be applied to each band in the blend
     * @param useGamma {@code true} to use a gamma stretch; {@code false} otherwise
     */
    public RGBRenderer(StretchParameters stretchParameters, List<Integer> bandIndexes, List<Double> weights, boolean useGamma) {
        // The native renderer is built before the chained constructor because the null check on
        // stretchParameters must run first.
        this(createCoreRenderer(stretchParameters, bandIndexes, weights, useGamma), stretchParameters);
    }

    private static CoreRGBRenderer createCoreRenderer(StretchParameters stretchParameters, List<Integer> bandIndexes, List<Double> weights, boolean useGamma) {
        ArgumentChecks.checkNotNull(stretchParameters, "stretchParameters");

        // bandIndexes and weights are passed to ElementFactory unchecked, so whether null or empty
        // lists are accepted depends on that conversion.
        return new CoreRGBRenderer(stretchParameters.getInternal(), ElementFactory.createArray(bandIndexes, Integer.class),
                ElementFactory.createArray(weights, Double.class), useGamma);
    }

    /**
     * Defines the RGB rendering scheme by specifying the band indexes, gamma and pansharpen parameters for visual adjustment.
     * <p>
     * The stretchParameters define how the raster data, which is of a large range, is changed such that each pixel is
     * displayed using an appropriate color.
     *
     * @param stretchParameters stretch parameters to be applied
     * @param bandIndexes mapping of RGB channels to raster band indexes
     * @param weights weighting factors that can be applied to each band in the blend
     * @param useGamma {@code true} to use a gamma stretch; {@code false} otherwise
     * @param pansharpenType type of algorithm to be applied
     * @param panchromaticRaster raster that will provide the information used to sharpen the output raster; must not be
     * {@code null} unless pansharpenType is {@link PansharpenType#NONE}
     * @param pansharpenWeights specifies how much weight should be given to the red, green and blue values of the multispectral image that is being sharpened
     */
    public RGBRenderer(StretchParameters stretchParameters, List<Integer> bandIndexes, List<Double> weights,
                       boolean useGamma, PansharpenType pansharpenType, Raster panchromaticRaster, List<Double> pansharpenWeights) {
        this(createCoreRenderer(stretchParameters, bandIndexes, weights, useGamma, pansharpenType, panchromaticRaster, pansharpenWeights), stretchParameters);
    }

    private RGBRenderer(CoreRGBRenderer coreRGBRenderer, StretchParameters stretchParameters) {
        super(coreRGBRenderer, stretchParameters);
        mCoreRGBRenderer = coreRGBRenderer;
    }

    /**
     * Gets the internal implementation of {@link RGBRenderer}.
     *
     * @return the internal implementation
     */
    @Override
    public CoreRGBRenderer getInternal() {
        return mCoreRGBRenderer;
    }

    private static CoreRGBRenderer createCoreRenderer(StretchParameters stretchParameters, List<Integer> bandIndexes,
                List<Double> weights, boolean useGamma, PansharpenType pansharpenType, Raster panchromaticRaster, List<Double> pansharpenWeights) {
        ArgumentChecks.checkNotNull(stretchParameters, "stretchParameters");
        ArgumentChecks.checkNotNull(pansharpenType, "pansharpenType");
        // A panchromatic raster is required for every pansharpen type except NONE; with NONE a
        // null raster is allowed and sent to the native side as null.
        if(panchromaticRaster == null && pansharpenType != PansharpenType.NONE) {
            throw new IllegalArgumentException(String.format("Parameter %s must not be null", "panchromaticRaster"));
        }

        return new CoreRGBRenderer(stretchParameters.getInternal(), ElementFactory.createArray(bandIndexes, Integer.class), ElementFactory.createArray(weights, Double.class), useGamma,
                CoreConverter.toCore(pansharpenType), (panchromaticRaster == null) ? null : panchromaticRaster.getInternal(),
                ElementFactory.createArray(pansharpenWeights, Double.class));
    }

    /**
     * Gets the RGB bands to render.
     *
     * @return indexes of the RGB bands
     */
    public List<Integer> getBandIndexes() {
        if(mBandIndexes == null) {
            mBandIndexes = ListConverter.toList(mCoreRGBRenderer.getBandIndexes());
        }

        return mBandIndexes;
    }

    /**
     * Gets the panchromatic raster that has information used to sharpen the output raster.
     *
     * @return the panchromatic raster, or {@code null} if there is none
     */
    public Raster getPanchromaticRaster() {
        if(mPanchromaticRaster == null) {
            // If the renderer has no panchromatic raster this stays null and the native getter is
            // queried again on each call.
            mPanchromaticRaster = Raster.createFromInternal(mCoreRGBRenderer.getPanchromaticRaster());
        }
        return mPanchromaticRaster;
    }

    /**
     * Gets the algorithm to perform a pansharpen.
     *
     * @return the sharpening algorithm to apply
     */
    public PansharpenType getPansharpenType() {
        return CoreConverter.fromCore(mCoreRGBRenderer.getPansharpenType());
    }

    /**
     * Gets the weights that specify how much weight should be given to the R, G, and B channels.
     *
     * @return a list of RGB band weights
     */
    public List<Double> getWeights() {
        if(mWeights == null) {
            mWeights = ListConverter.toList(mCoreRGBRenderer.getWeights());
        }
        return mWeights;
    }

    /**
     * Describes the type of pansharpening technique that will be applied to the raster.
     * Choose the pansharpening type for your raster according to your use case.
     */
    public enum PansharpenType {
        /** No sharpening technique is applied. */
        NONE,

        /** Uses the IHS transformation algorithm to apply a pansharpening operation. */
        IHS,

        /** Uses the Brovey transformation algorithm to apply a pansharpening operation. */
        BROVEY,

        /** Applies a simple averaging algorithm in the sharpened images. */
        MEAN,

        /** Uses the Esri transformation algorithm to apply a pansharpening operation. */
        ESRI,

        /** Uses the Gram-Schmidt transformation algorithm to apply a pansharpening operation. */
        GRAM_SCHMIDT,
    }
}
