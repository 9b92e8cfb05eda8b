/*
 * Zero-argument function returning the ViewModelStore of the activity hosting the captured
 * fragment, so a ViewModel resolved with it lives in the activity's store. requireActivity throws
 * if the fragment is detached.
 */
package app.locationprofile;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.profile.locationprofile.LocationProfilesFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileViewModelStoreProducer extends Lambda implements Function0 {
    public final Fragment fragment;

    public ProfileViewModelStoreProducer(final LocationProfilesFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }
}
