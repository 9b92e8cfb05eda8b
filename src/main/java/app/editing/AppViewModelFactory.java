/*
 * Builds one of five view models for the ViewModelProvider from a single argument object given at
 * construction. Each constructor stores its argument in segueArg together with a matching kind
 * code from 0 to 4. create switches on that code, casts the argument back and checks the values
 * the view model needs. It then passes them, with the Application, to that view model's
 * constructor. For kinds 2 to 4 the argument object is emptied once the view model is built, so
 * its references are handed over only once. Any failure inside create, checked exceptions
 * included, leaves through sneakyThrow unchanged.
 */
package app.editing;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.esri.agsutilities.locationsettings.GpsDevice;
import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.mapping.popup.Popup;

import app.location2.PositionFix;
import app.map.MapViewModel;
import app.offline.AutoSyncManager;
import app.popup.PopupHistory;
import popupui.soldania.PopupDetailsViewModel;
import popupui.soldania.SoldaNiaResultsViewModel;
import app.profile.GpsDeviceDetailViewModel;
import app.relatedrecords.RelatedElementsState;
import app.relatedrecords.RelatedElementsViewModel;
import app.relatedrecords.RelatedRecordLoader;
import selection.SelectionHolder;
import app.sync2.SyncViewModel;
import app.soldania.FeatureQuery;
import kotlin.jvm.internal.Intrinsics;

public final class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Passed unchanged to every view model this factory builds, whatever the kind.
     */
    public final Application application;

    /**
     * The constructor's argument; each constructor pairs it with its own kind value, so the cast
     * in create matches the stored type.
     */
    public final Object segueArg;

    /**
     * Chooses the branch in create: 0 builds EditFeatureViewModel, 1 GpsDeviceDetailViewModel, 2
     * SyncViewModel, 3 RelatedElementsViewModel and 4 (the default branch)
     * SoldaNiaResultsViewModel.
     */
    public final int kind;

    // Constructor 0
    public AppViewModelFactory(EditFeatureStateHolder segue, Application app) {
        this.kind = 0;
        // Constructors 0, 2, 3 and 4 reject a null argument up front; constructor 1 stores its
        // GpsDevice without a check.
        Intrinsics.checkNotNullParameter(segue, "editFeatureSegue");
        this.segueArg = segue;
        this.application = app;
    }

    // Constructor 1
    public AppViewModelFactory(Application app, GpsDevice segue) {
        this.kind = 1;
        this.application = app;
        this.segueArg = segue;
    }

    // Constructor 2
    public AppViewModelFactory(Application app, SelectionHolder segue) {
        this.kind = 2;
        Intrinsics.checkNotNullParameter(segue, "mapToolSegue");
        this.segueArg = segue;
        this.application = app;
    }

    // Constructor 3
    public AppViewModelFactory(Application app, RelatedElementsState segue) {
        this.kind = 3;
        Intrinsics.checkNotNullParameter(segue, "segue");
        this.application = app;
        this.segueArg = segue;
    }

    // Constructor 4
    public AppViewModelFactory(Application app, PopupDetailsViewModel segue) {
        this.kind = 4;
        Intrinsics.checkNotNullParameter(segue, "segue");
        this.application = app;
        this.segueArg = segue;
    }

    /**
     * modelClass is never read; the type returned depends only on kind, so the caller must ask for
     * the class that matches the constructor it used.
     */
    @Override
    public final ViewModel create(Class modelClass) {
        // Everything inside is caught as Throwable and rethrown as it is, so the checked Exception
        // of case 2 needs no throws clause.
        try {
            Application application = this.application;
            Object segueArg = this.segueArg;

            switch (this.kind) {
                case 0: {
                    EditFeatureStateHolder holder = (EditFeatureStateHolder) segueArg;
                    FeatureEditor featureEditor = holder.collectionMode;
                    // Only the editor is required here, and its absence throws
                    // IllegalArgumentException rather than the IllegalStateException of cases 3
                    // and 4; initial data and popup history may be null and pass through as they
                    // are.
                    if (featureEditor == null) {
                        String str = "Required value was null.".toString();
                        throw new IllegalArgumentException(str);
                    }

                    InitialCollectData initialData = holder.selection;
                    PopupHistory popupHistory = holder.mapState;

                    // Unlike cases 2 to 4, the holder's fields are not cleared, so they stay set
                    // after this call.
                    return new EditFeatureViewModel(featureEditor, initialData, popupHistory, application);
                }

                case 1:
                    return new GpsDeviceDetailViewModel(application, (GpsDevice) segueArg);
                case 2: {
                    SelectionHolder selectionHolder = (SelectionHolder) segueArg;
                    // getSelected must return a map view model, or a NullPointerException follows;
                    // a model whose auto sync LiveData holds no manager aborts with a plain
                    // Exception before anything is built.
                    AutoSyncManager autoSyncManager = selectionHolder.getSelected().autoSyncLive.getValue();
                    if (autoSyncManager == null) {
                        throw new Exception("No Active Auto Sync Manager");
                    }
                    MapViewModel activeMapViewModel = selectionHolder.getSelected();

                    SyncViewModel syncViewModel = new SyncViewModel(autoSyncManager, activeMapViewModel, application);
                    // Cleared only after SyncViewModel is built, because getSelected is read just
                    // above; a failed construction leaves the selection in place.
                    selectionHolder.clearSelected();
                    return syncViewModel;
                }

                case 3: {
                    RelatedElementsState relatedSegue = (RelatedElementsState) segueArg;
                    // Read before the reset below sets isEditing back to false.
                    boolean skipOnce = relatedSegue.isEditing;
                    RelatedRecordLoader loader = relatedSegue.relationships;
                    // The five required values are checked in this order; the first null throws
                    // IllegalStateException before any field is reset, so a failed call leaves the
                    // holder as it was.
                    if (loader == null) {
                        String str = "Required value was null.".toString();
                        throw new IllegalStateException(str);
                    }
                    LiveData<PositionFix> feature = relatedSegue.featureDetails;
                    if (feature == null) {
                        String str = "Required value was null.".toString();
                        throw new IllegalStateException(str);
                    }
                    LiveData<UnitSystem> units = relatedSegue.unitSystem;
                    if (units == null) {
                        String str = "Required value was null.".toString();
                        throw new IllegalStateException(str);
                    }
                    RelatedElementsViewModel.Navigator navigator = relatedSegue.actions;
                    if (navigator == null) {
                        String str = "Required value was null.".toString();
                        throw new IllegalStateException(str);
                    }
                    PopupHistory popupHistory = relatedSegue.popupHost;
                    if (popupHistory == null) {
                        String str = "Required value was null.".toString();
                        throw new IllegalStateException(str);
                    }

                    RelatedElementsViewModel relatedViewModel = new RelatedElementsViewModel(application, skipOnce, loader, feature, units, navigator, popupHistory);
                    // The holder drops its flag and references so the view model is their only
                    // owner; a second create with the same holder fails the null checks unless it
                    // is filled again.
                    relatedSegue.isEditing = false;
                    relatedSegue.relationships = null;
                    relatedSegue.featureDetails = null;
                    relatedSegue.unitSystem = null;
                    relatedSegue.actions = null;
                    relatedSegue.popupHost = null;
                    return relatedViewModel;
                }

                // Reached for kind 4, the only value left, since the constructors set only 0 to 4.
                default: {
                    PopupDetailsViewModel popupSegue = (PopupDetailsViewModel) segueArg;
                    Popup popupData = popupSegue.popup;
                    // Six of the seven values are required and are checked in this order;
                    // layerSelector alone may be null and is passed through.
                    if (popupData == null) {
                        String str = "Required value was null.".toString();
                        throw new IllegalStateException(str);
                    }
                    FeatureQuery query = popupSegue.operation;
                    if (query == null) {
                        String str = "Required value was null.".toString();
                        throw new IllegalStateException(str);
                    }
                    MapViewModel mapCtrl = popupSegue.mapController;
                    if (mapCtrl == null) {
                        String str = "Required value was null.".toString();
                        throw new IllegalStateException(str);
                    }
                    LiveData<PositionFix> selectedLive = popupSegue.resultsLiveData;
                    if (selectedLive == null) {
                        String str = "Required value was null.".toString();
                        throw new IllegalStateException(str);
                    }
                    LiveData<UnitSystem> unitLive = popupSegue.unitsLiveData;
                    if (unitLive == null) {
                        String str = "Required value was null.".toString();
                        throw new IllegalStateException(str);
                    }
                    SoldaNiaResultsViewModel.PopupListener listener = popupSegue.repository;
                    if (listener == null) {
                        String str = "Required value was null.".toString();
                        throw new IllegalStateException(str);
                    }
                    PopupHistory history = popupSegue.layerSelector;

                    SoldaNiaResultsViewModel resultsViewModel = new SoldaNiaResultsViewModel(
                            popupData,
                            query,
                            mapCtrl,
                            selectedLive,
                            unitLive,
                            listener,
                            history,
                            application
                    );

                    // As in case 3, every field is nulled after construction, so the holder can
                    // feed only one view model until it is filled again.
                    popupSegue.popup = null;
                    popupSegue.operation = null;
                    popupSegue.mapController = null;
                    popupSegue.resultsLiveData = null;
                    popupSegue.unitsLiveData = null;
                    popupSegue.repository = null;
                    popupSegue.layerSelector = null;
                    return resultsViewModel;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and the
        // original throwable leaves as it is. The RuntimeException return type only lets callers
        // write throw sneakyThrow(...), so the compiler sees that branch end.
        throw (T) thrown;
    }
}
