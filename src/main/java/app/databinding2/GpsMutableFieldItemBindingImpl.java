/*
 * Binds a GpsMutableFieldItem to two text views: one shows the item's title, the other shows its
 * value, coloured by whether the item is in error. Three LiveData fields are observed in local
 * slots 0 to 2 (inError, title, value), and each sets its own dirty bit 0x1, 0x2 or 0x4 when it
 * changes. Bit 0x8 marks a new item from setVariable and 0x10 a full invalidate. executeBindings
 * clears the bits under the lock and reads again only the LiveData whose own bit, the item bit or
 * the invalidate bit is set.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.databinding.LayoutBinding;
import app.quavefen.GpsMutableFieldItem;
import com.esri.fieldmaps.R;

public final class GpsMutableFieldItemBindingImpl extends LayoutBinding {

    // dirty flags
    public long mDirtyFlags = -1L;

    public GpsMutableFieldItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots hold the root ConstraintLayout at index 0 and the two tagged text views at 1
        // and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private GpsMutableFieldItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument reserves three local field slots, one for each observed LiveData.
        super(bindingComponent, root, 3, (View) (TextView) bindings[2], (View) (TextView) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        ((TextView) this.firstView).setTag(null);
        ((TextView) this.secondView).setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 overlaps each of the masks 0x19, 0x1a and 0x1c, so the first pass reads all
            // three LiveData fields.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    private boolean onChangeInError(LiveData<Boolean> liveData, int fieldId) {
        // Only field id 0, a change of the whole value, marks the binding dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeTitle(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeValue(LiveData<String> liveData, int fieldId) {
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
        // These local field ids match the updateLiveDataRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeInError((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeTitle((LiveData<String>) object, fieldId);
            case 2:
                return onChangeValue((LiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        switch (variableId) {
            case 2:
                // A new item sets 0x8, which is part of all three masks, so every field is fetched
                // from it again and registered again.
                tag = (GpsMutableFieldItem) value;
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                notifyPropertyChanged(2);
                super.requestRebind();
                return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        int titleTextTextColorR;
        String valueTextTextValue = null;
        String titleTextTextTitle = null;
        LiveData<Boolean> liveData1 = null;
        LiveData<String> liveData2 = null;
        LiveData<String> liveData3 = null;
        int inErrorTextViewColorColorMediumEmphasiscolorError = 0;
        GpsMutableFieldItem item = (GpsMutableFieldItem) tag;

        if ((flags & 0x1fL) != 0) {
            // For example, when the inError LiveData changes to true, flags are 0x1. Only this
            // branch and the colour update run: firstView turns to color_error and both texts stay
            // as they were.
            if ((flags & 0x19L) != 0) {
                if (item != null) {
                    liveData1 = item.inError;
                }
                updateLiveDataRegistration(0, liveData1);
                // safeUnbox turns a missing or null value into false, which selects the
                // medium-emphasis colour.
                boolean inErrorRoot = ViewDataBinding.safeUnbox(liveData1 != null ? liveData1.getValue() : null);
                if ((flags & 0x19L) != 0) {
                    if (inErrorRoot) {
                        flags |= 0x40L;
                    } else {
                        flags |= 0x20L;
                    }
                }

                // The colour resource is resolved through firstView's context into a colour int.
                inErrorTextViewColorColorMediumEmphasiscolorError = ViewDataBinding.getColorFromResource((TextView) firstView,
                    inErrorRoot ? R.color.color_error : R.color.color_medium_emphasis);
            }
            if ((flags & 0x1aL) != 0) {
                if (item != null) {
                    liveData2 = item.title;
                }
                updateLiveDataRegistration(1, liveData2);
                // A null item or LiveData leaves the text null, which clears the view.
                if (liveData2 != null) {
                    titleTextTextTitle = liveData2.getValue();
                }
            }
            if ((flags & 0x1cL) != 0) {
                if (item != null) {
                    liveData3 = item.value;
                }
                updateLiveDataRegistration(2, liveData3);
                if (liveData3 != null) {
                    valueTextTextValue = liveData3.getValue();
                }
            }
        }

        // firstView receives the value text and the error-dependent colour, while secondView
        // receives the title.
        if ((flags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) firstView, valueTextTextValue);
        }
        if ((flags & 0x19L) != 0) {
            titleTextTextColorR = inErrorTextViewColorColorMediumEmphasiscolorError;
            ((TextView) firstView).setTextColor(titleTextTextColorR);
        }
        if ((flags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) secondView, titleTextTextTitle);
        }
    }
}
