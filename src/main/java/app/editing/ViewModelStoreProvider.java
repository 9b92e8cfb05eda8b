/*
 * Returns the host activity's ViewModelStore, so view models obtained through it are shared with
 * the activity rather than owned by the fragment.
 */
package app.editing;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import com.esri.fieldmaps.editing.EditFeatureFragment;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public ViewModelStoreProvider(EditFeatureFragment editFeatureFragment) {
        super(0);
        this.fragment = editFeatureFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Throws IllegalStateException if the fragment is detached.
        return this.fragment.requireActivity().getViewModelStore();
    }
}
