/*
 * Binds the media popup layout. This subclass maps the toolbar, divider, pager and snackbar-area
 * views into its base class and binds no expressions. It accepts a PopupRequest variable without
 * storing it, and executeBindings only clears the dirty flags.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.esri.fieldmaps.R;
import com.google.android.material.appbar.MaterialToolbar;

import popup.details.PopupRequest;

public final class MediaPopupBinding extends AbstractMediaPopupBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ids get fixed slots 1 to 4 because they carry no expressions. Slot 0 is the
        // ConstraintLayout root.
        sViewsWithIds.put(R.id.popup_media_toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_divider, 2);
        sViewsWithIds.put(R.id.popup_media_view_pager, 3);
        sViewsWithIds.put(R.id.snackbar_area, 4);
    }
    // dirty flag
    public long mDirtyFlags = -1L;

    public MediaPopupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private MediaPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in this order: slot 1 as the toolbar, slot 3 as the pager, slot 4
        // as the layout and slot 2 as the snackbar-area view.
        super(bindingComponent, root,
            (MaterialToolbar) bindings[1],
            (ViewPager2) bindings[3],
            (CoordinatorLayout) bindings[4],
            (View) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This bit only keeps hasPendingBindings true until the next pass clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 4 returns true even though the value is discarded, so the caller treats the
        // variable as set.
        if (4 == variableId) {
            // The request is accepted but not bound to any view.
            PopupRequest request = (PopupRequest) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so field changes are never handled.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No views are updated. The pass only resets the pending state.
            mDirtyFlags = 0;
        }
    }

    /**
     * Does nothing. Callers may invoke it safely, but it has no effect.
     */
    @Override
    public final void bindViewModel() {}
}
