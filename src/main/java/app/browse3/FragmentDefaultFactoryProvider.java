/*
 * Deferred supplier used when looking up a view model: it returns the hosting activity's default
 * ViewModelProvider.Factory.
 */
package app.browse3;

import androidx.fragment.app.Fragment;

import com.esri.browse.ondemand.DownloadMapAreaFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentDefaultFactoryProvider extends Lambda implements Function0 {
    public final Fragment owner;

    public FragmentDefaultFactoryProvider(DownloadMapAreaFragment downloadMapAreaFragment) {
        super(0);
        this.owner = downloadMapAreaFragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached when this
        // runs.
        return this.owner.requireActivity().getDefaultViewModelProviderFactory();
    }
}
