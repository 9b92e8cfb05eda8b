/*
 * Base fragment for choosing a spatial reference in a location-profile flow. Subclasses supply the
 * view model, the current selection, the toolbar subtitle, the navigation target and the reaction
 * to a pick. onCreateView fills a RecyclerView from the view model's list items through
 * PickerListCollector. It also observes the selected item: it ticks the matching row, calls
 * onItemSelected, warns when the profile's source and target cannot be transformed, and refreshes
 * the menu. Search text goes to the view model's queryText. The Next item, enabled only once a
 * reference is selected, navigates to getPickerConfig().
 */
package app.locationprofile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.ContextUtils;
import app.databinding2.NewLocationProfileSpatialReferencePickerFragmentBinding;
import app.editing.CoroutineLauncher;
import app.ui.DataBindingListAdapter;
import app.util.LifecycleWaiter;


import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.fieldmaps.R;
import com.esri.fieldmaps.profile.locationprofile.SpatialReferenceItem;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

public abstract class SpatialReferencePicker extends Fragment {

  /**
   * Assigned in onCreateView. getToolbar throws Kotlin's uninitialized-property exception if it is
   * read before then.
   */
  public Toolbar toolbar;

  public abstract androidx.navigation.ActionOnlyNavDirections getPickerConfig();

  public abstract SpatialReference getSelectedReference();

  public abstract SpatialReferencePickerViewModel getViewModel();

  public abstract String getSubtitle();

  public static final int defaultIndex = 0;

  public final Toolbar getToolbar() {
    if (toolbar != null) return toolbar;
    else {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("toolbar");
      throw null;
    }
  }

  @Override
  public View onCreateView(
    LayoutInflater inflater,
    ViewGroup container,
    Bundle savedInstanceState
  ) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
    // Inflated with no parent and without attaching; the fragment framework attaches the returned
    // root.
    NewLocationProfileSpatialReferencePickerFragmentBinding binding = (NewLocationProfileSpatialReferencePickerFragmentBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.new_location_profile_spatial_reference_picker_fragment, null, false, null);
    getViewModel();
    binding.setSearchHandler();
    // Binding to the view lifecycle stops bound LiveData from updating a destroyed view while the
    // fragment sits on the back stack.
    binding.setLifecycleOwner(getViewLifecycleOwner());

    Toolbar profileToolbar = binding.toolbar;
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(profileToolbar, "binding.profileToolbar");

    // Must be assigned before the getToolbar calls below, which would otherwise throw.
    toolbar = profileToolbar;

    PickerAdapter adapter = new PickerAdapter();
    RecyclerView recyclerView = binding.recyclerView;
    recyclerView.setAdapter(adapter);

    // Each list the view model emits is handled by a fresh PickerListCollector running in the view
    // lifecycle scope.
    LifecycleWaiter.observeInScope(getViewModel().getListItems(), androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), new PickerListCollector(adapter, this, recyclerView, null));

    CoroutineLauncher.observeIn(getViewModel().selectedSpatialReferenceItemLiveData, androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), value -> {
      SpatialReferenceItem it = (SpatialReferenceItem) value;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");

      // Rewrites every row's selected flag, ticking rows whose wkid equals the picked one and
      // clearing the rest. For example, picking 4326 sets row "4326" true and row "3857" false.
      // The wkid is stored as text and must parse as an integer, or this throws
      // NumberFormatException.
      for (PickerListItem item : adapter.getCurrentList()) {
        if (item instanceof SpatialReferenceItemViewModel)
          ((SpatialReferenceItemViewModel) item).selected.setValue(
            Integer.parseInt(((SpatialReferenceItemViewModel) item).wkid) == it.wkid);
      }

      onItemSelected(it);

      // Built from the activity's store, factory and creation extras, so this is the same profile
      // view model other fragments of that activity use, not one scoped to this picker.
      LocationProfileViewModel locationProfileViewModel = (LocationProfileViewModel) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(
        this,
        kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LocationProfileViewModel.class),
        new PickerViewModelStoreOwner(this),
        new PickerViewModelExtrasProducer(this),
        new PickerViewModelFactoryProducer(this)
      ).getValue();

      LocationProfile locationProfile = locationProfileViewModel.locationProfile;
      // Warns only when both references are set and no transformation between them is available;
      // if either is missing there is nothing to check yet.
      if (locationProfile != null
        && locationProfile.sourceSpatialReference != null
        && locationProfile.targetSpatialReference != null
        && !ContextUtils.isTransformationAvailable(locationProfile)) {
        View pickerView = getView();
        // Duration 0 is Snackbar.LENGTH_LONG. If getView returns null, no message is shown.
        if (pickerView != null)
          Snackbar.make(
            pickerView,
            getString(R.string.new_location_profile_no_transformation_available_message),
            0
          ).show();
      }

      // Re-run after every pick because the enabled state of Next depends on getSelectedReference.
      updateMenuState();

      return kotlin.Unit.INSTANCE;
    });

    SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
      @Override
      public final boolean onQueryTextChange(String newText) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newText, "newText");

        // Every text change is pushed into queryText for the view model to react to. Returning
        // false on submit leaves submission to SearchView's default handling.
        getViewModel().queryText.setValue(newText);
        return true;
      }

      @Override
      public final boolean onQueryTextSubmit(String query) {
        return false;
      }
    };
    binding.searchView.setOnQueryTextListener(queryListener);

    Toolbar toolbar = getToolbar();
    toolbar.setSubtitle(getSubtitle());
    // Zero elevation removes the toolbar shadow.
    toolbar.setElevation(0f);
    getToolbar().setNavigationOnClickListener(new com.esri.arcgisruntime.internal.security.ViewClickDispatcher(this, 15));
    getToolbar().inflateMenu(R.menu.spatial_reference_picker_fragment);
    // Called only after inflateMenu, since the menu items do not exist before it. Next starts
    // disabled unless a subclass already has a selection.
    updateMenuState();
    getToolbar().setOnMenuItemClickListener(this::handleMenuItem);

    View root = binding.getRoot();
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "binding.root");
    return root;
  }

  /**
   * Both lookups tolerate a menu that lacks the item. Done is always hidden in this picker.
   */
  public void updateMenuState() {
    MenuItem nextItem = getToolbar().getMenu().findItem(R.id.next);
    if (nextItem != null) nextItem.setEnabled(getSelectedReference() != null);
    MenuItem doneItem = getToolbar().getMenu().findItem(R.id.done);
    if (doneItem != null) doneItem.setVisible(false);
  }

  /**
   * Consumes only Next; any other item returns false so other handlers can process it.
   */
  public boolean handleMenuItem(MenuItem item) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");

    if (item.getItemId() == R.id.next) {
      androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(getPickerConfig());
      return true;
    }

    return false;
  }

  /**
   * Uses layout resource ids as view types: the header layout for PickerNamedItem and the spatial
   * reference layout for SpatialReferenceItemViewModel. Any other item type throws
   * NoWhenBranchMatchedException.
   */
  public final class PickerAdapter extends DataBindingListAdapter<PickerListItem> {
    public PickerAdapter() {
      super(SpatialReferencePicker.this.getViewLifecycleOwner(), 2);
    }

    @Override
    public final int getItemViewType(int position) {
      PickerListItem item = (PickerListItem) getItem(position);
      if (item instanceof PickerNamedItem) return R.layout.new_location_profile_header_item;
      if (!(item instanceof SpatialReferenceItemViewModel)) throw new kotlin.NoWhenBranchMatchedException();
      return R.layout.new_location_profile_spatial_reference_item;
    }
  }

  public abstract void onItemSelected(SpatialReferenceItem it);

  /**
   * Coroutine body run once per emitted list. It submits the list to the adapter. Then, if the
   * subclass already has a selected reference, it ticks the first row with that wkid and scrolls
   * to it.
   */
  @kotlin.coroutines.jvm.internal.DebugMetadata(
    c = "com.esri.fieldmaps.profile.locationprofile.SpatialReferencePickerFragment$onCreateView$1",
    f = "SpatialReferencePickerFragment.kt",
    l = {},
    m = "invokeSuspend"
  )
  public static final class PickerListCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // The list being handled, set by create before invokeSuspend runs.
    public Object items;

    public final PickerAdapter adapter;

    public final SpatialReferencePicker picker;

    public final RecyclerView recyclerView;

    public PickerListCollector(PickerAdapter adapter, SpatialReferencePicker picker, RecyclerView recyclerView, kotlin.coroutines.Continuation<? super PickerListCollector> continuation) {
      super(2, (kotlin.coroutines.Continuation) continuation);
      this.adapter = adapter;
      this.picker = picker;
      this.recyclerView = recyclerView;
    }

    @Override
    public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if resumed with a failure. The body has no suspension point, so it runs straight
      // through.
      kotlin.ResultKt.throwOnFailure(result);
      List items = (List) this.items;
      PickerAdapter adapter = this.adapter;
      adapter.submitList(items);
      SpatialReference selectedReference = this.picker.getSelectedReference();

      if (selectedReference != null) {
        SpatialReferenceItemViewModel selectedItem = null;

        // Stops at the first row whose parsed wkid matches, so later rows with the same wkid are
        // not ticked here.
        for (Object element : items) {
          PickerListItem listItem = (PickerListItem) element;
          if (listItem instanceof SpatialReferenceItemViewModel &&
            Integer.parseInt(((SpatialReferenceItemViewModel) listItem).wkid) == selectedReference.getWkid()) {
            selectedItem = (SpatialReferenceItemViewModel) listItem;
            break;
          }
        }

        SpatialReferenceItemViewModel item = selectedItem instanceof SpatialReferenceItemViewModel ? selectedItem : null;

        MutableLiveData<Boolean> isSelectedLiveData = item == null ? null : item.selected;

        if (isSelectedLiveData != null) isSelectedLiveData.setValue(Boolean.TRUE);

        // Position of the matched row in the submitted list, used to scroll it into view.
        int index = items.indexOf(item);

        RecyclerView recyclerView = this.recyclerView;
        recyclerView.scrollToPosition(index);
      }

      return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
      SpatialReferencePicker picker = this.picker;
      RecyclerView recyclerView = this.recyclerView;

      PickerListCollector collector = new PickerListCollector(adapter, picker, recyclerView, (kotlin.coroutines.Continuation) completion);
      collector.items = value;

      return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) collector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
      // Called by the collector for each value: create followed at once by invokeSuspend.
      return ((PickerListCollector) (Object) create((List) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
  }

}
