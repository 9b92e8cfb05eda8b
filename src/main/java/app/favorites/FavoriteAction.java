/*
 * Defines a directions-style action for a favorite. When the action is chosen, it reduces the
 * favorite's geometry to a single point and passes it, with the name, address and main view model,
 * to a supplied callback. A point is used as is. A polyline or polygon gives its extent center,
 * moved to the nearest coordinate on the geometry when that center does not touch it. Any other
 * geometry type throws. The label and tinted icon are read from resources through the context at
 * construction.
 */
package app.favorites;

import android.content.Context;

import app.actions.ActionVisibility;

import app.extensions.ContextUtilsKt;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.R;

import directions.DirectionsAction;

import kotlin.jvm.functions.Function4;

import kotlin.Unit;

public final class FavoriteAction extends DirectionsAction {
    public final Geometry geometry;
    public final String name;
    public final String address;
    public final MainViewModel mainViewModel;
    /**
     * Called on selection with the point, name, address and view model, in that order.
     */
    public final Function4<Point, String, String, MainViewModel, Unit> onSelected;

    public FavoriteAction(Geometry geometry, String name, String address, MainViewModel mainViewModel,
            Function4<? super Point, ? super String, ? super String, ? super MainViewModel, Unit> onSelected,
            Context context) {
        super(context.getString(R.string.favorites_action),
                ContextUtilsKt.getTintedDrawable(context, R.drawable.favorites_action_icon),
                ActionVisibility.IfPresent);
        this.geometry = geometry;
        this.name = name;
        this.address = address;
        this.mainViewModel = mainViewModel;
        // The cast only narrows the generic signature, and the same function object is kept.
        this.onSelected = (Function4<Point, String, String, MainViewModel, Unit>) onSelected;
    }

    @Override
    public final void onSelected(Context context) {
        Geometry geometry = this.geometry;
        Point point;
        if (geometry instanceof Point) {
            point = (Point) geometry;
        } else {
            if (!(geometry instanceof Polyline) && !(geometry instanceof Polygon)) {
                throw new IllegalArgumentException("Geometry type not supported!");
            }
            point = geometry.getExtent().getCenter();
            // Snap the extent center onto the geometry when it lies outside of it.
            if (!GeometryEngine.intersects(geometry, point)) {
                // For example, a C-shaped polygon has its extent center in the open gap, so
                // nearestCoordinate returns the closest point on the polygon instead.
                point = GeometryEngine.nearestCoordinate(geometry, point).getCoordinate();
            }
        }
        onSelected.invoke(point, name, address, mainViewModel);
    }
}
