package com.esri.arcgisruntime.ogc.wmts;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreWMTSTileMatrix;
import com.esri.arcgisruntime.internal.jni.CoreWMTSTileMatrixSet;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.List;

/**
 * Wraps a native tile matrix set. Extent, spatial reference and the lists are converted once, and
 * strings are read on every call.
 */
final public class WmtsTileMatrixSet {
    private Envelope mExtent;
    private List<String> mKeywords;
    private SpatialReference mSpatialReference;
    private List<TileMatrix> mTileMatrices;

    final private CoreWMTSTileMatrixSet mCoreWMTSTileMatrixSet;

    private WmtsTileMatrixSet(CoreWMTSTileMatrixSet coreWMTSTileMatrixSet) {
     mCoreWMTSTileMatrixSet = coreWMTSTileMatrixSet;
    }

    /**
     * Creates a {@link WmtsTileMatrixSet} from an internal WMTSTileMatrixSet.
     *
     * @param  coreWMTSTileMatrixSet the core WMTSTileMatrixSet delegate
     *
     * @return  an instance of this class
     * @exclude
     */
    public static WmtsTileMatrixSet createFromInternal(CoreWMTSTileMatrixSet coreWMTSTileMatrixSet) {
        // A null native set gives null; each call otherwise creates a new wrapper.
        return coreWMTSTileMatrixSet != null ? new WmtsTileMatrixSet(coreWMTSTileMatrixSet) : null;
    }

    /**
     * Gets the description of the tile matrix set
     *
     * @return  the description of the tile matrix set
     */
    public String getDescription() {
        return mCoreWMTSTileMatrixSet.getDescription();
    }

    /**
     * Gets the extent of the tile matrix set.
     *
     * @return  the extent of the tile matrix set
     */
    public Envelope getExtent() {
        if (mExtent == null) {
            // A null result is not cached, so a missing extent is asked for again on each call.
            mExtent = Envelope.createFromInternal(mCoreWMTSTileMatrixSet.getExtent());
        }
        return mExtent;
    }

    /**
     * Gets the unique ID of the tile matrix set.
     *
     * @return  the unique ID of the tile matrix set
     */
    public String getId() {
        return mCoreWMTSTileMatrixSet.getId();
    }

    /**
     * @return  the internal WMTSTileMatrixSet
     */
    public CoreWMTSTileMatrixSet getInternal() {
        return mCoreWMTSTileMatrixSet;
    }

    /**
     * Gets the keywords of the tile matrix set.
     *
     * @return  the keywords of the tile matrix set
     */
    public List<String> getKeywords() {
        if (mKeywords == null) {
            mKeywords = ListConverter.toList(mCoreWMTSTileMatrixSet.getKeywords());
        }
        return mKeywords;
    }

    /**
     * Gets the spatial reference for the matrix set.
     *
     * @return  the spatial reference for the matrix set
     */
    public SpatialReference getSpatialReference() {
        if (mSpatialReference == null) {
            // Converted once when non-null, and the same SpatialReference instance is returned
            // afterwards.
            mSpatialReference = SpatialReference.createFromInternal(mCoreWMTSTileMatrixSet.getSpatialReference());
        }
        return mSpatialReference;
    }

    /**
     * Gets the pyramid levels in which the set is divided into.
     *
     * @return  the pyramid levels in which the set is divided into
     */
    public List<TileMatrix> getTileMatrices() {
        if (mTileMatrices == null) {
            // The cast is unchecked; the elements are expected to be TileMatrix wrappers made from
            // the native matrices.
            mTileMatrices = ListConverter.toList(mCoreWMTSTileMatrixSet.getTileMatrices());
        }
        return mTileMatrices;
    }

    /**
     * Gets the title of the matrix set
     *
     * @return  the title of the matrix set
     */
    public String getTitle() {
        return mCoreWMTSTileMatrixSet.getTitle();
    }

    /**
     * Gets the id of the corresponding well known scale set.
     *
     * @return  the id of the corresponding well known scale set
     */
    public String getWellKnownScaleSetId() {
        return mCoreWMTSTileMatrixSet.getWellKnownScaleSetId();
    }

    /**
     * Represents a pyramid level in which the tile matrix set is divided into.
     */
    final public static class TileMatrix {
        final private CoreWMTSTileMatrix mCoreWMTSTileMatrix;

        private TileMatrix(CoreWMTSTileMatrix coreWMTSTileMatrix) {
         mCoreWMTSTileMatrix = coreWMTSTileMatrix;
        }

        /**
         * Creates a {@link TileMatrix} from an internal {@code CoreWMTSTileMatrix}.
         *
         * @param  coreWMTSTileMatrix the core WMTSTileMatrix.
         *
         * @return  an instance of this class
         * @exclude
         */
        public static TileMatrix createFromInternal(CoreWMTSTileMatrix coreWMTSTileMatrix) {
            // Returns null for a null native matrix.
            return coreWMTSTileMatrix != null ? new TileMatrix(coreWMTSTileMatrix) : null;
        }

        /**
         * Gets the unique identifier of the tile matrix.
         *
         * @return the unique identifier of the tile matrix
         */
        public String getId() {
            return mCoreWMTSTileMatrix.getId();
        }

        /**
         * @return  the internal WMTSTileMatrix
         */
        public CoreWMTSTileMatrix getInternal() {
            return mCoreWMTSTileMatrix;
        }

        /**
         * Gets the scale denominator of the current tile matrix.
         *
         * @return the scale denominator of the current tile matrix
         */
        public double getScaleDenominator() {
            return mCoreWMTSTileMatrix.getScaleDenominator();
        }
    }
}
