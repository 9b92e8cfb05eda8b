/*
 * Two handlers run in the view model's scope and share the rtkFixed and isProfileIncompatible
 * flags. One collects the profile-state flow and recomputes whether the active profile is
 * incompatible. The other observes the GNSS location LiveData and checks each update's fix type.
 * The profile handler clears rtkFixed only on a change from compatible to incompatible, and the
 * location handler sets it when it fires, so the event fires once per incompatible period.
 */
package com.esri.fieldmaps;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.esri.account.User;
import com.esri.arcgisruntime.location.NmeaFixType;

import java.util.List;

import app.account.UserService;
import app.editing.CoroutineLauncher;
import app.ui.ConsumableEvent;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.location2.GnssLocation;
import app.location2.GnssServices;
import app.location2.PositionFix;
import app.settings3.SettingsRepository;
import app.util.LifecycleWaiter;

// Posts a dialog event when an RTK or float RTK fix arrives while the active location profile is incompatible.
public final class IncompatibleLocationProfileViewModel extends ViewModel {
    /**
     * True once the event has fired for the current incompatible period; only a
     * compatible-to-incompatible change clears it again.
     */
    public boolean rtkFixed;
    /**
     * Starts false, so no event can fire until the profile flow has emitted and marked the active
     * profile incompatible.
     */
    public boolean isProfileIncompatible;
    public final MutableLiveData<ConsumableEvent<Unit>> showDialogEvent = new MutableLiveData<>();
    /**
     * The same object as showDialogEvent under a second, untyped reference; observers read
     * ConsumableEvent values from it.
     */
    public final MutableLiveData showDialog = showDialogEvent;

    public IncompatibleLocationProfileViewModel() {
        // A signed-in user is a precondition: without one, construction fails with
        // IllegalArgumentException and no handler is registered.
        User user = UserService.getCurrentUser();
        if (user == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        SettingsRepository settingsRepository = user.getUserSettings();
        // Runs once per profile-state emission; the emitted list is discarded and the active
        // profile is read from the user's settings.
        @DebugMetadata(c = "com.esri.fieldmaps.IncompatibleLocationProfileViewModel$1", f = "IncompatibleLocationProfileViewModel.kt", l = {}, m = "invokeSuspend")
        final class OnProfilesChanged extends SuspendLambda implements Function2<Object, Object, Object> {
            public OnProfilesChanged(Continuation<? super OnProfilesChanged> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override // Function2
            public final Object invoke(Object obj, Object obj2) {
                return ((OnProfilesChanged) (Object) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override // BaseContinuationImpl
            public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new OnProfilesChanged((Continuation) continuation);
            }

            @Override // BaseContinuationImpl
            public final Object invokeSuspend(Object obj) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                IncompatibleLocationProfileViewModel viewModel = IncompatibleLocationProfileViewModel.this;
                // The user is fetched again on every emission, so a sign-out after construction
                // makes this handler throw.
                User user = UserService.getCurrentUser();
                if (user == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                boolean z = CoroutineLauncher.isIncompatibleProfile(user.getUserSettings().getActiveLocationProfile());
                // Example: stored false and computed true clears rtkFixed, so the next RTK fix
                // raises the dialog; stored true and computed true leaves it set, so there is no
                // repeat; a computed false leaves rtkFixed as is, but the stored flag then blocks
                // firing.
                if (!viewModel.isProfileIncompatible && z) {
                    viewModel.rtkFixed = false;
                }
                viewModel.isProfileIncompatible = z;
                return Unit.INSTANCE;
            }
        }
        // Collection starts immediately in the view model's scope and is cancelled when the view
        // model is cleared.
        kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(settingsRepository.getLocationProfilesState(), new OnProfilesChanged(null)), androidx.lifecycle.ViewModelKt.getViewModelScope(this));
        // Runs once per location update; the passed fix is discarded and the LiveData's current
        // value is re-read instead.
        @DebugMetadata(c = "com.esri.fieldmaps.IncompatibleLocationProfileViewModel$2", f = "IncompatibleLocationProfileViewModel.kt", l = {}, m = "invokeSuspend")
        final class OnLocationChanged extends SuspendLambda implements Function2<Object, Object, Object> {
            public OnLocationChanged(Continuation<? super OnLocationChanged> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override // Function2
            public final Object invoke(Object obj, Object obj2) {
                return ((OnLocationChanged) (Object) create((PositionFix) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override // BaseContinuationImpl
            public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new OnLocationChanged((Continuation) continuation);
            }

            @Override // BaseContinuationImpl
            public final Object invokeSuspend(Object obj) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                IncompatibleLocationProfileViewModel viewModel = IncompatibleLocationProfileViewModel.this;
                // Both guards must hold: an event already fired or a compatible profile skips the
                // fix check entirely.
                if (!viewModel.rtkFixed && viewModel.isProfileIncompatible) {
                    Object d2 = GnssServices.locationStateAlias.getValue();
                    // A null value, or one that is not a GnssLocation, becomes null, whose missing
                    // fix type matches neither RTK nor FRTK.
                    GnssLocation gnssLocation = d2 instanceof GnssLocation ? (GnssLocation) d2 : null;
                    if ((gnssLocation != null ? gnssLocation.fixType : null) == NmeaFixType.RTK || (gnssLocation != null ? gnssLocation.fixType : null) == NmeaFixType.FRTK) {
                        // Set before triggering, so the guard above blocks further events from
                        // later fixes.
                        viewModel.rtkFixed = true;
                        CoroutineLauncher.trigger(viewModel.showDialogEvent);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        LifecycleWaiter.observeInScope(GnssServices.locationStateAlias, androidx.lifecycle.ViewModelKt.getViewModelScope(this), new OnLocationChanged(null));
    }
}
