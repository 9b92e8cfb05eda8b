package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CorePointBarrier;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.FieldItemState;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * Describes a route barrier at a point.
 */
public final class PointBarrier {

    /**
     * Only the geometry is cached; the other values are read from the core object each time.
     */
    private final CorePointBarrier mCorePointBarrier;

    private Point mGeometry;

    private PointBarrier(CorePointBarrier corePointBarrier) {
        mCorePointBarrier = corePointBarrier;
    }

    /**
     * Creates a point barrier at the specified location.
     *
     * @param geometry The geometry of the barrier; must not be null
     */
    public PointBarrier(Point geometry) {
        // A null point fails in createInternal before any core barrier is created.
        this(createInternal(geometry));
        // The caller's point is cached directly, so getGeometry returns this same instance.
        mGeometry = geometry;
    }

    private static CorePointBarrier createInternal(Point geometry) {
        // This is the only null check for the public constructor.
        ArgumentChecks.checkNotNull(geometry, "point");
        return new CorePointBarrier(geometry.getInternal());
    }

    /**
     * Creates a PointBarrier instance from a core PointBarrier.
     *
     * @param corePointBarrier The core PointBarrier object
     * @return a new instance of PointBarrier or null if corePointBarrier is null
     */
    public static PointBarrier createFromInternal(CorePointBarrier corePointBarrier) {
        // A null core barrier maps to a null wrapper.
        if (corePointBarrier != null) {
            return new PointBarrier(corePointBarrier);
        }
        return null;
    }

    /**
     * Returns the value for the specified cost attribute.
     * <p>
     * To add a cost by the attribute name use the setAddedCost(String, double) method.
     *
     * @param costAttributeName The name of the cost attribute for which you want to return the added cost value
     * @return the cost defined for this point barrier
     */
    public double getAddedCost(String costAttributeName) {
        return mCorePointBarrier.getAddedCost(costAttributeName);
    }

    /**
     * The ID of the barrier.
     *
     * @return the ID of the barrier
     */
    public int getBarrierId() {
        return mCorePointBarrier.getBarrierId();
    }

    /**
     * Represents the curb approach preference of the barrier relative to the vehicle's current driving direction.
     *
     * @return the curb approach preference of the barrier relative to the vehicle's current driving direction
     */
    public CurbApproach getCurbApproach() {
        return FieldItemState.toCurbApproach(mCorePointBarrier.getCurbApproach());
    }

    /**
     * The geometry of the barrier.
     *
     * @return the geometry of the barrier
     */
    public Point getGeometry() {
        if (mGeometry == null) {
            // For wrappers created from a core barrier, the point is converted on first access and
            // then reused.
            mGeometry = CoreConverter.toGeometry(mCorePointBarrier.getGeometry());
        }
        return mGeometry;
    }

    /**
     * Retrieves the internal PointBarrier object.
     *
     * @return the underlying PointBarrier object
     */
    public CorePointBarrier getInternal() {
        return mCorePointBarrier;
    }

    /**
     * Represents the value indicating to what extent the PointBarrier's LocationStatus was either set by the user or
     * inferred by the input data.
     *
     * @return the value indicating to what extent the PointBarrier's LocationStatus was either set by the user or
     *         inferred by the input data
     */
    public LocationStatus getLocationStatus() {
        return FieldItemState.toLocationStatus(mCorePointBarrier.getLocationStatus());
    }

    /**
     * The name of the barrier feature.
     *
     * @return the name of the barrier feature
     */
    public String getName() {
        return mCorePointBarrier.getName();
    }

    /**
     * The type of barrier.
     *
     * @return the type of barrier
     */
    public BarrierType getType() {
        return FieldItemState.toBarrierType(mCorePointBarrier.getType());
    }

    /**
     * Sets the additional cost for the named cost attribute.
     *
     * @param costAttributeName The name of the cost attribute
     * @param costValue         The added cost
     */
    public void setAddedCost(String costAttributeName, double costValue) {
        mCorePointBarrier.setAddedCost(costAttributeName, costValue);
    }

    /**
     * Sets the ID of the barrier.
     *
     * @param barrierId the ID of the barrier
     */
    public void setBarrierId(int barrierId) {
        mCorePointBarrier.setBarrierId(barrierId);
    }

    /**
     * Sets the curb approach preference.
     *
     * @param curbApproachPreference the curb approach preference
     */
    public void setCurbApproach(CurbApproach curbApproachPreference) {
        // Unlike Facility and Incident, this setter has no null check, so a null value goes
        // straight to the converter.
        mCorePointBarrier.setCurbApproach(FieldItemState.toCoreCurbApproach(curbApproachPreference));
    }

    /**
     * Sets the name of the barrier feature.
     *
     * @param name the name of the barrier feature
     */
    public void setName(String name) {
        mCorePointBarrier.setName(name);
    }

    /**
     * Sets the type of barrier.
     *
     * @param type the type of barrier
     */
    public void setType(BarrierType type) {
        // The type is passed to the converter without a null check.
        mCorePointBarrier.setType(FieldItemState.toCoreBarrierType(type));
    }
}
