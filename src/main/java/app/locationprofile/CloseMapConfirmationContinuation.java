/*
 * Coroutine body, run once per launch, that switches location profiles: it first clears the
 * profile held by the fragment's location settings view model, then asks the fragment's view model
 * repository to activate the captured profile. invoke builds a fresh copy through create and runs
 * invokeSuspend on it with Unit; the body never suspends and returns Unit.
 */
package app.locationprofile;

import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.fieldmaps.profile.locationprofile.LocationProfilesFragment;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.profile.locationprofile.LocationProfilesFragment$showCloseMapConfirmation$1$1", f = "LocationProfilesFragment.kt", l = {}, m = "invokeSuspend")
public final class CloseMapConfirmationContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LocationProfilesFragment fragment;
    public final LocationProfile profile;

    public CloseMapConfirmationContinuation(LocationProfilesFragment locationProfilesFragment, LocationProfile locationProfile, kotlin.coroutines.Continuation<? super CloseMapConfirmationContinuation> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.fragment = locationProfilesFragment;
        this.profile = locationProfile;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument is cast to CoroutineScope, but create ignores it; only the fragment,
        // the profile and the new continuation carry over.
        return ((CloseMapConfirmationContinuation) (Object) create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new CloseMapConfirmationContinuation(this.fragment, this.profile, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine is resumed with a failed result, before any state
        // is touched.
        kotlin.ResultKt.throwOnFailure(result);
        LocationProfilesFragment profilesFragment = fragment;
        int stability = LocationProfilesFragment.$stable;
        // Clearing comes before activation, so the settings view model holds no profile at the
        // moment the repository activates the new one.
        profilesFragment.getLocationSettings().locationProfile = null;
        LocationProfileViewModel settings = profilesFragment.getLocationSettings();
        settings.getClass();
        LocationProfile profile = this.profile;
        // A null profile fails here, after the settings were cleared but before anything is
        // activated.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profile, "locationProfile");
        profilesFragment.getViewModel().repository.activateLocationProfile(profile);
        return kotlin.Unit.INSTANCE;
    }
}
