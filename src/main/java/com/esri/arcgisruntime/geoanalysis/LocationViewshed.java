package com.esri.arcgisruntime.geoanalysis;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreLocationViewshed;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.mapping.view.Camera;

/**
 * This is a viewshed analysis using a geographic location. The location and orientation is not
 * updated when the user navigates the scene view camera.
 */
public final class LocationViewshed extends Viewshed {

    private final CoreLocationViewshed mCoreLocationViewshed;

    /**
     *  The geographic location of the viewshed observer in 3D.
     *
     *  @return Location point
     */
    private Point mLocation;
    /**
     * The location is read lazily from the core object and cached; updateFromCamera clears the
     * cache so the next call reads it again.
     */
    public Point getLocation() {
        if (mLocation == null) {
            mLocation = Point.createFromInternal(mCoreLocationViewshed.getLocation());
        }
        return mLocation;
    }

    /**
     *  The heading in degrees: North is 0, East is 90, South is 180, West is 270.
     *
     *  @return Heading
     */
    public double getHeading() {
        return mCoreLocationViewshed.getHeading();
    }

    public void setHeading(double heading){
        mCoreLocationViewshed.setHeading(heading);
    }

    /**
     *  The pitch of the viewshed in degrees. A pitch value of 90 is pointing
     *  straight up.
     *
     *  @return Pitch
     */
    public double getPitch() {
        return mCoreLocationViewshed.getPitch();
    }

    public void setPitch(double pitch) {
        mCoreLocationViewshed.setPitch(pitch);
    }

    /**
     *  Creates a viewshed at the specified geographic location.
     *  - parameter camera: The camera to pull the parameters from
     *  - parameter minDistance: The minimum distance of the viewshed
     *  - parameter maxDistance: The maximum distance of the viewshed
     */
    public LocationViewshed(Camera camera, double minDistance, double maxDistance) {
        // Heading, pitch, angles and location are taken from the camera by the core object; only
        // the distances are given here.
        this(createCoreFromCamera(camera,minDistance,maxDistance));
    }

    private static CoreLocationViewshed createCoreFromCamera(Camera camera, double minDistance, double maxDistance) {
        ArgumentChecks.checkNotNull(camera, "camera");
        return new CoreLocationViewshed(camera.getInternal(),minDistance,maxDistance);
    }

    /**
     *  Creates a viewshed at the specified geographic location.
     *
     *  - parameter location: The geographic location
     *  - parameter heading: The heading in degrees
     *  - parameter pitch: The pitch in degrees
     *  - parameter horizontalAngle: The horizontal angle in degrees
     *  - parameter verticalAngle: The vertical angle in degrees
     *  - parameter minDistance: The minimum distance of the viewshed
     *  - parameter maxDistance: The maximum distance of the viewshed
     */
    public LocationViewshed(Point location, double heading, double pitch, double horizontalAngle, double
                               verticalAngle, double minDistance, double maxDistance) {
        this(createCoreFromLocation(location,heading,pitch,horizontalAngle,verticalAngle,minDistance,maxDistance));

    }

    /**
     * The location is checked for null before getInternal is called, so the error names the
     * argument.
     */
    private static CoreLocationViewshed createCoreFromLocation(Point location, double heading, double pitch,
                                                               double horizontalAngle, double verticalAngle,
                                                               double minDistance, double maxDistance) {
        ArgumentChecks.checkNotNull(location,"location");
        return new CoreLocationViewshed(location.getInternal(),heading,pitch,horizontalAngle,
                verticalAngle,minDistance,maxDistance);
    }


    /**
     * The cached location starts null, so the first getLocation call reads it from the core
     * object.
     */
    private LocationViewshed(CoreLocationViewshed coreLocationViewshed) {
        super(coreLocationViewshed);

        mCoreLocationViewshed = coreLocationViewshed;
    }

    @Override
    public CoreLocationViewshed getInternal() {
        return mCoreLocationViewshed;
    }

    public static LocationViewshed createFromInternal(CoreLocationViewshed coreLocationViewshed) {
        return coreLocationViewshed != null ? new LocationViewshed(coreLocationViewshed) : null;
    }

    /**
     *  This will set the location of the viewshed analysis
     *  to the `Camera`.
     *  - parameter camera: The camera to pull the properties from
     */
    public void updateFromCamera(Camera camera) {
        ArgumentChecks.checkNotNull(camera, "camera");
        mCoreLocationViewshed.updateFromCamera(camera.getInternal());

        //Clear the cached location so it is read again from the core object.
        mLocation = null;
    }

    /**
     *  The geographic location of the viewshed observer in 3D
     *
     *  - parameter location: Location point
     */
    public void setLocation(Point location) {
        // Caches the caller's point, so getLocation returns this same instance until the camera
        // next updates it.
        ArgumentChecks.checkNotNull(location,"location");
        mLocation = location;
        mCoreLocationViewshed.setLocation(location.getInternal());
    }

}
