/*
 * Supplies, on demand, the view-model store of the activity hosting the given map list fragment.
 */
package app.browse;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.esri.browse.MapListFragment;

public final class BrowseViewModelStoreProducer extends Lambda implements Function0
{
    public final Fragment fragment;
    
    public BrowseViewModelStoreProducer(final MapListFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke() {
        // Using the activity's store scopes the resulting view models to the activity rather than
        // to this fragment.
        return this.fragment.requireActivity().getViewModelStore();
    }
}
