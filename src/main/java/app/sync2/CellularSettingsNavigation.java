/*
 * Closes the fragment's dialog reference and then navigates from the main screen to the cellular
 * data settings dialog.
 */
package app.sync2;

import com.esri.fieldmaps.FragmentCompanionHolder;
import com.esri.fieldmaps.R;
import com.esri.fieldmaps.sync.SyncFragment;

public final class CellularSettingsNavigation extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0<kotlin.Unit> clearDialogAction;
    public final SyncFragment fragment;

    public CellularSettingsNavigation(ClearDialogReference clearDialogReference, SyncFragment syncFragment) {
        super(0);
        this.clearDialogAction = clearDialogReference;
        this.fragment = syncFragment;
    }

    @Override
    public final Object invoke() {
        // Runs first, so the fragment's dialog reference is already cleared when navigation
        // starts.
        this.clearDialogAction.invoke();
        // Looks up the controller through the activity's nav host view, so the fragment must still
        // be attached; otherwise requireActivity throws.
        androidx.navigation.NavController navController = androidx.navigation.Navigation.findNavController(this.fragment.requireActivity(), R.id.nav_host_fragment);
        FragmentCompanionHolder.Companion.getClass();
        navController.navigate(new androidx.navigation.ActionOnlyNavDirections(R.id.action_mainFragment_to_cellularDataSettingsDialogFragment));
        return kotlin.Unit.INSTANCE;
    }
}
