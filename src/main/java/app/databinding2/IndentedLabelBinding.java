/*
 * Binds a LegendItemViewModel to a label and a separate indent view. The label shows the model's
 * display title with start padding proportional to its indent level, and the indent view is shown
 * only when showIndent is true. No LiveData is observed, so the views refresh only after
 * setVariable or invalidateAll marks them dirty and executeBindings runs.
 */
package app.databinding2;

import app.legend.LegendItemViewModel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TextBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.esri.fieldmaps.R;

public final class IndentedLabelBinding extends TextBinding {
    /**
     * Bits: 0x1 means the model was replaced and 0x2 a full invalidation. Both lead to the same
     * single update under mask 0x3.
     */
    public long mDirtyFlags = -1L;

    public final View indent;

    public final TextView label;

    public IndentedLabelBinding(DataBindingComponent bindingComponent, View root) {
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
        // The layout has three tagged views: the root LinearLayout, the indent view and the label.
        super(root, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        indent = (View) bindings[1];
        indent.setTag(null);
        label = (TextView) bindings[2];
        label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0X0L;
        }
        LegendItemViewModel viewModel = (LegendItemViewModel) this.boundView;
        float indentWidth = 0F;
        int indentVisibility = 0;
        String nameFromHead = null;
        if ((dirtyFlags & 0x3L) != 0) {
            int l = 0;
            boolean visible = false;
            if (viewModel != null) {
                nameFromHead = viewModel.getDisplayTitle();
                l = viewModel.indent;
                visible = viewModel.showIndent;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (visible) {
                    dirtyFlags = dirtyFlags | 0X8L;
                } else {
                    dirtyFlags = dirtyFlags | 0X4L;
                }
            }
            // Width is the legend_indentation_width dimension times indent. For example, indent 3
            // with a 12 px dimension gives 36 px of padding; a null model gives 0.
            indentWidth = this.label.getResources().getDimension(R.dimen.legend_indentation_width) * l;
            if (!visible) {
                // 8 is View.GONE, so a hidden indent view takes no space; the default 0 keeps it
                // visible.
                indentVisibility = 8;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.indent.setVisibility(indentVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.label, indentWidth);
            TextViewBindingAdapter.setText(this.label, nameFromHead);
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
            mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change is ever reported.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 2 is accepted. It is stored in boundView, and the label and indent view are
        // updated on the next executeBindings.
        if (2 == variableId) {
            this.boundView = (LegendItemViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0X1L;
            }
            this.notifyPropertyChanged(2);
            this.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
