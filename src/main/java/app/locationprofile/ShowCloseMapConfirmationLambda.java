package app.locationprofile;

import app.editing.CoroutineLauncher;

import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.fieldmaps.profile.locationprofile.LocationProfilesFragment;

import app.profile.ActionViewModel;

import flows.LifecycleScopes;

/**
 * Runs when the user confirms closing the map to switch location profiles.
 */
public final class ShowCloseMapConfirmationLambda extends ce.k_2 implements be.a_2 {

    public final LocationProfilesFragment fragment;
    public final LocationProfile profile;

    public ShowCloseMapConfirmationLambda(LocationProfilesFragment fragment1, LocationProfile profile) {
        super(0);
        fragment = fragment1;
        this.profile = profile;
    }

    @Override
    public final Object r() {
        LocationProfilesFragment fragment1 = this.fragment;
        // Clears the reference to the open dialog so it is not shown or dismissed twice.
        fragment1.closeMapConfirmation = null;

        // Takes the shared action view model from the activity store, so a pending action set
        // elsewhere is seen here.
        ActionViewModel actionViewModel = (ActionViewModel) ad.e_2.v(fragment1, ce.y_2.a(ActionViewModel.class),
                new LocationProfilesFragmentStoreLambda(fragment1),
                new ProfilesNavBackStackEntryLambdaB(fragment1),
                new FragmentViewModelFactoryLambdaB(fragment1)).getValue();

        be.a_2<rd.o_2> action = actionViewModel.action;

        if (action != null) {
            // Runs the pending action, if any, before the profile switch.
            action.r();
        }

        // Switches the profile on the fragment's lifecycle scope, so it is dropped if the fragment
        // is destroyed first.
        CoroutineLauncher.launchCoroutine(LifecycleScopes.lifecycleScope(fragment1), null, null, new CloseMapConfirmationContinuation(fragment1, profile, null), 3);
        return rd.o_2.a;
    }
}
