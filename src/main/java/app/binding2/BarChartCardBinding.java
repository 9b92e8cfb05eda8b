/*
 * Binds a column-chart popup item to a card that holds a bar chart, two text views and a clickable
 * inner layout. setVariable stores the item and sets a dirty bit. Each of the item's three
 * LiveData (chart data, title, caption) is observed in its own slot, and onFieldChange sets that
 * slot's bit when it emits. executeBindings takes and clears the bits under the lock, then
 * refreshes only the views whose inputs changed.
 */
package app.binding2;

import app.callback.ClickAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.databinding2.DetailBinding;


import com.esri.fieldmaps.R;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;


import popup.elements.ChartData;
import popup.elements.ColumnChartPopupElementItem;
import popup.elements.PopupElementItem;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class BarChartCardBinding extends DetailBinding implements ClickAdapter.ClickCallback {
    /**
     * Bits of pending work: 0x1 chart data, 0x2 title, 0x4 caption, 0x8 new model, 0x10 full
     * rebind. The constructor's invalidateAll replaces the initial all-ones value with 0x10. The
     * field is read and written only under the instance lock.
     */
    public long dirtyFlags = -1L;
    public final ClickAdapter clickListener;
    public final ConstraintLayout rootLayout;
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.imageOverlay, 5);
    }

    public BarChartCardBinding(DataBindingComponent bindingComponent, View root) {
        // The six slots are: 0 the card, 1 the inner layout, 2 the chart, 3 and 4 the text views,
        // and 5 the overlay, which is found through viewIds.
        final Object[] views = ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds);
        super(bindingComponent, root, (BarChart)views[2],
                (MaterialTextView)views[4], (View)views[5], (MaterialTextView)views[3]);
        ((BarChart) this.header).setTag(null);
        ((MaterialTextView) this.title).setTag(null);
        ((MaterialTextView) this.footer).setTag(null);
        ((MaterialCardView)views[0]).setTag(null);
        this.rootLayout = (ConstraintLayout)views[1];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Built once, with this binding as its callback and id 1. executeBindings attaches it only
        // on a full rebind.
        this.clickListener = new ClickAdapter(this, 1);
        this.invalidateAll();
    }

    /**
     * The bits are copied and cleared under the lock, so an emission that arrives during the pass
     * sets fresh bits for a later pass. Each group runs on its own LiveData bit, the model bit or
     * the full-rebind bit. For example, a title emission alone gives 0x2, which matches 0x1a but
     * not 0x19 or 0x1c, so only the title's view is rewritten.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        ChartData recyclerViewColumn = null;
        String captionText = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ColumnChartPopupElementItem item = (ColumnChartPopupElementItem)this.model;
        String titleString = null;
        int titleViewVisible = 0;
        int captionViewVisible = 0;
        if ((0x1fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                LiveData titleLiveData = null;
                if (item != null) {
                    titleLiveData = item.getChartDataLive();
                }
                // Moves the slot-0 observer to the current item's chart LiveData. With no item,
                // null is passed, which drops the earlier observer, and the chart receives null.
                super.updateLiveDataRegistration(0, titleLiveData);
                if (titleLiveData != null) {
                    recyclerViewColumn = (ChartData)titleLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                LiveData titleLiveData = null;
                if (item != null) {
                    titleLiveData = item.title;
                }
                super.updateLiveDataRegistration(1, titleLiveData);
                if (titleLiveData != null) {
                    titleString = (String)titleLiveData.getValue();
                }
                // The title is shown whenever it is non-null, even when it is empty. Only null
                // hides it (8 is View.GONE, 0 is View.VISIBLE).
                boolean title = titleString != null;
                if ((dirtyFlags & 0x1aL) != 0L) {
                    if (title) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }
                titleViewVisible = title ? 0 : 8;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                LiveData titleLiveData = null;
                if (item != null) {
                    titleLiveData = item.caption;
                }
                super.updateLiveDataRegistration(2, titleLiveData);
                if (titleLiveData != null) {
                    captionText = (String)titleLiveData.getValue();
                }
                // The caption is hidden only when it is an empty string. A null caption stays
                // visible with no text, so "" gives 8 and null gives 0.
                boolean caption = (captionText != null ? captionText.isEmpty() : false);
                if ((dirtyFlags & 0x1cL) != 0L) {
                    if (caption) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }
                captionViewVisible = caption ? 8 : 0;
            }
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            ChartBindingAdapters.setChartData((BarChart) this.header, recyclerViewColumn);
        }
        // The view held in title shows the caption, and footer shows the title.
        if ((dirtyFlags & 0x1cL) != 0L) {
            ((MaterialTextView) this.title).setVisibility(captionViewVisible);
            TextViewBindingAdapter.setText((MaterialTextView) this.title, captionText);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            ((MaterialTextView) this.footer).setVisibility(titleViewVisible);
            TextViewBindingAdapter.setText((MaterialTextView) this.footer, titleString);
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }


    /**
     * Ignores the view and the index and tells the current model it was selected. With no model
     * set, a click does nothing.
     */
    @Override
    public final void onItemClick(View view, int index) {
        ColumnChartPopupElementItem payload = (ColumnChartPopupElementItem)this.model;
        if ((payload != null ? true : false)) {
            payload.notifySelected();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0L);
        }
    }

    /**
     * Overwrites all bits with 0x10 instead of OR-ing them, because that bit alone makes every
     * group in executeBindings run.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration. Only change id 0 marks the
     * slot dirty; any other id, or any unknown slot, returns false and no rebind follows.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object o, int n) {
        int n_ = n;
        switch (localFieldId) {
            case 0: {
                LiveData fieldData = (LiveData)o;
                if (n_ != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            }
            case 1: {
                LiveData fieldData = (LiveData)o;
                if (n_ != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            }
            case 2: {
                LiveData fieldData = (LiveData)o;
                if (n_ != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Only variable id 2 is accepted, and its value is cast to ColumnChartPopupElementItem. Bit
     * 0x8 makes all three LiveData groups re-register on the new item.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variablePayload = true;
        if (2 == variableId) {
            this.model = (ColumnChartPopupElementItem)variable;
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            this.notifyPropertyChanged(2);
            this.requestRebind();
        } else {
            variablePayload = false;
        }
        return variablePayload;
    }
}
