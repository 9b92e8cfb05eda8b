/*
 * Binds one row of a filter value list to a FilterValueItem. Setting the item, or a change to its
 * checked LiveData, sets dirty bits, and executeBindings refreshes only the views those bits
 * cover. The checked value drives the indicator, while isAllValues, fieldName and label decide
 * which text views show. A tap on the row goes through the ClickAdapter to onItemClick, which
 * checks the item and posts an event.
 */
package app.ui.binding;

import app.callback.ClickAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding2.AbstractRowBinding;
import app.editing.CoroutineLauncher;
import app.filter.FilterValueItem;

import com.esri.fieldmaps.R;
import com.google.android.material.textview.MaterialTextView;

public final class LayerItemBinding extends AbstractRowBinding implements ClickAdapter.ClickCallback {
  /**
   * Bit 0x1 means the checked LiveData changed, 0x2 means a new view model was set and 0x4 means a
   * full rebind from invalidateAll; the starting -1 counts as pending.
   */
  public long dirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  public final TextView labelText;

  public final ClickAdapter clickListener;

  public LayerItemBinding(DataBindingComponent component, View view) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, null));
  }

  private LayerItemBinding(DataBindingComponent component, View view, Object[] bindings) {
    // The superclass takes these views as titleView, iconView and subtitleView in that order, so
    // bindings[4] is titleView, bindings[2] is iconView and bindings[3] is subtitleView.
    super(component, view,
        (ImageView) bindings[4],
        (TextView) bindings[2],
        (MaterialTextView) bindings[3]);
    ((ImageView) titleView).setTag(null);
    ConstraintLayout rowLayout = (ConstraintLayout) bindings[0];
    rootLayout = rowLayout;
    rootLayout.setTag(null);
    labelText = (TextView) bindings[1];
    labelText.setTag(null);
    ((MaterialTextView) subtitleView).setTag(null);
    ((TextView) iconView).setTag(null);
    view.setTag(R.id.dataBinding, this);
    // The ClickAdapter calls back into onItemClick; it is attached to the row only on a full
    // rebind.
    clickListener = new ClickAdapter(this, 1);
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
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    FilterValueItem viewModel = (FilterValueItem) this.viewModel;
    String labelTextText = null;
    int titleViewVisibility = 0;
    int labelTextVisibility = 0;
    int iconViewVisibility = 0;
    int subtitleViewVisibility = 0;
    androidx.lifecycle.LiveData<Boolean> viewModelChecked = null;
    String subtitleViewText = null;
    boolean v$checked = false;
    // Any of the three bits re-reads checked and re-registers it in observer slot 0, so a new view
    // model's LiveData replaces the old one; a null view model or value unboxes to false.
    if (((dirtyFlags & 0x7L) != 0)) {
      viewModelChecked = viewModel != null ? viewModel.checked : null;
      updateLiveDataRegistration(0, viewModelChecked);
      v$checked = ViewDataBinding.safeUnbox(viewModelChecked != null ? (Boolean) viewModelChecked.getValue() : null);
      if ((dirtyFlags & 0x7L) != 0) {
        dirtyFlags |= v$checked ? 0x10L : 0x8L;
      }
      // Example: checked true gives VISIBLE, while false or missing gives INVISIBLE, so the
      // indicator keeps its space in the layout.
      titleViewVisibility = v$checked ? 0 : View.INVISIBLE;
      boolean viewModelIsAllValues = false;
      String viewModelLabel = null;
      String viewModelFieldName = null;
      // These views depend only on the item, so a checked-only change (flags 0x1) skips this block
      // and leaves them as they were.
      if (((dirtyFlags & 0x6L) != 0)) {
        if (viewModel != null) {
          viewModelIsAllValues = viewModel.isAllValues;
          viewModelFieldName = viewModel.fieldName;
          viewModelLabel = viewModel.label;
        }
        if ((dirtyFlags & 0x6L) != 0) {
          dirtyFlags |= viewModelIsAllValues ? 0x40L : 0x20L;
          dirtyFlags |= viewModelIsAllValues ? 0x400L : 0x200L;
        }
        // An all-values item shows labelText and hides iconView, any other item does the reverse,
        // and both get the same label text.
        labelTextVisibility = viewModelIsAllValues ? View.VISIBLE : View.GONE;
        iconViewVisibility = viewModelIsAllValues ? View.GONE : View.VISIBLE;
        boolean viewModelFieldNameNull = TextUtils.isEmpty(viewModelFieldName);
        if ((dirtyFlags & 0x6L) != 0) {
          dirtyFlags |= viewModelFieldNameNull ? 0x100L : 0x80L;
        }
        subtitleViewVisibility = viewModelFieldNameNull ? View.GONE : View.VISIBLE;
        subtitleViewText = viewModelFieldName;
        labelTextText = viewModelLabel;
      }
    }
    // Only invalidateAll sets 0x4, so the listener is set once per full rebind and not on each
    // item change.
    if ((dirtyFlags & 0x4L) != 0) {
      this.rootLayout.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      ((ImageView) titleView).setVisibility(titleViewVisibility);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      labelText.setVisibility(labelTextVisibility);
      TextViewBindingAdapter.setText(labelText, labelTextText);
      TextViewBindingAdapter.setText((MaterialTextView) subtitleView, subtitleViewText);
      ((MaterialTextView) subtitleView).setVisibility(subtitleViewVisibility);
      TextViewBindingAdapter.setText((TextView) iconView, labelTextText);
      ((TextView) iconView).setVisibility(iconViewVisibility);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case 2:
      {
        // Example: the resulting flags 0x2 refresh the checked state and all texts but skip
        // setting the click listener.
        viewModel = (FilterValueItem) variable;
        synchronized (this) {
          dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
      return false;
    }
    MutableLiveData checkedLiveData = (MutableLiveData) object;
    // Slot 0 is the checked LiveData registered in executeBindings; setting 0x1 and returning true
    // leads to a rebind of the indicator only.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void onItemClick(View callbackArg_0, int id) {
    FilterValueItem viewModel = (FilterValueItem) this.viewModel;
    boolean androidxLifecycleBindingModuleIsNotNull = (viewModel) != null;
    if (androidxLifecycleBindingModuleIsNotNull) {
      // Sets checked to true instead of toggling it, so tapping a checked row keeps it checked; a
      // click before any view model is set does nothing.
      viewModel.checked.setValue(true);
      CoroutineLauncher.postEvent(viewModel.checkedMutable, viewModel);
    }
  }
}
