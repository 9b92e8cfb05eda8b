package app.locationprofile;

import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.fieldmaps.profile.locationprofile.LocationProfilesFragment;

import kotlinx.coroutines.CoroutineScope;

/**
 * Runs after the user confirms closing the map, to switch the active profile.
 */
@vd.e_2(c = "com.esri.fieldmaps.profile.locationprofile.LocationProfilesFragment$showCloseMapConfirmation$1$1", f = "LocationProfilesFragment.kt", l = {}, m = "invokeSuspend")
public final class CloseMapConfirmationContinuation extends vd.i_2 implements be.p_2 {
    public final LocationProfilesFragment fragment;
    public final LocationProfile profile;

    public CloseMapConfirmationContinuation(LocationProfilesFragment locationProfilesFragment, LocationProfile locationProfile, td.d_2<? super CloseMapConfirmationContinuation> continuation) {
        super(2, (td.d_2) continuation);
        this.fragment = locationProfilesFragment;
        this.profile = locationProfile;
    }

    @Override
    public final Object q(Object p1, Object p2) {
        return ((CloseMapConfirmationContinuation) (Object) v((CoroutineScope) p1, (td.d_2) p2)).y(rd.o_2.a);
    }

    @Override
    public final td.d_2<rd.o_2> v(Object value, td.d_2<?> continuation) {
        return (td.d_2<rd.o_2>) (td.d_2) new CloseMapConfirmationContinuation(this.fragment, this.profile, (td.d_2) continuation);
    }

    @Override
    public final Object y(Object result) {
        ud.a_2 coroutineSingletons = ud.a_2.COROUTINE_SUSPENDED;
        ad.e_2.i0(result);
        LocationProfilesFragment profilesFragment = fragment;
        int stability = LocationProfilesFragment.stability;
        // Clears the stored profile before activating the new one.
        profilesFragment.getLocationSettings().locationProfile = null;
        LocationSettings settings = profilesFragment.getLocationSettings();
        settings.getClass();
        LocationProfile profile = this.profile;
        // Fails if the profile passed in is null.
        ce.j_2.e(profile, "locationProfile");
        settings.profiles.setActive(profile);
        return rd.o_2.a;
    }
}
