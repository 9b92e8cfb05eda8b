/*
 * Shows a paged list of log entries under a toolbar that offers search and share actions.
 * onCreateView inflates the layout, stores the toolbar and builds its menu in setupMenu. It then
 * hooks up menu and navigation clicks and feeds the LogsViewModel's pagedLogs into a LogsAdapter.
 * The toolbar field must be set before setupMenu or getToolbar runs, because getToolbar throws
 * while the field is still null.
 */
package com.esri.fieldmaps.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.esri.fieldmaps.R;

import androidx.databinding.DataBindingUtil;
import app.databinding2.ToolbarRecyclerBinding;
import app.featureutils.ResultKt;
import app.profile.LogEntry;
import app.profile.LogsViewModel;
import profile.MenuItemExpandListener;
import profile.SearchQueryListener;
import app.ui.BindingAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.internal.Reflection;

/**
 * Fragment to display the list of log entries.
 */
public final class LogsFragment extends Fragment {

  /**
   * Set in onCreateView; read through getToolbar, which throws until then.
   */
  public Toolbar toolbar;

  public final kotlin.Lazy viewModel;

  public LogsFragment() {
    super();
    Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE,
        new ViewModelStoreOwnerSupplier(new OwnerFragmentSupplier(this)));
    this.viewModel = ResultKt.createViewModelLazy(
        this,
        Reflection.getOrCreateKotlinClass(LogsViewModel.class),
        new ViewModelStoreSupplier(owner),
        new CreationExtrasSupplier(owner),
        new ViewModelFactorySupplier(this, owner)
    );
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    var binding = (ToolbarRecyclerBinding) DataBindingUtil.inflate(inflater, R.layout.logs_fragment, container, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());

    // This must come before setupMenu, which reaches the toolbar through getToolbar.
    toolbar = binding.toolbar;

    setupMenu();

    getToolbar().setOnMenuItemClickListener(item -> {
      switch (item.getItemId()) {
        // Search needs no action here, because its action view and expand listener are set up in
        // setupMenu.
        case R.id.search: {
          break;
        }
        case R.id.share_menu_item: {
          // Sharing runs as a coroutine in the fragment's lifecycle scope, so the work is
          // cancelled when the fragment is destroyed.
          kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> app.profile.ShareLogsCoroutineKt.shareLogs(this, continuation));
          break;
        }
      }
      // Every click is reported as unhandled, whichever item was chosen.
      return false;
    });

    // The adapter's constructor reads getViewLifecycleOwner, so it can only be built while a view
    // is being created, as it is here.
    var adapter = new LogsAdapter();
    binding.recyclerView.setAdapter(adapter);

    // Each new page list replaces the adapter's list, and observing with the view owner stops
    // delivery once the view is gone.
    getViewModel().pagedLogs.observe(getViewLifecycleOwner(), pagedLogs -> {
      adapter.submitList((java.util.List<LogEntry>) pagedLogs);
    });

    getToolbar().setNavigationOnClickListener(it -> {
      NavHostFragment.findNavController(this).navigateUp();
    });

    return binding.getRoot();
  }

  /**
   * Prepare the Toolbar menu with search action view.
   */
  public final void setupMenu() {

    // inflateMenu appends the log_menu items to the toolbar menu, so this method is meant to run
    // once per view.
    getToolbar().inflateMenu(R.menu.log_menu);

    // Setup search view in the menu.
    var searchMenuItem = getToolbar().getMenu().findItem(R.id.search);
    View actionView = searchMenuItem.getActionView();
    // The action view is used only if it is a SearchView. Otherwise the hint and query listener
    // are skipped, but the expand listener is still set.
    var searchView = actionView instanceof SearchView ? (SearchView) actionView : null;

    if (searchView != null) {
      // Integer.MAX_VALUE lets the expanded search field fill the toolbar instead of stopping at
      // the SearchView's default width limit.
      searchView.setMaxWidth(Integer.MAX_VALUE);
      Context context = getContext();
      // With no context, as when the fragment is detached, the hint is left null.
      searchView.setQueryHint(context != null ? context.getString(R.string.logs_search_hint) : null);
      searchView.setOnQueryTextListener(new SearchQueryListener(this, searchView));
    }

    searchMenuItem.setOnActionExpandListener(new MenuItemExpandListener(this, searchMenuItem));
  }

  /**
   * Throws UninitializedPropertyAccessException if called before onCreateView has stored the
   * toolbar.
   */
  public final Toolbar getToolbar() {
    Toolbar toolbar = this.toolbar;
    if (toolbar == null) {
      throw new UninitializedPropertyAccessException("lateinit property toolbar has not been initialized");
    }
    return toolbar;
  }

  /**
   * The first call creates the LogsViewModel through the suppliers, and later calls return that
   * same instance.
   */
  public final LogsViewModel getViewModel() {
    return (LogsViewModel) viewModel.getValue();
  }

  /**
   * The adapter to display individual log entries.
   */
  public final class LogsAdapter extends BindingAdapter<LogEntry> {

    /**
     * Binds list items to the view lifecycle owner, so an adapter may only be created while the
     * fragment has a view.
     */
    public LogsAdapter() {
      super(LogsFragment.this.getViewLifecycleOwner());
    }

    @Override
    public final int getItemViewType(int position) {
      // Every row uses the logs_list_item layout, and its layout id is returned as the single view
      // type.
      return R.layout.logs_list_item;
    }
  }
}
