/*
 * Zero-argument function that returns the default ViewModel provider factory of the activity
 * hosting the captured fragment. requireActivity throws IllegalStateException if the fragment is
 * not attached when invoke runs.
 */
package app.locationprofile;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.profile.locationprofile.LocationProfilesFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class DefaultViewModelFactoryProducer extends Lambda implements Function0 {
    public final Fragment fragment;

    public DefaultViewModelFactoryProducer(final LocationProfilesFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
