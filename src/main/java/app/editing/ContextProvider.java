/*
 * Supplies, when asked, the default view-model creation extras of the activity hosting the editing
 * fragment, so view models obtained through it are built with activity-level extras.
 */
package app.editing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.esri.fieldmaps.editing.EditFeatureFragment;

public final class ContextProvider extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public ContextProvider(EditFeatureFragment editFeatureFragment) {
        super(0);
        this.fragment = editFeatureFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached when this
        // runs.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
