/*
 * Binds the wide-screen bottom sheet layout: it looks up the coordinator root, a fragment
 * container and the sheet behavior layout once, then on each full rebind turns on outline clipping
 * for the container. Dirty bit 0x2 is set only by invalidateAll and cleared by executeBindings,
 * and no observed data or view model feed it, so later passes do nothing until invalidateAll runs
 * again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import bottomsheet.BottomSheetViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.esri.fieldmaps.R;

public final class BottomSheetFragmentBindingW601dpImpl extends BottomSheetBinding {

  /**
   * Maps the behavior layout's id to slot 2, so mapBindings captures it although no expression
   * targets it.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottom_sheet_behavior_layout, 2);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
   */
  public long mDirtyFlags = -1L;

  public BottomSheetFragmentBindingW601dpImpl(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
  }

  // The views are mapped once and handed over to the real constructor.
  private BottomSheetFragmentBindingW601dpImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0,
        (ConstraintLayout) bindings[2],
        (FragmentContainerView) bindings[1]);
    this.container.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Bits are read and cleared under the lock, so an invalidate arriving mid-bind sets bits for
    // the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      Intrinsics.checkNotNullParameter(this.container, "view");
      this.container.setClipToOutline(true);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (4 == variableId) {
      setViewModel((BottomSheetViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(BottomSheetViewModel viewModel) {
    // Stored without setting a dirty bit or requesting a rebind, since executeBindings never reads
    // the view model.
    this.viewModel = viewModel;
  }
}
