/*
 * Supplies the host activity's default ViewModelProvider.Factory to the map areas fragment, so
 * activity-scoped ViewModels are created with the activity's factory rather than the fragment's.
 */
package app.browse;

import androidx.fragment.app.Fragment;

import com.esri.browse.MapAreasFragment;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MapAreasFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public MapAreasFactoryProvider(MapAreasFragment mapAreasFragment) {
        super(0);
        this.fragment = mapAreasFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Fragment fragment = this.fragment;
        // requireActivity throws IllegalStateException if this runs before the fragment is
        // attached.
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
