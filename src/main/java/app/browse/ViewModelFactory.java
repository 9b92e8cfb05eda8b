/*
 * Creates view models on demand for a ViewModelProvider: either a map areas view model or a
 * dropped pin view model, built from the segues and item fixed at construction. The requested
 * class is never consulted. The kind set by the chosen constructor alone decides what create
 * returns.
 */
package app.browse;

import android.app.Application;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.map.MapViewModel;
import app.offline2.PortalItemOfflineItem;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.util.ListenableList;
import com.esri.fieldmaps.MainViewModel;
import fieldmaps.droppedpin.DroppedPinSegue;
import fieldmaps.droppedpin.DroppedPinViewModel;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import resultlist.IdentifySegue;

/**
 * One factory for two view models: kind 0 builds MapAreasViewModel, 1 builds
 * DroppedPinViewModel. Each constructor fixes the kind.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final int kind;
    public final Application application;
    /**
     * The type of primarySegue depends on kind, and create casts it to match.
     */
    public final Object primarySegue;
    /**
     * Holds the identify segue for kind 1 and the browse view model for kind 0.
     */
    public final ViewModel secondarySegue;

    /**
     * Both segues are null-checked; the application is not.
     */
    public ViewModelFactory(Application application2, DroppedPinSegue droppedPinSegue, IdentifySegue identifySegue) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(droppedPinSegue, "droppedPinSegue");
        Intrinsics.checkNotNullParameter(identifySegue, "identifyResultSegue");
        this.application = application2;
        this.primarySegue = droppedPinSegue;
        this.secondarySegue = identifySegue;
    }

    /**
     * Only browseSegue is null-checked; the offline item may be stored as null and reaches
     * MapAreasViewModel unchanged.
     */
    public ViewModelFactory(Application application2, PortalItemOfflineItem portalItemOfflineItem, BrowseViewModel browseSegue) {
        this.kind = 0;
        Intrinsics.checkNotNullParameter(browseSegue, "browseSegue");
        this.application = application2;
        this.primarySegue = portalItemOfflineItem;
        this.secondarySegue = browseSegue;
    }

    @Override
    public final ViewModel create(Class cls) {
        switch (this.kind) {
            case 0:
                return new MapAreasViewModel(this.application, (PortalItemOfflineItem) this.primarySegue, (BrowseViewModel) this.secondarySegue);
            // Every kind other than 0 builds a dropped pin view model; since only the two
            // constructors set kind, this branch means kind 1.
            default:
                DroppedPinSegue droppedPinSegue = (DroppedPinSegue) this.primarySegue;
                Point point = droppedPinSegue.point;
                // A dropped pin view model needs three things: the segue's point, the first
                // graphic of the map view model's graphics overlay, and a map view model that is a
                // MainViewModel. If any is missing, create throws IllegalArgumentException.
                if (point != null) {
                    ListenableList<Graphic> graphics = droppedPinSegue.getMapViewModel().getGraphicsOverlay().getGraphics();
                    Intrinsics.checkNotNullExpressionValue(graphics, "droppedPinSegue.mapViewM…nGraphicsOverlay.graphics");
                    // Only the first graphic is used, and an empty overlay fails even when a point
                    // exists.
                    Object obj = CollectionsKt.firstOrNull(graphics);
                    if (obj != null) {
                        Graphic graphic = (Graphic) obj;
                        MapViewModel mapViewModel = droppedPinSegue.getMapViewModel();
                        MainViewModel mainViewModel = mapViewModel instanceof MainViewModel ? (MainViewModel) mapViewModel : null;
                        if (mainViewModel != null) {
                            DroppedPinViewModel droppedPinViewModel = new DroppedPinViewModel(this.application, point, graphic, mainViewModel, (IdentifySegue) this.secondarySegue);
                            // The new view model starts with its selected position set to the
                            // segue's index.
                            droppedPinViewModel.selectedPosition.setValue(Integer.valueOf(droppedPinSegue.index));
                            return droppedPinViewModel;
                        }
                        throw new IllegalArgumentException("Required value was null.".toString());
                    }
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                throw new IllegalArgumentException("Required value was null.".toString());
        }
    }
}
