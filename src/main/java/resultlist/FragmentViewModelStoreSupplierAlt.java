/*
 * Supplies the view-model store of the fragment's host activity when invoked, so view models
 * scoped this way are shared at activity level. The activity is looked up on each call.
 */
package resultlist;

import androidx.fragment.app.Fragment;



import com.esri.fieldmaps.resultlist.IdentifyResultListFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelStoreSupplierAlt extends Lambda implements Function0 {
    public final Fragment activity;

    public FragmentViewModelStoreSupplierAlt(IdentifyResultListFragment identifyResultListFragment) {
        super(0);
        this.activity = identifyResultListFragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity when invoke runs.
        return this.activity.requireActivity().getViewModelStore();
    }
}
