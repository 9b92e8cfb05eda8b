/*
 * Returns the ViewModelStore of the activity that hosts an EditMultipleFragment, fetched anew on
 * every invoke.
 */
package app.editmultiple;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;



import com.esri.fieldmaps.editing.editmultiple.EditMultipleFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment fragment;

    public ViewModelStoreProvider(EditMultipleFragment editMultipleFragment) {
        super(0);
        this.fragment = editMultipleFragment;
    }

    @Override
    public final ViewModelStore invoke() {
        // Throws IllegalStateException through requireActivity if the fragment has no activity
        // when called.
        return this.fragment.requireActivity().getViewModelStore();
    }
}
