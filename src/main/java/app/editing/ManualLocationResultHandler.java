/*
 * Callback that reacts to the outcome of a manual location prompt. It holds ref cells for a point
 * and GNSS metadata, plus an auto pan flag and an options map. The second enum constant passes
 * these to processUpdatingPoint, and the third sets the map's location display to recenter. Any
 * other constant does nothing.
 */
package app.editing;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.mapping.tools.location.GNSSMetadata;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ManualLocationResultHandler extends Lambda implements Function1 {
    public final boolean autoPan;
    /**
     * Ref cells are read only when invoke runs, so values stored into them after construction are
     * the ones used.
     */
    public final Ref.ObjectRef<Point> pointRef;
    public final EditFeatureViewModel viewModel;
    public final Map<String, Object> options;
    public final Ref.ObjectRef<GNSSMetadata> metadataRef;

    public ManualLocationResultHandler(EditFeatureViewModel editFeatureViewModel, Ref.ObjectRef<Point> pointRef, Ref.ObjectRef<GNSSMetadata> metadataRef, boolean z, Map<String, ? extends Object> map) {
        super(1);
        this.viewModel = editFeatureViewModel;
        this.pointRef = pointRef;
        this.metadataRef = metadataRef;
        this.autoPan = z;
        this.options = (Map<String, Object>) map;
    }

    @Override
    public final Object invoke(Object obj) {
        PointSource pointSource = (PointSource) obj;
        Intrinsics.checkNotNullParameter(pointSource, "manualLocationResult");
        // Branches on ordinal, so reordering the enum constants changes which action runs.
        int ordinal = pointSource.ordinal();
        EditFeatureViewModel editFeatureViewModel = this.viewModel;
        if (ordinal == 1) {
            editFeatureViewModel.processUpdatingPoint(this.pointRef.element, this.metadataRef.element, this.autoPan, this.options);
        } else if (ordinal == 2) {
            MapView mapView = editFeatureViewModel.mainViewModel.getMapView();
            // With no map view or no location display, the recenter request is dropped without
            // error.
            LocationDisplay locationDisplay = mapView != null ? mapView.getLocationDisplay() : null;
            if (locationDisplay != null) {
                locationDisplay.setAutoPanMode(LocationDisplay.AutoPanMode.RECENTER);
            }
        }
        return Unit.INSTANCE;
    }
}
