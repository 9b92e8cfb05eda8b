package app.profile;

import com.esri.fieldmaps.profile.ProfileFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the default creation extras from the fragment's host, for the view model shared across its
 * fragments.
 */
public final class ProfileStoreLambda extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public ProfileStoreLambda(ProfileFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
