/*
 * Kotlin no-argument function bound to an edit-feature fragment that looks up the hosting
 * activity's creation extras only when invoked, so it can be built before the fragment is
 * attached.
 */
package app.editing;

import androidx.fragment.app.Fragment;
import com.esri.fieldmaps.editing.EditFeatureFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the default creation extras of the fragment's activity.
 */
public final class EditFeatureCreationExtrasProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public EditFeatureCreationExtrasProvider(EditFeatureFragment editFeatureFragment) {
        super(0);
        this.fragment = editFeatureFragment;
    }

    @Override
    public final Object invoke() {
        // The activity is resolved again on every call, and requireActivity throws
        // IllegalStateException if the fragment is not attached at that moment.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
