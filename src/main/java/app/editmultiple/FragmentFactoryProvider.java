/*
 * Returns, whenever invoked, the host activity's default ViewModelProvider.Factory for the
 * EditMultipleFragment passed in.
 */
package app.editmultiple;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.esri.fieldmaps.editing.editmultiple.EditMultipleFragment;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    public FragmentFactoryProvider(EditMultipleFragment editMultipleFragment) {
        super(0);
        this.fragment = editMultipleFragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Nothing is cached: the factory is fetched per call, and calling while the fragment is
        // detached makes requireActivity throw.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
