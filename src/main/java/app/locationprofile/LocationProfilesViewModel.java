/*
 * Keeps the location profiles screen state for the current user. It reads the profiles state flow
 * from that user's settings repository and derives LiveData for the first active profile, for
 * inactive profiles where isMdmProfile is false, and for inactive profiles where it is true,
 * sorted by name. Each profile is wrapped in a LocationProfileState bound to the view model scope.
 * The wrapper's events are routed to nested Function1 classes that call selectProfile or
 * showProfileMenu, and those post one-shot ConsumableEvent values to the underscore-prefixed
 * MutableLiveData fields. Construction throws IllegalArgumentException when UserService has no
 * current user.
 */
package app.locationprofile;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import collections.CollectionUtils;
import kotlin.collections.CollectionsKt;
import app.util2.ContextUtils;
import kotlin.Unit;
import app.editing.CoroutineLauncher;
import app.editing.GnssLocationConversionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.arch.core.util.Function;
import app.encoding.ViewModelScopeKt;
import app.settings3.SettingsRepository;
import app.auth.AuthSettings;
import app.ui.ConsumableEvent;
import app.ui.PopupMenuDefinition;
import app.account.UserService;


import com.esri.account.User;
import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.arcgisruntime.geometry.DatumTransformation;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.fieldmaps.R;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class LocationProfilesViewModel extends AndroidViewModel
{
    /**
     * Spatial reference profiles are checked against in selectProfile; null skips that check, and
     * the field is not final so it can be replaced after construction.
     */
    public SpatialReference spatialReference;
    public final SettingsRepository repository;
    public final StateFlow profilesFlow;
    public final LiveData defaultProfile;
    /**
     * Computed once from the flow's value at construction and never updated; true when at least
     * one profile has isMdmProfile set, false for an empty list.
     */
    public final boolean hasValidProfile;
    /**
     * Each underscore field is the one this class posts to, and its unprefixed twin holds the very
     * same instance, so observers of the twin see every posted event.
     */
    public final MutableLiveData<ConsumableEvent<PopupMenuDefinition>> _menu;
    public final MutableLiveData menu;
    public final MutableLiveData<ConsumableEvent<LocationProfile>> _edit;
    public final MutableLiveData edit;
    public final MutableLiveData<ConsumableEvent<Unit>> _dataPrompts;
    public final MutableLiveData dataPrompts;
    public final MutableLiveData<ConsumableEvent<LocationProfile>> _mismatches;
    public final MutableLiveData mismatches;
    public final MutableLiveData<ConsumableEvent<Unit>> _engineMissing;
    public final MutableLiveData engineMissing;
    public final MutableLiveData<ConsumableEvent<LocationProfile>> _selectedItem;
    public final MutableLiveData selectedItem;
    /**
     * Wrapper for the first active profile, or null when no profile is active.
     */
    public final LiveData selectedProfileItem;
    /**
     * Wrappers for the inactive profiles where isMdmProfile is false, kept in the flow's order.
     */
    public final LiveData profileItems;
    /**
     * Wrappers for the inactive profiles where isMdmProfile is true, ordered by name.
     */
    public final LiveData sharedProfileItems;

    public LocationProfilesViewModel(final Application application, final SpatialReference spatialReference) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.spatialReference = spatialReference;
        final UserService instance = UserService.INSTANCE;
        final User currentUser = UserService.getCurrentUser();
        // Without a current user there is no settings repository to read, so construction stops
        // here.
        if (currentUser == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        this.repository = currentUser.getUserSettings();
        this.profilesFlow = this.repository.getLocationProfilesState();
        // Maps each emitted profile list to its first active profile, or to null; see
        // DefaultProfileMapper.
        this.defaultProfile = AuthSettings.map(androidx.lifecycle.FlowLiveDataConversions.asLiveData(this.profilesFlow), new DefaultProfileMapper());
        final Iterable iterable = (Iterable)this.profilesFlow.getValue();
        boolean hasValidProfile = false;
        // An empty Collection skips iteration and leaves the flag false; a plain Iterable is
        // always walked.
        if (!(iterable instanceof Collection) || !((Collection)iterable).isEmpty()) {
            final Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                if (((LocationProfile)iterator.next()).isMdmProfile()) {
                    hasValidProfile = true;
                    break;
                }
            }
        }
        this.hasValidProfile = hasValidProfile;
        // The two filters split the inactive profiles by isMdmProfile, so no profile appears in
        // both lists and active profiles appear in neither.
        final LiveData unsharedProfiles = AuthSettings.map(androidx.lifecycle.FlowLiveDataConversions.asLiveData(this.profilesFlow), new UnsharedProfileFilter());
        final LiveData sharedProfiles = AuthSettings.map(androidx.lifecycle.FlowLiveDataConversions.asLiveData(this.profilesFlow), new SharedProfileFilter());
        this._menu = new MutableLiveData<>();
        this.menu = this._menu;
        this._edit = new MutableLiveData<>();
        this.edit = this._edit;
        this._dataPrompts = new MutableLiveData<>();
        this.dataPrompts = this._dataPrompts;
        this._mismatches = new MutableLiveData<>();
        this.mismatches = this._mismatches;
        this._engineMissing = new MutableLiveData<>();
        this.engineMissing = this._engineMissing;
        this._selectedItem = new MutableLiveData<>();
        this.selectedItem = this._selectedItem;
        // Every new defaultProfile value builds a fresh wrapper and a fresh observer; a null
        // profile maps to a null item.
        this.selectedProfileItem = AuthSettings.map(this.defaultProfile, new Function() {
            @Override
            public final Object apply(final Object o) {
                final LocationProfile locationProfile = (LocationProfile)o;
                LocationProfileState mapHandler;
                if (locationProfile != null) {
                    final LocationProfilesViewModel viewModel = LocationProfilesViewModel.this;
                    final CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
                    final Application app = viewModel.getApplication();
                    Intrinsics.checkNotNullExpressionValue(app, "getApplication()");
                    mapHandler = new LocationProfileState(scope, app, locationProfile);
                    // The active profile's item only routes view events to the popup menu; it has
                    // no select handler, unlike the list items below.
                    CoroutineLauncher.observeIn(mapHandler.viewEventsLiveData, androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), new DefaultProfileMenuClick(viewModel, locationProfile));
                } else {
                    mapHandler = null;
                }
                return mapHandler;
            }
        });
        this.profileItems = AuthSettings.map(unsharedProfiles, new Function() {
            @Override
            public final Object apply(final Object o) {
                final Iterable iterable = (Iterable)(List)o;
                // The size is only a capacity hint; collectionSizeOrDefault falls back to 10 when
                // the input is not a Collection.
                final ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (final LocationProfile locationProfile : (Iterable<LocationProfile>)iterable) {
                    final LocationProfilesViewModel viewModel = LocationProfilesViewModel.this;
                    final CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
                    final Application app = viewModel.getApplication();
                    Intrinsics.checkNotNullExpressionValue(app, "getApplication()");
                    final LocationProfileState mapHandler = new LocationProfileState(scope, app, locationProfile);
                    // Message events select the profile and view events open its menu, each
                    // observer living as long as the view model scope.
                    CoroutineLauncher.observeIn(mapHandler.messageEventsLiveData, androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), new ProfileSelectClick(viewModel, locationProfile));
                    CoroutineLauncher.observeIn(mapHandler.viewEventsLiveData, androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), new ProfileMenuClick(viewModel, locationProfile));
                    list.add(mapHandler);
                }
                return list;
            }
        });
        this.sharedProfileItems = AuthSettings.map(sharedProfiles, new Function() {
            @Override
            public final Object apply(final Object o) {
                // The shared list is copied in ProfileNameComparator order before wrapping, so the
                // items come out sorted by name while the source list is left as it is.
                final Iterable iterable = (Iterable)CollectionUtils.sortedCopy((Iterable)(List)o, new ProfileNameComparator());
                final ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (final LocationProfile locationProfile : (Iterable<LocationProfile>)iterable) {
                    final LocationProfilesViewModel viewModel = LocationProfilesViewModel.this;
                    final CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
                    final Application app = viewModel.getApplication();
                    Intrinsics.checkNotNullExpressionValue(app, "getApplication()");
                    final LocationProfileState mapHandler = new LocationProfileState(scope, app, locationProfile);
                    CoroutineLauncher.observeIn(mapHandler.messageEventsLiveData, androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), new SharedProfileSelectClick(viewModel, locationProfile));
                    CoroutineLauncher.observeIn(mapHandler.viewEventsLiveData, androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), new SharedProfileMenuClick(viewModel, locationProfile));
                    list.add(mapHandler);
                }
                return list;
            }
        });
    }

    /**
     * Activates a profile, or posts why it cannot be activated. With a non-null map reference, a
     * profile passes when isActiveProfile holds for it. Failing that, a profile with both a target
     * reference and a datum transformation passes only if the target equals the map reference;
     * otherwise it passes if its source or its target equals it. For example, with map A, source
     * A, no transformation and target C, it passes through the source. A failing profile is posted
     * to _selectedItem and nothing is activated. A passing profile, or any profile when
     * spatialReference is null, triggers _engineMissing if its transformation lacks projection
     * engine files; otherwise it is activated in the repository.
     */
    public static final void selectProfile(final LocationProfilesViewModel viewModel, final LocationProfile locationProfile) {
        final SpatialReference spatialReference = viewModel.spatialReference;
        if (spatialReference != null) {
            // The null check only runs when a map reference is set; with a null reference a null
            // profile fails later, when its datumTransformation is read.
            Intrinsics.checkNotNullParameter(locationProfile, "<this>");
            boolean matches;
            if (!GnssLocationConversionsKt.isActiveProfile(locationProfile)) {
                final SpatialReference output = locationProfile.targetSpatialReference;
                if (output != null && locationProfile.datumTransformation != null) {
                    matches = output.equals(spatialReference);
                } else {
                    final SpatialReference input = locationProfile.sourceSpatialReference;
                    matches = (input != null && input.equals(spatialReference)) || (output != null && output.equals(spatialReference));
                }
            } else {
                matches = true;
            }
            if (!matches) {
                CoroutineLauncher.postEvent(viewModel._selectedItem, locationProfile);
                return;
            }
        }
        final DatumTransformation d = locationProfile.datumTransformation;
        // A profile with no datum transformation needs no engine files and goes straight to
        // activation.
        if (d != null && d.isMissingProjectionEngineFiles()) {
            CoroutineLauncher.trigger(viewModel._engineMissing);
        } else {
            viewModel.repository.activateLocationProfile(locationProfile);
        }
    }

    /**
     * Builds and posts a popup menu anchored to the given view. The details item is always
     * present. The remove item is added only when the profile is not active, its name differs from
     * the default profile name resource, and isMdmProfile is false. So the active profile, the
     * default-named profile and profiles where isMdmProfile is true get a one-item menu.
     */
    public static final void showProfileMenu(final LocationProfilesViewModel viewModel, final View view, final LocationProfile locationProfile) {
        final ArrayList<PopupMenuDefinition.Item> list = new ArrayList<>();
        final String string = ContextUtils.getResources(viewModel).getString(R.string.details_popupmenu_item);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st\u2026g.details_popupmenu_item)");
        final ProfileSaveAction detailsAction = new ProfileSaveAction(viewModel, locationProfile);
        list.add(new PopupMenuDefinition.Item(string, true, false, detailsAction));
        if (!locationProfile.isActive) {
            final String string1 = ContextUtils.getResources(viewModel).getString(R.string.location_profile_default_name);
            Intrinsics.checkNotNullExpressionValue(string1, "resources.getString(R.st\u2026ion_profile_default_name)");
            if (!Intrinsics.areEqual(locationProfile.name, string1) && !locationProfile.isMdmProfile()) {
                final String string2 = ContextUtils.getResources(viewModel).getString(R.string.remove_popupmenu_item);
                Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.st\u2026ng.remove_popupmenu_item)");
                final ProfileStoreAction removeAction = new ProfileStoreAction(viewModel, locationProfile);
                list.add(new PopupMenuDefinition.Item(string2, true, false, removeAction));
            }
        }
        CoroutineLauncher.postEvent(viewModel._menu, new PopupMenuDefinition(list, view, null));
    }

    /**
     * Routes view events from the active profile's wrapper to showProfileMenu, capturing the view
     * model and the profile; a null view fails the parameter check.
     */
    public static final class DefaultProfileMenuClick extends Lambda implements Function1 {
        public final LocationProfilesViewModel viewModel;
        public final LocationProfile profile;

        public DefaultProfileMenuClick(final LocationProfilesViewModel viewModel, final LocationProfile profile) {
            super(1);
            this.viewModel = viewModel;
            this.profile = profile;
        }

        @Override
        public final Object invoke(final Object o) {
            final View view = (View)o;
            Intrinsics.checkNotNullParameter(view, "view");
            LocationProfilesViewModel.showProfileMenu(viewModel, view, profile);
            return Unit.INSTANCE;
        }
    }

    /**
     * Routes message events from an unshared profile's wrapper to selectProfile; the Unit argument
     * is checked for null and otherwise ignored.
     */
    public static final class ProfileSelectClick extends Lambda implements Function1 {
        public final LocationProfilesViewModel viewModel;
        public final LocationProfile profile;

        public ProfileSelectClick(final LocationProfilesViewModel viewModel, final LocationProfile profile) {
            super(1);
            this.viewModel = viewModel;
            this.profile = profile;
        }

        @Override
        public final Object invoke(final Object o) {
            Intrinsics.checkNotNullParameter((Unit)o, "it");
            LocationProfilesViewModel.selectProfile(viewModel, profile);
            return Unit.INSTANCE;
        }
    }

    /**
     * Routes view events from an unshared profile's wrapper to showProfileMenu for that profile.
     */
    public static final class ProfileMenuClick extends Lambda implements Function1 {
        public final LocationProfilesViewModel viewModel;
        public final LocationProfile profile;

        public ProfileMenuClick(final LocationProfilesViewModel viewModel, final LocationProfile profile) {
            super(1);
            this.viewModel = viewModel;
            this.profile = profile;
        }

        @Override
        public final Object invoke(final Object o) {
            final View view = (View)o;
            Intrinsics.checkNotNullParameter(view, "view");
            LocationProfilesViewModel.showProfileMenu(viewModel, view, profile);
            return Unit.INSTANCE;
        }
    }

    /**
     * Same behaviour as ProfileSelectClick, attached to wrappers in the shared list.
     */
    public static final class SharedProfileSelectClick extends Lambda implements Function1 {
        public final LocationProfilesViewModel viewModel;
        public final LocationProfile profile;

        public SharedProfileSelectClick(final LocationProfilesViewModel viewModel, final LocationProfile profile) {
            super(1);
            this.viewModel = viewModel;
            this.profile = profile;
        }

        @Override
        public final Object invoke(final Object o) {
            Intrinsics.checkNotNullParameter((Unit)o, "it");
            LocationProfilesViewModel.selectProfile(viewModel, profile);
            return Unit.INSTANCE;
        }
    }

    /**
     * Same behaviour as ProfileMenuClick, attached to wrappers in the shared list.
     */
    public static final class SharedProfileMenuClick extends Lambda implements Function1 {
        public final LocationProfilesViewModel viewModel;
        public final LocationProfile profile;

        public SharedProfileMenuClick(final LocationProfilesViewModel viewModel, final LocationProfile profile) {
            super(1);
            this.viewModel = viewModel;
            this.profile = profile;
        }

        @Override
        public final Object invoke(final Object o) {
            final View view = (View)o;
            Intrinsics.checkNotNullParameter(view, "view");
            LocationProfilesViewModel.showProfileMenu(viewModel, view, profile);
            return Unit.INSTANCE;
        }
    }

    /**
     * Returns the first profile in list order whose isActive is true, or null for an empty list or
     * one with no active profile. The continue jumps to the always-true loop test, so inactive
     * profiles are skipped. For [a inactive, b active, c active] the result is b, and c is never
     * read.
     */
    public static final class DefaultProfileMapper<I, O> implements Function {
        @Override
        public final Object apply(final Object o) {
            final Iterator iterator = ((Iterable)(List)o).iterator();
            Object o2;
            do {
                if (iterator.hasNext()) {
                    o2 = iterator.next();
                    if (!((LocationProfile)o2).isActive) {
                        continue;
                    }
                }
                else {
                    o2 = null;
                }
                break;
            } while (true);
            return (LocationProfile)o2;
        }
    }

    /**
     * Keeps profiles that are neither active nor isMdmProfile, in input order, in a new list.
     */
    public static final class UnsharedProfileFilter<I, O> implements Function {
        @Override
        public final Object apply(final Object o) {
            final Iterable iterable = (Iterable)(List)o;
            final ArrayList list = new ArrayList();
            for (final Object next : iterable) {
                final LocationProfile locationProfile = (LocationProfile)next;
                if (!locationProfile.isActive && !locationProfile.isMdmProfile()) {
                    list.add(next);
                }
            }
            return list;
        }
    }

    /**
     * Keeps inactive profiles where isMdmProfile is true, in input order, in a new list that the
     * shared mapping then sorts.
     */
    public static final class SharedProfileFilter<I, O> implements Function {
        @Override
        public final Object apply(final Object o) {
            final Iterable iterable = (Iterable)(List)o;
            final ArrayList list = new ArrayList();
            for (final Object next : iterable) {
                final LocationProfile locationProfile = (LocationProfile)next;
                if (!locationProfile.isActive && locationProfile.isMdmProfile()) {
                    list.add(next);
                }
            }
            return list;
        }
    }

    /**
     * Orders profiles by name using compareValues, which puts a null name before any non-null one
     * and compares strings by their natural, case-sensitive order.
     */
    public static final class ProfileNameComparator<T> implements Comparator {
        @Override
        public final int compare(final Object o, final Object o2) {
            return kotlin.comparisons.ComparisonsKt.compareValues(((LocationProfile)o).name, ((LocationProfile)o2).name);
        }
    }
}
