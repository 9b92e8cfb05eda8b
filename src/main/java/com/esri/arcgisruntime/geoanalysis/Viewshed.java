package com.esri.arcgisruntime.geoanalysis;

import com.esri.arcgisruntime.internal.jni.CoreViewshed;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * A Viewshed is used to calculate which geographic areas are visible from an observer
 * point using a geographic location and a direction the observer is facing.
 *
 * A viewshed settings are shared across all Viewshed subclasses.
 *
 * The base class for all viewshed analysis objects. Inherits from Analysis, so much of the basic core
 * methods are in the parent.
 */
public abstract class Viewshed extends Analysis {
    /**
     * Same object as the one held by Analysis, kept here with its narrower type.
     */
    private final CoreViewshed mCoreViewshed;

    @Override
    public CoreViewshed getInternal() {
        return mCoreViewshed;
    }

    public Viewshed(CoreViewshed coreViewshed) {
        super(coreViewshed);

        mCoreViewshed = coreViewshed;
    }

    /**
     * The color of the frustum outline.
     */
    public static int getFrustumOutlineColor(){
        return CoreConverter.toColorInt(CoreViewshed.getFrustumOutlineColor());
    }
    /**
     * Static: the outline color is shared by every viewshed, not set per instance.
     */
    public static void setFrustumOutlineColor(int color) {
        CoreViewshed.setFrustumOutlineColor(CoreConverter.toCoreColor(color));
    }

    /**
     * The color for areas which are obstructed
     */
    public static int getObstructedColor(){
        return CoreConverter.toColorInt(CoreViewshed.getObstructedColor());
    }
    /**
     * Shared across all viewsheds; this is separate from the line of sight obstructed color in
     * LineOfSight.
     */
    public static void setObstructedColor(int color) {
        CoreViewshed.setObstructedColor(CoreConverter.toCoreColor(color));
    }

    /**
     * The color for areas which are visible.
     */
    public static int getVisibleColor(){
        return CoreConverter.toColorInt(CoreViewshed.getVisibleColor());
    }
    public static void setVisibleColor(int color){
        CoreViewshed.setVisibleColor(CoreConverter.toCoreColor(color));
    }

    /**
     * Angles and distances are per-instance values passed straight to the core object with no
     * checks in Java.
     */
    public double getHorizontalAngle(){return mCoreViewshed.getHorizontalAngle();}
    public double getMaxDistance(){return mCoreViewshed.getMaxDistance();}
    public double getMinDistance(){return mCoreViewshed.getMinDistance();}
    public double getVerticalAngle(){return mCoreViewshed.getVerticalAngle();}
    public boolean isFrustumOutlineVisibile(){return mCoreViewshed.isFrustumOutlineVisible();}

    /**
     * Only outline visibility is set here; the analysis as a whole is shown or hidden by
     * setVisible in Analysis.
     */
    public void setFrustumOutlineVisible(boolean isVisible){mCoreViewshed.setFrustumOutlineVisible(isVisible);}
    public void setHorizontalAngle(double horizontalAngle){mCoreViewshed.setHorizontalAngle(horizontalAngle);}
    public void setMaxDistance(double maxDistance){mCoreViewshed.setMaxDistance(maxDistance);}
    public void setMinDistance(double minDistance){mCoreViewshed.setMinDistance(minDistance);}
    public void setVerticalAngle(double verticalAngle){mCoreViewshed.setVerticalAngle(verticalAngle);}
}
