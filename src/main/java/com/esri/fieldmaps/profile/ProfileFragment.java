package com.esri.fieldmaps.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.fragment.NavHostFragment;

import app.account.UserService;
import app.databinding2.SettingListBinding;
import app.editing.CoroutineExtensionsKt;
import app.editing.CoroutineLauncher;
import app.featureutils.ResultKt;
import app.picker.SingleChoiceItemPromptInfo;
import app.profile.ProfileAdapter;
import app.profile.ProfileFactoryLambda;
import app.profile.ProfileSwitchHandler;
import app.profile.ProfileUserLambda;
import app.profile.ProfileViewModel;
import app.profile.ProfileViewModelStoreProvider;
import app.profile.UserInfoGroupLambda;
import app.settings3.DirectionProviderOption;
import app.settings3.OffsetProvider;
import app.settings3.SettingsRepository;
import com.esri.arcgisruntime.internal.security.ViewClickHandler;

import com.esri.account.User;
import com.esri.fieldmaps.MainActivity;
import com.esri.fieldmaps.R;
import com.esri.fieldmaps.ShowSignOutPromptAction;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * The profile screen (the profile graph's start, profile_fragment): the signed-in user and the
 * settings list of ProfileViewModel. Each row's event opens its screen in the profile graph, or the
 * directions app and offset provider choices, or signs out.
 */
public final class ProfileFragment extends Fragment {
    public static final int REQUEST_CODE = 0;
    public static final int companionId = 0;

    // kept with the activity for the current user (ProfileViewModelStoreProvider)
    public final ViewModelLazy viewModel;

    public ProfileFragment() {
        this.viewModel = ResultKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ProfileViewModel.class),
                (kotlin.jvm.functions.Function0) new ProfileViewModelStoreProvider(this),
                () -> (CreationExtras) requireActivity().getDefaultViewModelCreationExtras(),
                new ProfileFactoryLambda(this));
    }

    public final ProfileViewModel getViewModel() {
        return (ProfileViewModel) this.viewModel.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        SettingListBinding binding = (SettingListBinding) DataBindingUtil.inflate(inflater, R.layout.profile_fragment, container, false, null);
        binding.setViewModel(getViewModel());
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Up leaves the profile graph when it is at its start (the container closes): ViewClickHandler case 11.
        binding.toolbar.setNavigationOnClickListener(new ViewClickHandler(this, 11));
        ProfileAdapter adapter = new ProfileAdapter(getViewLifecycleOwner());
        binding.recyclerView.setAdapter(adapter);
        getViewModel().getSettingsItems().observe(getViewLifecycleOwner(), adapter::submitList);

        // The two choices' subtitles show the stored options (ProfileUserLambda and
        // ProfileSwitchHandler set them again after a choice).
        User user = UserService.getCurrentUser();
        SettingsRepository settings = user != null ? user.getUserSettings() : null;
        getViewModel().getMutableProviderTitle().setValue(settings != null ? settings.getDirectionsProviderOption2() : null);
        getViewModel().getMutableOffsetTitle().setValue(settings != null ? settings.getOffsetProviderOption2() : null);

        // The user row: a guest's tap asks to sign out (UserService.requestSignOut), a signed-in user's
        // taps are counted (the first commit's frame of the row's tap).
        observe(getViewModel().getOpenProfile(), () -> new UserInfoGroupLambda(getViewModel()).invoke());
        // A requested sign-out goes through the sign-out prompt; the start screen opens again.
        observe(UserService.INSTANCE.getSignOutRequests(), this::signOut);
        // The user row tapped three times in a row opens developer settings.
        observe(getViewModel().userInfoTapEvent, () -> navigate(R.id.developer_settings_fragment));
        observe(getViewModel().getProfileTitle(), () -> navigate(R.id.collection_settings_fragment));
        observe(getViewModel().getGpsTroubleshooting(), this::showOffsetProviders);
        observe(getViewModel().getSharingEvent(), () -> navigate(R.id.location_sharing_and_alerts_fragment));
        observe(getViewModel().getSignOutEvent(), this::signOut);
        observe(getViewModel().getTroubleshootingEvent(), () -> navigate(R.id.troubleshoot_fragment));
        observe(getViewModel().getAboutEvent(), () -> navigate(R.id.about_fragment));
        observe(getViewModel().getUnitsEvent(), () -> navigate(R.id.units_fragment));
        observe(getViewModel().getDirectionsEvent(), this::showDirectionsProviders);
        observe(getViewModel().getCellularEvent(), () -> navigate(R.id.cellular_data_settings_fragment));
        observe(getViewModel().getLocationEvent(), () -> navigate(R.id.locationProfilesFragment));
        observe(getViewModel().getGpsEvent(), () -> navigate(R.id.location_provider_fragment));
        return binding.getRoot();
    }

    private void observe(androidx.lifecycle.LiveData events, Runnable action) {
        CoroutineLauncher.observeEvent(events, getViewLifecycleOwner(), it -> {
            action.run();
            return Unit.INSTANCE;
        });
    }

    private void navigate(int destinationId) {
        NavHostFragment.findNavController(this).navigate(destinationId);
    }

    /** The directions app: always ask, or one of the installed ones. */
    private void showDirectionsProviders() {
        ArrayList<DirectionProviderOption> options = new ArrayList<>();
        options.add(DirectionProviderOption.AlwaysAsk);
        options.addAll(DirectionProviderOption.Companion.listAvailableOptions(requireContext()));
        ArrayList<String> titles = new ArrayList<>(options.size());
        for (DirectionProviderOption option : options) {
            titles.add(option.getTitle(requireContext()));
        }
        SingleChoiceItemPromptInfo info = new SingleChoiceItemPromptInfo(getString(R.string.directions), null,
                options.indexOf(getViewModel().getMutableProviderTitle().getValue()), titles, new ProfileUserLambda(options, this));
        CoroutineExtensionsKt.showSingleChoicePrompt(this, info);
    }

    /** The offset provider: none, or one of the available ones. */
    private void showOffsetProviders() {
        ArrayList<OffsetProvider> providers = new ArrayList<>();
        for (OffsetProvider provider : OffsetProvider.values()) {
            if (provider == OffsetProvider.None || provider.isAvailable(requireContext())) {
                providers.add(provider);
            }
        }
        ArrayList<String> titles = new ArrayList<>(providers.size());
        for (OffsetProvider provider : providers) {
            titles.add(provider.getTitle(requireContext()));
        }
        SingleChoiceItemPromptInfo info = new SingleChoiceItemPromptInfo(getString(R.string.offset_title), null,
                providers.indexOf(getViewModel().getMutableOffsetTitle().getValue()), titles, new ProfileSwitchHandler(providers, this));
        CoroutineExtensionsKt.showSingleChoicePrompt(this, info);
    }

    /**
     * Signs out through the activity's sign-out prompt (tracks still to upload are offered first);
     * once the sign-out has ended (its hooks run, the user cleared), the start screen opens again.
     */
    private void signOut() {
        MainActivity activity = (MainActivity) requireActivity();
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, null, (scope, continuation) -> {
            Continuation<Unit> then = new Continuation<Unit>() {
                @Override
                public CoroutineContext getContext() {
                    return continuation.getContext();
                }

                @Override
                public void resumeWith(Object result) {
                    returnToStart(activity);
                    ((Continuation<Object>) continuation).resumeWith(result);
                }
            };
            Object result = new ShowSignOutPromptAction(activity, true).run(then);
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                returnToStart(activity);
            }
            return result;
        }, 3);
    }

    private static void returnToStart(MainActivity activity) {
        if (UserService.getCurrentUser() == null || UserService.INSTANCE.getValidating().getValue()) {
            // the sign-out under way: a start screen shown before it cleared the user would hand that user on to the maps list
            UserService.INSTANCE.initializationJob().invokeOnCompletion(done -> {
                activity.runOnUiThread(() -> activity.navController.popBackStack(R.id.startFragment, false));
                return Unit.INSTANCE;
            });
        }
    }
}
