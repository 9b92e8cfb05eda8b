/*
 * Lazily supplies the ViewModelStore of the activity hosting an EditMultipleFragment, so view
 * models kept there are shared at activity scope.
 */
package app.editmultiple;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;



import com.esri.fieldmaps.editing.editmultiple.EditMultipleFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityStoreOwnerProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment fragment;

    public ActivityStoreOwnerProvider(EditMultipleFragment editMultipleFragment) {
        super(0);
        this.fragment = editMultipleFragment;
    }

    @Override
    public final ViewModelStore invoke() {
        // Fails with IllegalStateException if called before attach or after detach.
        return this.fragment.requireActivity().getViewModelStore();
    }
}
