/*
 * Holds the seven views of the inflated layout and one dirty bit that tells the data-binding
 * runtime a rebind is pending. The public constructor finds the views by their tags, the private
 * one casts and untags them and schedules a first pass, and executeBindings only clears the bit
 * because nothing is bound.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.esri.fieldmaps.R;

/**
 * Binding for layout line_trace_fragment: its root and the views tagged binding_1..6.
 * The layout declares no variables, so a binding pass has nothing to set.
 */
public class LineTraceBinding extends ViewDataBinding {

    private final ConstraintLayout mboundView0;
    private final ImageView mboundView1;
    private final ProgressBar mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final Button mboundView5;
    private final Button mboundView6;

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public LineTraceBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: index 0 is the root and 1 to 6 are the tagged views; the two nulls mean no
        // included layouts and no views mapped by ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private LineTraceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange never has anything to react to.
        super(bindingComponent, root, 0);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tags only served mapBindings in finding the views, so each one is cleared once the
        // view is held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (Button) bindings[6];
        this.mboundView6.setTag(null);
        // Ties this binding to the root view so the runtime can find it later; invalidateAll then
        // schedules the first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    /** Inflates line_trace_fragment through the app's binder mapper. */
    public static LineTraceBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so the caller must add the returned root to its own container.
        return DataBindingUtil.inflate(inflater, R.layout.line_trace_fragment, null, false);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Taken under the binding's own lock, the same one hasPendingBindings and
            // executeBindings use to read and clear the flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // After this, hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
