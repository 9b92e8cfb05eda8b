/*
 * Deferred supplier returning the hosting activity's default CreationExtras, which are used when a
 * view model is created.
 */
package app.browse3;

import androidx.fragment.app.Fragment;
import com.esri.browse.ondemand.DownloadMapAreaFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentRequireActivityStore extends Lambda implements Function0 {
    public final Fragment owner;

    public FragmentRequireActivityStore(DownloadMapAreaFragment downloadMapAreaFragment) {
        super(0);
        this.owner = downloadMapAreaFragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached at call
        // time.
        return this.owner.requireActivity().getDefaultViewModelCreationExtras();
    }
}
