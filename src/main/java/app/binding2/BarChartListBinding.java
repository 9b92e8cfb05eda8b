/*
 * Binds a column-chart popup item and a legend adapter to a scrolling layout with a caption, a bar
 * chart, a legend list and a title. The item exposes four LiveData (chart data, title, caption,
 * legend items), each watched in its own slot. Two variables feed the binding: the item under id 2
 * and the adapter under id 1. executeBindings clears the pending bits under the lock, then
 * rewrites each view only when its slot, the variables it reads or a full rebind is pending.
 */
package app.binding2;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.fieldmaps.R;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;


import app.databinding2.ItemDetailBinding;

import popup.elements.ChartData;
import popup.elements.ChartLegendAdapter;
import popup.elements.ColumnChartPopupElementItem;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.editing.CoroutineLauncher;

public final class BarChartListBinding extends ItemDetailBinding {
    /**
     * Bits of pending work: 0x1 chart data, 0x2 title, 0x4 caption, 0x8 legend items, 0x10 item
     * variable, 0x20 adapter variable, 0x40 full rebind. invalidateAll in the constructor replaces
     * the all-ones start value with 0x40.
     */
    public long dirtyFlags = -1L;

    public BarChartListBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots are filled: 0 the scroll view, 1 and 2 text views, 3 the chart, 4 the legend
        // list. No views are looked up by id.
        final Object[] views = ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null);
        super(bindingComponent, root, (MaterialTextView)views[2],
                (BarChart)views[3], (RecyclerView)views[4], (MaterialTextView)views[1]);
        ((MaterialTextView) this.divider).setTag(null);
        ((BarChart) this.leadingIcon).setTag(null);
        ((RecyclerView) this.trailingIcon).setTag(null);
        ((NestedScrollView)views[0]).setTag(null);
        ((MaterialTextView) this.titleText).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * Masks add the item bit 0x10 and the full-rebind bit 0x40 to each LiveData bit: 0x51 chart,
     * 0x52 title, 0x54 caption. The legend mask 0x78 also includes the adapter bit 0x20. So
     * setting a new adapter (0x20) matches only 0x78 and rebinds only the list.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        List recyclerViewColumn1 = null;
        ChartData recyclerViewColumn = null;
        String captionText = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ColumnChartPopupElementItem item = (ColumnChartPopupElementItem)this.actionButton;
        ChartLegendAdapter adapter = (ChartLegendAdapter)this.viewModel;
        String titleString = null;
        int recyclerViewColumn2 = 0;
        int titleTextVisible = 0;
        if ((dirtyFlags & 0x7fL) != 0L) {
            if ((dirtyFlags & 0x51L) != 0L) {
                LiveData titleLiveData = null;
                if (item != null) {
                    titleLiveData = item.getChartDataLive();
                }
                // Slot 0 follows the current item's chart LiveData. A null item unregisters the
                // slot, so later emissions from the old item no longer mark this binding dirty.
                super.updateLiveDataRegistration(0, titleLiveData);
                if (titleLiveData != null) {
                    recyclerViewColumn = (ChartData)titleLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x52L) != 0L) {
                LiveData titleLiveData = null;
                if (item != null) {
                    titleLiveData = item.title;
                }
                super.updateLiveDataRegistration(1, titleLiveData);
                if (titleLiveData != null) {
                    titleString = (String)titleLiveData.getValue();
                }
                // Here the title is hidden only when it is an empty string; null keeps it visible.
                // For example "" gives 8 (View.GONE) and null gives 0 (View.VISIBLE).
                boolean title = (titleString != null ? titleString.isEmpty() : false);
                if ((dirtyFlags & 0x52L) != 0L) {
                    if (title) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }
                recyclerViewColumn2 = title ? 8 : 0;
            }
            if ((dirtyFlags & 0x54L) != 0L) {
                LiveData titleLiveData = null;
                if (item != null) {
                    titleLiveData = item.caption;
                }
                super.updateLiveDataRegistration(2, titleLiveData);
                if (titleLiveData != null) {
                    captionText = (String)titleLiveData.getValue();
                }
                boolean caption = (captionText != null ? captionText.isEmpty() : false);
                if ((dirtyFlags & 0x54L) != 0L) {
                    if (caption) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }
                // The caption follows the same empty-string rule and is written to the view held
                // in divider.
                titleTextVisible = caption ? 8 : 0;
            }
            // Registered under slot 3. The list value is handed to bindItems together with the
            // current adapter, which may be null if id 1 was never set.
            if ((dirtyFlags & 0x78L) != 0L) {
                LiveData titleLiveData = null;
                if (item != null) {
                    titleLiveData = item.getItemsLive();
                }
                super.updateLiveDataRegistration(3, titleLiveData);
                if (titleLiveData != null) {
                    recyclerViewColumn1 = (List)titleLiveData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x54L) != 0L) {
            ((MaterialTextView) this.divider).setVisibility(titleTextVisible);
            TextViewBindingAdapter.setText((MaterialTextView) this.divider, captionText);
        }
        if ((dirtyFlags & 0x51L) != 0L) {
            ChartBindingAdapters.setChartData((BarChart) this.leadingIcon, recyclerViewColumn);
        }
        if ((dirtyFlags & 0x78L) != 0L) {
            // Runs when the list, the item, the adapter or everything changed, so a new adapter is
            // applied even when the list itself is the same.
            CoroutineLauncher.bindItems((RecyclerView) this.trailingIcon, recyclerViewColumn1, adapter);
        }
        if ((dirtyFlags & 0x52L) != 0L) {
            ((MaterialTextView) this.titleText).setVisibility(recyclerViewColumn2);
            // The view held in titleText shows the item's title.
            TextViewBindingAdapter.setText((MaterialTextView) this.titleText, titleString);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0L);
        }
    }

    /**
     * Overwrites the bits with 0x40. That single bit is inside every mask, so the next pass
     * rebuilds every view.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64L;
        }
        this.requestRebind();
    }

    /**
     * Slots 0 to 3 match the registrations in executeBindings: chart, title, caption, items. An
     * emission with a change id other than 0, or an unknown slot, returns false and sets no bit.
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
            case 3: {
                LiveData fieldData = (LiveData)o;
                if (n_ != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Id 2 sets the item (bit 0x10) and id 1 sets the adapter (bit 0x20). Each path notifies its
     * own property id and requests a rebind. Any other id returns false, and a value of the wrong
     * type throws ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            this.actionButton = (ColumnChartPopupElementItem)variable;
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            this.notifyPropertyChanged(2);
            this.requestRebind();
        } else if (1 == variableId) {
            this.viewModel = (ChartLegendAdapter)variable;
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            this.notifyPropertyChanged(1);
            this.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
