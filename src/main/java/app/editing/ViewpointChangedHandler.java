/*
 * One ViewpointChangedListener serves three owners, chosen by kind: 0 for an edit feature view
 * model, 1 for a measure fragment and any other value for a map view model. target holds the
 * owner, which is cast back on every event. For the edit view model, the listener publishes the
 * center-and-scale viewpoint and calls updateFeedbackGraphics. For the fragment, it forwards the
 * event to the measure view model. For the map view model, it refreshes the current user's tracks.
 */
package app.editing;

import com.esri.account.User;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.ViewpointChangedEvent;
import com.esri.arcgisruntime.mapping.view.ViewpointChangedListener;
import com.esri.fieldmaps.measure.MeasureFragment;

import app.account.UserService;
import app.map.MapViewModel;
import tracking2.TracksLayerHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ViewpointChangedHandler implements ViewpointChangedListener {
    /**
     * Must match target's type: 0 for EditFeatureViewModel, 1 for MeasureFragment, anything else
     * for MapViewModel, or the cast fails.
     */
    public final int kind;
    public final Object target;

    public ViewpointChangedHandler(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void viewpointChanged(ViewpointChangedEvent viewpointChangedEvent) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                EditFeatureViewModel editFeatureViewModel = (EditFeatureViewModel) obj;
                Intrinsics.checkNotNullParameter(editFeatureViewModel, "this$0");
                try {
                    Viewpoint viewpoint = viewpointChangedEvent.getSource().getCurrentViewpoint(Viewpoint.Type.CENTER_AND_SCALE);
                    // A null viewpoint is skipped, and any exception while reading or publishing
                    // it is swallowed, so it does not propagate to the event's caller.
                    if (viewpoint != null) {
                        editFeatureViewModel.getViewpoint().setValue(viewpoint);
                        editFeatureViewModel.updateFeedbackGraphics();
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 1:
                MeasureFragment measureFragment = (MeasureFragment) obj;
                int i2 = MeasureFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(measureFragment, "this$0");
                measureFragment.getMeasureViewModel().onViewpointChanged();
                return;
            default:
                MapViewModel mapViewModel = (MapViewModel) obj;
                MapViewModel.Companion companion = MapViewModel.Companion;
                Intrinsics.checkNotNullParameter(mapViewModel, "this$0");
                // Each step needs the one before it: a missing map view, current user or tracks
                // helper ends the call without an update.
                if (mapViewModel.getMapView() == null) {
                    return;
                }
                User user = UserService.INSTANCE.getCurrentUser();
                if (user == null) {
                    return;
                }
                TracksLayerHelper tracksLayerHelper = user.getTracksLayerHelper();
                if (tracksLayerHelper != null) {
                    tracksLayerHelper.updateTracks();
                    return;
                }
                return;
        }
    }
}
