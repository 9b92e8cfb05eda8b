package com.esri.arcgisruntime.ogc.wmts;

import com.esri.arcgisruntime.arcgisservices.TileInfo;
import com.esri.arcgisruntime.internal.jni.CoreWMTSLayerInfo;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.List;

/**
 * Wraps native WMTS layer info. List properties are converted once and cached, and strings are
 * read on every call.
 */
final public class WmtsLayerInfo {
    private List<TileInfo.ImageFormat> mFormats;
    private List<String> mKeywords;
    final private CoreWMTSLayerInfo mCoreWMTSLayerInfo;
    private List<String> mStyles;
    private List<WmtsTileMatrixSet> mTileMatrixSets;

    private WmtsLayerInfo(CoreWMTSLayerInfo coreWMTSLayerInfo) {
        mCoreWMTSLayerInfo = coreWMTSLayerInfo;
    }

    /**
     * Creates a {@link WmtsLayerInfo} from an internal WmtsLayerInfo.
     *
     * @return  an instance of this class
     * @exclude
     */
    public static WmtsLayerInfo createFromInternal(CoreWMTSLayerInfo coreWMTSLayerInfo) {
        // Returns null for a null native object, never an empty wrapper.
        return coreWMTSLayerInfo != null ? new WmtsLayerInfo(coreWMTSLayerInfo) : null;
    }

    /**
     * Gets the description of the layer.
     *
     * @return  the description of the layer
     */
    public String getDescription() {
        return mCoreWMTSLayerInfo.getDescription();
    }

    /**
     * Gets the unique ID of the layer.
     *
     * @return  the unique ID of the layer
     */
    public String getId() {
        return mCoreWMTSLayerInfo.getId();
    }

    /**
     * Gets the supported request formats for the Get Tile operation.
     *
     * @return  the supported request formats for the Get Tile operation
     */
    public List<TileInfo.ImageFormat> getImageFormats() {
        if (mFormats == null) {
            // The cast is unchecked; its element type relies on what the native collection holds.
            mFormats = ListConverter.toList(mCoreWMTSLayerInfo.getImageFormats());
        }
        return mFormats;
    }

    /**
     * @return  the internal WmtsLayerInfo
     */
    public CoreWMTSLayerInfo getInternal() {
        return mCoreWMTSLayerInfo;
    }

    /**
     * Gets the keywords of the layer.
     *
     * @return  the keywords of the layer
     */
    public List<String> getKeywords() {
        if (mKeywords == null) {
            mKeywords = ListConverter.toList(mCoreWMTSLayerInfo.getKeywords());
        }
        return mKeywords;
    }

    /**
     * Gets a list of style identifiers.
     *
     * @return  a list of style identifiers
     */
    public List<String> getStyles() {
        if (mStyles == null) {
            mStyles = ListConverter.toList(mCoreWMTSLayerInfo.getStyles());
        }
        return mStyles;
    }

    /**
     * Gets a list of matrix sets that are available for this layer. The matrix sets can be displayed on different
     * spatial references and resolutions. The matrix set and style are needed to retrieve map image.
     *
     * @return  a list of matrix sets that are available for this layer
     */
    public List<WmtsTileMatrixSet> getTileMatrixSets() {
        if (mTileMatrixSets == null) {
            // Tile matrix sets are converted once, so later calls return the same list and
            // elements.
            mTileMatrixSets = ListConverter.toList(mCoreWMTSLayerInfo.getTileMatrixSets());
        }
        return mTileMatrixSets;
    }

    /**
     * Gets the title of the layer.
     *
     * @return  the title of the layer
     */
    public String getTitle() {
        return mCoreWMTSLayerInfo.getTitle();
    }
}
