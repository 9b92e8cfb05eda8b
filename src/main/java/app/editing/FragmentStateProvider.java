/*
 * Returns, on each invocation, the default CreationExtras of the activity hosting the held
 * fragment, for view models created in that activity's scope; it throws if the fragment is
 * detached.
 */
package app.editing;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentStateProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentStateProvider(FeatureSheetFragment featureSheetFragment) {
        super(0);
        this.fragment = featureSheetFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
