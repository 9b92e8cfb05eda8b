/*
 * Binds the GPS-device list screen to an AddGpsDeviceViewModel. Three LiveData sources
 * (empty-state message, empty-state visibility and the device list) each own a dirty bit, and
 * executeBindings pushes only the parts whose bits are set into the views. Observers registered
 * during binding set those bits through onFieldChange, setListViewModel sets the model bit, and
 * invalidateAll sets a bit that forces a full pass and also attaches the helper-text click. A
 * click on the helper text comes back through onItemClick to the model's navigate event. Every
 * dirty-flag read and write happens under the binding's own monitor, because changes can arrive
 * while a bind is running.
 */
package app.databinding2;

import app.editing.CoroutineLauncher;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.fieldmaps.R;

import app.profile.AddGpsDeviceViewModel;
import app.callback.ClickAdapter;

import java.util.List;

public final class LocationProviderBinding extends ListBinding implements ClickAdapter.ClickCallback {

    /**
     * Maps the layout ids of views that have no binding expression to fixed slots 5 to 12 in the
     * array that mapBindings fills; slots 0 to 4 hold the tagged views.
     */
    public static final SparseIntArray sIdsToViews;

    static {
        sIdsToViews = new SparseIntArray();
        sIdsToViews.put(R.id.profileToolbar, 5);
        sIdsToViews.put(R.id.divider, 6);
        sIdsToViews.put(R.id.location_provider_section_title, 7);
        sIdsToViews.put(R.id.gps_device_recyclerView, 8);
        sIdsToViews.put(R.id.default_profile_helper_text_separator, 9);
        sIdsToViews.put(R.id.default_profile_info_imageView, 10);
        sIdsToViews.put(R.id.default_profile_helper_text, 11);
        sIdsToViews.put(R.id.emptyStateTitle, 12);
    }

    public final ClickAdapter mHelperClickListener;
    public final TextView helperText;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10. The
     * bits are 0x1 for the message LiveData, 0x2 for the visibility LiveData, 0x4 for the device
     * list, 0x8 for a replaced model and 0x10 for a full rebind.
     */
    public long mDirtyFlags = -1L;

    public LocationProviderBinding(DataBindingComponent bindingComponent, View view) {
        // The array size of 13 covers slots 0 to 12: the root, four tagged views and the eight
        // id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, sIdsToViews));
    }

    private LocationProviderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (View) bindings[9],
                (View) bindings[6],
                (ConstraintLayout) bindings[2],
                (TextView) bindings[3],
                (RecyclerView) bindings[8],
                (ConstraintLayout) bindings[1],
                (Toolbar) bindings[5]);
        // mapBindings finds bound views by their layout tags. Once they are matched, the tags are
        // cleared, and the root instead carries this binding under R.id.dataBinding so the binding
        // can be looked up from the view.
        this.mHeaderLayout.setTag(null);
        this.mTitleView.setTag(null);
        this.mFooterLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.helperText = (TextView) bindings[4];
        this.helperText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The adapter is created before invalidateAll schedules the first bind, and that bind
        // attaches it because bit 0x10 is set.
        this.mHelperClickListener = new ClickAdapter(this, LISTENER_ID_FOR_HELPER_CLICK_LISTENER);
        invalidateAll();
    }

    private static final int LISTENER_ID_FOR_HELPER_CLICK_LISTENER = 1;

    @Override
    public final void executeBindings() {
        long flags;
        // Flags are copied and cleared under the lock. A change that lands mid-bind therefore sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AddGpsDeviceViewModel viewModel = mViewModel;
        int emptyStateMessageResId = 0;
        int helperTextVisibility = 0;
        int bottomDividerVisibility = 0;
        int footerVisibility = 0;
        // 0x1f is the union of all five bits. Each inner mask pairs one LiveData bit with 0x8 and
        // 0x10, so a new model or a full rebind re-reads all three sources.
        if ((flags & 0x1fL) != 0) {

            if ((flags & 0x19L) != 0) {
                LiveData emptyStateMessage = null;

                if (viewModel != null) {
                    // read viewModel.emptyStateMessage
                    emptyStateMessage = viewModel.getEmptyStateMessage();
                }
                // Registering slot 0 on every pass ties onFieldChange case 0 to whichever LiveData
                // the current model returns; passing null drops the earlier observer.
                updateLiveDataRegistration(0, emptyStateMessage);

                Integer emptyStateMessageValue = null;
                if (emptyStateMessage != null) {
                    // read viewModel.emptyStateMessage.getValue()
                    emptyStateMessageValue = (Integer) emptyStateMessage.getValue();
                }

                // A missing value unboxes to 0.
                emptyStateMessageResId = ViewDataBinding.safeUnbox(emptyStateMessageValue);
            }
            if ((flags & 0x1aL) != 0) {
                LiveData emptyStateVisibleLiveData = null;

                if (viewModel != null) {
                    // read viewModel.emptyStateVisible
                    emptyStateVisibleLiveData = viewModel.getEmptyStateVisible();
                }
                updateLiveDataRegistration(1, emptyStateVisibleLiveData);

                Boolean emptyStateVisibleValue = null;
                if (emptyStateVisibleLiveData != null) {
                    // read viewModel.emptyStateVisible.getValue()
                    emptyStateVisibleValue = (Boolean) emptyStateVisibleLiveData.getValue();
                }

                // A null or unset value unboxes to false, which hides the helper text.
                boolean emptyStateVisible = ViewDataBinding.safeUnbox(emptyStateVisibleValue);
                if ((flags & 0x1aL) != 0) {
                    if (emptyStateVisible) {
                        flags |= 0x40L;
                    } else {
                        flags |= 0x20L;
                    }
                }
                if (emptyStateVisible) {
                    helperTextVisibility = View.VISIBLE;
                } else {
                    helperTextVisibility = View.GONE;
                }
            }
            if ((flags & 0x1cL) != 0) {
                LiveData deviceList = null;

                if (viewModel != null) {
                    // read viewModel.deviceList
                    deviceList = viewModel.deviceList;
                }
                // Slot 2 matches onFieldChange case 2, so each new list value sets bit 0x4.
                updateLiveDataRegistration(2, deviceList);

                List items = null;
                if (deviceList != null) {
                    // read viewModel.deviceList.getValue()
                    items = (List) deviceList.getValue();
                }

                // A null list counts as not empty, so the footer shows and the empty state
                // (binding_2, around the message) hides until a list arrives.
                boolean deviceListEmpty = false;
                if (items != null) {
                    // read viewModel.deviceList.getValue().isEmpty()
                    deviceListEmpty = items.isEmpty();
                }
                if ((flags & 0x1cL) != 0) {
                    if (deviceListEmpty) {
                        flags |= 0x100L;
                        flags |= 0x400L;
                    } else {
                        flags |= 0x80L;
                        flags |= 0x200L;
                    }
                }
                // For example, an empty list makes the header layout VISIBLE and the footer GONE,
                // and a non-empty list does the reverse.
                if (deviceListEmpty) {
                    bottomDividerVisibility = View.VISIBLE;
                } else {
                    bottomDividerVisibility = View.GONE;
                }
                if (deviceListEmpty) {
                    footerVisibility = View.GONE;
                } else {
                    footerVisibility = View.VISIBLE;
                }
            }
        }
        // Views are written only after every value has been read, and each write is guarded by the
        // mask that computed its value. With only bit 0x1 set, just the title text is touched.
        if ((flags & 0x1cL) != 0) {

            this.mHeaderLayout.setVisibility(bottomDividerVisibility);

            this.mFooterLayout.setVisibility(footerVisibility);
        }
        if ((flags & 0x19L) != 0) {

            TextView tv = this.mTitleView;
            tv.setText(emptyStateMessageResId);
        }
        if ((flags & 0x1aL) != 0) {

            this.helperText.setVisibility(helperTextVisibility);
        }
        // The listener is attached only on a full rebind (bit 0x10), because the adapter itself
        // never changes between model swaps.
        if ((flags & 0x10L) != 0) {

            this.helperText.setOnClickListener(this.mHelperClickListener);
        }
    }

    @Override
    public final void onItemClick(View view, int sourceId) {
        // sourceId is not checked, since this binding creates only one click adapter. The model is
        // read at click time, so a click made before a model is set does nothing.
        AddGpsDeviceViewModel viewModel = mViewModel;
        if (viewModel != null) {

            CoroutineLauncher.trigger(viewModel.getNavigateEvent());
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        boolean has;
        synchronized (this) {
            // Any nonzero bit counts as pending, including the 0x10 set at construction.
            has = mDirtyFlags != 0;
        }
        return has;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, replaces any pending bits. 0x10 alone is enough because every
            // mask in executeBindings includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean value = false;
        // localFieldId is the slot given to updateLiveDataRegistration, and fieldId 0 means the
        // whole LiveData value changed. Returning true makes the framework schedule a rebind.
        switch (localFieldId) {
            case 0 :
                value = onChangeViewModelEmptyStateMessage((MutableLiveData) object, fieldId);
                break;
            case 1 :
                value = onChangeViewModelEmptyStateVisible((MutableLiveData) object, fieldId);
                break;
            case 2 :
                value = onChangeViewModelDeviceList((LiveData) object, fieldId);
                break;

            default:
                return false;
        }
        return value;
    }

    private boolean onChangeViewModelEmptyStateMessage(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyStateVisible(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceList(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only variable id 4 is accepted. Any other id returns false, which tells the caller
            // this layout has no such variable.
            if (4 == variableId) {
                setListViewModel((AddGpsDeviceViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setListViewModel(AddGpsDeviceViewModel ViewModel) {

        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass re-read every source and move the observers onto the new
            // model's LiveData, which requestRebind then schedules.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

}
