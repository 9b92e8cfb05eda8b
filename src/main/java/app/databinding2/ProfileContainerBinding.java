/*
 * Binds a layout with no data expressions: it maps its views and tags the root with the binding,
 * so executeBindings only clears the pending flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.esri.fieldmaps.R;

public final class ProfileContainerBinding extends AbstractViewBinding {
    /**
     * Maps two view ids to binding indices 1 and 2, so mapBindings places the profile container
     * and the nav host fragment view there; index 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.profile_container, 1);
        sViewsWithIds.put(R.id.profileNavHostFragment, 2);
    }

    public ProfileContainerBinding(final DataBindingComponent component, final View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private ProfileContainerBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
        super(component, root);
        final FrameLayout frameLayout = (FrameLayout) bindings[1];
        final FragmentContainerView fragmentContainerView = (FragmentContainerView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This single flag only keeps the binding pending until executeBindings clears it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observables are registered, so a field change never dirties this binding.
        return false;
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Returns true for any variable id without storing the value.
        return true;
    }
}
