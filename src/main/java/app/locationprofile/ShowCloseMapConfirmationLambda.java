/*
 * Handles the close-map confirmation. It clears the fragment's closeMapConfirmation, runs any
 * action held by the activity-scoped ActionViewModel, then launches
 * CloseMapConfirmationContinuation on the fragment's lifecycle scope to switch to the captured
 * profile.
 */
package app.locationprofile;

import app.editing.CoroutineLauncher;

import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.fieldmaps.profile.locationprofile.LocationProfilesFragment;

import app.profile.ActionViewModel;

import androidx.lifecycle.LifecycleOwnerKt;

public final class ShowCloseMapConfirmationLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final LocationProfilesFragment fragment;
    public final LocationProfile profile;

    public ShowCloseMapConfirmationLambda(LocationProfilesFragment fragment1, LocationProfile profile) {
        super(0);
        fragment = fragment1;
        this.profile = profile;
    }

    @Override
    public final Object invoke() {
        LocationProfilesFragment fragment1 = this.fragment;
        fragment1.closeMapConfirmation = null;

        // The store, extras and factory suppliers all use the hosting activity, so this is the
        // same ActionViewModel instance that other fragments of that activity see.
        ActionViewModel actionViewModel = (ActionViewModel) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(fragment1, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ActionViewModel.class),
                new LocationProfilesFragmentStoreLambda(fragment1),
                new ProfilesNavBackStackEntryLambdaB(fragment1),
                new FragmentViewModelFactoryLambdaB(fragment1)).getValue();

        kotlin.jvm.functions.Function0<kotlin.Unit> action = actionViewModel.action;

        // A null action is skipped; the profile switch below still launches.
        if (action != null) {
            action.invoke();
        }

        // The coroutine starts only after the action above has returned, and it is cancelled if
        // the fragment's lifecycle is destroyed first.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment1), null, null, new CloseMapConfirmationContinuation(fragment1, profile, null), 3);
        return kotlin.Unit.INSTANCE;
    }
}
