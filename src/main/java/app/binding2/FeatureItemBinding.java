/*
 * Binds one details action row. The model's icon fills an image view that is hidden when there is
 * no icon, and its title fills a text view and that view's content description. Clicks on the root
 * layout go back to the model. setVariable and invalidateAll set dirty bits and request a rebind;
 * executeBindings later reads and clears those bits under a lock and applies only what they call
 * for.
 */
package app.binding2;

import app.callback.ClickAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ContentBinding2;

import com.esri.fieldmaps.R;
import com.google.android.material.textview.MaterialTextView;

import popup.details.DetailsActions;

public final class FeatureItemBinding extends ContentBinding2 implements ClickAdapter.ClickCallback {
    /**
     * Bit 1 marks a new model and bit 2 a full invalidation; starting at -1 makes every bit dirty
     * until the constructor's invalidateAll overwrites it with 2.
     */
    public long mDirtyFlags = -1L;
    public final ClickAdapter clickCallback;

    public FeatureItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // Looks up three views from the layout: index 0 is the root ConstraintLayout, 1 the image
        // view and 2 the text view, as the cast order below shows.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null));
    }

    private FeatureItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0,
                (AppCompatImageView) bindings[1],
                (MaterialTextView) bindings[2],
                (ConstraintLayout) bindings[0]);

        ((AppCompatImageView) this.primaryView).setTag(null);
        ((MaterialTextView) this.secondaryView).setTag(null);
        ((ConstraintLayout) this.icon).setTag(null);
        // Tagging the root with this binding lets the binding be found again from its view.
        view.setTag(R.id.dataBinding, this);
        // Click id 1 reaches onItemClick, which ignores the id.
        this.clickCallback = new ClickAdapter(this, 1);
        invalidateAll();
    }




    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        String label = null;
        long dirtyFlags;
        Drawable icon;
        Drawable drawable = null;
        synchronized (this) {
            // Reading and clearing the flags together means changes arriving during binding set
            // fresh bits and get their own pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DetailsActions content = (DetailsActions) this.mModel;
        long flags = dirtyFlags & 3;
        if (flags != 0) {
            if (content != null) {
                label = content.title;
                icon = content.icon;
            } else {
                icon = null;
                label = null;
            }
            boolean iconIsNull = icon == null;
            if (flags != 0) {
                if (iconIsNull) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            drawable = icon;
            // Reuses flags as the visibility: a null icon gives 8 (View.GONE), any icon gives 0
            // (View.VISIBLE).
            flags = iconIsNull ? 8 : 0;
        }
        if ((dirtyFlags & 3) != 0) {
            ((AppCompatImageView) this.primaryView).setImageDrawable(drawable);
            ((AppCompatImageView) this.primaryView).setVisibility((int) flags);
            androidx.databinding.adapters.TextViewBindingAdapter.setText((MaterialTextView) this.secondaryView, label);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                ((MaterialTextView) this.secondaryView).setContentDescription(label);
            }
        }
        // Only a full invalidation attaches the listener; a model change alone sets bit 1 and
        // skips this step, so the constructor's invalidateAll is what wires the click.
        if ((dirtyFlags & 2) != 0) {
            final ConstraintLayout constraintlayout = (ConstraintLayout) this.icon;
            constraintlayout.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final void onItemClick(View view, int i) {
        // With no model set the click does nothing.
        DetailsActions abstractPropertyItemActions = (DetailsActions) this.mModel;
        if (abstractPropertyItemActions != null) {
            abstractPropertyItemActions.onItemClick(view);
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only setVariable and invalidateAll cause rebinds.
        return false;
    }



    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        boolean i = true;
        // Only variable id 2 is accepted; any other id returns false and leaves the model
        // unchanged.
        if (2 != variableId) {
            i = false;
        } else {
            this.mModel = (DetailsActions) value;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        return i;
    }
}
