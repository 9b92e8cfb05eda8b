/*
 * Generated binding for the sync-error screen that writes a SyncErrorViewModel's header and error
 * text into the title and subtitle views. Setting the view model or calling invalidateAll raises a
 * bit in dirtyFlags and requests a rebind. executeBindings then takes and clears those bits under
 * the object lock and pushes text only when a relevant bit was set. View references come from the
 * parent class, which receives them from the slot array that mapBindings fills.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.fieldmaps.R;
import com.google.android.material.appbar.MaterialToolbar;

import app.syncerror.SyncErrorViewModel;

public final class SyncErrorBinding extends ToolbarScreenBinding {
  /**
   * Maps layout ids to slot numbers in the bindings array; slots 0 to 2 are absent because the
   * root and the two text views are found without ids.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sync_error_appbar, 3);
    sViewsWithIds.put(R.id.sync_error_toolbar, 4);
    sViewsWithIds.put(R.id.detailsNestedScrollView, 5);
    sViewsWithIds.put(R.id.infoHeader, 6);
    sViewsWithIds.put(R.id.sync_error_recycler_view, 7);
    sViewsWithIds.put(R.id.sync_error_separator, 8);
    sViewsWithIds.put(R.id.toolbar_separator, 9);
  }

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before any
   * binding pass.
   */
  public long dirtyFlags = -1L;

  public SyncErrorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Asks for 10 slots, covering the highest index 9 in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private SyncErrorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 1 and 2 become the title and subtitle, 7 the list, 8 and 9 separators, and 4 the
    // toolbar; the casts must match the layout's view types.
    super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2], (RecyclerView) bindings[7], (View) bindings[8],
        (MaterialToolbar) bindings[4], (View) bindings[9]
        );
    titleView.setTag(null);
    subtitleView.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    // Tags the root with this binding so it can be found again from the view.
    root.setTag(R.id.dataBinding, this);
        invalidateAll();
  }

  /**
   * Does tasks after variables are set.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing under the lock means a setter that runs during the pass sets fresh bits
    // for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String syncErrorViewModel = null;
    String syncErrorViewModelErrorsString = null;
    SyncErrorViewModel details = this.viewModel;
    // Bit 0 comes from setViewModel and bit 1 from invalidateAll; either one refreshes both texts.
    long detailsDirty = dirtyFlags & 0b11;

    // With a null view model both strings stay null, so the text views are cleared.
    if (detailsDirty != 0 && details != null) {
      syncErrorViewModel = details.header;
      syncErrorViewModelErrorsString = details.errorsString;
    }
    if (detailsDirty != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, syncErrorViewModel);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, syncErrorViewModelErrorsString);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, dropping any pending bit 0; both bits fall in the same mask, so
      // the next pass still refreshes.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field changes never trigger a rebind.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // Only variable id 4 is accepted; any other id returns false and changes nothing.
      if (4 == variableId) {
        setViewModel((SyncErrorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(SyncErrorViewModel Details) {
    this.viewModel = Details;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Notifies property 4 before scheduling the rebind that will read the new view model.
    notifyPropertyChanged(4);
    requestRebind();
  }
}
