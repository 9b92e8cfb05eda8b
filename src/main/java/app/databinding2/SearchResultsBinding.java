/*
 * Fills the picker layout from PopupValuePickerViewModel. It sets the search hint, a description
 * line that hides when blank, an empty-state title and subtitle, and shows whichever of the
 * results list or the empty-state container matches the filtered item list. Three LiveData values
 * are observed in local slots 0 to 2, and their changes set bits 1, 2 and 4; a new view model sets
 * bit 8, and invalidateAll sets bit 16. executeBindings consumes these bits and runs only the
 * branches whose mask includes one of them.
 */
package app.databinding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.velmeza.PopupValuePickerViewModel;

import com.esri.fieldmaps.R;
import com.google.android.material.button.MaterialButton;

import java.util.List;

public final class SearchResultsBinding extends SearchLayoutBinding {

  /**
   * Views with no binding expressions are found by resource id; the numbers are their slots in the
   * mapBindings array.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    final SparseIntArray localViewsWithIds = new SparseIntArray();
    localViewsWithIds.put(R.id.closeButton, 7);
    localViewsWithIds.put(R.id.separator, 8);
    sViewsWithIds = localViewsWithIds;
  }
  // views
  @NonNull
  public final ConstraintLayout resultsContainer;

  @NonNull
  public final TextView container;

  // dirty flag
  public long dirtyFlags = -1L;

  public SearchResultsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    // use mapBindings
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private SearchResultsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // Slot 0 is the root layout, slots 1 to 6 are the tagged views, and slots 7 and 8 come from
    // the id table above. The order of the nine-slot array fixes which view each field gets.
    super(bindingComponent, root, (MaterialButton) bindings[7], (TextView) bindings[2], (TextView) bindings[5], (RecyclerView) bindings[3], (SearchView) bindings[1], (View) bindings[8]);
    this.errorText.setTag(null);
    this.subtitleText.setTag(null);
    this.resultsList.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.resultsContainer = (ConstraintLayout) bindings[4];
    this.resultsContainer.setTag(null);
    this.container = (TextView) bindings[6];
    this.container.setTag(null);
    this.searchView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    PopupValuePickerViewModel viewModel = this.viewModel;
    LiveData<?> viewModelEmptyStateSubtitle = null;
    LiveData<?> viewModelEmptyStateTitle = null;
    String viewModelEmptyStateSubtitleGetD = null;
    String viewModelEmptyStateTitleGetD = null;
    int vmI109 = 0;
    String viewModelFieldLabel = null;
    List<?> viewModelFilteredItemsD = null;
    String viewModelTitle = null;
    LiveData<?> viewModelFilteredItems = null;
    int resultsListVisibility = 0;
    int resultsContainerVisibility = 0;

    // Mask 24 means a new view model or a full refresh, and masks 25, 26 and 28 add the change bit
    // of the title, subtitle or item LiveData. Example: a new view model sets bit 8, which hits
    // all four masks, so every view is refreshed. A change to the filtered items alone sets bit 4,
    // so only the visibility swap runs.
    if (((dirtyFlags & 31) != 0)) {
      if((dirtyFlags & 24) != 0) {
        if(viewModel != null) {
          viewModelTitle = viewModel.getTitle();
          viewModelFieldLabel = viewModel.getDescription();
        }
        boolean fieldLabelEmpty = TextUtils.isEmpty(viewModelFieldLabel);
        if((dirtyFlags & 24) != 0) {
          dirtyFlags |= fieldLabelEmpty ? 256 : 128;
        }
        // A blank or null description gives 8 (View.GONE), which hides errorText; otherwise the
        // value is 0 (View.VISIBLE).
        vmI109 = fieldLabelEmpty ? 8 : 0;
      }
      if((dirtyFlags & 25) != 0) {
        if(viewModel != null) {
          viewModelEmptyStateTitle = viewModel.getEmptyStateTitle();
        }
        // Re-registering in slot 0 moves the observer to the current LiveData, or drops it when no
        // view model is bound.
        updateLiveDataRegistration(0, viewModelEmptyStateTitle);

        if(viewModelEmptyStateTitle != null) {
          viewModelEmptyStateTitleGetD = (String) viewModelEmptyStateTitle.getValue();
        }
      }
      if((dirtyFlags & 26) != 0) {
        if(viewModel != null) {
          viewModelEmptyStateSubtitle = viewModel.getEmptyStateSubtitle();
        }
        updateLiveDataRegistration(1, viewModelEmptyStateSubtitle);

        if(viewModelEmptyStateSubtitle != null) {
          viewModelEmptyStateSubtitleGetD = (String) viewModelEmptyStateSubtitle.getValue();
        }
      }
      if((dirtyFlags & 28) != 0) {
        if(viewModel != null) {
          viewModelFilteredItems = viewModel.filteredItems;
        }
        updateLiveDataRegistration(2, viewModelFilteredItems);
        if(viewModelFilteredItems != null) {
          viewModelFilteredItemsD = (List<?>) viewModelFilteredItems.getValue();
        }
        // A null list counts as not empty, so the results list stays visible and the empty-state
        // container hidden until a value arrives.
        boolean filteredItemsEmpty = false;
        if(viewModelFilteredItemsD != null) {
          filteredItemsEmpty = viewModelFilteredItemsD.isEmpty();
        }
        if((dirtyFlags & 28) != 0) {
          if(filteredItemsEmpty) {
            dirtyFlags |= 64 | 1024;
          } else {
            dirtyFlags |= 32 | 512;
          }
        }
        // the results container shows only when the list is empty, the list only when it is not
        resultsContainerVisibility = filteredItemsEmpty ? 0 : 8;
        resultsListVisibility = filteredItemsEmpty ? 8 : 0;
      }
    }

    if ((dirtyFlags & 24) != 0) {
      this.errorText.setVisibility(vmI109);
      TextViewBindingAdapter.setText(this.errorText, viewModelFieldLabel);

      // The view model's title becomes the search field's hint, not a heading.
      this.searchView.setQueryHint(viewModelTitle);
    }
    if ((dirtyFlags & 26) != 0) {
      TextViewBindingAdapter.setText(this.subtitleText, viewModelEmptyStateSubtitleGetD);
    }
    if ((dirtyFlags & 28) != 0) {
      this.resultsList.setVisibility(resultsListVisibility);
      this.resultsContainer.setVisibility(resultsContainerVisibility);
    }
    if ((dirtyFlags & 25) != 0) {
      TextViewBindingAdapter.setText(this.container, viewModelEmptyStateTitleGetD);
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
      // Bit 16 alone matches every mask in executeBindings, which forces a full refresh and the
      // re-registration of all three observers.
      dirtyFlags = 16;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each slot maps to one LiveData: 0 is the empty-state title, 1 its subtitle, and 2 the
    // filtered items. Only field id 0, a value change, marks the binding dirty.
    switch (localFieldId) {
      case 0: {
        androidx.lifecycle.MediatorLiveData objectCast = (androidx.lifecycle.MediatorLiveData) object;
        if (fieldId == 0) {
          synchronized(this) {
            this.dirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      }
      case 1: {
        androidx.lifecycle.MediatorLiveData objectCast = (androidx.lifecycle.MediatorLiveData) object;
        if (fieldId == 0) {
          synchronized(this) {
            this.dirtyFlags |= 0x2L;
          }
          return true;
        }
        return false;
      }
      case 2: {
        androidx.lifecycle.MediatorLiveData objectCast = (androidx.lifecycle.MediatorLiveData) object;
        if (fieldId == 0) {
          synchronized(this) {
            this.dirtyFlags |= 0x4L;
          }
          return true;
        }
        return false;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 4 is the view model; setViewModel does the flagging and the rebind request.
    if (4 == variableId) {
      setViewModel((PopupValuePickerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable PopupValuePickerViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 8 marks the model itself as changed, so every model-derived value, including the
      // observed LiveData, is read again.
      dirtyFlags |= 8;
    }
    notifyPropertyChanged(4);
    requestRebind();
  }
}
