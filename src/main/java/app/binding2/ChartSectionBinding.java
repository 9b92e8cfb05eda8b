/*
 * Binds a scrollable bar-chart section to a BarChartPopupElementItem and a ChartLegendAdapter.
 * Four LiveData slots (chart data, caption, title, legend items) set bits 0x1 to 0x8 through
 * onFieldChange. setVariable sets 0x10 for the item and 0x20 for the adapter, and invalidateAll
 * sets 0x40. executeBindings takes and clears the bits, re-reads only the LiveData whose masks
 * match, and writes the chart, the legend list and the two labels with their visibilities.
 */
package app.binding2;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.fieldmaps.R;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding2.ListItemBinding2;
import app.editing.CoroutineLauncher;
import popup.elements.BarChartPopupElementItem;
import popup.elements.ChartData;
import popup.elements.ChartLegendAdapter;

public final class ChartSectionBinding extends ListItemBinding2 {
    /**
     * Pending-change bits, always accessed under synchronized(this). They are all ones at creation
     * and become 0x40 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public ChartSectionBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, null));
    }

    private ChartSectionBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Index 2 becomes titleView, index 3 the HorizontalBarChart kept in dividerView, index 4
        // the legend RecyclerView kept in listView, and index 1 subtitleView. Index 0 is the
        // NestedScrollView root, which is only untagged.
        super(dataBindingComponent, view, (MaterialTextView) bindings[2], (HorizontalBarChart) bindings[3],
                (RecyclerView) bindings[4], (MaterialTextView) bindings[1]);
        ((MaterialTextView) titleView).setTag(null);
        ((HorizontalBarChart) dividerView).setTag(null);
        ((RecyclerView) listView).setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        ((MaterialTextView) subtitleView).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Mask 0x51 refreshes the chart, 0x52 the caption, 0x54 the title and 0x78 the legend list.
     * Each mask includes 0x40 and 0x10, so a full invalidate or a new item refreshes everything.
     * 0x78 also includes 0x20, so a new adapter rebinds the legend.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Take the pending dirty flags and clear them
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The item and adapter are read into locals once. While either is null, the LiveData reads
        // that depend on it give null.
        BarChartPopupElementItem barChartItem = (BarChartPopupElementItem) footerView;
        ChartLegendAdapter legendAdapter = (ChartLegendAdapter) itemData;
        ChartData chartData;
        int subtitleVisibility;
        String title;
        List legendItems;
        String subtitle;
        int titleVisibility;
        if ((0x7fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x51L) != 0L) {
                LiveData chartDataLive;
                if (barChartItem != null) {
                    chartDataLive = barChartItem.getChartDataLive();
                } else {
                    chartDataLive = null;
                }
                // Slot 0 now observes the item's chart data LiveData, replacing any earlier one; a
                // null LiveData clears the slot.
                updateLiveDataRegistration(0, chartDataLive);
                if (chartDataLive != null) {
                    chartData = (ChartData) chartDataLive.getValue();
                } else {
                    chartData = null;
                }
            } else {
                chartData = null;
            }
            long subtitleFlags = dirtyFlags & 0x52L;
            // Title visibility starts as GONE (8) and becomes VISIBLE only when the title is not
            // empty.
            titleVisibility = 8;
            if (subtitleFlags != 0L) {
                LiveData subtitleLive;
                if (barChartItem != null) {
                    subtitleLive = barChartItem.caption;
                } else {
                    subtitleLive = null;
                }
                updateLiveDataRegistration(1, subtitleLive);
                if (subtitleLive != null) {
                    subtitle = (String) subtitleLive.getValue();
                } else {
                    subtitle = null;
                }
                // Only an empty caption hides the subtitle. "" gives GONE (8), while null counts
                // as not empty and leaves the view VISIBLE (0) with no text.
                boolean empty;
                if (subtitle != null) {
                    empty = subtitle.isEmpty();
                } else {
                    empty = false;
                }
                if (subtitleFlags != 0L) {
                    dirtyFlags |= empty ? 1024L : 512L;
                }
                if (empty) {
                    subtitleVisibility = 8;
                } else {
                    subtitleVisibility = 0;
                }
            } else {
                subtitle = null;
                subtitleVisibility = 0;
            }
            long titleFlags = dirtyFlags & 0x54L;
            if (titleFlags != 0L) {
                LiveData titleLive;
                if (barChartItem != null) {
                    titleLive = barChartItem.title;
                } else {
                    titleLive = null;
                }
                updateLiveDataRegistration(2, titleLive);
                if (titleLive != null) {
                    title = (String) titleLive.getValue();
                } else {
                    title = null;
                }
                // The title follows the same rule: "" hides titleView, while null or any text
                // keeps it visible.
                boolean empty;
                if (title != null) {
                    empty = title.isEmpty();
                } else {
                    empty = false;
                }
                if (titleFlags != 0L) {
                    dirtyFlags |= empty ? 256L : 128L;
                }
                if (!empty) {
                    titleVisibility = 0;
                }
            } else {
                title = null;
                titleVisibility = 0;
            }
            // 0x78 includes 0x20, so replacing only the legend adapter re-reads the items and
            // rebinds the list.
            if ((dirtyFlags & 0x78L) != 0L) {
                LiveData legendItemsLive;
                if (barChartItem != null) {
                    legendItemsLive = barChartItem.getItemsLive();
                } else {
                    legendItemsLive = null;
                }
                updateLiveDataRegistration(3, legendItemsLive);
                if (legendItemsLive != null) {
                    legendItems = (List) legendItemsLive.getValue();
                } else {
                    legendItems = null;
                }
            } else {
                legendItems = null;
            }
        } else {
            // Nothing is pending, so these placeholders are never written; each view update below
            // is gated by its own mask.
            legendItems = null;
            chartData = null;
            title = null;
            subtitle = null;
            titleVisibility = 0;
            subtitleVisibility = 0;
        }
        long legendFlags = 0x78L & dirtyFlags;
        // Each label's visibility and text are written together under the mask that computed them.
        if ((0x54L & dirtyFlags) != 0L) {
            ((MaterialTextView) titleView).setVisibility(titleVisibility);
            TextViewBindingAdapter.setText((MaterialTextView) titleView, title);
        }
        if ((dirtyFlags & 0x51L) != 0L) {
            // The chart data, which may be null, goes through ChartBindingAdapters to the bar
            // chart held in dividerView.
            ChartBindingAdapters.setChartData((HorizontalBarChart) dividerView, chartData);
        }
        if (legendFlags != 0L) {
            // Legend rows are bound to listView with the current adapter; a null list or adapter
            // is passed on as is.
            CoroutineLauncher.bindItems((RecyclerView) listView, legendItems, legendAdapter);
        }
        if ((dirtyFlags & 0x52L) != 0L) {
            ((MaterialTextView) subtitleView).setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText((MaterialTextView) subtitleView, subtitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * 0x40 alone is enough for a full refresh, because every mask in executeBindings contains it.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    /**
     * Slots 0 to 3 (chart data, caption, title, legend items) map to bits 0x1, 0x2, 0x4 and 0x8.
     * Only fieldId 0 sets a bit and returns true. Other field ids and unknown slots return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    LiveData legendItemsLive = (LiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 8L;
                            changed = true;
                        }
                    }
                    return changed;
                }
                LiveData titleLive = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            LiveData subtitleLive = (LiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        LiveData chartDataLive = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Variable id 2 sets the BarChartPopupElementItem (bit 0x10) and id 1 sets the
     * ChartLegendAdapter (bit 0x20). Each notifies observers of that id and asks for a rebind, and
     * any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        if (2 == variableId) {
            footerView = (BarChartPopupElementItem) value;
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (1 == variableId) {
            itemData = (ChartLegendAdapter) value;
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else {
            handled = false;
        }
        return handled;
    }
}
