/*
 * No-argument function that hands out the ViewModelStore of the edit-feature fragment's activity,
 * resolved only when invoked.
 */
package app.editing;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import com.esri.fieldmaps.editing.EditFeatureFragment;

public final class FragmentViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentViewModelStoreProvider(EditFeatureFragment editFeatureFragment) {
        super(0);
        this.fragment = editFeatureFragment;
    }

    @Override
    public final Object invoke() {
        // Because the activity's store is used, view models kept there live as long as the
        // activity, not the fragment.
        return this.fragment.requireActivity().getViewModelStore();
    }
}
