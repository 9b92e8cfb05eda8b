/*
 * Supplies the ViewModelStore of the activity hosting the fragment on each invoke, so view models
 * created through it live at activity scope; requireActivity throws when the fragment is detached.
 */
package app.editing;

import androidx.fragment.app.Fragment;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityViewModelStoreSupplier(FeatureSheetFragment fragment) {
        this.fragment = fragment;
        super(0);
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }
}
