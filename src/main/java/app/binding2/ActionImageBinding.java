/*
 * Binds a RelatedFeatureElementItem to a row. One text view shows the item's subtitle LiveData as
 * plain text and its summary LiveData as a frame sequence. A click on the root layout calls the
 * item's remove callback. setVariable, onFieldChange and invalidateAll record pending work as bits
 * in dirtyFlags; executeBindings takes and clears those bits under the lock and redraws only the
 * parts they cover.
 */
package app.binding2;

import app.callback.ClickAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.databinding2.TwoViewBinding;
import app.ui.ViewBindingAdapters;
import app.relatedrecords.RelatedFeatureElementItem;
import app.ui.TextFrameSequence;


import com.esri.fieldmaps.R;
import com.google.android.material.textview.MaterialTextView;

public final class ActionImageBinding extends TwoViewBinding implements ClickAdapter.ClickCallback {

    /**
     * Maps the action_image id to slot 2 of the three-slot array that mapBindings fills; slots 0
     * and 1 are found by their layout tags.
     */
    public static final SparseIntArray VIEW_ID_VALUES = new SparseIntArray();

    /**
     * Pending-work bits: 1 means the subtitle LiveData emitted, 2 the summary LiveData emitted, 4
     * the item was replaced, 8 a full rebind. The -1 start value is overwritten with 8 by
     * invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public final ClickAdapter clickListener;

    static {
        VIEW_ID_VALUES.put(R.id.action_image, 2);
    }

    public ActionImageBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, VIEW_ID_VALUES));
    }

    private ActionImageBinding(DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 2, (AppCompatImageView) objects[2], (MaterialTextView) objects[1]);
        ((MaterialTextView) this.inputLayoutView).setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // onItemClick does not read the source id, since the root layout is the only view using
        // this listener.
        this.clickListener = new ClickAdapter(this, 1);
        // Schedules the first pass with bit 8, which writes the text (null while no item is set)
        // and attaches the click listener.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RelatedFeatureElementItem relatedFeatureElementItem = (RelatedFeatureElementItem) this.viewModel;
        TextFrameSequence labelFrames = null;
        CharSequence label = null;
        // 13 (1|4|8) means the subtitle must be re-read and 14 (2|4|8) the summary. A summary
        // emission alone gives dirty = 2, so only the frame branch runs and the plain text is not
        // rewritten.
        if ((dirty & 15L) != 0L) {
            if ((dirty & 13L) != 0L) {
                LiveData<CharSequence> labelData;
                if (relatedFeatureElementItem != null) {
                    labelData = relatedFeatureElementItem.getSubtitleView();
                } else {
                    labelData = null;
                }
                // Moves the slot-0 observer to the current item's subtitle LiveData, or removes it
                // when no item is bound.
                updateLiveDataRegistration(0, labelData);
                if (labelData != null) {
                    label = labelData.getValue();
                } else {
                    label = null;
                }
            } else {
                label = null;
            }
            if ((dirty & 14L) != 0L) {
                LiveData<TextFrameSequence> labelFramesData;
                if (relatedFeatureElementItem != null) {
                    labelFramesData = relatedFeatureElementItem.getSummaryView();
                } else {
                    labelFramesData = null;
                }
                updateLiveDataRegistration(1, labelFramesData);
                if (labelFramesData != null) {
                    labelFrames = labelFramesData.getValue();
                }
            }
        } else {
            labelFrames = null;
        }
        if ((dirty & 13L) != 0L) {
            TextViewBindingAdapter.setText((MaterialTextView) this.inputLayoutView, label);
        }
        if ((dirty & 14L) != 0L) {
            ViewBindingAdapters.setCharSequenceAnimator((MaterialTextView) this.inputLayoutView, labelFrames);
        }
        // Only invalidateAll sets bit 8, so the listener is attached on full rebinds, not on data
        // changes.
        if ((dirty & 8L) != 0L) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override // callback.ClickHandler.ClickCallback
    public void onItemClick(View view, int sourceId) {
        RelatedFeatureElementItem relatedFeatureElementItem = (RelatedFeatureElementItem) this.viewModel;
        if (relatedFeatureElementItem != null) {
            relatedFeatureElementItem.getOnRemove().invoke();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 2 is the item; bit 4 makes the next pass re-read and re-register both
        // LiveData sources.
        if (2 != variableId) {
            return false;
        }
        this.viewModel = (RelatedFeatureElementItem) variable;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        requestRebind();
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }
}
