/*
 * Binds a layout with a title and a caption that takes no variables, so a binding pass only clears
 * its dirty flags. The static table tells mapBindings where to place the views that carry ids.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.R;
import com.google.android.material.textview.MaterialTextView;

public final class TitleCaptionBinding extends TitleCaptionBindingBase {
    /**
     * Maps the title's view id to array index 1 and the caption's to 2; the root takes index 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.titleTextView, 1);
        sViewsWithIds.put(R.id.captionTextView, 2);
    }

    public TitleCaptionBinding(DataBindingComponent bindingComponent, View view) {
        // Collects 3 views, placing the id-carrying ones at the indexes given in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private TitleCaptionBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (ConstraintLayout) objArr[0]);
        this.mDirtyFlags = -1L;
        MaterialTextView captionView = (MaterialTextView) objArr[2];
        MaterialTextView titleView = (MaterialTextView) objArr[1];
        // Clearing the root's tag keeps only the binding tag set on the view next.
        this.root.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final void executeBindings() {
        synchronized (this) {
            // No views depend on variables, so clearing the flags is all a pass has to do.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a pending pass until executeBindings clears it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object obj) {
        // Returns true for any id and stores nothing.
        return true;
    }
}
