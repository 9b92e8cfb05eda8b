/*
 * Binds a layout whose root ConstraintLayout holds a RecyclerView, which is passed to the base
 * class, and stores an AttachmentViewModel variable without reading anything from it. The
 * constructors locate the views through mapBindings, register this binding on the root view and
 * mark it dirty. executeBindings then only clears the dirty mask, so hasPendingBindings returns
 * false after the first pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import popup.attachments.AttachmentViewModel;
import app.databinding2.SimpleItemBinding;
import com.esri.fieldmaps.R;

public final class AttachmentsBinding extends SimpleItemBinding {

    /**
     * Maps layout view ids to slots in the array built by mapBindings. Only the recycler view is
     * found by id, and it goes into slot 1.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdIndex.put(R.id.attachmentsRecyclerView, 1);
    }

    public AttachmentsBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Two slots are used: 0 for the root layout and 1 for the recycler view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdIndex));
    }

    private AttachmentsBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean res;
        // Only variable id 4 is accepted. The value is stored, but no dirty bit is set and no
        // rebind is requested.
        if (4 == variableId) {
            this.mViewModel = (AttachmentViewModel) variable;
            res = true;
        } else {
            res = false;
        }
        return res;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit this class sets, and executeBindings resets it to zero.
            dirtyFlags = 2L;
        }
        this.requestRebind();
    }

}
