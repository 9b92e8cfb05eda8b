package com.esri.arcgisruntime.tasks.vectortilecache;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.internal.jni.CoreExportVectorTilesParameters;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * Parameters used to export a compact vector tile (VTPK) cache from a URL to a vector tile service or a portal item.
 *
 * @see ExportVectorTilesTask#createDefaultExportVectorTilesParametersAsync(Geometry, double)
 */
public final class ExportVectorTilesParameters {

    private final CoreExportVectorTilesParameters mCoreExportVectorTilesParameters;
    /**
     * Cached Java view of the core area of interest; kept in step by setAreaOfInterest and filled
     * lazily otherwise.
     */
    private Geometry mAreaOfInterest;

    /**
     * Creates an empty set of export options that can be used when exporting a vector tile package (.vtpk file)
     * using an {@link ExportVectorTilesTask}.
     */
    public ExportVectorTilesParameters() {
        // Wraps a fresh core object, so a new instance starts with whatever defaults the core
        // object has.
        this(new CoreExportVectorTilesParameters());
    }

    private ExportVectorTilesParameters(CoreExportVectorTilesParameters coreExportVectorTilesParameters) {
        mCoreExportVectorTilesParameters = coreExportVectorTilesParameters;
    }

    /**
     * Creates an ExportVectorTilesParameters object from an internal CoreExportVectorTilesParameters object.
     * @param internal a CoreExportVectorTilesParameters object
     * @return an ExportVectorTilesParameters object from the internal CoreExportVectorTilesParameters.
     */
    public static ExportVectorTilesParameters createFromInternal(final CoreExportVectorTilesParameters internal) {
        // A null core object gives null, not an empty parameters instance.
        if (internal == null) {
            return null;
        } else {
            return new ExportVectorTilesParameters(internal);
        }
    }

    /**
     * Gets the area of interest from which to export vector tiles as an envelope or polygon geometry.
     *
     * @return a Geometry
     */
    public Geometry getAreaOfInterest() {
        // Converted only while nothing is cached; after a setter has run, the stored geometry is
        // returned without asking the core object again.
        if (mAreaOfInterest == null) {
            mAreaOfInterest = CoreConverter.toGeometry(mCoreExportVectorTilesParameters.getAreaOfInterest());
        }
        return mAreaOfInterest;
    }

    /**
     * Gets the named export option used by a hosted vector tile service.
     *
     * @return an EsriVectorTilesDownloadOption
     */
    public EsriVectorTilesDownloadOption getEsriVectorTilesDownloadOption() {
        return CoreConverter.toEsriVectorTilesDownloadOption(mCoreExportVectorTilesParameters.getEsriVectorTilesDownloadOption());
    }

    /**
     * Returns the internal CoreExportVectorTilesParameters object.
     *
     * @return a CoreExportVectorTilesParameters object.
     */
    public CoreExportVectorTilesParameters getInternal() {
        // Exposes the live core object, not a copy; changes made through it are seen by the
        // getters here, except the cached area of interest.
        return mCoreExportVectorTilesParameters;
    }

    /**
     * Gets the maximum level of detail to export.
     *
     * @return the maximum level of detail
     */
    public int getMaxLevel() {
        return mCoreExportVectorTilesParameters.getMaxLevel();
    }

    /**
     * Sets an area of interest from which to export vector tiles as an envelope or polygon geometry.
     *
     * @param areaOfInterest a Geometry
     * @throws IllegalArgumentException if {@code areaOfInterest} is not an Envelope or Polygon
     */
    public void setAreaOfInterest(Geometry areaOfInterest) {
        // Null is allowed and clears the area; any geometry other than Envelope or Polygon is
        // rejected before either field changes.
        if (areaOfInterest != null && !(areaOfInterest instanceof Envelope || areaOfInterest instanceof Polygon)) {
            throw new IllegalArgumentException("areaOfInterest must be " + "an Envelope or Polygon");
        }

        // The Java field and the core object are updated together so getAreaOfInterest returns the
        // same instance that was set.
        mAreaOfInterest = areaOfInterest;
        mCoreExportVectorTilesParameters.setAreaOfInterest(areaOfInterest != null ? mAreaOfInterest.getInternal() : null);
    }

    /**
     * Sets the named export option used by a hosted vector tile service.
     *
     * @param option an EsriVectorTilesDownloadOption
     * @throws IllegalArgumentException if {@code option} is null
     */
    public void setEsriVectorTilesDownloadOption(EsriVectorTilesDownloadOption option) {
        // Unlike the area of interest, there is no way to clear this option with null.
        ArgumentChecks.checkNotNull(option, "esriVectorTilesDownloadOption");
        mCoreExportVectorTilesParameters.setEsriVectorTilesDownloadOption(CoreConverter.toCoreEsriVectorTilesDownloadOption(option));
    }

    /**
     * Sets the maximum level of detail (LOD) to export.
     *
     * @param maxLevel maximum level of detail to be exported
     * @throws IllegalArgumentException if {@code maxLevel} is negative
     */
    public void setMaxLevel(int maxLevel) {
        // Zero is accepted; only negative levels are rejected.
        ArgumentChecks.checkNotNegative(maxLevel, "maxLevel");
        mCoreExportVectorTilesParameters.setMaxLevel(maxLevel);
    }
}
