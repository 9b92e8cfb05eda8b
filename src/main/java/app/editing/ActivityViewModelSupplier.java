/*
 * Supplies the default ViewModelProvider factory of the activity hosting the fragment each time it
 * is invoked; requireActivity throws IllegalStateException when the fragment is not attached.
 */
package app.editing;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityViewModelSupplier(FeatureSheetFragment fragment) {
        this.fragment = fragment;
        super(0);
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
