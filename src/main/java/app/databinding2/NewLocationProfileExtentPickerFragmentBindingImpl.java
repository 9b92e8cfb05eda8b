/*
 * Binds an ExtentPickerViewModel to the floating action button of an extent picker screen. The
 * button's icon follows the model's GPS icon LiveData, its visibility depends on the prerequisite
 * title and the map loading LiveData, and a click starts onGpsToolClick in the view model's
 * coroutine scope. The dirty bits are 0x1 for the icon, 0x2 for map loading, 0x4 for the title,
 * 0x8 for a new view model and 0x10 for a full invalidate; bits 0x20 to 0x100 are set only during
 * a pass. executeBindings copies and clears the bits under the lock, then updates the icon under
 * mask 0x19 and the visibility under mask 0x1e.
 */
package app.databinding2;

import app.locationprofile.ExtentPickerViewModel;
import app.locationprofile.GpsToolClickCoroutineKt;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.callback.ClickAdapter;
import com.esri.fieldmaps.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class NewLocationProfileExtentPickerFragmentBindingImpl extends NewLocationProfileExtentPickerFragmentBinding implements ClickAdapter.ClickCallback {

    /**
     * Maps the untagged toolbar, divider and map container to slots 2 to 4; slot 0 is the root
     * layout and slot 1 is the button.
     */
    public static final SparseIntArray sViewIds;

    // listeners
    public final app.callback.ClickAdapter mClickListener;

    // dirty flags
    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.profileToolbar, 2);
        sViewIds.put(R.id.divider, 3);
        sViewIds.put(R.id.mapViewContainer, 4);
    }

    public NewLocationProfileExtentPickerFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots cover the two tagged views plus the three ids listed in sViewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewIds));
    }

    private NewLocationProfileExtentPickerFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            ((View) bindings[3]),
            ((FloatingActionButton) bindings[1]),
            ((FrameLayout) bindings[4]),
            ((Toolbar) bindings[2]));

        this.fab.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);

        // A single adapter with id 1 serves the button, and onItemClick does not look at the id.
        mClickListener = new app.callback.ClickAdapter(this, 1);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 overlaps both 0x19 and 0x1e, so the first pass sets the icon, the visibility
            // and the click listener.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    private boolean onChangeViewModelGpsIcon(androidx.lifecycle.MediatorLiveData liveData, int fieldId) {
        // Only field id 0, a change of the whole value, marks the binding dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeViewModelWorldMapEnabled(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeViewModelSubtitle(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the GPS icon, slot 1 the map loading LiveData and slot 2 the prerequisite
        // title, as registered in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelGpsIcon((androidx.lifecycle.MediatorLiveData) object, fieldId);
            case 1:
                return onChangeViewModelWorldMapEnabled((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelSubtitle((LiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        switch (variableId) {
            case 4:
                updateViewModel((ExtentPickerViewModel) value);
                return true;
        }
        return false;
    }

    @Override
    public final void updateViewModel(ExtentPickerViewModel viewModel) {
        // Bit 0x8 lies in both masks, so a new model causes all its LiveData to be fetched and
        // registered again.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        final ExtentPickerViewModel model = viewModel;
        int subViewModelSubtitleIsEmptyViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxSubViewModelWorldMapEnabled = false;
        Drawable subViewModelGpsIcon = null;
        LiveData<Drawable> liveData1 = null;
        LiveData<Boolean> liveData2 = null;
        LiveData<String> liveData3 = null;
        boolean subViewModelSubtitleIsEmpty = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxSubViewModelWorldMapEnabled2 = false;

        if ((flags & 0x1fL) != 0) {
            if ((flags & 0x19L) != 0) {
                if (model != null) {
                    // The icon LiveData is looked up again each time bits 0x1, 0x8 or 0x10 are set.
                    liveData1 = model.getGpsIcon();
                }
                updateLiveDataRegistration(0, liveData1);
                if (liveData1 != null) {
                    subViewModelGpsIcon = liveData1.getValue();
                }
            }
            // Mask 0x1e includes the map loading bit 0x2, so a map loading change also reads the
            // title again before visibility is decided.
            if ((flags & 0x1eL) != 0) {
                if (model != null) {
                    liveData3 = model.getPrerequisiteTitle();
                }
                updateLiveDataRegistration(2, liveData3);
                String subViewModelSubtitle = liveData3 != null ? liveData3.getValue() : null;
                // A null or empty subtitle counts as empty.
                subViewModelSubtitleIsEmpty = subViewModelSubtitle == null || subViewModelSubtitle.isEmpty();
                // The 0x40 bit marks an empty title and is what allows the map loading value to be
                // read below; 0x20 marks a non-empty title.
                if ((flags & 0x1eL) != 0) {
                    if (subViewModelSubtitleIsEmpty) {
                        flags |= 0x40L;
                    } else {
                        flags |= 0x20L;
                    }
                }
            }
        }

        // The world map LiveData is registered only while the subtitle is empty, so its changes are
        // not observed while a subtitle is shown.
        if ((flags & 0x40L) != 0) {
            if (model != null) {
                liveData2 = model.isMapLoading();
            }
            updateLiveDataRegistration(1, liveData2);
            // safeUnbox gives false for a missing value, so an unknown loading state counts as not
            // loading.
            androidxDatabindingViewDataBindingSafeUnboxSubViewModelWorldMapEnabled2 = ViewDataBinding.safeUnbox(liveData2 != null ? liveData2.getValue() : null);
            // For example, an empty title with isMapLoading false gives true here and the button
            // becomes VISIBLE; with loading true it gives false and the button is GONE.
            androidxDatabindingViewDataBindingSafeUnboxSubViewModelWorldMapEnabled = !androidxDatabindingViewDataBindingSafeUnboxSubViewModelWorldMapEnabled2;
        }

        // the fab is visible only without a subtitle and while the world map is disabled
        if ((flags & 0x1eL) != 0) {
            // A non-empty subtitle forces the button hidden regardless of the world map value.
            if (!subViewModelSubtitleIsEmpty) {
                androidxDatabindingViewDataBindingSafeUnboxSubViewModelWorldMapEnabled = false;
            }
            if ((flags & 0x1eL) != 0) {
                flags |= androidxDatabindingViewDataBindingSafeUnboxSubViewModelWorldMapEnabled ? 0x100L : 0x80L;
            }
            subViewModelSubtitleIsEmptyViewGONEViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxSubViewModelWorldMapEnabled ? View.VISIBLE : View.GONE;
        }

        // The listener never changes, so it is attached only on a full invalidate.
        if ((flags & 0x10L) != 0) {
            fab.setOnClickListener(mClickListener);
        }
        if ((flags & 0x19L) != 0) {
            fab.setImageDrawable(subViewModelGpsIcon);
        }
        if ((flags & 0x1eL) != 0) {
            fab.setVisibility(subViewModelSubtitleIsEmptyViewGONEViewVISIBLE);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(View v, int itemId) {
        // With no view model bound, the click does nothing.
        final ExtentPickerViewModel model = viewModel;
        boolean modelTypeActionCapture = model != null;
        if (modelTypeActionCapture) {
            // The coroutine runs in the view model's scope with an empty context and the default
            // start mode, so its lifetime is tied to that scope; the lambda passes its
            // continuation on to onGpsToolClick.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> GpsToolClickCoroutineKt.onGpsToolClick(model, completion));
        }
    }
}
