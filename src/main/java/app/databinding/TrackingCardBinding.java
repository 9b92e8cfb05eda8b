/*
 * Binds a TracksBrowseItem into a card with an avatar image, title and subtitle text, an icon and
 * two switches. Seven LiveData sources are observed at local ids 0 to 6: title, thumbnail,
 * sharing, toggling, sharing info, warning and subtitle. Each change sets bit 1 << id in
 * mDirtyFlags, setting the view model sets 0x80, and invalidateAll sets 0x100. executeBindings
 * takes and clears the bits under the lock, recomputes only the values whose masks match,
 * re-registers their LiveData, then writes only the views those masks cover. Card clicks reach
 * handleClick through mCallback3 and are posted to the item's clickEvent.
 */
package app.databinding;

import app.browse2.BrowseItem;
import app.browse2.TracksBrowseItem;
import kotlinx.coroutines.flow.StateFlowKt;
import app.listeners.CheckedChangeListener;
import app.listeners.ClickListener;
import androidx.lifecycle.FlowLiveDataConversions;
import app.editing.CoroutineLauncher;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.esri.fieldmaps.R;
import com.esri.tracks.TrackingManager;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import kotlinx.coroutines.flow.StateFlow;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TrackingCardBinding extends SettingsRowBinding
        implements CheckedChangeListener.CheckedHost, ClickListener.ClickHandler {

    /**
     * Lets mapBindings place the separator, found by its id rather than a binding tag, at
     * bindings[7].
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.separator, 7);
    }

    /**
     * Bits 0x1 to 0x40 follow the LiveData local ids, 0x80 marks a new view model and 0x100 a full
     * invalidate; -1 starts with all of them set.
     */
    public long mDirtyFlags = -1L;
    public final MaterialCardView mboundView0;
    /**
     * The numbers given to the listeners are their callback ids; mCallback4 (2) goes on
     * secondarySwitch and mCallback5 (3) on primarySwitch when bit 0x100 is bound.
     */
    public final CheckedChangeListener mCallback4;
    public final CheckedChangeListener mCallback5;
    public final ClickListener mCallback3;

    public TrackingCardBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Eight slots: the card root at 0, six tagged views at 1 to 6, and the separator at 7
        // through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private TrackingCardBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // Slots map as primarySwitch 6, avatarView 1, separator 7, iconView 3, titleText 4,
        // subtitleText 2 and secondarySwitch 5, using the seven-field SettingsRowBinding
        // constructor.
        super(bindingComponent, root, (SwitchMaterial) bindings[6], (ShapeableImageView) bindings[1],
                (View) bindings[7], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[2],
                (SwitchMaterial) bindings[5]);
        this.primarySwitch.setTag(null);
        this.avatarView.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.iconView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.secondarySwitch.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The listeners are created before invalidateAll so that the first bind, which carries bit
        // 0x100, can attach them.
        mCallback4 = new CheckedChangeListener(this, 2);
        mCallback5 = new CheckedChangeListener(this, 3);
        mCallback3 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            // The value is cast to TracksBrowseItem, so any other type throws ClassCastException.
            viewModel = (TracksBrowseItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ors: 0x100 is in every mask below, so this one bit rebinds every
            // view.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Each case must match the index passed to updateLiveDataRegistration for the same
        // LiveData in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelThumbnail((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelIsSharingVisible((LiveData) object, fieldId);
            case 3:
                return onChangeViewModelIsTogglingVisible((LiveData) object, fieldId);
            case 4:
                return onChangeViewModelIsSharingInfoVisible((MediatorLiveData) object, fieldId);
            case 5:
                return onChangeViewModelIsWarningVisible((MediatorLiveData) object, fieldId);
            case 6:
                return onChangeViewModelSubtitle((MediatorLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * LiveData changes arrive with field id 0; this handler and the ones below follow the same
     * pattern, each marking its own bit.
     */
    private boolean onChangeViewModelTitle(LiveData ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelThumbnail(LiveData ViewModelThumbnail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsSharingVisible(LiveData ViewModelIsSharingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsTogglingVisible(LiveData ViewModelIsTogglingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsSharingInfoVisible(MediatorLiveData ViewModelIsSharingInfoVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsWarningVisible(MediatorLiveData ViewModelIsWarningVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(MediatorLiveData ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change that arrives during this method
        // sets a fresh bit and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TracksBrowseItem viewModel = (TracksBrowseItem) this.viewModel;
        String viewModelTitle;
        Drawable viewModelThumbnail;
        // non-zero while the sharing flow reports false
        int sharingOff;
        int secondarySwitchVisibility;
        int primarySwitchVisibility;
        boolean viewModelIsWarningVisible;
        String viewModelSubtitle;
        int subtitleVisibility;

        // 0x1ff covers all nine input bits, so any pending change enters this block.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            // Each value is recomputed only when its own LiveData bit, 0x80 or 0x100 is set; 0x181
            // is the title's bit 0x1 together with those two.
            if ((dirtyFlags & 0x181L) != 0L) {
                LiveData viewModelTitle1 = viewModel != null ? viewModel.title : null;
                updateLiveDataRegistration(0, viewModelTitle1);
                viewModelTitle = viewModelTitle1 != null ? (String) viewModelTitle1.getValue() : null;
            } else {
                viewModelTitle = null;
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                LiveData viewModelThumbnail1 = viewModel != null ? viewModel.thumbnail : null;
                updateLiveDataRegistration(1, viewModelThumbnail1);
                viewModelThumbnail = viewModelThumbnail1 != null ? (Drawable) viewModelThumbnail1.getValue() : null;
            } else {
                viewModelThumbnail = null;
            }
            // Sharing is recomputed on bit 0x4, on 0x8 from the toggling LiveData, or on 0x80 or
            // 0x100.
            long sharingDirty = dirtyFlags & 0x18cL;
            if (sharingDirty != 0L) {
                LiveData viewModelIsSharingVisible;
                if (viewModel != null) {
                    TrackingManager trackingManager = viewModel.getUser().trackingManager;
                    StateFlow sharingFlow;
                    // Without a tracking manager or sharing flow, a new flow holding false is
                    // used, so sharing reads as off.
                    if (trackingManager == null || (sharingFlow = trackingManager.getSharingFlow()) == null) {
                        sharingFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
                    }
                    // The LiveData converted from the flow is what gets registered at id 2 and
                    // read below.
                    viewModelIsSharingVisible = FlowLiveDataConversions.asLiveData(sharingFlow);
                } else {
                    viewModelIsSharingVisible = null;
                }
                updateLiveDataRegistration(2, viewModelIsSharingVisible);
                // A null LiveData or value unboxes to false, giving sharingOff 1; true gives 0.
                if (!ViewDataBinding.safeUnbox(viewModelIsSharingVisible != null
                        ? (Boolean) viewModelIsSharingVisible.getValue() : null)) {
                    sharingOff = 1;
                } else {
                    sharingOff = 0;
                }
                if (sharingDirty != 0L) {
                    // Bit 0x400 records that sharing is off, and it is what lets the preferences
                    // flow be read below.
                    dirtyFlags |= sharingOff != 0 ? 0x400L : 0x200L;
                }
            } else {
                sharingOff = 0;
            }
            long sharingInfoDirty = dirtyFlags & 0x190L;
            if (sharingInfoDirty != 0L) {
                LiveData viewModelIsSharingInfoVisible = viewModel != null ? viewModel.isSharingInfoVisible() : null;
                // Starts at 4 (INVISIBLE) and becomes 0 only when sharing info is hidden.
                secondarySwitchVisibility = 4;
                updateLiveDataRegistration(4, viewModelIsSharingInfoVisible);
                boolean sharingInfoVisible = ViewDataBinding.safeUnbox(viewModelIsSharingInfoVisible != null
                        ? (Boolean) viewModelIsSharingInfoVisible.getValue() : null);
                if (sharingInfoDirty != 0L) {
                    if (sharingInfoVisible) {
                        dirtyFlags |= 0x1000L | 0x4000L;
                    } else {
                        dirtyFlags |= 0x800L | 0x2000L;
                    }
                }
                // Example: sharing info true gives primarySwitch and iconView 0 (VISIBLE) with
                // secondarySwitch 4 (INVISIBLE); false gives them 8 (GONE) with secondarySwitch 0.
                primarySwitchVisibility = sharingInfoVisible ? 0 : 8;
                if (!sharingInfoVisible) {
                    secondarySwitchVisibility = 0;
                }
            } else {
                secondarySwitchVisibility = 0;
                primarySwitchVisibility = 0;
            }
            // The warning value drives the checked state of both switches.
            if ((dirtyFlags & 0x1a0L) != 0L) {
                LiveData viewModelIsWarningVisible1 = viewModel != null ? viewModel.isWarningVisible() : null;
                updateLiveDataRegistration(5, viewModelIsWarningVisible1);
                viewModelIsWarningVisible = ViewDataBinding.safeUnbox(viewModelIsWarningVisible1 != null
                        ? (Boolean) viewModelIsWarningVisible1.getValue() : null);
            } else {
                viewModelIsWarningVisible = false;
            }
            long subtitleDirty = dirtyFlags & 0x1c0L;
            if (subtitleDirty != 0L) {
                LiveData viewModelSubtitle1 = viewModel != null ? viewModel.subtitle : null;
                updateLiveDataRegistration(6, viewModelSubtitle1);
                viewModelSubtitle = viewModelSubtitle1 != null ? (String) viewModelSubtitle1.getValue() : null;
                // TextUtils.isEmpty treats null and "" alike, so either one hides the view with 8
                // (GONE).
                boolean subtitleEmpty = TextUtils.isEmpty(viewModelSubtitle);
                if (subtitleDirty != 0L) {
                    dirtyFlags |= subtitleEmpty ? 0x10000L : 0x8000L;
                }
                subtitleVisibility = !subtitleEmpty ? 0 : 8;
            } else {
                viewModelSubtitle = null;
                subtitleVisibility = 0;
            }
        } else {
            // Defaults for when nothing is dirty; every view write below is gated by a mask, so
            // none of these is applied.
            viewModelTitle = null;
            viewModelThumbnail = null;
            secondarySwitchVisibility = 0;
            viewModelIsWarningVisible = false;
            sharingOff = 0;
            primarySwitchVisibility = 0;
            viewModelSubtitle = null;
            subtitleVisibility = 0;
        }

        // the preferences flow is only observed while sharing is off
        boolean switchesEnabled;
        // Bit 0x400 is set only in a pass that found sharing off, so id 3 is registered only then.
        // Without a tracking manager or preferences flow, a flow holding true is used, which
        // disables the switches.
        if ((dirtyFlags & 0x400L) != 0L) {
            LiveData viewModelIsTogglingVisible;
            if (viewModel != null) {
                TrackingManager trackingManager = viewModel.getUser().trackingManager;
                StateFlow preferencesFlow;
                if (trackingManager == null
                        || (preferencesFlow = trackingManager.getPreferencesFlow()) == null) {
                    preferencesFlow = StateFlowKt.MutableStateFlow(Boolean.TRUE);
                }
                viewModelIsTogglingVisible = FlowLiveDataConversions.asLiveData(preferencesFlow);
            } else {
                viewModelIsTogglingVisible = null;
            }
            updateLiveDataRegistration(3, viewModelIsTogglingVisible);
            // The switches are enabled only when the toggling value is false or null; for example,
            // sharing off and preferences false gives true.
            switchesEnabled = !ViewDataBinding.safeUnbox(viewModelIsTogglingVisible != null
                    ? (Boolean) viewModelIsTogglingVisible.getValue() : null);
        } else {
            switchesEnabled = false;
        }
        long sharingDirty = dirtyFlags & 0x18cL;
        // A pass that did not recompute sharing, or found it on, ends with false.
        if (sharingDirty == 0L || sharingOff == 0) {
            switchesEnabled = false;
        }

        // Enabled state is written only when sharing was recomputed, so the false forced above
        // never reaches the views in a pass that skipped it.
        if (sharingDirty != 0L) {
            this.primarySwitch.setEnabled(switchesEnabled);
            this.secondarySwitch.setEnabled(switchesEnabled);
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            CompoundButtonBindingAdapter.setChecked((SwitchMaterial) this.primarySwitch, viewModelIsWarningVisible);
            CompoundButtonBindingAdapter.setChecked((SwitchMaterial) this.secondarySwitch, viewModelIsWarningVisible);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            this.primarySwitch.setVisibility(primarySwitchVisibility);
            this.iconView.setVisibility(primarySwitchVisibility);
            this.secondarySwitch.setVisibility(secondarySwitchVisibility);
        }
        if ((dirtyFlags & 0x100L) != 0L) {
            // Listeners and the card click handler are attached only on a full invalidate, because
            // the callback fields are fixed after construction.
            CompoundButtonBindingAdapter.setListeners((SwitchMaterial) this.primarySwitch, mCallback5, null);
            this.mboundView0.setOnClickListener(mCallback3);
            CompoundButtonBindingAdapter.setListeners((SwitchMaterial) this.secondarySwitch, mCallback4, null);
        }
        // A null thumbnail clears the avatar image.
        if ((dirtyFlags & 0x182L) != 0L) {
            ((ShapeableImageView) this.avatarView).setImageDrawable(viewModelThumbnail);
        }
        if ((dirtyFlags & 0x1c0L) != 0L) {
            // The subtitle and its visibility go to titleText, while the title goes to
            // subtitleText below.
            TextViewBindingAdapter.setText((TextView) this.titleText, viewModelSubtitle);
            this.titleText.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelTitle);
        }
    }

    @Override
    public final void handleClick(View callbackArg_0, int sourceId) {
        // sourceId is ignored, and clicks arriving before a view model is set are dropped.
        BrowseItem viewModel = (TracksBrowseItem) this.viewModel;
        if (viewModel != null) {
            CoroutineLauncher.postEvent(viewModel.clickEvent, callbackArg_0);
        }
    }
}
