/*
 * Binds the layers sheet to a LayersViewModel. The read-only flag of the state decides whether the
 * root layout and divider are shown, and a full rebind also applies left, right and bottom insets
 * through EdgeToEdgeHelp using the root and the layer list. setState, called directly or through
 * setVariable with id 4, stores the state and schedules the rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.insets.EdgeToEdgeHelp;
import app.layers.LayersViewModel;

import com.esri.fieldmaps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class LayersSheetBinding extends BaseLayersSheetBinding {
  public static final SparseIntArray viewIdMap;

  /**
   * Bit 0x1 marks a new state and 0x2 a full rebind from invalidateAll; the starting -1 counts as
   * pending.
   */
  public long dirtyFlags = -1L;

  public LayersSheetBinding(DataBindingComponent component, View view) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, viewIdMap));
  }

  private LayersSheetBinding(DataBindingComponent component, View view, Object[] bindings) {
    // Slot 1 becomes the inherited root field, while slot 0, the view passed in, is only cleared
    // of its tag below.
    super(view, (View) bindings[2], (ConstraintLayout) bindings[1], (RecyclerView) bindings[5], (MaterialButton) bindings[3],
        component);
    // The title is mapped but not kept as a field
    MaterialTextView titleTextView = (MaterialTextView) bindings[4];
    this.root.setTag(null);
    ConstraintLayout root = (ConstraintLayout) bindings[0];
    root.setTag(null);
    this.divider.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copying and clearing under the lock lets updates that arrive during the rebind set fresh
      // bits for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    LayersViewModel viewState = this.viewState;
    boolean stateReadOnly = false;
    // A null state counts as not read-only, so the root and divider stay hidden.
    int visibility = View.GONE;
    if (((dirtyFlags & 0x3L) != 0)) {
      if (viewState != null) {
        stateReadOnly = viewState.getReadOnly();
      }
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= stateReadOnly ? 0x8L : 0x4L;
      }
      visibility = stateReadOnly ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // Insets are applied only on a full rebind; setState alone (flags 0x1) skips this step.
      EdgeToEdgeHelp.edgeToEdgeLeftRightBottom(this.root, this.layersRecyclerView);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.root.setVisibility(visibility);
      this.divider.setVisibility(visibility);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case 4:
      {
        setState((LayersViewModel) variable);
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setState(LayersViewModel state) {
    this.viewState = state;
    synchronized (this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
   // No observable fields are registered, so no field change leads to a rebind.
   return false;
  }
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.closeButton, 3);
    viewIdMap.put(R.id.titleTextView, 4);
    viewIdMap.put(R.id.layersRecyclerView, 5);
  }
}
