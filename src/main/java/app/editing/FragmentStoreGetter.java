/*
 * Supplies the ViewModelStore of the fragment's host activity, so view models obtained with it are
 * scoped to that activity rather than to the fragment. requireActivity throws
 * IllegalStateException if the fragment isn't attached.
 */
package app.editing;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import com.esri.fieldmaps.editing.EditFeatureFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentStoreGetter extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment fragment;

    public FragmentStoreGetter(EditFeatureFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelStore invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
