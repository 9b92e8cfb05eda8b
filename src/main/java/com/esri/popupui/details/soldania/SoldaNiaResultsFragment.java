/*
 * Shows results as a tab-filtered list of section headers, features and trace results, and mirrors
 * them on the shared map. The constructor wires lazies so the fragment's own view model is built,
 * on the first getViewModel call, from a factory that resolves a shared PopupDetailsViewModel.
 * onCreate makes that first call while it resets the map's overlays. onCreateView binds the
 * layout, tabs, list and observers and adds three result overlays, which onDestroyView removes.
 * onResume and onPause select and clear the feature graphics, and picking a feature sends its
 * popup to the view model's popup listener.
 */
package com.esri.popupui.details.soldania;

import app.editing.AppViewModelFactory;
import app.editing.CoroutineLauncher;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import app.binding2.ScreenBinding;
import app.browse3.ObserverCallback;
import app.extensions.FragmentNavigationKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import app.map.MapViewModel;
import app.portal.FeatureExtensions;
import app.ui.DataBindingListAdapter;
import app.ui.TitledToggleItem;

import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.fieldmaps.CallbackObserver;
import com.esri.utilities.bottomsheet.BottomSheetHelper;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import popupui.soldania.FeatureItemViewModel;
import popupui.soldania.PopupDetailsViewModel;
import popupui.soldania.TraceResultItem;
import popupui.soldania.SoldaNiaActivityStore;
import popupui.soldania.SoldaNiaDefaultFactory;
import popupui.soldania.SoldaNiaResultsViewModel;
import popupui.soldania.SoldaNiaStoreOwner;
import popupui.soldania.SectionList;
import java.util.ArrayList;
import java.util.List;

import java.security.InvalidParameterException;

/**
 * SoldaNiaResultsFragment displays utility network results as a list of selectable items.
 */
public final class SoldaNiaResultsFragment extends Fragment {

  public static final int DEFAULT_INDEX;

  /**
   * The view model containing application logic.
   */
  public final ViewModelLazy viewModel;

  /**
   * Helper formatting features of the parent sheet for usage while inside view.
   */
  @Nullable
  public BottomSheetHelper bottomSheetHelper;

  static {
    DEFAULT_INDEX = 0;
  }

  /**
   * Nothing is built here; each piece is a lazy or a producer. The view model and its factory come
   * into being on the first getViewModel call, which needs an attached activity because the
   * factory calls requireActivity.
   */
  public SoldaNiaResultsFragment() {
    super();
    // Builds the view model factory from the shared view model.
    final class FactoryProducer extends Lambda implements Function0 {
      public FactoryProducer() {
        super(0);
      }

      @Override
      public final Object invoke() {
        KClass<PopupDetailsViewModel> sharedViewModelClass = Reflection.getOrCreateKotlinClass(PopupDetailsViewModel.class);
        SoldaNiaResultsFragment fragment = SoldaNiaResultsFragment.this;
        // ViewModelLazy calls this only when it has no cached view model and must build one. The
        // PopupDetailsViewModel resolved here is passed with the application to
        // AppViewModelFactory, which then builds the SoldaNiaResultsViewModel.
        ViewModelLazy sharedViewModel =
            (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
                fragment,
                sharedViewModelClass,
                new SoldaNiaStoreOwner(fragment),
                new SoldaNiaActivityStore(fragment),
                new SoldaNiaDefaultFactory(fragment));
        Application application = fragment.requireActivity().getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
        PopupDetailsViewModel value = (PopupDetailsViewModel) sharedViewModel.getValue();
        return new AppViewModelFactory(application, value);
      }
    }
    var stateProvider = new FactoryProducer();
    var ownerProvider = new SoldaNiaResultsFragment$FragmentOwnerProvider(this);
    // LazyThreadSafetyMode.NONE resolves the owner without locking, so it should be read from one
    // thread only. The store provider and the extras provider share this single lazy.
    Lazy ownerLazy =
        LazyKt.lazy(
            LazyThreadSafetyMode.NONE,
            new SoldaNiaResultsFragment$ViewModelStoreOwnerProvider(ownerProvider));
    viewModel =
        (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(SoldaNiaResultsViewModel.class),
            new SoldaNiaResultsFragment$ViewModelStoreProvider(ownerLazy),
            new SoldaNiaResultsFragment$CreationExtrasProvider(ownerLazy),
            stateProvider);
  }

  /**
   * Sets up the parent sheet helper and resets the graphics overlays of the shared map.
   */
  @Override
  public final void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The helper must exist before onCreateView gives it the recycler view. The peek height
    // dimension is a pixel float that the cast truncates, so 120.7 becomes 120.
    bottomSheetHelper = new BottomSheetHelper(getLifecycle(), FragmentNavigationKt.findBottomSheetNavController(this),
        (int) getResources().getDimension(com.esri.fieldmaps.R.dimen.popup_peek_height), null, null, null, null, 248);
    // This first getViewModel call builds the view model here, so the factory's requireActivity
    // runs while the fragment is already attached.
    MapViewModel mapViewModel = getViewModel().getMapViewModel();
    // The map's graphics overlays are reset before onCreateView adds the three result overlays.
    // onDestroyView removes the same three.
    mapViewModel.resetGraphicsOverlays();
  }

  /**
   * Inflates the view and binds it to the view model.
   */
  @Override
  @NonNull
  public final View onCreateView(
          @NonNull LayoutInflater initialInflater,
          @Nullable ViewGroup container,
          @Nullable Bundle savedInstanceState) {
    var binding = ScreenBinding.inflate(initialInflater, container, false);
    binding.setLifecycleOwner(getViewLifecycleOwner()); // set lifecycle
    binding.setViewModel(getViewModel());
    binding.actionButton.setOnClickListener(view -> {
      // On phones a sheet not half-expanded (state 6) is cycled first; then back to the popup
      // below in the sheet, else the sheet hides.
      BottomSheetHelper helper = bottomSheetHelper;
      // Does nothing when the helper or its sheet controller is missing.
      if (helper != null && helper.sheetController != null) {
        if (!getResources().getBoolean(com.esri.fieldmaps.R.bool.isTablet) && helper.sheetController.getState() != BottomSheetBehavior.STATE_HALF_EXPANDED) {
          helper.sheetController.cycleSheetState();
        }
        helper.sheetController.onBackPressed(true);
      }
    });
    {
      // Only a newly selected tab changes the filter; reselecting the current tab or leaving one
      // has no effect.
      var listener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabSelected(@Nullable TabLayout.Tab tab) {
          if (tab != null) {
            var position = tab.getPosition();
            // The zero-based tab position is used directly as the filter value, so the first tab
            // sets 0 and the third sets 2.
            getViewModel().getFilterMode().setValue(position);
          }
        }
      };
      binding.tabLayout.addOnTabSelectedListener(listener);
    }

    {
      var helper = bottomSheetHelper;
      if (helper != null) helper.recyclerView = binding.recyclerView;
    }
    // The adapter's constructor reads the view lifecycle owner, which only exists from
    // onCreateView onward, so the adapter is built here and not in the constructor.
    var resultsAdapter = new ResultsAdapter();
    binding.recyclerView.setAdapter(resultsAdapter);
    getViewModel().getDisplayedSections().observe(
        getViewLifecycleOwner(),
        sections -> {
          // Each section shows as its header followed by its items.
          List<Object> rows = new ArrayList<>();
          // The sections are flattened in order: section A with two items and section B with one
          // give the rows A, a1, a2, B, b1. Each row must be a type that
          // ResultsAdapter.getItemViewType accepts.
          for (SectionList section : sections) {
            rows.add(section.header);
            rows.addAll(section.items);
          }
          // Each emission replaces the shown rows with the new flattened list, and an empty
          // section list yields an empty list.
          resultsAdapter.submitList(rows);
        });
    getViewModel().isLoading().observe(
        getViewLifecycleOwner(),
        new ObserverCallback(this, 11));
    getViewModel().getLocationFix().observe(
        getViewLifecycleOwner(),
        new CallbackObserver(this, 14));

    // Shows the popup of a feature picked from the results.
    class FeaturePopupShower extends Lambda implements Function1 {
      public FeaturePopupShower() {
        super(1);
      }

      /**
       * Casts the event value to ArcGISFeature, so any other payload throws ClassCastException.
       * The popup pairs the feature with its resolved popup definition and is passed to the popup
       * listener together with the view model's popup controller.
       */
      @Override
      public final Object invoke(Object item) {
        ArcGISFeature feature = (ArcGISFeature) item;
        int defaultIndex = SoldaNiaResultsFragment.DEFAULT_INDEX;
        SoldaNiaResultsFragment fragment = SoldaNiaResultsFragment.this;
        fragment.getViewModel().getPopupListener().onPopupUpdated(
            new Popup(feature, FeatureExtensions.resolvePopupDefinition(feature)),
            fragment.getViewModel().getPopupController());
        return Unit.INSTANCE;
      }
    }

    CoroutineLauncher.observeEvent(getViewModel().getFeatureResult(), getViewLifecycleOwner(), new FeaturePopupShower());
    SoldaNiaResultsViewModel resultsViewModel = getViewModel();
    MapViewModel mapViewModel = resultsViewModel.getMapViewModel();
    // The overlays are added on every view creation, after the reset made once in onCreate, so
    // each add here is matched by one removal in onDestroyView.
    mapViewModel.addGraphicsOverlay(resultsViewModel.getContentsOverlay());
    mapViewModel.addGraphicsOverlay(resultsViewModel.getFeatureOverlay());
    mapViewModel.addGraphicsOverlay(resultsViewModel.getTraceOverlay());
    return binding.getRoot();
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Every graphic in the feature overlay is selected each time the fragment resumes, which
    // follows each creation of the view; onPause clears this selection.
    GraphicsOverlay overlay = getViewModel().getFeatureOverlay();
    overlay.selectGraphics(overlay.getGraphics());
  }

  @Override
  public final void onDestroyView() {
    SoldaNiaResultsViewModel resultsViewModel = getViewModel();
    GraphicsOverlay resultsOverlay = resultsViewModel.getContentsOverlay();
    MapViewModel mapViewModel = resultsViewModel.getMapViewModel();
    // Removal runs before super.onDestroyView and mirrors the three adds in onCreateView, so a
    // view recreated later adds each overlay again from the same starting point.
    mapViewModel.removeGraphicsOverlay(resultsOverlay);
    mapViewModel.removeGraphicsOverlay(resultsViewModel.getFeatureOverlay());
    mapViewModel.removeGraphicsOverlay(resultsViewModel.getTraceOverlay());
    super.onDestroyView();
  }

  @Override
  public final void onPause() {
    // Clearing before super.onPause undoes the selection made in onResume, so the feature graphics
    // stay selected only while the fragment is resumed.
    getViewModel().getFeatureOverlay().clearSelection();
    super.onPause();
  }

  @NonNull
  public final SoldaNiaResultsViewModel getViewModel() {
    // The first call, made in onCreate, builds the view model through the constructor's lazies;
    // later calls return the cached instance.
    return (SoldaNiaResultsViewModel) viewModel.getValue();
  }

  public final class ResultsAdapter extends DataBindingListAdapter<Object> {

    public ResultsAdapter() {
      super(SoldaNiaResultsFragment.this.getViewLifecycleOwner(), 2);
    }

    @LayoutRes
    @Override
    public final int getItemViewType(int position) {
      // Each accepted row type maps to a fixed layout, which also serves as its view type. Null or
      // any other row type falls out of the switch and throws InvalidParameterException.
      switch (getItem(position)) {
        case TitledToggleItem titledToggleItem -> {
          return com.esri.fieldmaps.R.layout.utility_network_results_list_header;
        }
        case FeatureItemViewModel featureItemViewModel -> {
          return com.esri.fieldmaps.R.layout.utility_network_feature_item;
        }
        case TraceResultItem traceResultItem -> {
          return com.esri.fieldmaps.R.layout.utility_network_function_item;
        }
        case null, default -> {
        }
      }
      throw new InvalidParameterException();
    }
  }
}
