/*
 * Returns, on each call, the default view model factory of the activity that hosts the given
 * fragment, for creating view models at activity scope.
 */
package app.editing;

import androidx.fragment.app.Fragment;



import com.esri.fieldmaps.editing.EditFeatureFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentViewModelFactoryProvider(EditFeatureFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is detached when this runs.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
