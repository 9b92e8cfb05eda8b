/*
 * View model for the RenleNo trace step that snaps to the traced feature's polyline. The
 * constructor needs a map view on the map view model and a polyline geometry on the trace
 * operation's feature, and throws IllegalStateException when either is missing. It builds a
 * SnappingController that draws into the map's graphics overlay and enables it, and onCleared
 * disables it again. The two event LiveData fields carry the errorMessages and shareMessages
 * events fired by RenleNoMenuProvider.
 */
package renleno;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.mapping.view.MapView;

import app.map.MapViewModel;

import app.snapping.PolylineSnapSource;
import app.snapping.SnappingController;

import app.soldania.SoldaNiaTraceOperation;

import app.ui.ConsumableEvent;

public final class RenleNoViewModel extends androidx.lifecycle.AndroidViewModel {
    public final SoldaNiaTraceOperation layerParams;
    public final MapViewModel mapViewModel;
    public final SnappingController polylineTracer;
    public final String serviceUrl;
    public final MutableLiveData<ConsumableEvent<kotlin.Unit>> errorMessages;
    public final MutableLiveData errorMessageSource;
    public final MutableLiveData<ConsumableEvent<kotlin.Unit>> shareMessages;
    public final MutableLiveData shareMessageSource;

    public RenleNoViewModel(Application application, MapViewModel mapViewModel, SoldaNiaTraceOperation layerParams) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.mapViewModel = mapViewModel;
        this.layerParams = layerParams;
        // The network URI doubles as the toolbar title.
        this.serviceUrl = layerParams.getNetwork().getUri();
        this.errorMessages = new MutableLiveData<>();
        this.errorMessageSource = this.errorMessages;
        this.shareMessages = new MutableLiveData<>();
        this.shareMessageSource = this.shareMessages;
        MapView mapView = mapViewModel.getMapView();
        if(mapView == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        Geometry geometry = layerParams.getFeature().getGeometry();
        // Any geometry other than a polyline, or none at all, is treated as missing.
        Polyline polyline = geometry instanceof Polyline ? (Polyline) geometry : null;
        if(polyline == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
        this.polylineTracer = new SnappingController(mapView, mapViewModel.getGraphicsOverlay(), new PolylineSnapSource(mapView, polyline));
        // Snapping starts as soon as the view model exists and stays on until onCleared.
        this.polylineTracer.setEnabled(true);
    }

    @Override
    public final void onCleared() {
        // Turns snapping off when the view model is destroyed so it stops acting on the map.
        this.polylineTracer.setEnabled(false);
    }
}
