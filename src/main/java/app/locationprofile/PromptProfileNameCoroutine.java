/*
 * Opens the location profile name dialog from the map spatial reference picker and wires its three
 * callbacks back to the fragment. The view model's searchQuery is passed to the dialog along with
 * the callbacks. Text changes overwrite searchQuery. Cancelling clears searchQuery and turns
 * isLoading off. Confirming copies the held location profile with the entered text, stores the
 * copy, records an analytics event and returns to the location profiles screen. The body never
 * suspends, so invoke calls the dialog function at once.
 */
package app.locationprofile;

import analytics.SettingsAnalyticsAction;

import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.fieldmaps.R;
import com.esri.fieldmaps.profile.locationprofile.MapSpatialReferencePickerFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.esri.fieldmaps.profile.locationprofile.MapSpatialReferencePickerFragment$promptForProfileName$1", f = "MapSpatialReferencePickerFragment.kt", l = {}, m = "invokeSuspend")
public final class PromptProfileNameCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MapSpatialReferencePickerFragment fragment;

    public PromptProfileNameCoroutine(MapSpatialReferencePickerFragment mapSpatialReferencePickerFragment, Continuation<? super PromptProfileNameCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = mapSpatialReferencePickerFragment;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((PromptProfileNameCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PromptProfileNameCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        MapSpatialReferencePickerFragment mapSpatialReferencePickerFragment = this.fragment;
        // Each callback keeps the fragment and calls getViewModel only when it fires, so it acts
        // on whatever view model the fragment returns at that time.
        LocationProfileDialogsKt.showLocationProfileNameDialog(mapSpatialReferencePickerFragment, mapSpatialReferencePickerFragment.getViewModel().searchQuery, new QueryTextChanged(mapSpatialReferencePickerFragment), new DialogCancelled(mapSpatialReferencePickerFragment), new ProfileNameConfirmed(mapSpatialReferencePickerFragment));
        return Unit.INSTANCE;
    }

    // Overwrites searchQuery with each text it receives. A null text fails checkNotNullParameter
    // before anything is written.
    public static final class QueryTextChanged extends Lambda implements Function1 {
        public final MapSpatialReferencePickerFragment fragment;

        public QueryTextChanged(MapSpatialReferencePickerFragment mapSpatialReferencePickerFragment) {
            super(1);
            this.fragment = mapSpatialReferencePickerFragment;
        }

        @Override
        public final Object invoke(Object obj) {
            String str = (String) obj;
            Intrinsics.checkNotNullParameter(str, "text");
            SpatialReferencePickerViewModelImpl viewModel = this.fragment.getViewModel();
            viewModel.searchQuery = str;
            return Unit.INSTANCE;
        }
    }

    // Resets searchQuery to the empty string and sets isLoading to false, so a later prompt passes
    // an empty query to the dialog.
    public static final class DialogCancelled extends Lambda implements Function0 {
        public final MapSpatialReferencePickerFragment fragment;

        public DialogCancelled(MapSpatialReferencePickerFragment mapSpatialReferencePickerFragment) {
            super(0);
            this.fragment = mapSpatialReferencePickerFragment;
        }

        @Override
        public final Object invoke() {
            int i10 = MapSpatialReferencePickerFragment.defaultIndex;
            MapSpatialReferencePickerFragment mapSpatialReferencePickerFragment = this.fragment;
            SpatialReferencePickerViewModelImpl viewModel = mapSpatialReferencePickerFragment.getViewModel();
            viewModel.searchQuery = "";
            mapSpatialReferencePickerFragment.getViewModel().isLoading.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }
    }

    // Confirm callback that turns the entered text into a stored profile and then leaves the
    // picker.
    public static final class ProfileNameConfirmed extends Lambda implements Function1 {
        public final MapSpatialReferencePickerFragment fragment;

        public ProfileNameConfirmed(MapSpatialReferencePickerFragment mapSpatialReferencePickerFragment) {
            super(1);
            this.fragment = mapSpatialReferencePickerFragment;
        }

        @Override
        public final Object invoke(Object obj) {
            String str = (String) obj;
            Intrinsics.checkNotNullParameter(str, "text");
            int i10 = MapSpatialReferencePickerFragment.defaultIndex;
            MapSpatialReferencePickerFragment mapSpatialReferencePickerFragment = this.fragment;
            // The profile comes from LocationProfileViewModel and must have been set before
            // confirmation; otherwise the check below fails.
            LocationProfile locationProfile = ((LocationProfileViewModel) mapSpatialReferencePickerFragment.locationProfileViewModel.getValue()).locationProfile;
            LocationProfile copy;
            if (locationProfile != null) {
                copy = LocationProfile.copy(locationProfile, str, null, null, null, null, false, 126);
            } else {
                copy = null;
            }
            // With no held profile this throws IllegalArgumentException before anything is stored,
            // tracked or navigated.
            if (copy == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            // The steps run in a fixed order: store the copy, record LocationProfileAdded, then
            // navigate, so the event is tracked only after addLocationProfile returns.
            mapSpatialReferencePickerFragment.settingsRepository.addLocationProfile(copy);
            SettingsAnalyticsAction.LocationProfileAdded.track();
            // With inclusive false, popBackStack removes every destination above
            // locationProfilesFragment and leaves that screen on top.
            androidx.navigation.fragment.NavHostFragment.findNavController(mapSpatialReferencePickerFragment).popBackStack(R.id.locationProfilesFragment, false);
            return Unit.INSTANCE;
        }
    }
}
