package app.sync2;

import cb.g6_2;

import com.esri.fieldmaps.FragmentCompanionHolder;
import com.esri.fieldmaps.R;
import com.esri.fieldmaps.sync.SyncFragment;

public final class CellularSettingsNavigation extends ce.k_2 implements be.a_2 {
    public final be.a_2<rd.o_2> clearDialogAction;
    public final SyncFragment fragment;

    public CellularSettingsNavigation(ClearDialogReference clearDialogReference, SyncFragment syncFragment) {
        super(0);
        this.clearDialogAction = clearDialogReference;
        this.fragment = syncFragment;
    }

    @Override
    public final Object r() {
        // The dialog reference is cleared before navigating, so the fragment no longer holds the
        // dialog once the settings screen opens.
        this.clearDialogAction.r();
        b2.m_2 navController = g6_2.r(this.fragment.a0());
        FragmentCompanionHolder.Companion.getClass();
        // Navigation goes through the main fragment's action, so this only works while that
        // destination is current.
        navController.n(new b2.a_2(R.ViewIds.action_mainFragment_to_cellularDataSettingsDialogFragment));
        return rd.o_2.a;
    }
}
