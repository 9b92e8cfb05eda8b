/*
 * Binds a location provider screen to a ProviderListViewModel: the current device item fills a
 * title, subtitle and action button, and the providers list decides whether the content layout is
 * shown. It also owns an included separator binding in headerList, passing on invalidation,
 * lifecycle owner and pending checks, and running it at the end of each pass. Dirty bits record
 * the source of a change: 1 for the included binding, 2 for the item, 4 for the providers, 8 for a
 * new view model, 16 for a full rebind. The root layout's click listener is a ClickAdapter with
 * this binding as its callback.
 */
package app.databinding2;

import app.callback.ClickAdapter;
import app.editing.CoroutineLauncher;
import app.profile.GpsDeviceItem;
import app.profile.ProviderListViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.fieldmaps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

public final class LocationProvidersBinding extends LocationProviderFragmentBinding implements ClickAdapter.ClickCallback {
  /**
   * Records that the view at index 4 includes the profile_separator layout, whose binding lands at
   * index 6; the array is sized for the 17 views mapped in the constructor.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(17);
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;
  /**
   * Created on first use and reused across passes; only its item is replaced.
   */
  public ProviderClickListener itemClickListener;
  public final ClickAdapter callback;

  static {
    String[] layouts = new String[]{"profile_separator"};
    int[] indexes = new int[]{6};
    int[] layoutIds = new int[]{R.layout.profile_separator};
    sIncludes.layouts[4] = layouts;
    sIncludes.indexes[4] = indexes;
    sIncludes.layoutIds[4] = layoutIds;
    sViewsWithIds.put(R.id.profileToolbar, 7);
    sViewsWithIds.put(R.id.divider, 8);
    sViewsWithIds.put(R.id.current_location_provider_section_title, 9);
    sViewsWithIds.put(R.id.others_location_provider_section_title, 10);
    sViewsWithIds.put(R.id.others_location_provider_list_recyclerview, 11);
    sViewsWithIds.put(R.id.add_provider_button_imageView, 12);
    sViewsWithIds.put(R.id.add_provider_label, 13);
    sViewsWithIds.put(R.id.provider_infotext_separator, 14);
    sViewsWithIds.put(R.id.provider_infotext_imageView, 15);
    sViewsWithIds.put(R.id.provider_infotext_text, 16);
  }

  public LocationProvidersBinding(DataBindingComponent bindingComponent, View rootView) {
    Object[] views = ViewDataBinding.mapBindings(bindingComponent, rootView, 17, sIncludes, sViewsWithIds);
    ImageView addProviderIcon = (ImageView) views[12];
    ConstraintLayout rootLayout = (ConstraintLayout) views[5];
    TextView addProviderLabel = (TextView) views[13];
    MaterialTextView currentSectionTitle = (MaterialTextView) views[9];
    ConstraintLayoutBinding headerList = (ConstraintLayoutBinding) views[6];
    View divider = (View) views[8];
    ConstraintLayout contentLayout = (ConstraintLayout) views[4];
    RecyclerView othersList = (RecyclerView) views[11];
    MaterialTextView othersSectionTitle = (MaterialTextView) views[10];
    Toolbar toolbar = (Toolbar) views[7];
    MaterialTextView titleText = (MaterialTextView) views[2];
    ImageView infoIcon = (ImageView) views[15];
    View infoSeparator = (View) views[14];
    TextView infoText = (TextView) views[16];
    super(bindingComponent, rootView, rootLayout, headerList, divider, contentLayout, othersList, toolbar, titleText, infoSeparator, (MaterialTextView) views[1], (MaterialButton) views[3]);
    this.rootLayout.setTag(null);
    // the included binding is executed by this one
    ViewDataBinding binding = this.headerList;
    if(binding != null) {
      // setContainedBinding makes this binding the parent of the included one, so the included
      // binding's rebind requests go through this binding.
      setContainedBinding(binding);
    }
    ((ConstraintLayout) views[0]).setTag(null);
    this.contentLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.actionButton.setTag(null);
    rootView.setTag(R.id.dataBinding, this);
    this.callback = new ClickAdapter(this, 1);
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    ProviderListViewModel viewModel = this.viewModel;
    String text = null;
    String subtitle = null;
    ProviderClickListener listener = null;
    int contentVisibility = 0;
    // Mask 30 is every bit but 1; 26 selects the item inputs (2, 8, 16) and 28 the list inputs (4,
    // 8, 16), so a change in one LiveData does not recompute the other.
    if((dirtyFlags & 30L) != 0L) {
      if((dirtyFlags & 26L) != 0L) {
        LiveData itemData;
        if (viewModel != null) {
          itemData = viewModel.item;
        } else {
          itemData = null;
        }

        // Slot 1 observes the item LiveData; replacing the view model or the LiveData moves the
        // observation to the new instance.
        updateLiveDataRegistration(1, itemData);
        GpsDeviceItem item;
        if(itemData != null) {
          item = (GpsDeviceItem) itemData.getValue();
        } else {
          item = null;
        }

        // When there is no item, text, subtitle and listener stay null, so both texts are cleared
        // and the action button loses its click listener.
        if(item != null) {
          // titleText shows the item's antennaHeightText and subtitleText shows its title.
          text = item.antennaHeightText;
          subtitle = item.title;
          listener = this.itemClickListener;
          if(listener == null) {
            listener = new ProviderClickListener();
            this.itemClickListener = listener;
          }

          // The listener only reaches the button after its item is set, so its onClick always sees
          // a non-null item.
          listener.item = item;
        }
      }

      long listFlags = dirtyFlags & 28L;
      if(listFlags != 0L) {
        LiveData listData;
        if (viewModel != null) {
          listData = viewModel.providers;
        } else {
          listData = null;
        }

        updateLiveDataRegistration(2, listData);
        List list = null;
        if(listData != null) {
          list = (List) listData.getValue();
        }

        boolean empty;
        if(list != null) {
          empty = list.isEmpty();
        } else {
          // A null list counts as not empty, keeping the content layout visible.
          empty = false;
        }

        if(listFlags != 0L) {
          dirtyFlags |= empty ? 64L : 32L;
        }

        if(empty) {
          // Example: an empty providers list gives 8 (View.GONE) for the content layout, while a
          // list with one entry gives 0 (View.VISIBLE).
          contentVisibility = 8;
        } else {
          contentVisibility = 0;
        }
      }
    }

    if((dirtyFlags & 16L) != 0L) {
      this.rootLayout.setOnClickListener(this.callback);
    }

    if((dirtyFlags & 28L) != 0L) {
      this.contentLayout.setVisibility(contentVisibility);
    }

    if((dirtyFlags & 26L) != 0L) {
      TextViewBindingAdapter.setText(this.titleText, text);
      TextViewBindingAdapter.setText(this.subtitleText, subtitle);
      this.actionButton.setOnClickListener(listener);
    }

    // The included binding runs on every pass, even when none of this binding's own bits are set;
    // bit 1 matches none of the masks above, so it only leads here.
    executeBindingsOn(this.headerList);
  }

  @Override
  public final void onItemClick(View view, int sourceId) {
    ProviderListViewModel viewModel = this.viewModel;
    if(viewModel != null) {
      CoroutineLauncher.trigger(viewModel.addDeviceEvent);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if(this.mDirtyFlags != 0L) {
        return true;
      }
    }

    // Pending work in the included binding counts as pending here too, even when this binding is
    // clean.
    if(this.headerList.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 16L;
    }

    // The included binding is invalidated too, so a full rebind refreshes it as well.
    this.headerList.invalidateAll();
    this.requestRebind();
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same owner, so its LiveData observers follow the same
    // lifecycle.
    this.headerList.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Id 1 is the item slot, 2 the providers slot and 0 the included binding; only fieldId 0 marks
    // a bit.
    switch(localFieldId) {
      case 0:
        ConstraintLayoutBinding separatorBinding = (ConstraintLayoutBinding) object;
        if(fieldId == 0) {
          synchronized(this) {
            this.mDirtyFlags |= 1L;
            changed = true;
          }
        }
        return changed;
      case 1:
        androidx.lifecycle.MediatorLiveData itemData = (androidx.lifecycle.MediatorLiveData) object;
        if(fieldId == 0) {
          synchronized(this) {
            this.mDirtyFlags |= 2L;
            changed = true;
          }
        }
        return changed;
      case 2:
        LiveData listData = (LiveData) object;
        if(fieldId == 0) {
          synchronized(this) {
            this.mDirtyFlags |= 4L;
            changed = true;
          }
        }
        return changed;
      default:
        return false;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object value) {
    boolean handled = true;
    // Variable id 4 is the view model; other ids are not handled.
    if(4 == variableId) {
      this.setViewModel((ProviderListViewModel) value);
    } else {
      handled = false;
    }

    return handled;
  }

  @Override
  public final void setViewModel(ProviderListViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      this.mDirtyFlags |= 8L;
    }

    this.notifyPropertyChanged(4);
    this.requestRebind();
  }

  /**
   * Click listener for the action button that posts the current item's viewEvent together with the
   * clicked view.
   */
  public static final class ProviderClickListener implements View.OnClickListener {
    public GpsDeviceItem item;

    @Override
    public final void onClick(View view) {
      GpsDeviceItem item = this.item;
      CoroutineLauncher.postEvent(item.viewEvent, view);
    }
  }
}
