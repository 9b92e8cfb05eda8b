package com.esri.arcgisruntime.geoanalysis;

import com.esri.arcgisruntime.internal.jni.CoreGeoElementViewshed;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.mapping.GeoElement;

/**
 * A viewshed analysis using a geo-element. A geo-element is any object that contains both the
 * location and orientation of a feature with a GeoModel, such as a Graphic with a GraphicsOverlay.
 */
public final class GeoElementViewshed extends Viewshed {
    private final CoreGeoElementViewshed mCoreGeoElementViewshed;

    /**
     *  The geo-element.
     */
    private final GeoElement mGeoElement;


    /**
     *  The geo-element.
     *
     *  @return The geo-element
     */
    public GeoElement getGeoElement() {
        return mGeoElement;
    }

    /**
     *  Offset in degrees from the heading of the GeoElement.
     *
     *  @return Heading offset in degrees.
     */
    public double getHeadingOffset() {
        return mCoreGeoElementViewshed.getHeadingOffset();
    }

    /**
     *  Offsets the position of the geo-element in meters. Use this property to position the analysis
     *  in relation to the center of the geo-element.
     *
     *  @return Position offset
     */
    public double getOffsetX() {
        return mCoreGeoElementViewshed.getOffsetX();
    }
    public double getOffsetY(){
        return mCoreGeoElementViewshed.getOffsetY();
    }
    public double getOffsetZ() {
        return mCoreGeoElementViewshed.getOffsetZ();
    }

    /**
     *  Offset in degrees from the pitch of the GeoElement.
     *
     *  @return Pitch offset in degrees.
     */
    public double getPitchOffset() {
        return mCoreGeoElementViewshed.getPitchOffset();
    }


    public void setHeadingOffset(double headingOffset) {
        mCoreGeoElementViewshed.setHeadingOffset(headingOffset);
    }
    public void setOffsetX(double x) {
        mCoreGeoElementViewshed.setOffsetX(x);
    }
    public void setOffsetY(double y) {
        mCoreGeoElementViewshed.setOffsetY(y);
    }
    public void setOffsetZ(double z) {
        mCoreGeoElementViewshed.setOffsetZ(z);
    }
    public void setPitchOffset(double pitchOffset) {
        mCoreGeoElementViewshed.setPitchOffset(pitchOffset);
    }

    /**
     * Initializes a GeoElementViewshed.
     *
     * @param geoElement A geo-element
     * @param headingOffset Heading offset in degrees
     * @param pitchOffset Pitch offset in degrees
     * @param horizontalAngle Horizontal viewshed angle in degrees
     * @param verticalAngle Vertical viewshed angle in degrees
     * @param minDistance Minimum distance of the viewshed
     * @param maxDistance Maximum distance of the viewshed
     */
    public GeoElementViewshed(GeoElement geoElement, double headingOffset, double pitchOffset,
                              double horizontalAngle, double verticalAngle, double minDistance, double maxDistance) {
        // The core viewshed is created in a static helper so the null check on geoElement runs
        // before super is called.
        this(createCoreViewshed(geoElement,headingOffset,pitchOffset,horizontalAngle,verticalAngle,minDistance,maxDistance),geoElement);
    }


    private static CoreGeoElementViewshed createCoreViewshed(GeoElement geoElement, double headingOffset,
                                                             double pitchOffset,double horizontalAngle,
                                                             double verticalAngle, double minDistance,
                                                             double maxDistance) {
        ArgumentChecks.checkNotNull(geoElement, "geoElement");
        // The angles and distances are handed to the core object unchecked; any range rules are
        // left to it.
        return new CoreGeoElementViewshed(ElementFactory.createCoreGeoElement(geoElement),headingOffset,pitchOffset,
                horizontalAngle,verticalAngle,minDistance,maxDistance);
    }

    /**
     * Stores the caller's GeoElement, so getGeoElement returns that same instance.
     */
    private GeoElementViewshed(CoreGeoElementViewshed coreViewshed,GeoElement geoElement) {
        super(coreViewshed);

        mCoreGeoElementViewshed = coreViewshed;
        mGeoElement = geoElement;
    }

    @Override
    public CoreGeoElementViewshed getInternal() {
        return mCoreGeoElementViewshed;
    }

    /**
     * Wrapping an existing core object rebuilds the geo-element through the factory, so it may
     * differ in identity from any element the caller holds.
     */
    private GeoElementViewshed(CoreGeoElementViewshed coreViewshed) {
        super(coreViewshed);

        mCoreGeoElementViewshed = coreViewshed;
        mGeoElement = (GeoElement) ElementFactory.createGeoElement(coreViewshed.getGeoElement());

    }

    /**
     * Null in, null out, so native results can be wrapped without a separate check.
     */
    public static GeoElementViewshed createFromInternal(CoreGeoElementViewshed coreViewshed) {
        return coreViewshed != null ? new GeoElementViewshed(coreViewshed) : null;
    }
}
