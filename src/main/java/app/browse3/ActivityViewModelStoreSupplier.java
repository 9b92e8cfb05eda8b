/*
 * Returns, when invoked, the ViewModelStore of the activity hosting the captured fragment, so view
 * models kept there outlive the fragment and can be shared with the activity's other fragments.
 */
package app.browse3;

import androidx.fragment.app.Fragment;



import com.esri.browse.ondemand.DownloadMapAreaFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityViewModelStoreSupplier(DownloadMapAreaFragment fragment) {
        this.fragment = fragment;
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The lookup happens at call time, so the fragment must be attached by then or
        // requireActivity throws.
        return this.fragment.requireActivity().getViewModelStore();
    }
}
