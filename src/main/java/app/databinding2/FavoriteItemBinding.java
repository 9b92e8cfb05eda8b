/*
 * Binds a FavoriteItem to a settings-style row: its notes fill titleView, its address fills
 * firstTextView and its name fills secondTextView, and each is also set as that view's content
 * description. The three LiveData fields are registered in their own slots. An emission ORs bit 1,
 * 2 or 4 into mDirtyFlags, a new item sets bit 8 and invalidateAll sets 16. executeBindings then
 * updates only the views whose mask overlaps those bits. A click on the root layout reaches
 * onItemClick through mCallback and reports the current item to its listener.
 */
package app.databinding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.esri.fieldmaps.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickAdapter;
import app.favorites2.FavoriteItem;

public final class FavoriteItemBinding extends SettingsRowBinding implements ClickAdapter.ClickCallback {
    /**
     * Maps favoritesImage to slot 4 of the array that mapBindings fills; slots 0 to 3 are the
     * tagged views cleared in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 1 address, 2 name, 4 notes, 8 item, 16 full rebind; bits 32 and 64 record which
     * address visibility branch was taken.
     */
    public long mDirtyFlags = -1L;
    /**
     * Created once with this binding as its callback and id 1, and attached to rootLayout only on
     * a full rebind.
     */
    public final ClickAdapter mCallback;

    static {
        sViewsWithIds.put(R.id.favoritesImage, 4);
    }

    public FavoriteItemBinding(DataBindingComponent localDataBindingComponent, View localDataBindingView) {
        this(localDataBindingComponent, localDataBindingView,
                ViewDataBinding.mapBindings(localDataBindingComponent, localDataBindingView, 5, null, sViewsWithIds));
    }

    private FavoriteItemBinding(DataBindingComponent localDataBindingComponent, View localDataBindingView,
            Object[] localDataBindingBindings) {
        super(localDataBindingView, (ConstraintLayout) localDataBindingBindings[0],
                (MaterialTextView) localDataBindingBindings[3], (MaterialTextView) localDataBindingBindings[2],
                (MaterialTextView) localDataBindingBindings[1], localDataBindingComponent);
        // The image is only cast; no binding updates it.
        ImageView favoritesImage = (ImageView) localDataBindingBindings[4];
        this.titleView.setTag(null);
        this.rootLayout.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        localDataBindingView.setTag(R.id.dataBinding, this);
        // Built before invalidateAll so the first bind has a listener to attach.
        mCallback = new ClickAdapter(this, 1);
        invalidateAll();
    }

    /**
     * Example: editing the name sets bit 2; 2 & 0x19 and 2 & 0x1c are zero, so only
     * secondTextView's text and content description change. A new item sets bit 8, which lies in
     * all three field masks but not in 0x10, so the click listener is not reattached.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FavoriteItem state = this.state;
        int stateAddressVisibility = 0;
        String stateAddressGetValue;
        String stateNameGetValue;
        String stateNotesGetValue;
        // 0x1f covers all five input bits; with none set, all three strings stay null and no view
        // is touched.
        if ((0x1fL & dirtyFlags) != 0L) {
            long addressFlags = dirtyFlags & 0x19L;
            if (addressFlags != 0L) {
                LiveData stateAddress;
                if (state != null) {
                    stateAddress = state.getAddress();
                } else {
                    stateAddress = null;
                }
                // Slot 0 follows the current address LiveData; when the item is null the slot is
                // cleared and its emissions stop reaching this binding.
                updateLiveDataRegistration(0, stateAddress);
                if (stateAddress != null) {
                    stateAddressGetValue = (String) stateAddress.getValue();
                } else {
                    stateAddressGetValue = null;
                }
                // Null and "" both count as empty and make firstTextView GONE (8); otherwise
                // stateAddressVisibility keeps its initial VISIBLE (0).
                boolean stateAddressIsEmpty = TextUtils.isEmpty(stateAddressGetValue);
                if (addressFlags != 0L) {
                    dirtyFlags |= stateAddressIsEmpty ? 64L : 32L;
                }
                if (stateAddressIsEmpty) {
                    stateAddressVisibility = 8;
                }
            } else {
                stateAddressGetValue = null;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                LiveData stateName;
                if (state != null) {
                    stateName = state.getName();
                } else {
                    stateName = null;
                }
                updateLiveDataRegistration(1, stateName);
                if (stateName != null) {
                    stateNameGetValue = (String) stateName.getValue();
                } else {
                    stateNameGetValue = null;
                }
            } else {
                stateNameGetValue = null;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                LiveData stateNotes;
                if (state != null) {
                    stateNotes = state.getNotes();
                } else {
                    stateNotes = null;
                }
                updateLiveDataRegistration(2, stateNotes);
                if (stateNotes != null) {
                    stateNotesGetValue = (String) stateNotes.getValue();
                } else {
                    stateNotesGetValue = null;
                }
            } else {
                stateNotesGetValue = null;
            }
        } else {
            stateNameGetValue = null;
            stateNotesGetValue = null;
            stateAddressGetValue = null;
        }
        // The notes, not the name, drive titleView.
        if ((0x1cL & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, stateNotesGetValue);
            // Content descriptions are set only when getBuildSdkInt() returns 4 or higher; the
            // text itself is set regardless.
            if (getBuildSdkInt() >= 4) {
                this.titleView.setContentDescription(stateNotesGetValue);
            }
        }
        // The click listener never changes, so only the full rebind (bit 16) attaches it.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.rootLayout.setOnClickListener(this.mCallback);
        }
        if ((0x19L & dirtyFlags) != 0L) {
            if (getBuildSdkInt() >= 4) {
                this.firstTextView.setContentDescription(stateAddressGetValue);
            }
            TextViewBindingAdapter.setText(this.firstTextView, stateAddressGetValue);
            this.firstTextView.setVisibility(stateAddressVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            TextViewBindingAdapter.setText(this.secondTextView, stateNameGetValue);
            if (getBuildSdkInt() >= 4) {
                this.secondTextView.setContentDescription(stateNameGetValue);
            }
        }
    }

    /**
     * Reads the item at click time, so a click after setState reports the new item; nothing
     * happens when the item or its listener is null. The view and position arguments are ignored.
     */
    @Override
    public final void onItemClick(View callbackArg0, int callbackArg1) {
        FavoriteItem stateM;
        boolean stateBoolean = false;

        stateM = state;
        stateBoolean = (stateM) != (null);
        if (stateBoolean) {
            FavoriteItem.Listener listener = stateM.getListener();
            if (listener != null) {
                listener.onUpdated(stateM);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * Field 0 is address, 1 is name and 2 is notes, matching the registration slots; an emission
     * with inner id 0 sets its bit and returns true, and anything else returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object localFieldObj, int localFieldInnerId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                MutableLiveData notes = (MutableLiveData) localFieldObj;
                if (localFieldInnerId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            MutableLiveData name = (MutableLiveData) localFieldObj;
            if (localFieldInnerId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        MutableLiveData address = (MutableLiveData) localFieldObj;
        if (localFieldInnerId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Only variable id 2 maps to setState; other ids return false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (2 == variableId) {
            setState((FavoriteItem) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 8 is set before the rebind request, so the pending bind re-reads all three fields from
     * the new item and re-registers their observers.
     */
    @Override
    public final void setState(FavoriteItem state) {
        this.state = state;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }
}
