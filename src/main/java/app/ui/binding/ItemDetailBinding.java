/*
 * Binds a TitledToggleItem row: the title text and its visibility, plus a plain view that is shown
 * only while the item's selected LiveData holds true. Bit 1 marks a change in that LiveData, bit 2
 * a new item and bit 4 a full invalidate. On every pass executeBindings registers the selected
 * LiveData again, so its changes feed onFieldChange. The plain view is written on any bit, but the
 * title only on bits 2 or 4, since a change in selection leaves the title alone.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding.ProgressBinding;
import app.ui.TitledToggleItem;

import com.esri.fieldmaps.R;

public final class ItemDetailBinding extends ProgressBinding {

    // Properties
    public long mDirtyFlags;
    public final View view;
    public final TextView textView;

    // Methods
    public ItemDetailBinding(DataBindingComponent bindingComponent, View rootView) {
        // Three slots, indices 0 to 2, with no id table, so the views are found through their
        // binding tags.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 3, null, null));
    }

    // Receives the views mapped from the layout before the superclass is set up
    private ItemDetailBinding(DataBindingComponent bindingComponent, View rootView, Object[] views) {
        super(1, rootView, bindingComponent);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        this.view = (View) views[1];
        this.view.setTag(null);
        this.textView = (TextView) views[2];
        this.textView.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        int textViewBooleanViewGONE = 0;
        String boundViewTitle = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The item is read from the boundView field held by the superclass.
        TitledToggleItem boundView = (TitledToggleItem) this.boundView;
        boolean boundViewTitleEmpty = false;
        Boolean boundViewSelectedD = null;
        boolean boundViewSelectedValue = false;
        int viewViewGONE = 0;
        if ((dirtyFlags & 7L) != 0) {
            if ((dirtyFlags & 6L) != 0) {
                if (boundView != null) {
                    boundViewTitle = boundView.title;
                }
                // A null item, a null title and a zero-length title all count as empty, and each
                // hides the text view (8, View.GONE).
                boundViewTitleEmpty = TextUtils.isEmpty(boundViewTitle);
                if ((dirtyFlags & 6L) != 0) {
                    if (boundViewTitleEmpty) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                textViewBooleanViewGONE = boundViewTitleEmpty ? 8 : 0;
            }
            LiveData<Boolean> boundViewSelected = boundView != null ? boundView.selected : null;
            // Slot 0 ties this LiveData to onFieldChange, which sets bit 1 when it changes.
            updateLiveDataRegistration(0, boundViewSelected);
            boundViewSelectedD = boundViewSelected != null ? (Boolean) boundViewSelected.getValue() : null;
            // safeUnbox turns a null value into false, so an unset selection hides the view (8),
            // while true shows it (0).
            boundViewSelectedValue = ViewDataBinding.safeUnbox(boundViewSelectedD);
            if ((dirtyFlags & 7L) != 0) {
                if (boundViewSelectedValue) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            viewViewGONE = boundViewSelectedValue ? 0 : 8;
        }
        if ((dirtyFlags & 7L) != 0) {
            this.view.setVisibility(viewViewGONE);
        }
        if ((dirtyFlags & 6L) != 0) {
            TextViewBindingAdapter.setText(this.textView, boundViewTitle);
            this.textView.setVisibility(textViewBooleanViewGONE);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies inside both masks 7 and 6, so one full invalidate rebinds every view.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists. A change with fieldId 0 marks bit 1, so the next pass rereads the
        // selection without touching the title.
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData selected = (MutableLiveData) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Variable id 2 sets the item and bit 2, which rebinds both the title and the selection.
        if (2 == variableId) {
            this.boundView = (TitledToggleItem) object;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(2);
            requestRebind();
            return true;
        }
        return false;
    }
}
