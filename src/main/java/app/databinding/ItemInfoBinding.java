/*
 * Binds a SyncErrorItem into two text views: its content goes to firstView and its title to
 * secondView. The constructor maps three tagged views, clears their tags, attaches itself to the
 * root and invalidates, so the first executeBindings fills both views. setVariable and
 * invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the lock before it touches any view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.syncerror.SyncErrorItem;

import com.esri.fieldmaps.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ItemInfoBinding extends LayoutBinding {

    /**
     * Bit 0x1 means a new item was set and 0x2 means a full invalidate; the starting value of -1
     * has every bit set.
     */
    public long mDirtyFlags = -1L;

    public ItemInfoBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemInfoBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        super(bindingComponent, root, 0, (View) (TextView) bindings[2], (View) (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((TextView) firstView).setTag(null);
        ((TextView) secondView).setTag(null);
        // Tagging the root with R.id.dataBinding lets the binding library find this instance from
        // the view.
        root.setTag(R.id.dataBinding, this);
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
        // Only variable id 2 is accepted; any other id returns false and changes nothing.
        if (2 == variableId) {
            tag = (SyncErrorItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing observable is registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String modelTitle = null;
        SyncErrorItem model = (SyncErrorItem) this.tag;
        String modelContent = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves both strings null, which clears both text views.
            if (model != null) {
                modelTitle = model.title;
                modelContent = model.content;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText((TextView) firstView, modelContent);
            TextViewBindingAdapter.setText((TextView) secondView, modelTitle);
        }
    }
}
