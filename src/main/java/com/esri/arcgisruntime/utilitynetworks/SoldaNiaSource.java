package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreSoldaNiaSource;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.List;

/**
 * Contains metadata about features of an individual table (source) that participate in the utility network topology.
 */
public final class SoldaNiaSource {

    /**
     * Builds a new wrapper only when the cache holds none for the given internal object. It does
     * no lookup of its own.
     */
    private static final WrapperCache.Factory<CoreSoldaNiaSource, SoldaNiaSource> WRAPPER_CALLBACK
            = new WrapperCache.Factory<CoreSoldaNiaSource, SoldaNiaSource>() {
        @Override
        public SoldaNiaSource create(CoreSoldaNiaSource coreObject) {
            return new SoldaNiaSource(coreObject);
        }
    };

    /**
     * A cache of wrapper instances, so that the same internal object is always wrapped by the same instance.
     */
    private static final WrapperCache<CoreSoldaNiaSource, SoldaNiaSource> WRAPPER_CACHE
            = new WrapperCache<>(WRAPPER_CALLBACK);

    /**
     * The wrapped internal source. It is fixed for the wrapper's lifetime, and the cache ensures
     * one wrapper per internal object.
     */
    private final CoreSoldaNiaSource mCoreSoldaNiaSource;

    /**
     * Filled on the first getAssetGroups call and reused after that. Access is unsynchronized, so
     * concurrent first calls may each convert.
     */
    private List<UtilityAssetGroup> mUtilityAssetGroups;
    /**
     * Filled on the first getFeatureTable call. A null result leaves the field null, so the next
     * call converts again.
     */
    private ArcGISFeatureTable mArcGISFeatureTable;


    private SoldaNiaSource(CoreSoldaNiaSource coreSoldaNiaSource) {
        mCoreSoldaNiaSource = coreSoldaNiaSource;
    }

    /**
     * Creates a SoldaNiaSource wrapper for the internal object.
     * @param coreSoldaNiaSource internal instance to be wrapped
     * @return wrapper for the internal object, or null if the internal object is null
     */
    public static SoldaNiaSource createFromInternal(CoreSoldaNiaSource coreSoldaNiaSource) {
        final SoldaNiaSource soldaNiaSource;

        // A null input returns null. A non-null input goes through the cache, so repeated calls
        // for one internal source return the same wrapper instance.
        if (coreSoldaNiaSource != null) {
            soldaNiaSource = WRAPPER_CACHE.get(coreSoldaNiaSource);
        } else {
            soldaNiaSource = null;
        }

        return soldaNiaSource;
    }

    /**
     * Gets asset group defined in the source
     * @param assetGroupName name of the asset group
     * @return the AssetGroup
     */
    public UtilityAssetGroup getAssetGroup(String assetGroupName) {
        // Rejects a null or empty name before the internal lookup runs.
        ArgumentChecks.checkNotEmpty(assetGroupName, "assetGroupName");
        return UtilityAssetGroup.createFromInternal(
            mCoreSoldaNiaSource.getAssetGroup(assetGroupName));
    }

    /**
     * Gets asset groups defined in the source
     * @return the list of asset groups
     */
    public List<UtilityAssetGroup> getAssetGroups() {
        // The list is converted once. Later calls return that same list instance, even if the
        // internal groups change.
        if (mUtilityAssetGroups == null) {
            mUtilityAssetGroups = ListConverter.toList(mCoreSoldaNiaSource.getAssetGroups());
        }
        return mUtilityAssetGroups;
    }

    /**
     * Gets the feature table for this source
     *
     * @return the feature table for this source
     */
    public ArcGISFeatureTable getFeatureTable() {
        if (mArcGISFeatureTable == null) {
            // The cast assumes the converter yields an ArcGISFeatureTable for this source's table.
            mArcGISFeatureTable = (ArcGISFeatureTable) CoreConverter.toArcGISFeatureTable(
                    mCoreSoldaNiaSource.getFeatureTable());
        }
        return mArcGISFeatureTable;
    }

    /**
     * Gets core SoldaNiaSource
     * @return internal instance
     */
    public CoreSoldaNiaSource getInternal() {
        return mCoreSoldaNiaSource;
    }

    /**
     * Gets name
     * @return name of the source
     */
    public String getName() {
        return mCoreSoldaNiaSource.getName();
    }

    /**
     * Gets source id
     * @return id that identifies the source
     */
    public int getSourceId() {
        return mCoreSoldaNiaSource.getSourceId();
    }

    /**
     * Gets source type
     * @return source type - either junction or edge
     */
    public Type getSourceType() {
        // Not cached, so the value is converted again on every call.
        return CoreConverter.convert(mCoreSoldaNiaSource.getSourceType());
    }

    /**
     * Gets source usage type, i.e. its topological role.
     * @return source usage type
     */
    public UsageType getSourceUsageType() {
        return CoreConverter.convert(mCoreSoldaNiaSource.getSourceUsageType());
    }

    /**
     * Represents the type of an individual source (table).
     */
    public enum Type {
        /**
         * Source describes junctions.
         */
        JUNCTION,
        /**
         * Source describes edges.
         */
        EDGE
    }


    /**
     * Usage type of the source. The source usage type defines its topological role.
     */
    public enum UsageType {
        DEVICE,
        JUNCTION,
        LINE,
        ASSEMBLY,
        SUBNET_LINE,
        STRUCTURE_JUNCTION,
        STRUCTURE_LINE,
        STRUCTURE_BOUNDARY,
        JUNCTION_OBJECT,
        EDGE_OBJECT,
        STRUCTURE_JUNCTION_OBJECT,
        STRUCTURE_EDGE_OBJECT
    }
}
