/*
 * Binds a bar-chart popup item to a card holding a horizontal bar chart, two text views and a
 * clickable inner layout. The item's chart data, title and caption LiveData are observed in slots
 * 0 to 2. Each emission marks its slot in dirtyFlags, and executeBindings later copies and clears
 * those flags and updates only the affected views. The click listener is attached on a full
 * rebind, and clicks reach onItemClick, which notifies the item.
 */
package app.binding2;

import app.callback.ClickAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.databinding2.ItemBinding2;

import com.esri.fieldmaps.R;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import popup.elements.BarChartPopupElementItem;
import popup.elements.ChartData;
import popup.elements.PopupElementItem;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class HorizontalBarChartBinding extends ItemBinding2 implements ClickAdapter.ClickCallback {
    /**
     * Bits: 0x1 chart data, 0x2 title, 0x4 caption, 0x8 data variable replaced, 0x10 everything.
     * The constructor leaves it at 0x10.
     */
    public long dirtyFlags = -1L;
    public final ClickAdapter clickListener;
    public final ConstraintLayout rootLayout;
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.imageOverlay, 5);
    }

    public HorizontalBarChartBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 2 holds the horizontal chart, 3 and 4 the text views, 1 the inner layout, 0 the
        // card, and 5 the overlay registered in viewIds.
        final Object[] views = ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds);
        super(bindingComponent, root, (HorizontalBarChart)views[2],
                (MaterialTextView)views[4], (View)views[5], (MaterialTextView)views[3]);
        ((HorizontalBarChart) this.rootView).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        ((MaterialCardView)views[0]).setTag(null);
        this.rootLayout = (ConstraintLayout)views[1];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The listener never changes, so it is made once here and only attached when bit 0x10 is
        // pending.
        this.clickListener = new ClickAdapter(this, 1);
        this.invalidateAll();
    }

    /**
     * Each group combines the full-rebind and data bits with one LiveData bit: 0x19 chart, 0x1a
     * title, 0x1c caption. Example: setVariable sets 0x8, which matches all three masks but not
     * 0x10, so everything except the click listener is refreshed.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        ChartData chartDataData = null;
        String captionText = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BarChartPopupElementItem item = (BarChartPopupElementItem)this.data;
        String titleString = null;
        int titleViewVisible = 0;
        int captionViewVisible = 0;
        if ((0x1fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                LiveData titleLiveData = null;
                if (item != null) {
                    titleLiveData = item.getChartDataLive();
                }
                // A null item or a null LiveData passes null here, which clears slot 0's earlier
                // registration. chartDataData then stays null and the chart is given null.
                super.updateLiveDataRegistration(0, titleLiveData);
                if (titleLiveData != null) {
                    chartDataData = (ChartData)titleLiveData.getValue();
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
                // The title view is visible for any non-null title, including "". Only a null
                // title sets 8, which is View.GONE.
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
                // The caption is hidden only for the empty string. A null caption leaves the view
                // visible (0) with null text.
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
            ChartBindingAdapters.setChartData((HorizontalBarChart) this.rootView, chartDataData);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            // titleView shows the caption text, while subtitleView below shows the title.
            this.titleView.setVisibility(captionViewVisible);
            TextViewBindingAdapter.setText(this.titleView, captionText);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            this.subtitleView.setVisibility(titleViewVisible);
            TextViewBindingAdapter.setText(this.subtitleView, titleString);
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }


    /**
     * Both parameters are unused. The current data item, if any, is told it was selected; with no
     * item set, nothing happens.
     */
    @Override
    public final void onItemClick(View view, int index) {
        BarChartPopupElementItem item = (BarChartPopupElementItem)this.data;
        if ((item != null ? true : false)) {
            item.notifySelected();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0L);
        }
    }

    /**
     * Setting 0x10 makes every mask in executeBindings match, including the click-listener step.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    /**
     * Only change id 0 from slots 0, 1 or 2 sets the matching bit and returns true so a rebind
     * follows. Any other combination returns false.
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
     * Id 2 replaces the data item and sets bit 0x8, which moves all three LiveData registrations
     * to the new item on the next pass. Other ids return false, and a value that is not a
     * BarChartPopupElementItem throws ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            this.data = (BarChartPopupElementItem)variable;
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            this.notifyPropertyChanged(2);
            this.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
