/*
 * Supplies the host activity's default view-model provider factory when invoked. The fragment is
 * stored at construction, and each invoke looks up its activity at that moment.
 */
package resultlist;

import androidx.fragment.app.Fragment;



import com.esri.fieldmaps.resultlist.IdentifyResultListFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentDefaultFactorySupplier extends Lambda implements Function0 {
    public final Fragment activity;

    public FragmentDefaultFactorySupplier(IdentifyResultListFragment identifyResultListFragment) {
        super(0);
        this.activity = identifyResultListFragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity when invoke runs.
        return this.activity.requireActivity().getDefaultViewModelProviderFactory();
    }
}
