/*
 * Supplies, when invoked, the default ViewModelProvider factory of the activity that hosts the
 * given edit fragment.
 */
package app.editing;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.editing.EditFeatureFragment;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public DefaultViewModelFactoryProvider(EditFeatureFragment editFeatureFragment) {
        super(0);
        fragment = editFeatureFragment;
    }

    @Override
    public final Object invoke() {
        // Resolved on each call; requireActivity throws IllegalStateException if the fragment is
        // not attached at that moment.
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
