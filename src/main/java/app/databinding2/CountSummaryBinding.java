/*
 * Binds a SettingRowItem to a clickable row. The item's subtitle LiveData drives the text and
 * visibility of titleView, and the item's int title sets subtitleView. Changes reach the binding
 * by three routes: setVariable for a new item, onFieldChange when the observed subtitle changes,
 * and invalidateAll for a full refresh. Each route sets a bit in pendingFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the object lock and updates only
 * the views whose inputs changed. A click on the root layout goes through ClickAdapter to
 * onItemClick, which runs the item's onClick.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.esri.fieldmaps.R;
import com.google.android.material.textview.MaterialTextView;

import app.callback.ClickAdapter;
import app.profile.SettingRowItem;

public final class CountSummaryBinding extends AbstractRowBinding implements ClickAdapter.ClickCallback {
  public final ClickAdapter clickHandler;

  /**
   * Dirty bits: 0x1 means the subtitle LiveData changed, 0x2 means the item was replaced, and 0x4
   * means a full rebind. The field is read and written only while holding this object's monitor.
   */
  public long pendingFlags = -1L;

  public CountSummaryBinding(DataBindingComponent component, View root) {
    // Maps the three views of the layout with no included layouts and no id-mapped views. Slot 0
    // is the root layout and slots 1 and 2 are the text views.
    this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null));
  }

  private CountSummaryBinding(DataBindingComponent component, View root, Object[] bindings) {
    // A local field count of 1 gives the subtitle LiveData observable slot 0. Note the cross-over:
    // bindings[2] becomes titleView and bindings[1] becomes subtitleView.
    super(component, root, 1, (ConstraintLayout) bindings[0], (MaterialTextView) bindings[2], (MaterialTextView) bindings[1]);
    ((ConstraintLayout) iconView).setTag(null);
    ((MaterialTextView) titleView).setTag(null);
    ((MaterialTextView) subtitleView).setTag(null);
    // Stores this binding on the root view under the data-binding tag so it can be recovered from
    // the view.
    root.setTag(R.id.dataBinding, this);
    // This binding is the ClickAdapter's callback, so clicks it handles arrive in onItemClick.
    this.clickHandler = new ClickAdapter(this, 1);
    // Schedules the first pass with the full-rebind bit set, so text, visibility and the click
    // listener are all bound once.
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
      // Replaces the pending bits instead of adding to them. Bit 0x4 falls inside both the 0x7
      // mask and the listener check in executeBindings.
      pendingFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 2 is accepted. Any other id leaves the binding untouched and returns false.
    if (2 == variableId) {
      this.viewModel = (SettingRowItem) variable;
      synchronized (this) {
        pendingFlags |= 0x2L;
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
    switch (localFieldId) {
      case 0:
        // Slot 0 is the subtitle LiveData that executeBindings registers. Other slots are not
        // handled and return false.
        return onChangeSubtitle((LiveData) _obj, fieldId);
    }
    return false;
  }

  private boolean onChangeSubtitle(LiveData subtitle, int field) {
    switch (field) {
      // Only field id 0 marks the subtitle dirty. Other field ids return false and schedule
      // nothing.
      case 0: {
        synchronized (this) {
          pendingFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    SettingRowItem item = (SettingRowItem) this.viewModel;
    String subtitleString = null;

    int textLikeCount = 0;
    int subtitleStringVisibility = 0;
    LiveData<String> subtitle = null;

    // Any of the three bits forces the subtitle to be read again, because its source may have
    // changed as well as its value.
    if ((dirtyFlags & 0x7L) != 0) {
      // The title is read again only when the item changed or on a full rebind. A subtitle change
      // alone leaves it alone.
      if ((dirtyFlags & 0x6L) != 0) {
        if (item != null) {
          textLikeCount = item.title;
        }
      }

      if (item != null) {
        subtitle = item.subtitle;
      }

      // Observes the current subtitle in slot 0 so that later value changes come back through
      // onFieldChange. Passing null when there is no item drops the observation.
      updateLiveDataRegistration(0, subtitle);

      if (subtitle != null) {
        subtitleString = subtitle.getValue();
      }

      boolean textEmpty = subtitleString == null;

      if ((dirtyFlags & 0x7L) != 0) {
        if (textEmpty) {
          dirtyFlags |= 0x10L;
        } else {
          dirtyFlags |= 0x8L;
        }
      }

      // A null subtitle value hides the view entirely. Example: with no item, subtitleString stays
      // null, the text is cleared and titleView becomes GONE.
      subtitleStringVisibility = textEmpty ? View.GONE : View.VISIBLE;
    }

    // The click listener never changes, so it is attached only on a full rebind.
    if ((0x4L & dirtyFlags) != 0) {
      ((ConstraintLayout) iconView).setOnClickListener(clickHandler);
    }

    if ((dirtyFlags & 0x7L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText((MaterialTextView) titleView, subtitleString);

      ((MaterialTextView) titleView).setVisibility(subtitleStringVisibility);
    }

    // item.title is an int, so TextView.setText(int) treats it as a string resource id. The 0
    // default applies when there is no item.
    if ((dirtyFlags & 0x6L) != 0) {
      ((MaterialTextView) subtitleView).setText(textLikeCount);
    }
  }

  @Override
  public final void onItemClick(View callbackArg_0, int callbackArg_1) {
    SettingRowItem item = (SettingRowItem) this.viewModel;

    // Clicks made before any item is bound are ignored.
    boolean viewModelJavaLangObjectNull = (item) != (null);
    if (viewModelJavaLangObjectNull) {
      item.onClick.invoke();
    }
  }

}
