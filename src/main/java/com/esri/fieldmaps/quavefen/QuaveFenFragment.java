/*
 * Shows GPS and location details as a dialog, listing field items from a QuaveFenSheetViewModel
 * kept in this fragment's ViewModelStore. That sheet model is built by a ViewModelFactory that
 * wraps a QuaveFenViewModel, which is obtained through its own store, extras and factory lambdas.
 * onCreateView binds the model, fills the adapter from the items LiveData, and watches two event
 * streams. Toggles of the track-my-location switch go to TrackMyLocationHandler, which changes the
 * current user's tracking settings. Yes/no prompt requests are shown through CoroutineLauncher.
 * onCreateDialog sets the window animation style.
 */
package com.esri.fieldmaps.quavefen;

import app.editing.CoroutineLauncher;
import app.editing.ViewModelFactory;

import androidx.lifecycle.LifecycleOwnerKt;

import app.account.UserService;

import app.alvevex.RaldetorManager;
import app.alvevex.MapRequirement;

import app.quavefen.DefaultViewModelFactoryProducer;
import app.quavefen.EmptyFieldItem;
import app.quavefen.FragmentCreationExtrasLambda;
import app.quavefen.ActivityViewModelStoreLambda;
import app.quavefen.FieldItem;
import app.quavefen.QuaveFenViewModel;
import app.quavefen.QuaveFenSheetViewModel;
import app.quavefen.GpsFieldItem;
import app.quavefen.GpsMutableFieldItem;
import app.quavefen.LocationAlertsStatusItem;
import app.quavefen.LocationSettingsViewModel;
import app.quavefen.TrackMyLocationItemCheckedInfo;
import app.quavefen.TrackMyLocationViewModel;
import app.quavefen.TracksItemTapContinuationKt;

import app.picker.YesNoPromptInfo;

import app.util2.ContextUtils;

import app.settings3.SettingsRepository;

import app.databinding2.QuaveFenBinding;
import app.databinding2.GpsDetailsFragmentBinding;

import kotlin.NoWhenBranchMatchedException;

import app.featureutils.ResultKt;

import app.ui.DataBindingListAdapter;

import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.esri.account.User;
import com.esri.fieldmaps.CallbackObserver;
import com.esri.fieldmaps.ClickHandler;
import com.esri.fieldmaps.R;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

public final class QuaveFenFragment extends DialogFragment {
    public static final int ZERO_INDEX = 0;

    /**
     * Read through getDetailsViewModel; its store is this fragment's own, so the sheet model goes
     * away with the fragment's ViewModelStore.
     */
    public final ViewModelLazy detailsViewModel;

    public QuaveFenFragment() {
        // Builds the factory from the activity-scoped location view model
        final class FactoryProducer extends Lambda implements Function0 {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                KClass kotlinClass = Reflection.getOrCreateKotlinClass(QuaveFenViewModel.class);
                QuaveFenFragment fragment = QuaveFenFragment.this;
                // getValue runs right away, so the QuaveFenViewModel is created or fetched
                // whenever this producer runs, which is only when the sheet model is not in the
                // store yet.
                QuaveFenViewModel value = (QuaveFenViewModel) ResultKt.createViewModelLazy(fragment, kotlinClass,
                        new ActivityViewModelStoreLambda(fragment), new FragmentCreationExtrasLambda(fragment),
                        new DefaultViewModelFactoryProducer(fragment)).getValue();
                // requireActivity throws if the fragment is not attached, so the producer may only
                // run while attached.
                Application application = fragment.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
                return new ViewModelFactory(value, application);
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        QuaveFenFragment$OwnerFragmentProvider ownerProvider = new QuaveFenFragment$OwnerFragmentProvider(this);
        // LazyThreadSafetyMode.NONE does no locking, so this lazy must be read from a single
        // thread. The store provider and the extras provider share it and see the same owner.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new QuaveFenFragment$ViewModelStoreProvider(ownerProvider));
        detailsViewModel = ResultKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(QuaveFenSheetViewModel.class),
                new QuaveFenFragment$OwnerViewModelStoreProvider(ownerLazy), new QuaveFenFragment$OwnerCreationExtrasProvider(ownerLazy),
                factoryProducer);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The style is set before super.onCreate, well before onCreateDialog, where DialogFragment
        // applies it when it builds the dialog.
        setStyle(STYLE_NO_TITLE, R.style.DialogFragmentTheme);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter((Object) inflater, "inflater");
        int bindingType = GpsDetailsFragmentBinding.NO_VALUE;
        androidx.databinding.DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        QuaveFenBinding binding = (QuaveFenBinding) DataBindingUtil.inflate(inflater,
                R.layout.gps_details_fragment, null, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
        // The lifecycle owner is set so that LiveData expressions in the layout follow the view
        // lifecycle once the view model is bound.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(getDetailsViewModel());
        ClickHandler clickHandler = new ClickHandler(this, 4);
        // The toolbar's navigation icon is handled by ClickHandler, which is bound to this
        // fragment.
        binding.toolbar.setNavigationOnClickListener(clickHandler);
        // Built here, not earlier, because the adapter's constructor needs the view lifecycle
        // owner.
        QuaveFenAdapter fragmentAdapter = new QuaveFenAdapter();
        RecyclerView recyclerView = binding.listView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.quaveFenRecyclerView");
        recyclerView.setAdapter(fragmentAdapter);
        // Each items value reaches the adapter through a CallbackObserver that holds the adapter;
        // the view lifecycle owner removes this observer when the view is destroyed.
        getDetailsViewModel().items.observe(getViewLifecycleOwner(), new CallbackObserver(fragmentAdapter, 3));
        // Reacts to the "track my location" switch being toggled
        final class TrackMyLocationHandler extends Lambda implements Function1 {
            public TrackMyLocationHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                TrackMyLocationItemCheckedInfo info = (TrackMyLocationItemCheckedInfo) value;
                Intrinsics.checkNotNullParameter(info, "info");
                int zeroIndex = QuaveFenFragment.ZERO_INDEX;
                QuaveFenFragment fragment = QuaveFenFragment.this;
                UserService userService = UserService.INSTANCE;
                // With no current user (null), the toggle is ignored and nothing changes.
                User user = UserService.getCurrentUser();
                if (user != null) {
                    SettingsRepository tracker = user.getUserSettings();
                    StateFlow trackingEnabled = tracker.trackingEnabledState;
                    boolean checked = info.checked;
                    // alertsRequired starts at 1 and is cleared only inside the labelled block
                    // below; its value decides whether that block exits early to the shared
                    // switch-off at the end.
                    int alertsRequired = 1;
                    // These guards apply only when the switch is turned off, and each one can
                    // return early and leave all settings as they were.
                    if (!checked) {
                        RaldetorManager alvevex = user.raldetorManager;
                        List feeds;
                        int hasFeeds;
                        // hasFeeds is 1 only if the raldetor manager exists and its alvevex list
                        // is non-null and non-empty; with feeds present and raldetor tracking off,
                        // the switch-off is ignored.
                        if (alvevex != null && (feeds = alvevex.alvevex) != null && !feeds.isEmpty()) {
                            hasFeeds = 1;
                        } else {
                            hasFeeds = 0;
                        }
                        if (hasFeeds != 0 && !(Boolean) tracker.raldetorTrackingEnabledState.getValue()) {
                            return Unit.INSTANCE;
                        }
                        // If the map requirement is MapRequiresTrackingAndLocationAlerts and
                        // tracking is already off, the switch-off is also ignored when the manager
                        // reports isTracking false. A null manager or a null flow leaves alertsOff
                        // at 0, and processing goes on.
                        if (fragment.getDetailsViewModel().settingsRepository.mapRequirement == MapRequirement.MapRequiresTrackingAndLocationAlerts
                                && !(Boolean) trackingEnabled.getValue()) {
                            RaldetorManager manager = user.raldetorManager;
                            StateFlow alertsEnabled;
                            int alertsOff;
                            if (manager != null && (alertsEnabled = manager.isTracking) != null && !(Boolean) alertsEnabled.getValue()) {
                                alertsOff = 1;
                            } else {
                                alertsOff = 0;
                            }
                            if (alertsOff != 0) {
                                return Unit.INSTANCE;
                            }
                        }
                    }
                    // break handled jumps to the shared switch-off after this block; every other
                    // path inside the block returns directly.
                    handled: {
                        // Only when isTrackingRequired is false does the toggle act on the
                        // tracking setting by itself.
                        if (!ContextUtils.isTrackingRequired(user)) {
                            if (fragment.getDetailsViewModel().settingsRepository.mapRequirement == MapRequirement.MapRequiresTrackingAndLocationAlerts) {
                                RaldetorManager manager = user.raldetorManager;
                                StateFlow alertsEnabled;
                                // alertsRequired stays 1 only if the manager, its isTracking flow
                                // and a true value are all present; in that case the block is left
                                // and the code below treats the toggle as if tracking were
                                // required.
                                if (manager == null || (alertsEnabled = manager.isTracking) == null || !(Boolean) alertsEnabled.getValue()) {
                                    alertsRequired = 0;
                                }
                                if (alertsRequired != 0) {
                                    break handled;
                                }
                            }
                            // Turning the switch off while tracking is on just clears tracking;
                            // raldetor tracking is left as it is on this path.
                            if (!checked && (Boolean) trackingEnabled.getValue()) {
                                tracker.setTrackingEnabled(false);
                                return Unit.INSTANCE;
                            }
                            if (checked && !(Boolean) trackingEnabled.getValue()) {
                                // Turning on runs tracksItemTapContinuation in the fragment's
                                // lifecycle scope, so that work is cancelled if the fragment is
                                // destroyed. If tracking is already on, the toggle does nothing.
                                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null,
                                        (scope, continuation) -> TracksItemTapContinuationKt.tracksItemTapContinuation(fragment, tracker, info.item, continuation), 3);
                            }
                            return Unit.INSTANCE;
                        }
                    }
                    // Reached when tracking is required, or when the map needs tracking and alerts
                    // and isTracking is true. Unchecking first turns off raldetor tracking, then
                    // tracking; checking changes nothing here. For example, unchecking while
                    // isTrackingRequired is true and the early guards pass clears both settings.
                    if (!checked) {
                        tracker.setRaldetorTrackingEnabled(false);
                        tracker.setTrackingEnabled(false);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // Events are observed with the view lifecycle owner, so toggles arriving after
        // onDestroyView are not handled by this view's handler.
        CoroutineLauncher.observeEvent(getDetailsViewModel().trackMyLocationEvents, getViewLifecycleOwner(), new TrackMyLocationHandler());
        final class PromptHandler extends Lambda implements Function1 {
            public PromptHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                YesNoPromptInfo prompt = (YesNoPromptInfo) value;
                Intrinsics.checkNotNullParameter(prompt, "prompt");
                // Each prompt request from the view model is shown as a yes/no dialog owned by
                // this fragment.
                CoroutineLauncher.showYesNoPrompt(QuaveFenFragment.this, prompt);
                return Unit.INSTANCE;
            }
        }
        CoroutineLauncher.observeEvent(getDetailsViewModel().promptEvents, getViewLifecycleOwner(), new PromptHandler());
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // getWindow can return null; in that case the dialog keeps its default animations.
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        if (attributes != null) {
            attributes.windowAnimations = R.style.DialogAnimationUpDown;
        }
        return dialog;
    }

    public final QuaveFenSheetViewModel getDetailsViewModel() {
        return (QuaveFenSheetViewModel) detailsViewModel.getValue();
    }

    /**
     * List adapter for the details rows, with one layout per FieldItem kind.
     */
    public final class QuaveFenAdapter extends DataBindingListAdapter<FieldItem> {
        public QuaveFenAdapter() {
            // Calls getViewLifecycleOwner, so it can only be built once the view exists.
            super(QuaveFenFragment.this.getViewLifecycleOwner(), 2);
        }

        @Override
        public final int getItemViewType(int position) {
            // The classes are checked in order and the first match decides the layout id, which is
            // also the view type.
            FieldItem item = (FieldItem) getItem(position);
            if (item instanceof TrackMyLocationViewModel) {
                return R.layout.track_my_location_item;
            }
            if (item instanceof GpsFieldItem) {
                return R.layout.gps_field_item;
            }
            if (item instanceof GpsMutableFieldItem) {
                return R.layout.gps_mutable_field_item;
            }
            if (item instanceof EmptyFieldItem) {
                return R.layout.gps_details_separator;
            }
            if (item instanceof LocationSettingsViewModel) {
                return R.layout.location_alerts_item;
            }
            if (item instanceof LocationAlertsStatusItem) {
                return R.layout.location_alerts_status_item;
            }
            // Any other FieldItem type throws here, so a new item type needs its own branch and
            // layout in this method.
            throw new NoWhenBranchMatchedException();
        }
    }
}
