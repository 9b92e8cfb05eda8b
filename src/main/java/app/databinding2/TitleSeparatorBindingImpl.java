/*
 * Binds a static title and separator layout with no variables or observed values, so each pass
 * only clears the dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.R;
import com.google.android.material.textview.MaterialTextView;

public final class TitleSeparatorBindingImpl extends TitleSeparatorBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.separator, 2);
  }

  public TitleSeparatorBindingImpl(DataBindingComponent bindingComponent, View rootView) {
    // The title and separator are found through sViewsWithIds at indexes 1 and 2; only the root at
    // index 0 was tagged.
    Object[] views = ViewDataBinding.mapBindings(bindingComponent, rootView, 3, null, sViewsWithIds);
    View separator = (View) views[2];
    MaterialTextView title = (MaterialTextView) views[1];
    super(bindingComponent, rootView, separator);
    ((ConstraintLayout) views[0]).setTag(null);
    rootView.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.mDirtyFlags = 0L;
    }

  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 1 marks a pending full rebind, keeping hasPendingBindings true until executeBindings
      // clears it.
      this.mDirtyFlags = 1L;
    }

    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered, so no field change marks anything dirty.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object value) {
    // Every variable id is reported as handled even though nothing is stored.
    return true;
  }
}
