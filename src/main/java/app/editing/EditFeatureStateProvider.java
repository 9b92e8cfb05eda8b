/*
 * Zero-argument function that returns the hosting activity's default ViewModel creation extras
 * when invoked, letting the edit feature fragment create activity-scoped view models;
 * requireActivity throws if the fragment is not attached.
 */
package app.editing;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.editing.EditFeatureFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditFeatureStateProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public EditFeatureStateProvider(final EditFeatureFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
