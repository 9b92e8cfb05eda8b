/*
 * Returns, on each invocation, the ViewModelStore of the activity hosting the map details
 * fragment, so view models are shared at activity scope; requireActivity throws while the fragment
 * is detached.
 */
package app.browse;

import androidx.fragment.app.Fragment;



import com.esri.browse.MapDetailsFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MapDetailsViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment $host;

    public MapDetailsViewModelStoreProvider(MapDetailsFragment mapDetailsFragment) {
        super(0);
        this.$host = mapDetailsFragment;
    }

    @Override
    public final Object invoke() {
        return this.$host.requireActivity().getViewModelStore();
    }
}
