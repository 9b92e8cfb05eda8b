/*
 * Supplies the host activity's default ViewModelProvider.Factory to the browse fragment, so
 * activity-scoped ViewModels are built with the activity's factory.
 */
package app.browse;

import androidx.fragment.app.Fragment;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentFactoryProvider(BrowseFragment browseFragment) {
        super(0);
        this.fragment = browseFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Fragment fragment = this.fragment;
        // Throws IllegalStateException if this is invoked before the fragment is attached to an
        // activity.
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
