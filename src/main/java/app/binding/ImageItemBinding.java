/*
 * Binds an ActionItem to a row with an icon and a caption, and makes the whole row clickable so a
 * tap runs the item's execute with the tapped view. setVariable and invalidateAll set dirty bits
 * under the lock and request a rebind, and executeBindings consumes them. One ClickHandler is
 * created lazily and reused, with its item swapped on each bind.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.actions.ActionItem;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding2.BaseImageTextBinding;

import kotlin.jvm.internal.Intrinsics;

import com.esri.fieldmaps.R;

public final class ImageItemBinding extends BaseImageTextBinding {
    public ClickHandler clickHandler;
    /**
     * Bits: 1 means the item was set and 2 means a full rebind; both lead to the same refresh.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout root;

    public ImageItemBinding(DataBindingComponent bindingComponent, View root) {
        // There is no id map, so all three views (root, icon and caption) are found by binding
        // tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2]);
        this.icon.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.caption.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final ActionItem itemState = this.loadState;
        int invisible = 0;
        ClickHandler handler = null;
        String textCaption = null;
        Drawable iconImage = null;

        if ((dirtyFlags & 3) != 0) {
            // With no item the handler stays null, so the row's click listener is cleared and the
            // caption is emptied.
            if (itemState != null) {
                handler = this.clickHandler;

                if (handler == null) {
                    handler = new ClickHandler();
                    this.clickHandler = handler;
                }

                handler.item = itemState;
                textCaption = itemState.title;
                iconImage = itemState.icon;
            }

            // A missing icon hides the image view with GONE (8); the caption is still shown.
            boolean isNullIcon = iconImage == null;

            if ((dirtyFlags & 3) != 0) {
                if (isNullIcon) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }

            if (isNullIcon) {
                invisible = 8;
            }
        }

        if ((dirtyFlags & 3) != 0) {
            this.icon.setImageDrawable(iconImage);
            this.icon.setVisibility(invisible);
            this.root.setOnClickListener(handler);
            TextViewBindingAdapter.setText(this.caption, textCaption);

            // The caption text doubles as the content description that accessibility services
            // read.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.caption.setContentDescription(textCaption);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 and drops any pending bits; the constructor calls this so the first pass
            // runs the full refresh.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        // 2 is the item variable id here; it writes the base class's loadState directly.
        if (2 == variableId) {
            this.loadState = (ActionItem) variable;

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

    public static final class ClickHandler implements View.OnClickListener {
        public ActionItem item;

        @Override
        public final void onClick(View view) {
            ActionItem item = this.item;
            // getClass throws NullPointerException when item is null, before execute is reached.
            item.getClass();
            Intrinsics.checkNotNullParameter(view, "sender");
            item.execute(view);
        }
    }
}
