/*
 * Supplies the view model store of the activity hosting the given fragment, so view models
 * obtained through it are shared at activity scope. requireActivity throws IllegalStateException
 * if the fragment is not attached.
 */
package app.editing;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.esri.fieldmaps.editing.EditFeatureFragment;

public final class ViewModelStoreProvider2 extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelStoreProvider2(EditFeatureFragment editFeatureFragment) {
        super(0);
        this.fragment = editFeatureFragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
