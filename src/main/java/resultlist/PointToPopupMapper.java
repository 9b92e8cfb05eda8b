/*
 * Formats a point's measurement text relative to the identify view model's location, the map
 * view's spatial reference and the user settings. It is passed to favorite items as their label
 * function.
 */
package resultlist;

import android.content.Context;

import app.map.MeasureFormatter;
import app.util2.ContextUtils;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.mapping.view.MapView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PointToPopupMapper extends Lambda implements Function1 {
    public final IdentifyViewModel viewModel;

    public PointToPopupMapper(IdentifyViewModel identifyViewModel) {
        super(1);
        this.viewModel = identifyViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Point point = (Point) obj;
        Intrinsics.checkNotNullParameter(point, "point");
        IdentifyViewModel viewModel = this.viewModel;
        Point location = viewModel.location;
        MapView mapView = viewModel.repository.getMapView();
        SpatialReference spatialReference = mapView != null ? mapView.getSpatialReference() : null;
        Context context = ContextUtils.getContext(viewModel);
        // The spatial reference is null when no map view exists, and it is read on each call, so
        // labels follow the current map.
        return MeasureFormatter.describeAtPoint(point, location, spatialReference, viewModel.account, context);
    }
}
