/*
 * Builds one of several view models for a ViewModelProvider, choosing which by the kind code that
 * each constructor fixes along with a single argument object. Kinds 0, 3 and 4 pass their argument
 * straight into the new view model. Kinds 1, 2, 5 and 6 treat the argument as a holder whose
 * fields were filled in beforehand. For kinds 1, 2 and 6, create reads the holder's fields, builds
 * the view model and then nulls those fields, so each filling supports one create, and a second
 * call before a refill throws "Required value was null.". Kind 5 reads the holder's selection and
 * then calls clearSelected on it.
 */
package app.basemaps;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.bookmarks.BookmarksViewModel;
import app.editmultiple.FeatureSelectionViewModel;
import app.editmultiple.MultiVelmeZaViewModel;
import app.favorites.FavoriteDetailsViewModel;
import app.favorites.FavoriteItemState;
import app.favorites2.FavoriteItem;
import app.location2.PositionFix;
import app.locationprofile.LocationProfilesViewModel;
import app.map.MapNavigationMode;
import app.map.MapViewModel;
import app.markup.SharePortalItemViewModel;
import app.popup.PopupContainerViewModel;
import app.popup.PopupHistory;
import app.popup.PopupViewModel;
import kotlin.jvm.internal.Intrinsics;
import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.fieldmaps.MainViewModel;
import java.util.List;
import selection.SelectionHolder;

public final class SegueViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Passed as the first constructor argument of every view model built here.
     */
    public final Application application;
    /**
     * Holds the one input for the chosen kind; each constructor pairs it with the matching kind,
     * and create casts it on that basis.
     */
    public final Object argument;
    /**
     * Fixed per constructor: 0 map view model, 1 feature selection, 2 favorite state, 3 string, 4
     * spatial reference, 5 selection holder, 6 popup view model; any value other than 0 to 5
     * reaches the default branch.
     */
    public final int kind;

    /**
     * Kind 3: the string is passed unchanged to SharePortalItemViewModel.
     */
    public SegueViewModelFactory(Application application, String str) {
        this.kind = 3;
        this.application = application;
        this.argument = str;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        FeatureSelectionViewModel segue;
        Application application = this.application;
        switch (this.kind) {
            case 0:
                return new BasemapsViewModel(application, (MapViewModel) this.argument);
            case 1:
                // Both the manager and the feature list must be non-null, with manager checked
                // first; either null throws IllegalArgumentException.
                segue = (FeatureSelectionViewModel) this.argument;
                MainViewModel manager = segue.manager;
                if (manager != null) {
                    List<ArcGISFeature> list = segue.features;
                    if (list != null) {
                        MultiVelmeZaViewModel multiVelmeZaViewModel = new MultiVelmeZaViewModel(application, manager, list);
                        // Clearing happens after construction, so the new view model has already
                        // received the values while the holder drops its references.
                        segue.features = null;
                        segue.manager = null;
                        return multiVelmeZaViewModel;
                    }
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                throw new IllegalArgumentException("Required value was null.".toString());
            case 2:
                // Needs favoriteItem and mainViewModel set, otherwise IllegalStateException;
                // pending is passed as it stands, for example true when FavoriteSelectedHandler
                // filled the holder.
                FavoriteItemState favoritesSegue = (FavoriteItemState) this.argument;
                FavoriteItem favoriteItem = favoritesSegue.favoriteItem;
                if (favoriteItem != null) {
                    MainViewModel mainViewModel = favoritesSegue.mainViewModel;
                    if (mainViewModel != null) {
                        boolean z = favoritesSegue.pending;
                        FavoriteDetailsViewModel favoriteDetailsViewModel = new FavoriteDetailsViewModel(application, favoriteItem, mainViewModel, z);
                        // All three fields go back to null or false, so a later fill that does not
                        // set pending hands over false.
                        favoritesSegue.favoriteItem = null;
                        favoritesSegue.mainViewModel = null;
                        favoritesSegue.pending = false;
                        return favoriteDetailsViewModel;
                    }
                    throw new IllegalStateException("Required value was null.".toString());
                }
                throw new IllegalStateException("Required value was null.".toString());
            case 3:
                return new SharePortalItemViewModel(application, (String) this.argument);
            case 4:
                return new LocationProfilesViewModel(application, (SpatialReference) this.argument);
            case 5:
                // The selection is read and handed to BookmarksViewModel before clearSelected
                // runs, so the view model gets the value that was current.
                SelectionHolder selection = (SelectionHolder) this.argument;
                MapViewModel selected = selection.getSelected();
                BookmarksViewModel bookmarksViewModel = new BookmarksViewModel(application, selected);
                selection.clearSelected();
                return bookmarksViewModel;
            default:
                // Kind 6 and any unknown kind: mapViewModel, popupHistory, popupCallbacks,
                // locationFix and unitSystem are checked in that order, and a null one throws
                // IllegalStateException; location and navigationMode are not checked and may pass
                // through as null.
                PopupViewModel popupViewModel = (PopupViewModel) this.argument;
                MapViewModel mapViewModel2 = popupViewModel.mapViewModel;
                if (mapViewModel2 != null) {
                    PopupHistory popupHistory = popupViewModel.popupHistory;
                    if (popupHistory != null) {
                        Point point = popupViewModel.location;
                        MapNavigationMode mapNavigationMode = popupViewModel.navigationMode;
                        PopupContainerViewModel.PopupCallbacks popupCallbacks = popupViewModel.popupCallbacks;
                        if (popupCallbacks != null) {
                            LiveData<PositionFix> liveData = popupViewModel.locationFix;
                            if (liveData != null) {
                                LiveData<UnitSystem> liveData2 = popupViewModel.unitSystem;
                                if (liveData2 != null) {
                                    PopupContainerViewModel popupContainerViewModel = new PopupContainerViewModel(application, mapViewModel2, popupHistory, point, mapNavigationMode, popupCallbacks, liveData, liveData2);
                                    // All seven fields are cleared once the container view model
                                    // holds them, so the holder must be refilled before another
                                    // create.
                                    popupViewModel.mapViewModel = null;
                                    popupViewModel.popupHistory = null;
                                    popupViewModel.location = null;
                                    popupViewModel.navigationMode = null;
                                    popupViewModel.locationFix = null;
                                    popupViewModel.unitSystem = null;
                                    popupViewModel.popupCallbacks = null;
                                    return popupContainerViewModel;
                                }
                                throw new IllegalStateException("Required value was null.".toString());
                            }
                            throw new IllegalStateException("Required value was null.".toString());
                        }
                        throw new IllegalStateException("Required value was null.".toString());
                    }
                    throw new IllegalStateException("Required value was null.".toString());
                }
                throw new IllegalStateException("Required value was null.".toString());
        }
    }

    public SegueViewModelFactory(Application application, MapViewModel mapViewModel) {
        this.kind = 0;
        this.application = application;
        this.argument = mapViewModel;
    }

    public SegueViewModelFactory(Application application, FeatureSelectionViewModel featureSelectionViewModel) {
        this.kind = 1;
        // A null holder fails here in the constructor rather than later in create; only kinds 1,
        // 2, 5 and 6 check their argument this way.
        Intrinsics.checkNotNullParameter(featureSelectionViewModel, "multiVelmeZaSegue");
        this.application = application;
        this.argument = featureSelectionViewModel;
    }

    public SegueViewModelFactory(Application application, FavoriteItemState favoriteItemState) {
        this.kind = 2;
        Intrinsics.checkNotNullParameter(favoriteItemState, "favoritesSegue");
        this.application = application;
        this.argument = favoriteItemState;
    }

    public SegueViewModelFactory(Application application, SpatialReference spatialReference) {
        this.kind = 4;
        this.application = application;
        this.argument = spatialReference;
    }

    public SegueViewModelFactory(Application application, SelectionHolder selectionHolder) {
        this.kind = 5;
        Intrinsics.checkNotNullParameter(selectionHolder, "mapToolSegue");
        this.application = application;
        this.argument = selectionHolder;
    }

    public SegueViewModelFactory(Application application, PopupViewModel popupViewModel) {
        this.kind = 6;
        Intrinsics.checkNotNullParameter(popupViewModel, "segue");
        this.application = application;
        this.argument = popupViewModel;
    }
}
