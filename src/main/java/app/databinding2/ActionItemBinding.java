/*
 * Binds one ActionItem to a row made of an icon, a caption and a clickable root. setVariable
 * stores the item and sets dirty bit 1, and invalidateAll sets bit 2. executeBindings takes and
 * clears the flags under the lock. When either bit is set, it pushes the item's title, icon and
 * click handler to the views. A missing icon hides the image view, and a click on the root calls
 * the item's execute with the clicked view.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.R;

import app.actions.ActionItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ActionItemBinding extends BaseImageTextBinding {
    /**
     * Created once and reused; each rebind only repoints its value at the current item.
     */
    public OnClickListenerImpl clickHandler;
    /**
     * Bit 1 means the item variable changed and bit 2 means a full refresh; bits 4 and 8 are only
     * ever added to the local copy inside executeBindings.
     */
    public long mDirtyFlags;
    public final ConstraintLayout root;

    public ActionItemBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings collects 3 views: index 0 is the root, 1 the icon and 2 the caption, as the
        // private constructor reads them.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private ActionItemBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (ImageView) objArr[1], (TextView) objArr[2]);
        // Starts with every bit set until invalidateAll narrows it to the full-refresh bit.
        this.mDirtyFlags = -1L;
        this.caption.setTag(null);
        this.icon.setTag(null);
        this.root = (ConstraintLayout) objArr[0];
        this.root.setTag(null);
        // Stores this binding on the view under the dataBinding id so it can be found from the
        // view later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing in one locked step means a change flagged during binding sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ActionItem actionItem = this.loadState;
        // Mask 3 is bits 1 and 2, so both a new item and a full refresh rebind every view.
        long itemDirty = dirtyFlags & 3;
        Drawable drawable = null;
        int iconVisibility = 0;
        OnClickListenerImpl clickHandler;
        String str;
        if (itemDirty != 0) {
            if (actionItem != null) {
                str = actionItem.title;
                clickHandler = this.clickHandler;
                if (clickHandler == null) {
                    clickHandler = new OnClickListenerImpl();
                    this.clickHandler = clickHandler;
                }
                clickHandler.value = actionItem;
                drawable = actionItem.icon;
            } else {
                str = null;
                clickHandler = null;
            }
            boolean noIcon = drawable == null;
            if (itemDirty != 0) {
                dirtyFlags = noIcon ? dirtyFlags | 8 : dirtyFlags | 4;
            }
            // Example: an item whose icon is null gives visibility 8 (GONE), and the image is
            // cleared. A null item also ends here, because the drawable stays null.
            if (noIcon) {
                iconVisibility = 8;
            }
        } else {
            str = null;
            clickHandler = null;
        }
        if ((dirtyFlags & 3) != 0) {
            this.icon.setImageDrawable(drawable);
            this.icon.setVisibility(iconVisibility);
            // With a null item the handler is null, so the listener is only attached while its
            // value holds an item.
            this.root.setOnClickListener(clickHandler);
            TextViewBindingAdapter.setText(this.caption, str);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.caption.setContentDescription(str);
            }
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
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable values are registered, so there is nothing to rebind on a field change.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object obj) {
        // Only variable id 4 is accepted; any other id returns false and leaves the state
        // untouched.
        if (4 != variableId) {
            return false;
        }
        this.loadState = (ActionItem) obj;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        requestRebind();
        return true;
    }

    public static final class OnClickListenerImpl implements View.OnClickListener {
        public ActionItem value;

        @Override
        public final void onClick(View view) {
            ActionItem actionItem = value;
            actionItem.execute(view);
        }
    }
}
