/*
 * Returns, each time it is invoked, the ViewModelStore of the activity hosting the held fragment,
 * so view models resolved through it live as long as that activity; invoking it while the fragment
 * is detached throws.
 */
package app.editing;

import androidx.fragment.app.Fragment;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreLookup extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelStoreLookup(FeatureSheetFragment featureSheetFragment) {
        super(0);
        this.fragment = featureSheetFragment;
    }

    @Override
    public final Object invoke() {
        Object viewModelStore;
        viewModelStore = this.fragment.requireActivity().getViewModelStore();
        return viewModelStore;
    }
}
