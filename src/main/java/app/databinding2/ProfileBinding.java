/*
 * Binds the profile layout's views without binding any data. The views come from three ids in
 * VIEW_IDS plus the root. setVariable reports success only for variable id 4. executeBindings only
 * clears the pending bits, onFieldChange never asks for a rebind, and updateView does nothing. The
 * class therefore serves only to hold view references.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.fieldmaps.R;

import app.profile.SimulatedGpsDeviceDetailViewModel;

public final class ProfileBinding extends AbstractProfileBinding {
  /**
   * Maps layout view ids to their slot in the bindings array that mapBindings fills. Slot 0 stays
   * the tagged root.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    VIEW_IDS.put(R.id.profileToolbar, 1);
    VIEW_IDS.put(R.id.divider, 2);
    VIEW_IDS.put(R.id.simulated_provider_attributes_recyclerView, 3);
  }

  public long pendingFlags = -1L;

  public ProfileBinding(DataBindingComponent component, View root) {
    // Four slots: the root at 0, then the toolbar, the divider and the recycler view at 1 to 3.
    this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, VIEW_IDS));
  }

  private ProfileBinding(DataBindingComponent component, View root, Object[] bindings) {
    // The array order differs from the constructor order. Slot 2 is the divider, 0 is the root
    // layout, 1 is the toolbar and 3 is the recycler view.
    super(component, root, (View) bindings[2], (ConstraintLayout) bindings[0], (Toolbar) bindings[1], (RecyclerView) bindings[3]);
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return pendingFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Any non-zero value keeps hasPendingBindings true until executeBindings runs.
      pendingFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 4 is reported as accepted. Any other id returns false.
    if (4 == variableId) {
      SimulatedGpsDeviceDetailViewModel viewModel = (SimulatedGpsDeviceDetailViewModel) variable;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object _obj, int fieldId) {
    // No observable fields are registered, so no change notification can mark this binding dirty.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      pendingFlags = 0;
    }
  }

  @Override
  public final void updateView() {}

}
