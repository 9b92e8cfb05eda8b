/*
 * Supplies, when invoked, the default CreationExtras of the activity that hosts a
 * MapAreaPickerFragment.
 */
package app.levelofdetail;

import com.esri.browse.ondemand.levelofdetail.MapAreaPickerFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MapAreaPickerFactoryLambda extends Lambda implements Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public MapAreaPickerFactoryLambda(MapAreaPickerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Invoking this before the fragment is attached makes requireActivity throw
        // IllegalStateException.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
