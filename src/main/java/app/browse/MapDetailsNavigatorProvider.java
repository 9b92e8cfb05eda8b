package app.browse;

import androidx.fragment.app.Fragment;

import com.esri.browse.MapDetailsFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the map details fragment's activity's default view-model creation extras, read each time it is invoked.
 */
public final class MapDetailsNavigatorProvider extends Lambda implements Function0 {
    public final Fragment $host;

    public MapDetailsNavigatorProvider(MapDetailsFragment mapDetailsFragment) {
        super(0);
        this.$host = mapDetailsFragment;
    }

    @Override
    public final Object invoke() {
        return this.$host.requireActivity().getDefaultViewModelCreationExtras();
    }
}
