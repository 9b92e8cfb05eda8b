/*
 * Shows a GpsFieldItem as two text lines. The item's value goes into inputLayoutView and its title
 * into inputView. setVariable stores the item and sets bit 1, invalidateAll sets bit 2, and
 * executeBindings clears the bits under the object lock before writing both texts. With no item
 * both views are set to null text.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.R;

import app.quavefen.GpsFieldItem;

public final class TwoLineTextBinding extends TwoViewBinding {

  /**
   * Dirty bits: 1 means a new item and 2 means a full rebind. The field is guarded by this
   * object's monitor.
   */
  public long pendingFlags = -1L;

  public TwoLineTextBinding(DataBindingComponent component, View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null));
  }

  private TwoLineTextBinding(DataBindingComponent component, View root, Object[] bindings) {
    // A local field count of 0 means no observables. bindings[2] becomes inputLayoutView and
    // bindings[1] becomes inputView.
    super(component, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((TextView) inputLayoutView).setTag(null);
    ((TextView) inputView).setTag(null);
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
      // Starts with only the full-rebind bit, which falls inside the 0x3 mask used by
      // executeBindings.
      pendingFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 2 is accepted. Other ids return false.
    if (2 == variableId) {
      this.viewModel = (GpsFieldItem) variable;
      synchronized (this) {
        pendingFlags |= 0x1L;
      }
      notifyPropertyChanged(2);
      requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object _obj, int fieldId) {
    // No LiveData is observed, so later changes inside the item are not shown until setVariable or
    // invalidateAll runs again.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    String itemValue = null;
    String itemKey = null;
    GpsFieldItem item = (GpsFieldItem) this.viewModel;

    // Either bit reloads both strings. The item's title and value are both plain fields that are
    // read directly.
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        itemValue = item.title;
        itemKey = item.value;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The item's value is shown in inputLayoutView and its title in inputView.
      androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.inputLayoutView, itemKey);
      androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.inputView, itemValue);
    }
  }

}
