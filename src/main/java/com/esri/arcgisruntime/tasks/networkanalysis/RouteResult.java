package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.internal.jni.CoreRouteResult;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.List;

/**
 * Contains the results of solving a route: the routes, the barriers, the
 * messages and the directions language.
 */
public final class RouteResult {
    private final CoreRouteResult mCoreRouteResult;

    private RouteResult(CoreRouteResult coreRouteResult) {
        mCoreRouteResult = coreRouteResult;
    }

    // instantiate a RouteResult wrapper
    public static RouteResult createFromInternal(CoreRouteResult coreRouteResult) {
        // A null core object gives a null wrapper instead of a wrapper that would throw on its
        // first call.
        if (coreRouteResult != null) {
            return new RouteResult(coreRouteResult);
        } else {
            return null;
        }
    }

    /**
     * Returns the language related to the directions strings.
     *
     * @return the language related to the directions strings
     */
    public String getDirectionsLanguage() {
        return mCoreRouteResult.getDirectionsLanguage();
    }

    // return the internal object
    public CoreRouteResult getInternal() {
        return mCoreRouteResult;
    }

    /**
     * Each list below is built once on first access; later calls return the same list.
     */
    private List<String> mMessages;

    /**
     * Returns a list of messages produced by the route task.
     *
     * @return a list of information or error messages
     */
    public List<String> getMessages() {
        if (mMessages == null) {
            mMessages = ListConverter.toList(mCoreRouteResult.getMessages());
        }
        return mMessages;
    }

    private List<PointBarrier> mPointBarriers;

    /**
     * Returns a list of point barriers the route task used to solve the routes.
     *
     * @return a list of point barriers
     */
    public List<PointBarrier> getPointBarriers() {
        if (mPointBarriers == null) {
            mPointBarriers = ListConverter.toList(mCoreRouteResult.getPointBarriers());
        }
        return mPointBarriers;
    }

    private List<PolygonBarrier> mPolygonBarriers;

    /**
     * Returns a list of polygon barriers the route task used to solve the
     * routes.
     *
     * @return a list of polygon barriers
     */
    public List<PolygonBarrier> getPolygonBarriers() {
        if (mPolygonBarriers == null) {
            mPolygonBarriers = ListConverter.toList(mCoreRouteResult.getPolygonBarriers());
        }
        return mPolygonBarriers;
    }

    private List<PolylineBarrier> mPolylineBarriers;

    /**
     * Returns a list of polyline barriers the route task used to solve the
     * routes.
     *
     * @return a list of polyline barriers
     */
    public List<PolylineBarrier> getPolylineBarriers() {
        if (mPolylineBarriers == null) {
            mPolylineBarriers = ListConverter.toList(mCoreRouteResult.getPolylineBarriers());
        }
        return mPolylineBarriers;
    }

    private List<Route> mRoutes;

    /**
     * Returns a list of routes calculated by the route task.
     *
     * @return a list of routes
     */
    public List<Route> getRoutes() {
        if (mRoutes == null) {
            // Converted once; later calls return the same list and the same Route wrappers.
            mRoutes = ListConverter.toList(mCoreRouteResult.getRoutes());
        }
        return mRoutes;
    }

}
