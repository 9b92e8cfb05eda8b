/*
 * Binds a header item's title to a single text view. The title is used both as the view's text and
 * as its content description. Setting the item under id 2 or calling invalidateAll sets a bit that
 * the next executeBindings consumes; no LiveData is observed.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.R;

import app.databinding2.SimpleViewBinding;

import popup.details.HeaderItem;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextBinding extends SimpleViewBinding {
    /**
     * 0x1 marks a new header item and 0x2 a full rebind. Both fall inside mask 0x3.
     */
    public long dirtyFlags = -1L;

    public TextBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root layout and slot 1 the title view.
        final Object[] views = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);
        super(bindingComponent, root, 0, (TextView) views[1]);
        ((ConstraintLayout)views[0]).setTag(null);
        ((TextView) this.anchorView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        HeaderItem item = null;
        String itemTitle = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // A null item leaves itemTitle null, which clears both the text and the content
        // description.
        item = (HeaderItem)this.data;
        if ((dirtyFlags & 0x3L) != 0L) {
            if (item != null) {
                itemTitle = item.title;
            }
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText((TextView) this.anchorView, itemTitle);
            // content descriptions need API level 4 or higher
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                ((TextView) this.anchorView).setContentDescription(itemTitle);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0L);
        }
    }

    /**
     * Overwrites pending bits with 0x2 so the next pass rewrites the title view.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object o, int n) {
        return false;
    }

    /**
     * Only id 2 is handled. It stores the header item, sets bit 0x1, notifies property 2 and
     * requests a rebind; any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variabledata = true;
        if (2 == variableId) {
            this.data = (HeaderItem)variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(2);
            this.requestRebind();
        } else {
            variabledata = false;
        }
        return variabledata;
    }
}
