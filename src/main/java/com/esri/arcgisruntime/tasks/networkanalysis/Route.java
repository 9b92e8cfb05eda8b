package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreRoute;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.Calendar;
import java.util.List;

/**
 * A route between two or more stops.
 * <p>
 * A route provides its stops, its name, its geometry, its direction maneuvers,
 * its start and end times and its length and travel times.
 */
public final class Route {
    private final CoreRoute mCoreRoute;

    private Route(CoreRoute coreRoute) {
        mCoreRoute = coreRoute;
    }

    // instantiate a Route wrapper, sharing an instance with the core object
    public static Route createFromInternal(CoreRoute coreRoute) {
        // A null core object gives a null wrapper instead of a wrapper that would throw on its
        // first call.
        if (coreRoute != null) {
            return new Route(coreRoute);
        } else {
            return null;
        }
    }

    /**
     * Returns the cost of the route for the named cost attribute.
     *
     * @param attributeName the attribute name
     * @return the cost of the route
     */
    public double getCost(String attributeName) {
        // Empty or null names are rejected here before the core call.
        ArgumentChecks.checkNotEmpty(attributeName, "attributeName");
        return mCoreRoute.getCost(attributeName);
    }

    /**
     * Built once on first access; later calls return the same list.
     */
    private List<DirectionManeuver> mDirectionManeuvers;

    /**
     * Returns the list of direction maneuvers with details related to
     * navigation.
     *
     * @return a list of direction maneuvers
     */
    public List<DirectionManeuver> getDirectionManeuvers() {
        if (mDirectionManeuvers == null) {
            mDirectionManeuvers = ListConverter.toList(mCoreRoute.getDirectionManeuvers());
        }
        return mDirectionManeuvers;
    }

    private Calendar mEndTime;

    /**
     * Returns the time at which the route ends.
     *
     * @return a time, or null if there is none
     */
    public Calendar getEndTime() {
        // A null core time leaves the cache null, so each call asks the core object again until a
        // time exists.
        if (mEndTime == null) {
            final CoreDateTime coreDateTime = mCoreRoute.getEndTime();
            if (coreDateTime != null) {
                try {
                    mEndTime = CoreConverter.toCalendar(coreDateTime);
                } finally {
                    // The core date-time is released in finally, so it is freed even when
                    // conversion throws.
                    coreDateTime.dispose();
                }
            }
        }
        return mEndTime;
    }

    /**
     * Returns the time shift of the end of the route.
     *
     * @return a time shift
     */
    public double getEndTimeShift() {
        return mCoreRoute.getEndTimeShift();
    }

    // return the internal core object
    public CoreRoute getInternal() {
        return mCoreRoute;
    }

    /**
     * Built once on first access; later calls return the same polyline.
     */
    private Polyline mRouteGeometry;

    /**
     * Returns the geometry shape of the route.
     *
     * @return a geometry shape for the route
     */
    public Polyline getRouteGeometry() {
        if (mRouteGeometry == null) {
            mRouteGeometry = Polyline.createFromInternal(mCoreRoute.getRouteGeometry());
        }
        return mRouteGeometry;
    }

    /**
     * Returns the name associated with the route.
     *
     * @return a route name
     */
    public String getRouteName() {
        return mCoreRoute.getRouteName();
    }

    private Calendar mStartTime;

    /**
     * Returns the time the route starts.
     *
     * @return a time, or null if there is none
     */
    public Calendar getStartTime() {
        // A null core time leaves the cache null, so each call asks the core object again until a
        // time exists.
        if (mStartTime == null) {
            final CoreDateTime coreDateTime = mCoreRoute.getStartTime();
            if (coreDateTime != null) {
                try {
                    mStartTime = CoreConverter.toCalendar(coreDateTime);
                } finally {
                    // The core date-time is released in finally, so it is freed even when
                    // conversion throws.
                    coreDateTime.dispose();
                }
            }
        }
        return mStartTime;
    }

    /**
     * Returns the time shift of the start of the route.
     *
     * @return a time shift
     */
    public double getStartTimeShift() {
        return mCoreRoute.getStartTimeShift();
    }

    /**
     * Built once on first access; later calls return the same list.
     */
    private List<Stop> mStops;

    /**
     * Returns the list of stops solved for this route.
     *
     * @return a list of solved stops
     */
    public List<Stop> getStops() {
        if (mStops == null) {
            mStops = ListConverter.toList(mCoreRoute.getStops());
        }
        return mStops;
    }

    /**
     * Returns the total length of the route.
     *
     * @return total route length
     */
    public double getTotalLength() {
        return mCoreRoute.getTotalLength();
    }

    /**
     * Returns the total time of the route.
     *
     * @return total time of the route
     */
    public double getTotalTime() {
        return mCoreRoute.getTotalTime();
    }

    /**
     * Returns the travel time of the route.
     *
     * @return total travel time of the route
     */
    public double getTravelTime() {
        return mCoreRoute.getTravelTime();
    }

    /**
     * Returns the aggregate of all the violation times for a route.
     *
     * @return aggregate time that is in violation
     */
    public double getViolationTime() {
        return mCoreRoute.getViolationTime();
    }

    /**
     * Returns the total amount of time that a vehicle is required to wait
     * throughout the route.
     *
     * @return aggregate wait time
     */
    public double getWaitTime() {
        return mCoreRoute.getWaitTime();
    }

}
