/*
 * Supplies, on each call, the default ViewModel factory of the activity that hosts the captured
 * download fragment, so view models resolved through it are created at activity scope rather than
 * fragment scope.
 */
package app.browse3;

import androidx.fragment.app.Fragment;

import com.esri.browse.ondemand.DownloadMapAreaFragment;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityViewModelFactoryProvider(DownloadMapAreaFragment fragment) {
        this.fragment = fragment;
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must run only while it is attached.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
