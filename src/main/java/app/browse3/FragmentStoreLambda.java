/*
 * Returns, when invoked, the default CreationExtras of the captured fragment's host activity,
 * which a ViewModel factory reads when it creates activity-scoped view models.
 */
package app.browse3;

import androidx.fragment.app.Fragment;

import com.esri.browse.ondemand.DownloadMapAreaFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentStoreLambda extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentStoreLambda(DownloadMapAreaFragment fragment) {
        this.fragment = fragment;
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // requireActivity fails with an exception when the fragment is detached.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
