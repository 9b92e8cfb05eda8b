/*
 * Binds a LogEntry to two text views, showing its logData in the first and its time in the second.
 * A new entry set through setVariable sets bit 1, and invalidateAll sets bit 2. executeBindings
 * clears the bits under the lock and writes both texts when either bit is present. No LiveData is
 * observed, so the texts change only when another entry is set.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding.LayoutBinding;
import app.profile.LogEntry;

import com.esri.fieldmaps.R;

public final class TitleSubtitleBinding extends LayoutBinding {

    // dirty flag
    public long mDirtyFlags = -1;

    public TitleSubtitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Three slots: 0 is the root layout, and 1 and 2 are the two text views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private TitleSubtitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super((Object) bindingComponent, view, 0, (View) (TextView) bindings[1], (View) (TextView) bindings[2]);
        TextView logDataTextView = (TextView) this.firstView;
        logDataTextView.setTag(null);
        ConstraintLayout titleSubtitle = (ConstraintLayout) bindings[0];
        titleSubtitle.setTag(null);
        TextView logTimeTextView = (TextView) this.secondView;
        logTimeTextView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String tagTime = null;
        String tagLogData = null;
        LogEntry tag = null;
        tag = (LogEntry) this.tag;
        // A null entry leaves both strings null, which empties both views.
        if ((dirtyFlags & 3L) != 0 && tag != null) {
            tagLogData = tag.logData;
            tagTime = tag.time;
        }
        if ((dirtyFlags & 3L) != 0) {
            // TextViewBindingAdapter.setText skips the call when the content is unchanged, so
            // rebinding the same entry causes no relayout.
            TextViewBindingAdapter.setText((TextView) this.firstView, tagLogData);
            TextViewBindingAdapter.setText((TextView) this.secondView, tagTime);
        }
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
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change can request a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 3 carries the entry; any other id returns false.
        if (3 == variableId) {
            this.tag = (LogEntry) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
