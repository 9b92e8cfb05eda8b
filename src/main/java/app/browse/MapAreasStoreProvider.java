/*
 * Returns the host activity's ViewModelStore for the map areas fragment, so ViewModels taken from
 * it are shared with the activity and with other fragments using that store.
 */
package app.browse;

import androidx.fragment.app.Fragment;

import com.esri.browse.MapAreasFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;



public final class MapAreasStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public MapAreasStoreProvider(MapAreasFragment mapAreasFragment) {
        super(0);
        this.fragment = mapAreasFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Fragment fragment = this.fragment;
        // Throws IllegalStateException while the fragment is detached from its activity.
        return fragment.requireActivity().getViewModelStore();
    }
}
