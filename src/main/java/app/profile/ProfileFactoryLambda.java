/*
 * Returns the hosting activity's default view-model factory when invoked. requireActivity throws
 * IllegalStateException if the fragment is detached at that point.
 */
package app.profile;


import com.esri.fieldmaps.profile.ProfileFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileFactoryLambda extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public ProfileFactoryLambda(ProfileFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
