/*
 * Deferred supplier returning the hosting activity's ViewModelStore. View models obtained through
 * it are shared with the activity and outlive this fragment.
 */
package app.browse3;

import androidx.fragment.app.Fragment;

import com.esri.browse.ondemand.DownloadMapAreaFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment owner;

    public FragmentViewModelStoreProvider(DownloadMapAreaFragment downloadMapAreaFragment) {
        super(0);
        this.owner = downloadMapAreaFragment;
    }

    @Override
    public final Object invoke() {
        return this.owner.requireActivity().getViewModelStore();
    }
}
