/*
 * ViewModel factory that builds one of four view models from a segue object chosen at
 * construction: item details, dropped-pin details, a RenleNo view model or a transformation
 * picker. Each constructor records a kind that create switches on; create reads the required value
 * from the segue, throws if it is missing, and in two cases clears the segue after building so the
 * same value is not used twice.
 */
package app.browse;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.browse2.BrowseItem;
import app.locationprofile.LocationProfileViewModel;
import app.locationprofile.TransformationPickerViewModel;
import app.map.MapViewModel;
import app.soldania.SoldaNiaTraceOperation;
import kotlin.jvm.internal.Intrinsics;
import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.util.ListenableList;
import fieldmaps.droppedpin.DroppedPinDetailsViewModel;
import fieldmaps.droppedpin.DroppedPinSegue;
import renleno.RenleNoSegue;
import renleno.RenleNoViewModel;

public final class SegueViewModelFactory implements ViewModelProvider.Factory {

    public final Application application;
    /**
     * Held as ViewModel and cast back in create to the type that matches kind.
     */
    public final ViewModel segue;
    // Selects which segue type this factory was built for.
    public final int kind;

    public SegueViewModelFactory(final Application application, final MapDetailsItemViewModel segue) {
        this.kind = 0;
        Intrinsics.checkNotNullParameter(segue, "segue");
        this.application = application;
        this.segue = segue;
    }

    public SegueViewModelFactory(final Application application, final DroppedPinSegue segue) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(segue, "droppedPinSegue");
        this.application = application;
        this.segue = segue;
    }

    public SegueViewModelFactory(final Application application, final RenleNoSegue renleNoSegue) {
        this.kind = 2;
        Intrinsics.checkNotNullParameter(renleNoSegue, "renleNoSegue");
        this.application = application;
        this.segue = renleNoSegue;
    }

    public SegueViewModelFactory(final Application application, final LocationProfileViewModel segue) {
        this.kind = 3;
        Intrinsics.checkNotNullParameter(segue, "segue");
        this.application = application;
        this.segue = segue;
    }

    @Override
    public final ViewModel create(final Class modelClass) {
        // modelClass is never consulted; the result type depends only on kind, so a caller asking
        // for another class gets an object that fails its cast.
        switch (this.kind) {
            default: {
                // The default branch covers kind 3 from the LocationProfileViewModel constructor;
                // a null locationProfile throws IllegalStateException.
                final LocationProfile locationProfile = ((LocationProfileViewModel) this.segue).locationProfile;
                if (locationProfile != null) {
                    return new TransformationPickerViewModel(this.application, locationProfile);
                }
                throw new IllegalStateException("Required value was null.".toString());
            }
            case 2: {
                final RenleNoSegue renleNoSegue = (RenleNoSegue) this.segue;
                final MapViewModel mapViewModel = renleNoSegue.getMapViewModel();
                final SoldaNiaTraceOperation operation = renleNoSegue.operation;
                if (operation != null) {
                    // Both the trace operation and the map view model come from the segue; only
                    // the operation is null-checked, and the segue is left untouched afterwards.
                    return new RenleNoViewModel(this.application, mapViewModel, operation);
                }
                throw new IllegalStateException("Required value was null.".toString());
            }
            case 1: {
                final DroppedPinSegue droppedPinSegue = (DroppedPinSegue) this.segue;
                final Point point = droppedPinSegue.point;
                // A missing point throws IllegalArgumentException, unlike the
                // IllegalStateException of the kind 0, 2 and 3 branches.
                if (point == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                final ListenableList<Graphic> graphics = droppedPinSegue.getMapViewModel().getGraphicsOverlay().getGraphics();
                Intrinsics.checkNotNullExpressionValue(graphics, "droppedPinSegue.mapViewM\u2026nGraphicsOverlay.graphics");
                // Only the first graphic in the map view model's graphics overlay is used; an
                // empty overlay throws IllegalArgumentException.
                final Object first = kotlin.collections.CollectionsKt.firstOrNull(graphics);
                if (first != null) {
                    final Graphic graphic = (Graphic) first;
                    final MapViewModel mapViewModel = droppedPinSegue.getMapViewModel();
                    final DroppedPinDetailsViewModel droppedPinDetailsViewModel = new DroppedPinDetailsViewModel(this.application, point, graphic, mapViewModel);
                    // consume runs after the view model is built, so if construction throws, the
                    // segue stays unconsumed.
                    droppedPinSegue.consume();
                    return droppedPinDetailsViewModel;
                }
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            case 0: {
                final MapDetailsItemViewModel itemSegue = (MapDetailsItemViewModel) this.segue;
                final BrowseItem item = itemSegue.getItem();
                if (item != null) {
                    final MapItem itemDetailsViewModel = new MapItem(this.application, item);
                    // Clearing the item after building makes the segue one-shot: a second create
                    // without a new setItem throws IllegalStateException.
                    itemSegue.setItem(null);
                    return itemDetailsViewModel;
                }
                throw new IllegalStateException("Required value was null.".toString());
            }
        }
    }
}
