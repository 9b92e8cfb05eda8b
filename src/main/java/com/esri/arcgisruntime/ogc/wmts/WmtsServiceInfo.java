package com.esri.arcgisruntime.ogc.wmts;

import com.esri.arcgisruntime.internal.jni.CoreWMTSServiceInfo;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.List;

/**
 * Read-only view of native WMTS service info. Description, title and version are read on every
 * call, and the lists are cached after the first read.
 */
final public class WmtsServiceInfo {
    final private CoreWMTSServiceInfo mCoreWMTSServiceInfo;
    private List<String> mKeywords;
    private List<WmtsLayerInfo> mLayerInfos;
    private List<WmtsTileMatrixSet> mTileMatrixSets;

    private WmtsServiceInfo(CoreWMTSServiceInfo coreWMTSServiceInfo) {
        mCoreWMTSServiceInfo = coreWMTSServiceInfo;
    }

    /**
     * Creates a {@link WmtsServiceInfo} from an internal WMTSServiceInfo.
     *
     * @return  an instance of this class
     * @exclude
     */
    public static WmtsServiceInfo createFromInternal(CoreWMTSServiceInfo coreWMTSServiceInfo) {
      // Null in gives null out, so callers must handle a missing service info.
      return coreWMTSServiceInfo != null ? new WmtsServiceInfo(coreWMTSServiceInfo) : null;
    }

    /**
     * Gets the description of the WMTS service.
     *
     * @return the description of the WMTS service.
     */
    public String getDescription() {
        return mCoreWMTSServiceInfo.getDescription();
    }

    /**
     * @return  the internal WMTSServiceInfo
     */
    public CoreWMTSServiceInfo getInternal() {
        return mCoreWMTSServiceInfo;
    }

    /**
     * Gets the keywords of the WMTS service.
     *
     * @return  the keywords of the WMTS service.
     */
    public List<String> getKeywords() {
        if (mKeywords == null) {
            // Converted on first call; the same list instance is returned afterwards.
            mKeywords = ListConverter.toList(mCoreWMTSServiceInfo.getKeywords());
        }
        return mKeywords;
    }

    /**
     * Gets the information of layers that are available through the WMTS service.
     *
     * @return  the information of layers that are available through the WMTS service
     */
    public List<WmtsLayerInfo> getLayerInfos() {
        if (mLayerInfos == null) {
            // Each element comes from ListConverter, so these wrappers are separate from any made
            // by WmtsLayerInfo.createFromInternal.
            mLayerInfos = ListConverter.toList(mCoreWMTSServiceInfo.getLayerInfos());
        }
        return mLayerInfos;
    }

    /**
     * Gets the tile matrix sets that are available through the WMTS service.
     *
     * @return  the tile matrix sets that are available through the WMTS service
     */
    public List<WmtsTileMatrixSet> getTileMatrixSets() {
        if (mTileMatrixSets == null) {
            // These are the service-wide sets; a layer's own sets come from
            // WmtsLayerInfo.getTileMatrixSets.
            mTileMatrixSets = ListConverter.toList(mCoreWMTSServiceInfo.getTileMatrixSets());
        }
        return mTileMatrixSets;
    }

    /**
     * Gets the title of the WMTS service.
     *
     * @return  the title of the WMTS service
     */
    public String getTitle() {
        return mCoreWMTSServiceInfo.getTitle();
    }

    /**
     * Gets the OGC version of WMTS service specification to which service is implemented.
     *
     * @return  the OGC version of WMTS service specification to which service is implemented
     */
    public String getVersion() {
        return mCoreWMTSServiceInfo.getVersion();
    }
}
