package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreStretchRenderer;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ElementFactory;

import java.util.List;

/**
 * Contains properties for a stretch type and color ramp.
 * The <code>StretchRenderer</code> class defines how the pixels of a raster are rendered, using a color ramp.
 * <p>
 * The <code>StretchRenderer</code> defines the color ramp used to colorize the raster data, and the stretch type
 * (brightness and contrast adjustment) applied to the raster to change how data is displayed.
 *
 */
public final class StretchRenderer extends BaseStretchRenderer {

    /**
     * The ramp is kept from construction and never read back from the native renderer, so
     * getColorRamp returns the passed object, or null.
     */
    private final ColorRamp mColorRamp;
    private final CoreStretchRenderer mCoreStretchRenderer;

    /**
     * Constructs a <code>StretchRenderer</code> object.
     * <p>
     * if stretchParameters is {@code null} then an exception will be thrown.
     *
     * @param stretchParameters the parameters used to perform a stretch to adjust the rendering of your data
     * @param gammaValues the gamma values used to perform a gamma stretch to adjust the rendering of your data
     * @param useGamma set this to true if you want to perform stretch and gamma
     * @param colorRamp set this colorRamp or set it null if you want to perform a stretch only
     *
     */
    public StretchRenderer(StretchParameters stretchParameters, List<Double> gammaValues, boolean useGamma, ColorRamp colorRamp) {
        // The native renderer is created first so the null check on stretchParameters runs before
        // the chained constructor.
        this(createCoreRenderer(stretchParameters, gammaValues, useGamma, colorRamp), stretchParameters, colorRamp);
    }

    private StretchRenderer(CoreStretchRenderer coreStretchRenderer, StretchParameters stretchParameters, ColorRamp colorRamp){
        super(coreStretchRenderer, stretchParameters);
        mCoreStretchRenderer = coreStretchRenderer;
        mColorRamp = colorRamp;
    }

    /**
     * Gets the internal implementation of {@link StretchRenderer}.
     *
     * @return the internal implementation
     */
    @Override
    public CoreStretchRenderer getInternal() {
        return mCoreStretchRenderer;
    }

    private static CoreStretchRenderer createCoreRenderer(StretchParameters stretchParameters, List<Double> gammaValues, boolean useGamma, ColorRamp colorRamp) {
        ArgumentChecks.checkNotNull(stretchParameters, "stretchParameters");

        // A null ramp is passed as null, which gives a stretch without colorization; gammaValues
        // goes through ElementFactory unchecked.
        return new CoreStretchRenderer(stretchParameters.getInternal(), ElementFactory.createArray(gammaValues, Double.class), useGamma,
                (colorRamp == null) ? null : colorRamp.getInternal());
    }

    /**
     * Gets the color ramp associated with the stretch renderer.
     *
     * @return a color ramp, or {@code null} if there is none
     */
    public ColorRamp getColorRamp(){
        return mColorRamp;
    }
}
