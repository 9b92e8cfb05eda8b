/*
 * Bottom sheet screen for editing several features at once. It is backed by an
 * EditMultipleViewModel kept in this fragment's own store and built by a factory that needs the
 * activity-scoped SelectionHolder. onCreate installs an EditMultipleSheetPresenter as the main
 * view model's mode on a fresh start and creates the BottomSheetHelper. onCreateView then hands
 * the list to that helper and observes the view model: item lists feed the adapter, and popups
 * grouped by layer open a layer chooser. A chosen popup or feature list configures another view
 * model and navigates the sheet through the helper's controller.
 */
package com.esri.fieldmaps.editing.editmultiple;

import androidx.lifecycle.LiveDataKt;
import app.ui.EventsKt;

import app.util.LifecycleWaiter;
import androidx.lifecycle.FlowLiveDataConversions;


import android.annotation.SuppressLint;
import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import androidx.navigation.ActionOnlyNavDirections;

import app.extensions.FragmentNavigationKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.editmultiple.ActivityFactoryProvider;
import app.editmultiple.ActivityModelProvider;
import app.editmultiple.ActivityStoreOwnerProvider;
import app.editmultiple.ActivityStoreProvider;
import app.editmultiple.ActivityViewModelProvider;
import app.editmultiple.DefaultFactoryProvider;
import app.editmultiple.FragmentFactoryProvider;
import app.editmultiple.FragmentStoreProvider;
import app.editmultiple.FragmentViewModelProvider;
import app.editmultiple.ResetEditFlagAction;
import app.editmultiple.FeaturePopupViewModel;
import app.editmultiple.EditMultipleSheetPresenter;
import app.editmultiple.EditMultipleViewModel;
import app.editmultiple.FeatureSelectionViewModel;
import app.editmultiple.LayerPopupsUpdater;

import app.popup.PopupHistory;
import app.popup.PopupViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import com.esri.account.User;
import com.esri.arcgisruntime.layers.LayerContent;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.fieldmaps.ClickHandler;
import com.esri.fieldmaps.EditToolbarCallbacks;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.R;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.map.MapViewModel;
import app.map.MapNavigationMode;

import selection.SelectionHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;


import app.location2.GnssServices;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.account.UserService;

import app.ui.DataBindingListAdapter;

import app.levelofdetail.ViewModelFactory;

import app.selection.SelectionPopupFragment;
import app.actions.ActionItem;
import app.selection.SelectionPopupViewModel;

import app.databinding2.EditMultipleFragmentBinding;

/**
 * Bottom sheet fragment for editing multiple features.
 */
public final class EditMultipleFragment extends Fragment {
    public static final int  BASE_INDEX = 0;
    /**
     * Created in onCreate and null before that, which is why onCreateView and the observers check
     * it before use.
     */
    public BottomSheetHelper bottomSheetHelper = null;
    public final  ViewModelLazy viewModel$delegate;
    /**
     * Holds the last bottom sheet state reported to BottomSheetStateListener, which compares each
     * new state with it and then overwrites it. Starting at hidden means the first report never
     * counts as leaving the expanded state.
     */
    public int            bottomSheetState  = BottomSheetBehavior.STATE_HIDDEN;

    public EditMultipleFragment() {
        // Runs only when the view model is first created: it resolves the SelectionHolder and
        // wraps it with the application in a ViewModelFactory. requireActivity throws if the
        // fragment is not attached at that moment.
        final class ViewModelFactoryProvider extends Lambda implements Function0 {
            public ViewModelFactoryProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                KClass kClass = Reflection.getOrCreateKotlinClass(SelectionHolder.class);
                EditMultipleFragment fragment = EditMultipleFragment.this;
                // The SelectionHolder comes from its own view-model lazy, whose store, extras and
                // factory are supplied by the three providers given this fragment.
                ViewModelLazy sharedLazy = (ViewModelLazy) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(fragment, kClass, new ActivityStoreOwnerProvider(fragment),
                        new ActivityModelProvider(fragment), new ActivityFactoryProvider(fragment));
                Application application = fragment.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
                SelectionHolder value = (SelectionHolder) sharedLazy.getValue();
                return new ViewModelFactory(application, value);
            }
        }
        // FragmentProvider returns this fragment, so the store owner is the fragment itself. One
        // Lazy feeds both the store and the creation extras, so both come from the same owner.
        ViewModelFactoryProvider viewModelFactoryProvider = new ViewModelFactoryProvider();
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        // Nothing is built here; the view model is created on the first getViewModel call.
        viewModel$delegate = (ViewModelLazy) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EditMultipleViewModel.class), new ViewModelStoreProvider(lazy), new CreationExtrasProvider(lazy), viewModelFactoryProvider);
    }

    /**
     * Returns the cached EditMultipleViewModel, creating it on the first call through the
     * providers wired in the constructor.
     */
    public final EditMultipleViewModel getViewModel() {
        return (EditMultipleViewModel) viewModel$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // When mapHost is not a MainViewModel, mainViewModel stays null and the mode is left
        // unchanged.
        MapViewModel set = getViewModel().mapHost;
        MainViewModel mainViewModel = set instanceof MainViewModel ? (MainViewModel) set : null;

        // This only happens on a fresh creation; when the fragment is restored from a saved bundle
        // the existing mode is kept.
        if (bundle == null) {
            LiveData liveData = mainViewModel != null ? mainViewModel.modeLiveData : null;

            EditToolbarCallbacks value = null;
            if (liveData != null) {
                value = (EditToolbarCallbacks) liveData.getValue();
            }
            // A null mode also fails this check and gets a new presenter; an existing
            // EditMultipleSheetPresenter is kept rather than replaced.
            if (!(value instanceof EditMultipleSheetPresenter)) {
                EditMultipleViewModel viewModel = getViewModel();
                EditMultipleSheetPresenter editMultipleViewModel = new EditMultipleSheetPresenter(viewModel, getViewModel().mapHost);
                MutableLiveData<EditToolbarCallbacks> modeLiveData = mainViewModel != null ? mainViewModel.modeLiveData : null;
                if (modeLiveData != null) {
                    modeLiveData.setValue(editMultipleViewModel);
                }
            }
        }

        Resources resources = getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        // Tablets get no peek height or expanded offset and a sheet that is neither draggable nor
        // hideable. Phones get both dimensions and null for the two flags.
        boolean isTablet = resources.getBoolean(R.bool.isTablet);
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        BottomSheetFragment.SheetController sheetController = FragmentNavigationKt.findBottomSheetNavController(this);
        Integer peekHeight = !isTablet ? Integer.valueOf((int) getResources().getDimension(R.dimen.edit_multiple_peek_height)) : null;
        Integer expandedOffset = !isTablet ? Integer.valueOf((int) getResources().getDimension(R.dimen.edit_multiple_expanded_offset)) : null;
        Boolean isDraggable = isTablet ? Boolean.FALSE : null;
        Boolean isHideable = isTablet ? Boolean.FALSE : null;
        BottomSheetStateListener onStateChanged = new BottomSheetStateListener(this);
        // The helper is built before super.onCreate and takes this fragment's lifecycle and a
        // BottomSheetStateListener for state changes. Its recyclerView is filled in later by
        // onCreateView.
        bottomSheetHelper = new BottomSheetHelper(lifecycle, sheetController, peekHeight, expandedOffset, isDraggable, isHideable, onStateChanged, 128);
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        int bindingFlags = EditMultipleFragmentBinding.NO_VALUE;
        androidx.databinding.DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // The layout is inflated without a parent and not attached; its root is what this method
        // returns.
        EditMultipleFragmentBinding itemListBinding2 = (EditMultipleFragmentBinding) DataBindingUtil.inflate(layoutInflater, R.layout.edit_multiple_fragment, null, false, null);
        Intrinsics.checkNotNullExpressionValue(itemListBinding2, "inflate(inflater)");
        EditMultipleFragmentBinding dataBindingUtil = itemListBinding2;
        dataBindingUtil.setViewModel(getViewModel());
        // The view lifecycle owner lets the layout's LiveData bindings update for as long as the
        // view exists.
        dataBindingUtil.setLifecycleOwner(getViewLifecycleOwner());
        EditMultipleItemAdapter editMultipleAdapter = new EditMultipleItemAdapter();
        RecyclerView listView = dataBindingUtil.listView;
        listView.setAdapter(editMultipleAdapter);
        // If onCreate did not create the helper, the list is simply not linked to it.
        BottomSheetHelper bottomSheetHelper2 = bottomSheetHelper;
        if (bottomSheetHelper2 != null) {
            bottomSheetHelper2.recyclerView = listView;
        }

        // Each new list is diffed into the adapter. The options menu is rebuilt while an activity
        // is attached, so menu items can follow the current list.
        getViewModel().items.observe(getViewLifecycleOwner(), list -> { editMultipleAdapter.submitList((List) list); if (getActivity() != null) getActivity().invalidateOptionsMenu(); });
        // Handles a map of layer content to popups by offering one action per map layer that has
        // an entry and showing a SelectionPopupFragment with those actions. Nothing is shown
        // without an activity or a loaded map.
        final class LayerChooserObserver extends Lambda implements Function1 {
            public LayerChooserObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Map map = (Map) obj;
                Intrinsics.checkNotNullParameter(map, "it");
                int baseIndex = EditMultipleFragment.BASE_INDEX;
                EditMultipleFragment fragment = EditMultipleFragment.this;
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    ArrayList list = new ArrayList<>();
                    ArcGISMap arcGISMap = fragment.getViewModel().mapHost.map.getValue();
                    if (arcGISMap != null) {
                        // Walks the map's layer contents in reversed order and skips those with no
                        // entry. For example, contents A, B, C with entries for A and C give
                        // actions C then A; entries for layers not on the map are ignored.
                        for (Iterator iterator = ((Iterable) CollectionsKt.reversed(LifecycleWaiter.layerContents(arcGISMap))).iterator(); iterator.hasNext();) {
                            LayerContent content = (LayerContent) iterator.next();
                            List popups = (List) map.get(content);
                            if (popups != null) {
                                String name = content.getName();
                                Intrinsics.checkNotNullExpressionValue(name, "layer.name");
                                // Each action hands the layer and its popups to LayerPopupsUpdater
                                // for when that item is picked.
                                LayerPopupsUpdater action = new LayerPopupsUpdater(fragment, content, popups);
                                list.add(new ActionItem(name, null, null, null, null, action));
                            }
                        }
                        // The chooser view model gets its title and items before the dialog is
                        // created and shown.
                        ViewModelLazy chooserLazy = (ViewModelLazy) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(SelectionPopupViewModel.class), new ActivityStoreProvider(fragment),
                                new ActivityViewModelProvider(fragment), new DefaultFactoryProvider(fragment));
                        SelectionPopupViewModel chooserViewModel = (SelectionPopupViewModel) chooserLazy.getValue();
                        String string = fragment.getResources().getString(R.string.choose_layer_prompt);
                        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.choose_layer_prompt)");
                        chooserViewModel.setTitle(string);
                        SelectionPopupViewModel chooserViewModel1 = (SelectionPopupViewModel) chooserLazy.getValue();
                        chooserViewModel1.setItems(list);
                        SelectionPopupFragment dialog = new SelectionPopupFragment();
                        // Selections from the dialog run ResetEditFlagAction, observed with this
                        // fragment's view lifecycle.
                        LiveDataKt.observe(dialog.getSelection(), fragment.getViewLifecycleOwner(), new ResetEditFlagAction(fragment));
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "activity.supportFragmentManager");
                        // The dialog is shown on the activity's fragment manager, not a child
                        // manager, under the tag recentURI.
                        dialog.show(fragmentManager, "recentURI");
                    }
                }
                return Unit.INSTANCE;
            }
        }
        EventsKt.observeEvent(getViewModel().popupsByLayerLive, getViewLifecycleOwner(), new LayerChooserObserver());
        // Opens a selected popup, which requires a signed-in user. The PopupViewModel gets this
        // map host, a new PopupHistory for the popup, ZoomTo navigation, the GNSS location state,
        // the user's unit system and the view model's popup listener, and then the sheet navigates
        // to the popup container.
        final class PopupObserver extends Lambda implements Function1 {
            public PopupObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Popup popup = (Popup) obj;
                Intrinsics.checkNotNullParameter(popup, "it");
                int baseIndex = EditMultipleFragment.BASE_INDEX;
                EditMultipleFragment fragment = EditMultipleFragment.this;
                UserService accountSession = UserService.INSTANCE;
                User user = UserService.getCurrentUser();
                // Without a current user the popup is not opened; IllegalArgumentException is
                // thrown out of the observer.
                if (user == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                // The unit system flow is turned into LiveData for the popup view model.
                LiveData userState = FlowLiveDataConversions.asLiveData(user.getUserSettings().unitSystem);
                // ViewModelLazy caches its value, so the repeated getValue calls below all set
                // fields on one PopupViewModel instance.
                ViewModelLazy popupLazy = (ViewModelLazy) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(PopupViewModel.class), new app.editmultiple.ViewModelStoreProvider(fragment),
                        new app.editmultiple.ViewModelFactoryProvider(fragment), new FragmentFactoryProvider(fragment));
                ((PopupViewModel) popupLazy.getValue()).mapViewModel = fragment.getViewModel().mapHost;
                ((PopupViewModel) popupLazy.getValue()).popupHistory = new PopupHistory(popup, null);
                ((PopupViewModel) popupLazy.getValue()).navigationMode = MapNavigationMode.ZoomTo;
                ((PopupViewModel) popupLazy.getValue()).locationFix = GnssServices.locationState;
                ((PopupViewModel) popupLazy.getValue()).unitSystem = userState;
                ((PopupViewModel) popupLazy.getValue()).popupCallbacks = fragment.getViewModel().popupListener;
                // Navigation happens only when both the helper and its controller exist; otherwise
                // the popup view model is configured but the sheet does not move.
                BottomSheetHelper helper = fragment.bottomSheetHelper;
                if (helper != null) {
                    BottomSheetFragment.SheetController controller = helper.sheetController;
                    if (controller != null) {
                        controller.navigateTo(new ActionOnlyNavDirections(R.id.action_editMultipleFragment_to_popupContainerFragment),
                                false);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        EventsKt.observeEvent(getViewModel().selectedPopupLive, getViewLifecycleOwner(), new PopupObserver());
        // Handles a selected feature list. It gives FeatureSelectionViewModel the list and the
        // main view model, or null when mapHost is not one, then navigates the sheet to
        // multiVelmeZaFragment.
        final class MultiVelmeZaObserver extends Lambda implements Function1 {
            public MultiVelmeZaObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                KClass kClass = Reflection.getOrCreateKotlinClass(FeatureSelectionViewModel.class);
                EditMultipleFragment fragment = EditMultipleFragment.this;
                ViewModelLazy formLazy = (ViewModelLazy) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(fragment, kClass, new FragmentStoreProvider(fragment), new FragmentViewModelProvider(fragment),
                        new ActivityFactoryProvider(fragment));
                ((FeatureSelectionViewModel) formLazy.getValue()).features = list;
                FeatureSelectionViewModel value = (FeatureSelectionViewModel) formLazy.getValue();
                int baseIndex = EditMultipleFragment.BASE_INDEX;
                MapViewModel mapHost = fragment.getViewModel().mapHost;
                // A mapHost of another type leaves manager null.
                value.manager = mapHost instanceof MainViewModel ? (MainViewModel) mapHost : null;
                BottomSheetHelper helper = fragment.bottomSheetHelper;
                if (helper != null) {
                    BottomSheetFragment.SheetController controller = helper.sheetController;
                    if (controller != null) {
                        controller.navigateTo(new ActionOnlyNavDirections(R.id.action_editMultipleFragment_to_multiVelmeZaFragment),
                                false);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        EventsKt.observeEvent(getViewModel().selectedFeaturesLive, getViewLifecycleOwner(), new MultiVelmeZaObserver());
        // Clicks on the container are passed to a ClickHandler built with this fragment.
        ClickHandler inst4 = new ClickHandler(this, 2);
        dataBindingUtil.container.setOnClickListener(inst4);
        // Called on every view creation, after all of the observers above are registered.
        getViewModel().selectFeaturesOnMap();

        View root = dataBindingUtil.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Built inside onCreateView because its constructor reads the view lifecycle owner; lists are
     * diffed with ItemDiffCallback.
     */
    public final class EditMultipleItemAdapter extends DataBindingListAdapter<FeaturePopupViewModel> {
        public EditMultipleItemAdapter() {
            super(EditMultipleFragment.this.getViewLifecycleOwner(), 2, new EditMultipleFragment.ItemDiffCallback());
        }

        /**
         * Every row uses the same layout, whatever its position.
         */
        @Override
        public final int getItemViewType(int i) {
            return R.layout.edit_multiple_item;
        }
    }

    /**
     * Compares items by reference and their contents by equality.
     */
    public static final class ItemDiffCallback<T> extends DiffUtil.ItemCallback<T> {
        @Override
        @SuppressLint("DiffUtilEquals")
        public final boolean areContentsTheSame(T oldItem, T newItem) {
            return oldItem == newItem;
        }

        @Override
        public final boolean areItemsTheSame(T oldItem, T newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }
}
