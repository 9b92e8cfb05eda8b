package com.esri.fieldmaps.profile;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import app.databinding2.ProfileContainerBinding;
import app.profile.BackKeyDismissListener;
import app.profile.ProfileContainerFragmentArgs;

import com.esri.fieldmaps.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * The main graph's profileContainerFragment: hosts the profile graph (profile_navigation), which
 * starts at the screen its fragmentId argument names (the profile screen by default). Shown as a
 * dialog, the back key goes back within the profile graph and closes the dialog at its start.
 */
public final class ProfileContainerFragment extends DialogFragment {
    public NavController navController;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        ComponentDialog dialog = new ComponentDialog(requireContext(), getTheme());
        dialog.setOnKeyListener(new BackKeyDismissListener(this, dialog));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ProfileContainerBinding binding = (ProfileContainerBinding) DataBindingUtil.inflate(inflater, R.layout.profile_container_fragment, container, false, null);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NavHostFragment host = (NavHostFragment) getChildFragmentManager().findFragmentById(R.id.profileNavHostFragment);
        this.navController = host.getNavController();
        int fragmentId = ProfileContainerFragmentArgs.fromBundle(getArguments() != null ? getArguments() : new Bundle()).fragmentId2;
        NavGraph graph = this.navController.getGraph();
        // Another screen of the profile graph asked for becomes its start.
        if (savedInstanceState == null && fragmentId != graph.getStartDestinationId() && graph.findNode(fragmentId) != null) {
            graph.setStartDestination(fragmentId);
            this.navController.setGraph(graph, null);
        }
    }
}
