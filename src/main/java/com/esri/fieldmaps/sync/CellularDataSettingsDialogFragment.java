/*
 * Presents the user's cellular data settings in a dialog without a title bar. onCreateView
 * inflates the cellular_data_settings layout, gives it a UserSettingsViewModel and ties the
 * binding to the view's lifecycle.
 */
package com.esri.fieldmaps.sync;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.databinding2.AbstractSettingsBinding;
import app.profile.UserSettingsViewModel;

import com.esri.arcgisruntime.internal.security.ViewClickHandler;
import com.esri.fieldmaps.R;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * The cellular data settings as a dialog over the map screen (action_mainFragment_to_cellularDataSettingsDialogFragment):
 * the cellular_data_settings rows, whose taps switch syncing and downloading over cellular data.
 */
public final class CellularDataSettingsDialogFragment extends DialogFragment {

    /**
     * The settings model is looked up in this fragment's own ViewModelStore and created on its
     * first getValue call, in onCreateView, so it lasts as long as this dialog fragment.
     */
    public final Lazy viewModel;

    public CellularDataSettingsDialogFragment() {
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserSettingsViewModel.class),
                this::getViewModelStore, this::getDefaultViewModelCreationExtras, this::getDefaultViewModelProviderFactory);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment styles must be set before the dialog is built, so this is done here and
        // not in onCreateView.
        setStyle(STYLE_NO_TITLE, R.style.DialogFragmentTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the dialog attaches the returned root itself.
        AbstractSettingsBinding binding = (AbstractSettingsBinding) DataBindingUtil.inflate(inflater, R.layout.cellular_data_settings, container, false, null);
        binding.updateModel((UserSettingsViewModel) this.viewModel.getValue());
        // The view's lifecycle, not the fragment's, so bound data stops updating once the dialog's
        // view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.settingsToolbar.setNavigationOnClickListener(new ViewClickHandler(this, 13));
        View root = binding.getRoot();
        // Fails at once if the binding has no root, rather than handing null to the framework.
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
