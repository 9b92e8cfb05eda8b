/*
 * No-argument function that returns the default view-model factory of the edit-feature fragment's
 * activity, looked up anew on each invoke.
 */
package app.editing;

import androidx.fragment.app.Fragment;
import com.esri.fieldmaps.editing.EditFeatureFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class FragmentViewModelFactoryProvider2 extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentViewModelFactoryProvider2(EditFeatureFragment editFeatureFragment) {
        super(0);
        this.fragment = editFeatureFragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if this runs before the fragment is
        // attached or after it is detached.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
