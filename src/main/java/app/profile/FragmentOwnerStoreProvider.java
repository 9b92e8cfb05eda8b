/*
 * Each invoke reads the extras from the fragment's activity at call time, and requireActivity
 * throws IllegalStateException if the fragment is not attached at that moment.
 */
package app.profile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's default creation extras for activity-scoped view models of a ProfileSectionFragment.
 */
public final class FragmentOwnerStoreProvider extends Lambda<Object> implements Function0<Object> {
    public final Fragment $this_activityViewModelStores;

    public FragmentOwnerStoreProvider(ProfileSectionFragment fragment) {
        super(0);
        this.$this_activityViewModelStores = fragment;
    }

    @Override
    public final Object invoke() {
        // These are the activity's extras, not the fragment's, which matches view models kept in
        // the activity's store.
        return this.$this_activityViewModelStores.requireActivity().getDefaultViewModelCreationExtras();
    }
}
