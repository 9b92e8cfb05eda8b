/*
 * Returns, on each call, the view model store of the activity that hosts the given fragment, so
 * view models fetched through it are shared at activity scope.
 */
package app.editing;

import androidx.fragment.app.Fragment;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment owner;

    public ActivityViewModelStoreProvider(FeatureSheetFragment featureSheetFragment) {
        super(0);
        this.owner = featureSheetFragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached when this
        // runs.
        return this.owner.requireActivity().getViewModelStore();
    }
}
