/*
 * Binds the markup layers screen: the constructor gathers the views into the base class, and
 * executeBindings then applies edge-to-edge insets to the root layout and the list. No view model
 * expression is bound, so that inset call is the only work, and it is driven by the bit that
 * invalidateAll sets.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.insets.EdgeToEdgeHelp;
import app.markup.MarkupLayersViewModel;

import com.esri.fieldmaps.R;
import com.google.android.material.button.MaterialButton;

public final class MarkupLayersBinding extends ListActionBinding {

  /**
   * Maps view ids to binding array slots 2 to 5; mapBindings allocates 6 slots, and slots 0 and 1
   * hold the two ConstraintLayouts.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long dirtyFlags;

  static {
    sViewsWithIds.put(R.id.closeButton, 2);
    sViewsWithIds.put(R.id.titleTextView, 3);
    sViewsWithIds.put(R.id.separator, 4);
    sViewsWithIds.put(R.id.markupLayersRecyclerView, 5);
  }

  private MarkupLayersBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(root,(View) bindings[4]
        ,(ConstraintLayout) bindings[1]
        ,(RecyclerView) bindings[5]
        ,(MaterialButton) bindings[2]
        , bindingComponent
    );
    dirtyFlags = -1L;
    rootLayout.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  public MarkupLayersBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
      case 4:
        // The view model is accepted but not kept, since executeBindings never reads it; no dirty
        // bit is set and no rebind follows.
        MarkupLayersViewModel viewModel = (MarkupLayersViewModel) variable;
        return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // Bit 2 comes only from invalidateAll or the initial -1, so the insets are applied once per
    // full invalidation and not on later rebinds.
    if ((dirtyFlags & 0x2L) != 0L) {
      EdgeToEdgeHelp.edgeToEdgeLeftRightBottom(rootLayout, listView);
    }
  }

  // The layout binds no view model expressions
  @Override
  public final void updateViews() {}
}
