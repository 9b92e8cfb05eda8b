/*
 * Lazily returns the default CreationExtras of the activity hosting an EditMultipleFragment.
 */
package app.editmultiple;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.esri.fieldmaps.editing.editmultiple.EditMultipleFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Fragment fragment;

    public FragmentViewModelProvider(EditMultipleFragment editMultipleFragment) {
        super(0);
        this.fragment = editMultipleFragment;
    }

    @Override
    public final CreationExtras invoke() {
        // The extras are read from the activity on every call, and requireActivity throws if the
        // fragment is detached at that moment.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
