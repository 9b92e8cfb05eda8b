/*
 * Binds a ProfileItemAction to a clickable row with a text view and an image view. The name goes
 * into the text view, and the image view stays visible only while the action's enabled LiveData
 * holds true. That LiveData is observed in slot 0, so its changes mark the binding dirty. A click
 * on the root layout calls perform on whatever action is bound at that moment.
 */
package app.databinding2;

import app.profile.ProfileItemAction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.databinding.LayoutBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickAdapter;

import com.esri.fieldmaps.R;

public final class NamedItemBinding extends LayoutBinding implements ClickAdapter.ClickCallback {
    /**
     * Bits: 0x1 means the enabled state changed, 0x2 the action was replaced, and 0x4 a full
     * invalidation. Mask 0x7 drives the image visibility, 0x6 the name, and 0x4 alone the click
     * listener.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout mboundView0;

    public final ClickAdapter mCallback2;

    public NamedItemBinding(DataBindingComponent bindingComponent, View root) {
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
        // The base class receives the image view at index 2 and the text view at index 1, with one
        // observed slot.
        super((Object) bindingComponent, root, 1, (Object) (ImageView) bindings[2], (TextView) bindings[1]);
        ((ImageView) bindings[2]).setTag(null);
        ((TextView) bindings[1]).setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback2 = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0X0L;
        }
        // The bound action is kept in the base field tag.
        ProfileItemAction viewModel = (ProfileItemAction) tag;
        int dividerVisibility = 0;
        String name = null;
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData enabledState = null;
            if (viewModel != null) {
                enabledState = viewModel.getEnabledState();
            }
            // Registers the current enabled LiveData in slot 0, or drops the registration when
            // there is none.
            this.updateLiveDataRegistration(0, enabledState);
            // A null action, a null LiveData or a null value all unbox to false.
            boolean enabled = ViewDataBinding.safeUnbox(enabledState != null ? (Boolean) enabledState.getValue() : null);
            if ((dirtyFlags & 0x7L) != 0) {
                if (enabled) {
                    dirtyFlags = dirtyFlags | 0X10L;
                } else {
                    dirtyFlags = dirtyFlags | 0X8L;
                }
            }
            if (!enabled) {
                // 4 is View.INVISIBLE, so a disabled action hides the image but keeps its space in
                // the layout.
                dividerVisibility = 4;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // The name is read only when the action is replaced or everything is
                    // invalidated. An enabled-state change alone leaves the text as it is.
                    name = viewModel.getName();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ((ImageView) this.secondView).setVisibility(dividerVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText((TextView) this.firstView, name);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Set once on full invalidation; the listener reads the current action on each click.
            this.mboundView0.setOnClickListener(this.mCallback2);
        }
    }

    @Override
    public final void onItemClick(View v, int t) {
        ProfileItemAction viewModel = (ProfileItemAction) tag;
        // With no action bound, the click is ignored.
        if (viewModel != null) {
            viewModel.perform();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A full invalidation sets only 0x4, which every mask in executeBindings includes.
            mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    // Marks the bindings dirty when the observed enabled state changes.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0 is observed. Other slots, or a nonzero fieldId, report no change.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData viewModelEnabled = (androidx.lifecycle.MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0X1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            // Id 2 stores the action and marks 0x2; other ids are rejected.
            tag = (ProfileItemAction) variable;
            synchronized (this) {
                mDirtyFlags |= 0X2L;
            }
            this.notifyPropertyChanged(2);
            this.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
