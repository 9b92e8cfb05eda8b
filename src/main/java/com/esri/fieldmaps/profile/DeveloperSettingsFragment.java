package com.esri.fieldmaps.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import app.databinding2.DeveloperSettingsFragmentBinding;
import app.editing.CoroutineLauncher;
import app.picker.SingleLineInputPromptInfo;
import app.profile.SettingsViewModel;

import com.esri.fieldmaps.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * The developer settings screen (the profile graph's developer_settings_fragment): the proxy, the
 * simulated and TCP/IP receivers, contingent value scores (all bound by its binding), and the rows
 * that open the sign-in and location sharing developer settings.
 */
public final class DeveloperSettingsFragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;

    // lazily accessed view-model, scoped to this screen
    public final ViewModelLazy viewModel;

    public DeveloperSettingsFragment() {
        viewModel = (ViewModelLazy) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
                () -> getViewModelStore(),
                () -> getDefaultViewModelCreationExtras(),
                () -> getDefaultViewModelProviderFactory());
    }

    /** {@inheritDoc} */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final DeveloperSettingsFragmentBinding binding = (DeveloperSettingsFragmentBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.developer_settings_fragment, container, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        binding.setSettingsState(getViewModel());
        binding.setLifecycleOwner(getViewLifecycleOwner());

        binding.toolbar.setNavigationOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        View root = binding.getRoot();
        // Forward navigations by action id, so the actions must exist from this destination.
        root.findViewById(R.id.sign_in_row).setOnClickListener(v -> NavHostFragment.findNavController(this)
                .navigate(new ActionOnlyNavDirections(R.id.action_developer_settings_fragment_to_sign_in_settings_fragment)));
        root.findViewById(R.id.location_sharing_row).setOnClickListener(v -> NavHostFragment.findNavController(this)
                .navigate(new ActionOnlyNavDirections(R.id.action_developer_settings_fragment_to_locationSharingDeveloperSettingFragment)));

        // The proxy host and port rows ask for their value in a single-line prompt.
        CoroutineLauncher.observeEvent(getViewModel().developerSettingsEvents, getViewLifecycleOwner(), info -> {
            CoroutineLauncher.showSingleLineInputPrompt(this, (SingleLineInputPromptInfo) info);
            return Unit.INSTANCE;
        });
        CoroutineLauncher.observeEvent(getViewModel().dialogEvents, getViewLifecycleOwner(), info -> {
            CoroutineLauncher.showSingleLineInputPrompt(this, (SingleLineInputPromptInfo) info);
            return Unit.INSTANCE;
        });

        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /** Convenience method to access the view-model. */
    public final SettingsViewModel getViewModel() {
        return (SettingsViewModel) this.viewModel.getValue();
    }
}
