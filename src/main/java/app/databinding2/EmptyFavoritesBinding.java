/*
 * Binds a favorites list screen to a FavoritesViewModel, switching between the item list and an
 * empty-state layout according to the view model's showEmpty LiveData. Setting the presenter, or a
 * change in that LiveData, marks bits in mDirtyFlags and requests a rebind. executeBindings then
 * reads and clears those bits once and applies only the view updates they call for. The
 * constructor's invalidateAll schedules the first full pass, which also applies edge-to-edge
 * insets to the content layout and list.
 */
package app.databinding2;

import app.favorites.FavoritesViewModel;
import app.insets.EdgeToEdgeHelp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.fieldmaps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class EmptyFavoritesBinding extends ListWithButtonBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Bit 1 means showEmpty changed, bit 2 means the presenter was replaced and bit 4 means a full
   * rebind; the starting value of -1 has every bit set until invalidateAll narrows it to 4.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.closeButton, 4);
    sViewsWithIds.put(R.id.titleTextView, 5);
    sViewsWithIds.put(R.id.separator, 6);
    sViewsWithIds.put(R.id.noFavoritesTitleTextView, 7);
    sViewsWithIds.put(R.id.noFavoritesMessageTextView, 8);
  }

  public EmptyFavoritesBinding(DataBindingComponent bindingComponent, View rootView) {
    // Views whose ids are in sViewsWithIds land at indexes 4 to 8, while indexes 0 to 3 hold the
    // tagged views that take part in bindings.
    Object[] views = ViewDataBinding.mapBindings(bindingComponent, rootView, 9, null, sViewsWithIds);
    MaterialButton closeButton = (MaterialButton) views[4];
    RecyclerView itemList = (RecyclerView) views[2];
    ConstraintLayout listLayout = (ConstraintLayout) views[1];
    ConstraintLayout emptyLayout = (ConstraintLayout) views[3];
    MaterialTextView noFavoritesMessage = (MaterialTextView) views[8];
    MaterialTextView noFavoritesTitle = (MaterialTextView) views[7];
    View separator = (View) views[6];
    MaterialTextView title = (MaterialTextView) views[5];
    super(bindingComponent, rootView, closeButton, itemList, listLayout, emptyLayout, separator);
    this.itemList.setTag(null);
    this.contentLayout.setTag(null);
    ((ConstraintLayout) views[0]).setTag(null);
    this.emptyLayout.setTag(null);
    rootView.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Taking and clearing the flags under the lock means a change arriving during this pass sets
      // fresh bits and triggers another rebind instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    FavoritesViewModel presenter = this.mPresenter;
    long showEmptyFlags = dirtyFlags & 7L;
    int listVisibility = 0;
    int emptyVisibility;
    if(showEmptyFlags != 0L) {
      LiveData showEmpty;
      if (presenter != null) {
        showEmpty = presenter.getShowEmpty();
      } else {
        showEmpty = null;
      }

      // Registering in slot 0 makes the binding observe the current showEmpty LiveData in place of
      // any earlier one, so onFieldChange hears of later value changes.
      updateLiveDataRegistration(0, showEmpty);
      // A null presenter, LiveData or value unboxes to false, so the list is shown and the empty
      // layout hidden.
      boolean empty = ViewDataBinding.safeUnbox(showEmpty != null ? (Boolean) showEmpty.getValue() : null);
      if(showEmptyFlags != 0L) {
        long flags;
        long branchFlags;
        if(empty) {
          flags = dirtyFlags | 16L;
          branchFlags = 64L;
        } else {
          flags = dirtyFlags | 8L;
          branchFlags = 32L;
        }

        dirtyFlags = flags | branchFlags;
      }

      // the list and the empty message are never shown together
      if(empty) {
        // 8 is View.GONE and 0 is View.VISIBLE; for example, showEmpty true gives the list GONE
        // and the empty layout VISIBLE.
        listVisibility = 8;
        emptyVisibility = 0;
      } else {
        listVisibility = 0;
        emptyVisibility = 8;
      }
    } else {
      emptyVisibility = 0;
    }

    if((dirtyFlags & 7L) != 0L) {
      this.itemList.setVisibility(listVisibility);
      this.emptyLayout.setVisibility(emptyVisibility);
    }

    if((dirtyFlags & 4L) != 0L) {
      // Insets are applied only on a full rebind, not on every showEmpty change.
      EdgeToEdgeHelp.edgeToEdgeLeftRightBottom(this.contentLayout, this.itemList);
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
      this.mDirtyFlags = 4L;
    }

    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    if(localFieldId != 0) {
      return false;
    }

    androidx.lifecycle.MediatorLiveData showEmpty = (androidx.lifecycle.MediatorLiveData) object;
    if(fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 1L;
        changed = true;
      }
    }

    return changed;
  }

  @Override
  public final boolean setVariable(int variableId, Object value) {
    boolean handled = false;
    // Variable id 4 is the presenter; any other id is reported as not handled.
    if(4 == variableId) {
      this.setPresenter((FavoritesViewModel) value);
      handled = true;
    }

    return handled;
  }

  @Override
  public final void setPresenter(FavoritesViewModel presenter) {
    this.mPresenter = presenter;
    synchronized(this) {
      this.mDirtyFlags |= 2L;
    }

    this.notifyPropertyChanged(4);
    this.requestRebind();
  }
}
