/*
 * Supplies the hosting activity's default CreationExtras each time it is invoked for an
 * EditMultipleFragment.
 */
package app.editmultiple;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.esri.fieldmaps.editing.editmultiple.EditMultipleFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Fragment fragment;

    public ViewModelFactoryProvider(EditMultipleFragment editMultipleFragment) {
        super(0);
        this.fragment = editMultipleFragment;
    }

    @Override
    public final CreationExtras invoke() {
        // requireActivity makes this throw IllegalStateException when called before the fragment
        // is attached or after it is detached.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
