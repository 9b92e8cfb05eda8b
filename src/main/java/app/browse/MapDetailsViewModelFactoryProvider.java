/*
 * Returns, on each invocation, the default ViewModelProvider factory of the activity hosting the
 * map details fragment, for building activity-scoped view models; requireActivity throws if the
 * fragment is detached.
 */
package app.browse;

import androidx.fragment.app.Fragment;



import com.esri.browse.MapDetailsFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MapDetailsViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment $host;

    public MapDetailsViewModelFactoryProvider(MapDetailsFragment mapDetailsFragment) {
        super(0);
        this.$host = mapDetailsFragment;
    }

    @Override
    public final Object invoke() {
        return this.$host.requireActivity().getDefaultViewModelProviderFactory();
    }
}
