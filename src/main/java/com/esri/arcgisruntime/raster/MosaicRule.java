package com.esri.arcgisruntime.raster;

import com.esri.arcgisruntime.internal.jni.CoreMosaicRule;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CacheFileResolver;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.mapping.Viewpoint;

import java.util.List;

/**
 * Represents a mosaic rule to specify how the mosaicking occurs in a mosaic dataset.
 * <p>
 * The mosaic rule is associated with the mosaic dataset, and you can create a mosaic rule, then assign it to your
 * mosaic dataset.
 *
 * Mosaicking is the procedure of combining multiple images into a single image.
 */
public final class MosaicRule {

    /**
     * All settings live on the native rule; the fields below only cache Java wrappers for the
     * object-valued properties.
     */
    private final CoreMosaicRule mCoreMosaicRule;
    private RenderingRule mItemRenderingRule;
    private List<Long> mLockRasterIds;
    private List<Long> mRasterIds;
    private Viewpoint mViewpoint;

    /**
     * Private so that wrapping an existing native rule goes through createFromInternal, which
     * handles null input.
     */
    private MosaicRule(CoreMosaicRule coreMosaicRule){
        mCoreMosaicRule = coreMosaicRule;
    }

    /**
     * Constructs a <code>MosaicRule</code> object.
     */
    public MosaicRule(){
        this(createCoreMosaicRule());
    }

    private static CoreMosaicRule createCoreMosaicRule() {
        return new CoreMosaicRule();
    }

    /**
     * Creates a new MosaicRule instance around the given input internal CoreMosaicRule instance.
     *
     * @param coreMosaicRule the input CoreMosaicRule instance
     * @return a MosaicRule instance, or {@code null} if the input is {@code null}
     */
    public static MosaicRule createFromInternal(CoreMosaicRule coreMosaicRule) {
        if(coreMosaicRule == null) {
            return null;
        }
        return new MosaicRule(coreMosaicRule);
    }

    /**
     * Gets the internal implementation of {@code this}
     *
     * @return the internal implementation
     */
    public CoreMosaicRule getInternal() {
        return mCoreMosaicRule;
    }

    /**
     * Gets the rendering rule to be used for each item in the {@link MosaicDatasetRaster}.
     *
     * @return the rendering rule
     */
    public RenderingRule getItemRenderingRule() {
        if(mItemRenderingRule == null) {
            // Created lazily once and cached; if the native side has no rule this stays null and
            // the native getter is called again on each later request.
            mItemRenderingRule = RenderingRule.createFromInternal(mCoreMosaicRule.getItemRenderingRule());
        }
        return mItemRenderingRule;
    }

    /**
     * Gets the list of records in the {@link MosaicDatasetRaster} that will be frozen or locked. Only images corresponding to
     * these records will appear in the {@link MosaicDatasetRaster}.
     *
     * @return a list of image IDs
     */
    public List<Long> getLockRasterIds() {
        if(mLockRasterIds == null) {
            // The list wraps the native collection rather than copying it, and the same instance
            // is returned on every call, so the caller and this rule share it.
            mLockRasterIds = new CacheFileResolver<>(mCoreMosaicRule.getLockRasterIds());
        }
        return mLockRasterIds;
    }

    /**
     * Gets the spatial mosaic method that determines precedence of images in overlapping areas.
     *
     * @return the mosaic method
     */
    public MosaicMethod getMosaicMethod() {
        // Not cached; every call converts the current native value, so changes made through
        // setMosaicMethod are seen at once.
        return CoreConverter.fromCore(mCoreMosaicRule.getMosaicMethod());
    }

    /**
     * Gets the defined mosaic operation by which overlapping pixels from different images are combined.
     *
     * @return the mosaic operation
     */
    public MosaicOperation getMosaicOperation() {
        return CoreConverter.fromCore(mCoreMosaicRule.getMosaicOperation());
    }

    /**
     * Gets the specific raster IDs to include in the {@link MosaicDatasetRaster}.
     *
     * @return a list of raster IDs to include
     */
    public List<Long> getRasterIds(){
        if (mRasterIds == null) {
            mRasterIds = new CacheFileResolver<>(mCoreMosaicRule.getRasterIds());
        }
        return mRasterIds;
    }

    /**
     * Gets the field used to order images in the {@link MosaicDatasetRaster}.
     *
     * @return the sort field
     */
    public String getSortField() {
        return mCoreMosaicRule.getSortField();
    }

    /**
     * Gets the value used to order images in the {@link MosaicDatasetRaster}.
     *
     * @return the sort value
     */
    public String getSortValue() {
        return mCoreMosaicRule.getSortValue();
    }

    /**
     * Gets the view point used to sort images based on the distance from the view point.
     *
     * @return the view point to sort images by
     */
    public Viewpoint getViewpoint() {
        if(mViewpoint == null) {
            // Cached after first read; setViewpoint replaces the cache so the getter never returns
            // a stale value after a set.
            mViewpoint = Viewpoint.createFromInternal(mCoreMosaicRule.getViewpoint());
        }
        return mViewpoint;
    }

    /**
     * Gets the where clause of the {@link MosaicDatasetRaster}.
     *
     * @return the where clause
     */
    public String getWhereClause() {
        return mCoreMosaicRule.getWhereClause();
    }

    /**
     * Specifies whether images are sorted in ascending order.
     *
     * @return {@code true} if images are sorted in ascending order; {@code false} otherwise.
     */
    public boolean isAscending() {
        return mCoreMosaicRule.getAscending();
    }

    /**
     * Sets whether images are sorted in ascending order.
     *
     * @param ascending {@code true} to sort in ascending order; {@code false} otherwise
     */
    public void setAscending(boolean ascending) {
        mCoreMosaicRule.setIsAscending(ascending);
    }

    /**
     * Sets the rendering rule to be used for each item.
     *
     * @param itemRenderingRule the rendering rule, may be {@code null}
     */
    public void setItemRenderingRule(RenderingRule itemRenderingRule) {
        // The cache is updated before the native call so getItemRenderingRule returns exactly the
        // object passed in, including null.
        mItemRenderingRule = itemRenderingRule;
        // Null is passed through to clear the native rule instead of being rejected.
        mCoreMosaicRule.setItemRenderingRule(mItemRenderingRule == null ? null : mItemRenderingRule.getInternal());
    }

    /**
     * Sets the spatial mosaic method to determine precedence of images in overlapping areas.
     *
     * @param mosaicMethod the mosaic method
     */
    public void setMosaicMethod(MosaicMethod mosaicMethod) {
        ArgumentChecks.checkNotNull(mosaicMethod, "mosaicMethod");
        mCoreMosaicRule.setMosaicMethod(CoreConverter.toCore(mosaicMethod));
    }

    /**
     * Sets the defined mosaic operation by which overlapping pixels from different images are combined.
     *
     * @param mosaicOperation the mosaic operation
     */
    public void setMosaicOperation(MosaicOperation mosaicOperation) {
        ArgumentChecks.checkNotNull(mosaicOperation, "mosaicOperation");
        mCoreMosaicRule.setMosaicOperation(CoreConverter.toCore(mosaicOperation));
    }

    /**
     * Sets the field used to order images in the {@link MosaicDatasetRaster}.
     *
     * @param sortField the sort field
     */
    public void setSortField(String sortField) {
        // Unlike viewpoint and item rendering rule, the string setters reject null; an empty
        // string is still accepted.
        ArgumentChecks.checkNotNull(sortField, "sortField");
        mCoreMosaicRule.setSortField(sortField);
    }

    /**
     * Sets the value used to order images in the {@link MosaicDatasetRaster}.
     *
     * @param sortValue the sort value
     */
    public void setSortValue(String sortValue) {
        ArgumentChecks.checkNotNull(sortValue, "sortValue");
        mCoreMosaicRule.setSortValue(sortValue);
    }

    /**
     * Sets the view point used to sort images based on the distance from the view point.
     *
     * @param viewpoint the view point, may be {@code null}
     */
    public void setViewpoint(Viewpoint viewpoint) {
        mViewpoint = viewpoint;
        // Null clears the native viewpoint; the cached field is set to match.
        mCoreMosaicRule.setViewpoint(mViewpoint == null ? null : mViewpoint.getInternal());
    }

    /**
     * Sets the where clause of the {@link MosaicDatasetRaster}.
     *
     * @param whereClause the where clause of the mosaic
     */
    public void setWhereClause(String whereClause) {
        ArgumentChecks.checkNotNull(whereClause, "whereClause");
        mCoreMosaicRule.setWhereClause(whereClause);
    }
}
