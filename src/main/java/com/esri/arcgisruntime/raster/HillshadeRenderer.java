package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreHillshadeRenderer;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * A raster renderer for hillshade visualization of raster datasets.
 */
public class HillshadeRenderer extends RasterRenderer {
    /**
     * Typed as the hillshade core so subclasses such as the blend renderer can pass a wider core
     * object through the internal constructor.
     */
    private final CoreHillshadeRenderer mCoreHillshadeRenderer;

    @Override
    public CoreHillshadeRenderer getInternal() {
        return mCoreHillshadeRenderer;
    }

    /**
     * Creates a new HillshadeRenderer initialized with a specified Altitude, Azimuth and Z Factor; the other
     * properties take default values.
     *
     * @param altitude The angle between the horizontal and the illumination source
     * @param azimuth The compass direction of the illumination source
     * @param zFactor number of ground units in a single elevation unit
     */
    public HillshadeRenderer(double altitude, double azimuth, double zFactor) {
        // Defaults: no slope type, a pixel size factor and power of 1.0, and an 8-bit output.
        this(createCoreRenderer(altitude, azimuth, zFactor, SlopeType.NONE, 1.0, 1.0, 8));
    }

    /**
     * Creates a new HillshadeRenderer.
     *
     * @param altitude The angle between the horizontal and the illumination source
     * @param azimuth The compass direction of the illumination source
     * @param zFactor number of ground units in a single elevation unit
     * @param slopeType the slope type
     * @param pixelSizeFactor the pixel size factor
     * @param pixelSizePower the pixel size power
     * @param outputBitDepth the output bit depth
     */
    public HillshadeRenderer(double altitude, double azimuth, double zFactor, SlopeType slopeType,
            double pixelSizeFactor, double pixelSizePower, int outputBitDepth) {
        this(createCoreRenderer(altitude, azimuth, zFactor, slopeType, pixelSizeFactor, pixelSizePower, outputBitDepth));
    }


    /**
     * Internal constructor.
     */
    public HillshadeRenderer(CoreHillshadeRenderer coreHillshadeRenderer) {
        super(coreHillshadeRenderer);
        this.mCoreHillshadeRenderer = coreHillshadeRenderer;
    }

    private static CoreHillshadeRenderer createCoreRenderer(double altitude, double azimuth, double zFactor, SlopeType slopeType,
            double pixelSizeFactor, double pixelSizePower, int outputBitDepth) {

        // Only slopeType is checked, because the converter needs an enum value; the numeric
        // arguments are passed through unchecked.
        ArgumentChecks.checkNotNull(slopeType, "slopeType");
        return new CoreHillshadeRenderer(altitude, azimuth, zFactor, CoreConverter.toCoreSlopeType(slopeType),
                pixelSizeFactor, pixelSizePower, outputBitDepth);
    }

    /**
     * Returns an initialized HillshadeRenderer object using the core object created by the
     * underlying JNI functions.
     */
    public static HillshadeRenderer createFromInternal(CoreHillshadeRenderer coreHillshadeRenderer) {
        // A null core renderer gives null.
        return coreHillshadeRenderer != null ? new HillshadeRenderer(coreHillshadeRenderer) : null;
    }

    /**
     * Gets the angle between the horizontal and the illumination source.
     *
     * @return the angle between the horizontal and the illumination source
     */
    public double getAltitude() {
        return mCoreHillshadeRenderer.getAltitude();
    }

    /**
     * Gets the compass direction of the illumination source.
     *
     * @return the azimuth
     */
    public double getAzimuth() {
        return mCoreHillshadeRenderer.getAzimuth();
    }

    /**
     * Gets the output bit depth.
     *
     * @return the output bit depth
     */
    public int getOutputBitDepth() {
        return mCoreHillshadeRenderer.getOutputBitDepth();
    }

    /**
     * Gets the factor applied to the pixel size.
     *
     * @return the pixel size factor
     */
    public double getPixelSizeFactor() {
        return mCoreHillshadeRenderer.getPixelSizeFactor();
    }

    /**
     * Gets the power to which the pixel size is raised.
     *
     * @return the pixel size power
     */
    public double getPixelSizePower() {
        return mCoreHillshadeRenderer.getPixelSizePower();
    }

    /**
     * Gets the slope type.
     *
     * @return the slope type
     */
    public SlopeType getSlopeType() {
        // Every call converts the core slope type again; nothing is cached.
        return CoreConverter.toSlopeType(mCoreHillshadeRenderer.getSlopeType());
    }

    /**
     * Gets the number of ground units in a single elevation unit.
     *
     * @return the Z factor
     */
    public double getZFactor() {
        return mCoreHillshadeRenderer.getZFactor();
    }
}
