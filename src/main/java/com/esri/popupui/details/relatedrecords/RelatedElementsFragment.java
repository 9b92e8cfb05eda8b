/*
 * Shows the elements related to a popup's geo element in a bottom-sheet list, and reloads them
 * each time its view is created. The constructor only wires lazies: the fragment's own view model
 * is built in its own store on the first getViewModel call. It comes from a factory that first
 * resolves a shared RelatedElementsState view model. onCreate creates the sheet helper;
 * onCreateView binds the layout, gives the helper the list, starts the observers, clears the
 * selection, launches the reload and selects the popup's geo element.
 */
package com.esri.popupui.details.relatedrecords;

import app.editing.AppViewModelFactory;
import app.editing.CoroutineLauncher;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import app.binding2.AbstractPlaylistBinding;
import app.encoding.ViewModelScopeKt;
import app.extensions.FragmentNavigationKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import app.relatedrecords.FragmentModelStore;
import app.relatedrecords.RelatedItem;
import app.relatedrecords.RelatedElementsState;
import app.relatedrecords.RelatedElementsViewModel;
import app.relatedrecords.ReloadElementsJob;
import app.relatedrecords.ViewModelFactoryProvider;
import app.relatedrecords.ViewModelStoreProvider;
import app.ui.DataBindingListAdapter;

import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.fieldmaps.ClickHandler;
import com.esri.fieldmaps.FragmentObserverDispatcher;
import com.esri.utilities.bottomsheet.BottomSheetHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.coroutines.Dispatchers;
import app.ui.observers.ObserverDispatcher;

/** Presents the list of elements related to a popup's geo element. */
public final class RelatedElementsFragment extends Fragment {

  /** The core view model associated with this view. */
  public final ViewModelLazy viewModel;

  public static final int DEFAULT_INDEX;

  /** Helper formatting features of the parent sheet for usage while inside view. */
  @Nullable public BottomSheetHelper bottomSheetHelper;

  static {
    DEFAULT_INDEX = 0;
  }

  /**
   * Nothing is created here; each piece is a lazy or a producer. The view model and its factory
   * appear on the first getViewModel call, which needs the fragment attached to an activity
   * because the factory calls requireActivity.
   */
  public RelatedElementsFragment() {
    super();
    // Builds the view model factory from the shared view model.
    final class FactoryProducer extends Lambda implements Function0 {
      public FactoryProducer() {
        super(0);
      }

      @Override
      public final Object invoke() {
        // ViewModelLazy calls this only when it has no cached view model and must build one. The
        // RelatedElementsState fetched here is passed with the application to AppViewModelFactory,
        // which then builds the RelatedElementsViewModel.
        KClass<RelatedElementsState> sharedViewModelClass =
            Reflection.getOrCreateKotlinClass(RelatedElementsState.class);
        RelatedElementsFragment fragment = RelatedElementsFragment.this;
        ViewModelLazy sharedViewModel =
            (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
                fragment,
                sharedViewModelClass,
                new ViewModelStoreProvider(fragment),
                new FragmentModelStore(fragment),
                new ViewModelFactoryProvider(fragment));
        Application application = fragment.requireActivity().getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
        RelatedElementsState value = (RelatedElementsState) sharedViewModel.getValue();
        return new AppViewModelFactory(application, value);
      }
    }
    var viewModelFactoryProvider = new FactoryProducer();
    var ownerProvider = new RelatedElementsFragment$FragmentOwnerProvider(this);
    // LazyThreadSafetyMode.NONE resolves the owner without locking, so it should be read from one
    // thread only. The store provider and the extras provider both read this single lazy.
    Lazy ownerLazy =
        LazyKt.lazy(
            LazyThreadSafetyMode.NONE,
            new RelatedElementsFragment$ViewModelStoreOwnerProvider(ownerProvider));
    // The arguments are the store, extras and factory producers. ViewModelLazy calls all three
    // together when it first builds the view model, then caches that instance.
    viewModel =
        (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(RelatedElementsViewModel.class),
            new RelatedElementsFragment$ViewModelStoreProvider(ownerLazy),
            new RelatedElementsFragment$CreationExtrasProvider(ownerLazy),
            viewModelFactoryProvider);
  }

  /** Creates the [BottomSheetHelper] for the parent sheet. */
  @Override
  public final void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    var lifecycle = getLifecycle();
    Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
    var navController = FragmentNavigationKt.findBottomSheetNavController(this);
    // getDimension returns pixels as a float, and the cast truncates it, so 120.7 becomes 120.
    Integer peekHeight =
        (int) getResources().getDimension(com.esri.fieldmaps.R.dimen.popup_peek_height);
    // The helper is built in onCreate, before onCreateView, which relies on it already existing
    // when it hands over the recycler view.
    bottomSheetHelper = new BottomSheetHelper(lifecycle, navController, peekHeight, null, null, null, null, 248);
  }

  /** Inflates the view, binds the view model and wires up listeners and observers. */
  @NonNull
  @Override
  public final View onCreateView(
      @NonNull LayoutInflater defaultInflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {

    var binding = AbstractPlaylistBinding.inflate(defaultInflater, container, false);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
    // With the view lifecycle owner set, data-bound LiveData stops updating the layout once the
    // view is destroyed, even while the fragment itself lives on.
    binding.setLifecycleOwner(getViewLifecycleOwner()); // set lifecycle
    binding.bindViewModel(getViewModel());
    {
      var helper = bottomSheetHelper;
      if (helper != null) helper.recyclerView = binding.mRecyclerView;
    }
    // The adapter's constructor calls getViewLifecycleOwner, which throws before the view
    // lifecycle exists, so the adapter can only be built from onCreateView onward.
    var relatedRecordsAdapter = new RelatedRecordsAdapter();
    binding.mRecyclerView.setAdapter(relatedRecordsAdapter);
    binding.mSecondaryButton.setOnClickListener(new ClickHandler(this, 20));
    binding.mRootLayout.setOnClickListener(view -> dismissSheet());
    getViewModel()
        .elements
        .observe(getViewLifecycleOwner(), new ObserverDispatcher(relatedRecordsAdapter, 20));
    getViewModel()
        .featureSource
        .observe(getViewLifecycleOwner(), new FragmentObserverDispatcher(this, 14));
    // Clear the selection and reload the related elements.
    var viewModel = getViewModel();
    {
      // The selection is cleared and the busy flag raised before the launch, so observers see the
      // busy state before the reload job starts.
      viewModel.selectedRecord.setValue(null);
      viewModel.isBusy.setValue(Boolean.TRUE);
      var scope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
      // The job runs on the default dispatcher inside the view model's scope, so it outlives this
      // view and is cancelled only when the view model is cleared. A new job starts on every view
      // recreation.
      CoroutineLauncher.launch(
          scope,
          Dispatchers.getDefault(),
          null,
          (coroutineScope, continuation) -> new ReloadElementsJob(viewModel).run((kotlin.coroutines.Continuation) continuation),
          2
      );
    }
    // Any link in this chain may be null; selection happens only when a host, its popup and its
    // geo element all exist.
    GeoElement geoElement = getViewModel().popupHost != null && getViewModel().popupHost.popup != null ? getViewModel().popupHost.popup.getGeoElement() : null;
      if (geoElement != null) {
        getViewModel().actions.select(geoElement);
      }
    var root = binding.getRoot();
    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
    return root;
  }

  @NonNull
  public final RelatedElementsViewModel getViewModel() {
    // The first call creates the view model through the lazies built in the constructor; later
    // calls return the cached instance.
    return (RelatedElementsViewModel) viewModel.getValue();
  }

  /**
   * Dismisses the related records page (its close button, its header): on phones a sheet not
   * half-expanded (state 6) is cycled first; then back to the page below in the sheet, else the
   * sheet hides.
   */
  private void dismissSheet() {
    BottomSheetHelper helper = bottomSheetHelper;
    // Does nothing when the helper or its sheet controller is missing; otherwise the back
    // navigation below runs on both phones and tablets.
    if (helper != null && helper.sheetController != null) {
      if (!getResources().getBoolean(com.esri.fieldmaps.R.bool.isTablet) && helper.sheetController.getState() != BottomSheetBehavior.STATE_HALF_EXPANDED) {
        helper.sheetController.cycleSheetState();
      }
      helper.sheetController.onBackPressed(true);
    }
  }

  public final class RelatedRecordsAdapter extends DataBindingListAdapter<RelatedItem> {

    public RelatedRecordsAdapter() {
      super(RelatedElementsFragment.this.getViewLifecycleOwner(), 2);
    }

    /**
     * The row's layout is used directly as the view type; the adapter inflates the view type as
     * the layout.
     */
    @Override
    public final int getItemViewType(int position) {
      return getItem(position).getLayoutResId();
    }
  }
}
