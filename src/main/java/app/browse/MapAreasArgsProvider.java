/*
 * Supplies the host activity's default CreationExtras to the map areas fragment, so the ViewModel
 * it creates is scoped to the activity instead of the fragment.
 */
package app.browse;

import androidx.fragment.app.Fragment;

import com.esri.browse.MapAreasFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MapAreasArgsProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public MapAreasArgsProvider(MapAreasFragment mapAreasFragment) {
        super(0);
        this.fragment = mapAreasFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Throws IllegalStateException when the fragment is not attached, so this must run after
        // attachment.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
