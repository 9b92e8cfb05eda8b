/*
 * Binds a two-line row to a TraceResultItem by copying its title and subtitle fields into two text
 * views; the subtitle also becomes a content description. The fields are plain values with no
 * observers, so the row changes only when setVariable supplies an item or invalidateAll runs. Bit
 * 0x1 marks a new item and 0x2 a full invalidation.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ContentBinding2;
import popupui.soldania.TraceResultItem;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.esri.fieldmaps.R;
import com.google.android.material.textview.MaterialTextView;

public final class TitleSubtitleBinding extends ContentBinding2 {

    public long mDirtyFlags = -1L;

    public TitleSubtitleBinding(DataBindingComponent dataComponent, View view) {
        this(dataComponent, view, ViewDataBinding.mapBindings(dataComponent, view, 3, null, null));
    }

    // receives the layout's views mapped by index
    private TitleSubtitleBinding(DataBindingComponent dataComponent, View view, Object[] views) {
        // Zero local fields means nothing observable is ever registered, which is why
        // onFieldChange always returns false.
        super(dataComponent, view, 0, (MaterialTextView) views[1], (ConstraintLayout) views[0],
                (MaterialTextView) views[2]);
        primaryView.setTag(null);
        secondaryView.setTag(null);
        icon.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        String traceResultItemSubtitle = null;
        String traceResultItemTitle = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TraceResultItem traceResultItem = (TraceResultItem) mModel;
        // Mask 0x3 covers both bits, so either a new item or an invalidation re-reads both fields.
        // A null item leaves both strings null, which clears both views.
        if ((dirtyFlags & 0x3L) != 0L) {
            if (traceResultItem != null) {
                // read model.subtitle
                traceResultItemSubtitle = traceResultItem.subtitle;
                // read model.title
                traceResultItemTitle = traceResultItem.title;
            }
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText((MaterialTextView) primaryView, traceResultItemTitle);
            TextViewBindingAdapter.setText((MaterialTextView) icon, traceResultItemSubtitle);
            // getBuildSdkInt() gives the device API level, and the content description is set only
            // from level 4 upward.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                icon.setContentDescription(traceResultItemSubtitle);
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            // Id 2 is the only variable. Null is accepted and blanks both texts on the next pass.
            this.mModel = (TraceResultItem) variable;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
