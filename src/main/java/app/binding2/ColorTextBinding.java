/*
 * Binds one chart legend entry to a row. The entry's title and value go to two text views, and its
 * fill colour becomes a solid background on the icon view. Only the model variable (id 2) drives
 * the row; there is no LiveData, so onFieldChange always returns false.
 */
package app.binding2;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.R;

import app.databinding2.ContentBinding2;

import popup.elements.ChartLegendItem;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ColorTextBinding extends ContentBinding2 {
    /**
     * 0x1 marks a new model and 0x2 a full rebind. Either one matches mask 0x3 in executeBindings.
     */
    public long dirtyFlags = -1L;

    public ColorTextBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the row layout, 1 the icon view, and 2 and 3 the two text views.
        final Object[] views = ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null);
        super(bindingComponent, root, 0, (TextView)views[2], (TextView)
                views[3], (View)views[1]);
        ((ConstraintLayout)views[0]).setTag(null);
        ((TextView) this.primaryView).setTag(null);
        ((TextView) this.secondaryView).setTag(null);
        this.icon.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String item = null;
        String itemText = null;
        int itemColor = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // With a null model, both texts are set to null and the colour stays 0, so the icon gets a
        // fully transparent ColorDrawable.
        ChartLegendItem  model = (ChartLegendItem) this.mModel;
        if ((dirtyFlags & 0x3L) != 0L) {
            if (model != null) {
                item = model.title;
                itemText = model.value;
                itemColor = model.fillColor;
            }
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText((TextView) this.primaryView, item);
            TextViewBindingAdapter.setText((TextView) this.secondaryView, itemText);
            // A new ColorDrawable is created on every pass, so a colour change is applied even
            // when the icon is reused.
            this.icon.setBackground(new ColorDrawable(itemColor));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0L);
        }
    }

    /**
     * Overwrites pending bits with 0x2, which alone satisfies the 0x3 check.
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

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 2 is accepted. It stores the entry, sets bit 0x1 and asks for a rebind; any
        // other id returns false.
        boolean variableSet = true;
        if (2 == variableId) {
            this.mModel = (ChartLegendItem) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(2);
            this.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
