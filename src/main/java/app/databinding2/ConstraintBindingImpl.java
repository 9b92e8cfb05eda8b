package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;

import com.esri.fieldmaps.R;

/**
 * Binding for a layout with only a root ConstraintLayout and no expressions or variables.
 */
public final class ConstraintBindingImpl extends ConstraintLayoutBinding {

    public long mDirtyFlags;

    public ConstraintBindingImpl(d_2 bindingComponent, View root) {
        super(bindingComponent, root, (ConstraintLayout) ViewDataBinding.g0(bindingComponent, root, 1, null, null)[0]);
        mDirtyFlags = -1L;
        rootLayout.setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        e0();
    }

    @Override
    public final void U() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean c0() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void e0() {
        synchronized (this) {
            // Bit 1 exists only so that c0 reports work and the first rebind runs.
            mDirtyFlags = 1L;
        }
        j0();
    }

    @Override
    public final boolean h0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean n0(int variableId, Object value) {
        // Every variable id is reported as handled, though no value is stored.
        return true;
    }
}
