package com.esri.fieldmaps.profile;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import app.browse.ToolbarNavigationListener;
import app.databinding2.SignInSettingsFragmentBindingImpl;
import app.editing.CoroutineLauncher;
import app.picker.SingleLineInputPromptInfo;
import app.profile.SignInSettingsViewModel;
import app.profile.SignInResultLambda;
import app.profile.SignInTypeLambda;
import app.settings3.AppSettings;


import com.esri.fieldmaps.FragmentObserverDispatcher;
import com.esri.fieldmaps.R;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * The developer settings' sign-in screen (the profile graph's sign_in_settings_fragment):
 * sign_in_settings_fragment bound to SignInSettingsViewModel. Its rows' events open the forced sign-in
 * flow picker (SignInTypeLambda), the OAuth token interval input (SignInResultLambda) and, to clear
 * the interval, the sign-out prompt (FragmentObserverDispatcher case 6, with SignInCallbackHandler).
 */
public final class SignInSettingsFragment extends Fragment {
    public static final int REQUEST_CODE = 0;
    public static final int companionId = 0;

    public final ViewModelLazy viewModel;

    public SignInSettingsFragment() {
        this.viewModel = (ViewModelLazy) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SignInSettingsViewModel.class),
                () -> getViewModelStore(),
                () -> getDefaultViewModelCreationExtras(),
                () -> getDefaultViewModelProviderFactory());
    }

    public final SignInSettingsViewModel getViewModel() {
        return (SignInSettingsViewModel) this.viewModel.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        SignInSettingsFragmentBindingImpl binding = (SignInSettingsFragmentBindingImpl) DataBindingUtil.inflate(inflater, R.layout.sign_in_settings_fragment, container, false, null);
        binding.setSettingsViewModel(getViewModel());
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.mToolbar.setNavigationOnClickListener(new ToolbarNavigationListener(7, this));
        // The forced sign-in flow picker (ObserverCallback case 7).
        getViewModel().portalSelectionEvent.observe(getViewLifecycleOwner(), new app.browse3.ObserverCallback(this, 7));
        // Clearing the interval signs out (FragmentObserverDispatcher case 6: the sign-out prompt).
        getViewModel().sessionRefreshEvent.observe(getViewLifecycleOwner(), new FragmentObserverDispatcher(this, 6));
        // A whole number of minutes to store as the interval.
        getViewModel().signInEvent.observe(getViewLifecycleOwner(), show -> {
            if (show) {
                Integer interval = AppSettings.getOauthTokenInterval();
                CoroutineLauncher.showSingleLineInputPrompt(this, new SingleLineInputPromptInfo(getString(R.string.oauth_token_interval_title), "", null,
                        interval != null ? interval.toString() : "", null, InputType.TYPE_CLASS_NUMBER, true, null, null, null, null, new SignInResultLambda(this), 1920));
            }
        });
        return binding.getRoot();
    }
}
