/*
 * Screen shown while tracks upload during sign-out. Its own TracksUploadViewModel lives in the
 * fragment's store. An activity-scoped SharedUploadViewModel carries the CompletableDeferred that
 * the waiting caller reads. Each upload result signs the user out and optionally clears the map.
 * The deferred is then completed with CONTINUE, right away on failure or after the completion
 * dialog on success. A back press completes it with CANCEL, and the activity menu is emptied while
 * the screen is resumed.
 */
package com.esri.fieldmaps.profile;

import app.account.UserService;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelLazy;

import com.esri.fieldmaps.R;

import app.databinding2.DetailPanelBindingImpl;


import app.editing.CoroutineLauncher;

import app.extensions.FragmentNavigationKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CompletableDeferred;

import app.maphost.MapActions;
import app.maphost.HandlerResult;

import profile.SharedUploadViewModel;
import app.profile.TracksUploadViewModel;
import com.esri.fieldmaps.profile.locationprofile.OwnerViewModelFactoryProvider;

public final class TracksUploadFragment extends Fragment {
    public static final int CLASS_INIT;
    /**
     * Copied from the shared view model in onCreateView and null before that.
     * CompletableDeferred.complete takes effect only once, so later completions are ignored.
     */
    public CompletableDeferred<HandlerResult> resultChannel;
    public final ViewModelLazy viewModel$delegate;

    static {
        CLASS_INIT = 0;
    }

    public TracksUploadFragment() {
        // The fragment is its own store owner, so the upload view model is cleared with this
        // fragment.
        OwnerProvider ownerProvider = new OwnerProvider(this);
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(ownerProvider));
        this.viewModel$delegate = app.featureutils.ResultKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TracksUploadViewModel.class),
                new ViewModelStoreProvider(lazy), new ViewModelExtrasProvider(lazy), new OwnerViewModelFactoryProvider(this, lazy));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        DetailPanelBindingImpl binding = (DetailPanelBindingImpl) DataBindingUtil.inflate(inflater, R.layout.tracks_upload_fragment, container, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        ViewModelLazy viewModelLazy = this.viewModel$delegate;
        binding.setDialogViewModel((TracksUploadViewModel) viewModelLazy.getValue());
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Activity-scoped view model that holds the pending result for the caller.
        final ViewModelLazy contentViewModel$delegate = app.featureutils.ResultKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SharedUploadViewModel.class),
                new StoreProvider(this), new ActivityExtrasProvider(this), new FactoryProvider(this));
        // Shared across the activity, so the caller that created the deferred sees its completion.
        this.resultChannel = ((SharedUploadViewModel) contentViewModel$delegate.getValue()).resultChannel;
        final class UploadResultObserver extends Lambda implements Function1 {
            public UploadResultObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                boolean success = (Boolean) value;
                TracksUploadFragment fragment = TracksUploadFragment.this;
                // On success the caller is not released yet; the dialog's OK and cancel both do
                // that through continueSignOut.
                if (success) {
                    String title = fragment.getResources().getString(R.string.upload_complete_title);
                    Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.st…ng.upload_complete_title)");
                    String message = fragment.getResources().getString(R.string.upload_complete_message);
                    Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.st….upload_complete_message)");
                    FragmentNavigationKt.showAlertDialog(fragment, title, message, fragment::continueSignOut, fragment::continueSignOut);
                }
                // The map is cleared only if the shared view model asks for it.
                if (((SharedUploadViewModel) contentViewModel$delegate.getValue()).clearMap) {
                    MapActions.clear();
                }
                // Sign-out runs for every result and before the deferred completes, also while the
                // success dialog is still showing.
                UserService.INSTANCE.signOut();
                // On failure no dialog appears, so the caller continues at once.
                if (!success) {
                    CompletableDeferred<HandlerResult> channel = fragment.resultChannel;
                    if (channel != null) {
                        channel.complete(HandlerResult.CONTINUE);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // Results are observed on the view lifecycle, so events that arrive after the view is
        // destroyed are not delivered here.
        CoroutineLauncher.observeEvent(((TracksUploadViewModel) viewModelLazy.getValue()).getUploadResults(), getViewLifecycleOwner(), new UploadResultObserver());
        ComponentActivity activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                // The enabled callback takes the back press, so this screen is not popped by it;
                // it only answers CANCEL to the caller. The callback is removed with the view
                // lifecycle.
                dispatcher.addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
                    @Override
                    public final void handleOnBackPressed() {
                        CompletableDeferred<HandlerResult> channel = TracksUploadFragment.this.resultChannel;
                        if (channel != null) {
                            channel.complete(HandlerResult.CANCEL);
                        }
                    }
                });
            }
        }
        ComponentActivity hostActivity = requireActivity();
        ClearMenuProvider menuProvider = new ClearMenuProvider();
        // The menu is emptied only while the view lifecycle is at least RESUMED; the provider is
        // removed when it falls below that state.
        hostActivity.addMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * The upload complete dialog's OK and its cancelling (R8's lambdas AltitudeMode and DismissAction
     * in the first commit): the sign-out waiting on this screen continues.
     */
    private Unit continueSignOut() {
        // Null if called before onCreateView has set the channel; a second completion after an
        // earlier one has no effect.
        CompletableDeferred<HandlerResult> channel = this.resultChannel;
        if (channel != null) {
            channel.complete(HandlerResult.CONTINUE);
        }
        return Unit.INSTANCE;
    }
}
