/*
 * Supplies a ViewModel factory for the sync fragment when invoked, taken from the hosting
 * activity.
 */
package app.sync2;

import com.esri.fieldmaps.sync.SyncFragment;

public final class FragmentDefaultFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public FragmentDefaultFactoryProvider(SyncFragment syncFragment) {
        super(0);
        this.fragment = syncFragment;
    }

    @Override
    public final Object invoke() {
        // Reads the activity's default factory, not the fragment's own, and throws if the fragment
        // is detached.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
