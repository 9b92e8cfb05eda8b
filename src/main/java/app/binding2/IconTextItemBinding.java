/*
 * Binds an icon-and-text row whose only dynamic behaviour is a click handler that runs an
 * ErrorItemLayout's callback. The root view gets its listener on the first bind. A click reads the
 * layout from the tag field at that moment, so replacing the variable needs no view update.
 */
package app.binding2;

import app.callback.ClickAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.R;

import app.databinding.LayoutBinding;
import popup.details.ErrorItemLayout;

public final class IconTextItemBinding extends LayoutBinding implements ClickAdapter.ClickCallback {
    /**
     * Maps the icon and text view ids to binding indices 1 and 2, so mapBindings can find those
     * views by id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final ClickAdapter mCallback2;

    static {
        sViewsWithIds.put(R.id.iconImage, 1);
        sViewsWithIds.put(R.id.textView, 2);
    }

    public IconTextItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, sViewsWithIds));
    }

    private IconTextItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super((Object) dataBindingComponent, view, 0, (Object) (ImageView) bindings[1], (TextView) bindings[2]);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Source id 1 routes root clicks to onItemClick on this binding.
        mCallback2 = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bit 0x2, set by invalidateAll, attaches the listener. Setting the variable marks
        // 0x1, which changes nothing here.
        if ((dirtyFlags & 0x2L) != 0L) {
            mboundView0.setOnClickListener(mCallback2);
        }
    }

    /**
     * Runs the stored layout's callback; with no ErrorItemLayout set, the click is ignored.
     */
    @Override
    public final void onItemClick(View view, int sourceId) {
        ErrorItemLayout errorItemLayout = (ErrorItemLayout) tag;
        if (errorItemLayout != null) {
            errorItemLayout.callback.invoke();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * No LiveData is observed, so there is never a field change to record.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Variable id 2 stores the ErrorItemLayout in tag and marks bit 0x1; other ids are rejected
     * with false.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled;
        if (2 == variableId) {
            tag = (ErrorItemLayout) value;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
