/*
 * Binds a pie-chart card layout to a PieChartPopupElementItem. The item's chart data, title and
 * caption LiveData feed the chart and two text views, and a click on the root layout calls back
 * into the item. Every change ends up in mDirtyFlags: setVariable, invalidateAll and the LiveData
 * callbacks routed through onFieldChange each OR in a bit. executeBindings then swaps the flags to
 * zero under the lock and updates only the views whose mask overlaps. Bits 0x1, 0x2 and 0x4 belong
 * to the chart data, title and caption observers, 0x8 to the model variable and 0x10 to a full
 * invalidation.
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

import androidx.databinding.adapters.TextViewBindingAdapter;


import com.esri.fieldmaps.R;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import popup.elements.ChartData;
import popup.elements.PieChartPopupElementItem;

public final class ChartCardBinding extends DetailBinding implements ClickAdapter.ClickCallback {

    /**
     * Lists views that have an id but no binding expression. imageOverlay is reported at index 5
     * of the mapped views array, so the private constructor can pass it to the base class.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;
    /**
     * Built with this binding as its ClickCallback and callback id 1, so clicks come back to
     * onItemClick. executeBindings attaches it to rootLayout.
     */
    public final ClickAdapter mCallback1;

    static {
        sViewsWithIds.put(R.id.imageOverlay, 5);
    }

    public ChartCardBinding(DataBindingComponent dataComponent, View view) {
        // mapBindings walks the inflated tree and collects 6 views into an array indexed by the
        // layout's binding indices, which the private constructor unpacks by position.
        this(dataComponent, view, ViewDataBinding.mapBindings(dataComponent, view, 6, null, sViewsWithIds));
    }

    // receives the layout's views mapped by index
    private ChartCardBinding(DataBindingComponent dataComponent, View view, Object[] views) {
        super(dataComponent, view, (PieChart) views[2], (MaterialTextView) views[4], (View) views[5],
                (MaterialTextView) views[3]);
        // The bound views carry tags that are needed only to find them during mapBindings, so the
        // tags are cleared once the views are captured.
        header.setTag(null);
        title.setTag(null);
        footer.setTag(null);
        ((MaterialCardView) views[0]).setTag(null);
        rootLayout = (ConstraintLayout) views[1];
        rootLayout.setTag(null);
        // Storing this binding under the dataBinding tag on the root lets it be looked up again
        // from the view.
        view.setTag(R.id.dataBinding, this);
        mCallback1 = new ClickAdapter(this, 1);
        // Marks everything dirty, so the first executeBindings fills every view and attaches the
        // click listener.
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
            // 16 is bit 0x10, which every mask in executeBindings includes, so the next pass
            // rebinds all views.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(View view, int position) {
        // Runs when rootLayout is clicked. The model is read at click time, so with no model set
        // the click is ignored.
        final PieChartPopupElementItem pieChartPopupElementItem = (PieChartPopupElementItem) model;
        boolean viewModel1 = pieChartPopupElementItem != null;
        if (viewModel1) {
            pieChartPopupElementItem.notifySelected();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        String pieChartFooterTextValue = null;
        int headerFooterVisibilityInt = 0;
        String pieChartHeaderTextValue = null;
        ChartData pieChartChartDataValue = null;
        int headerHeaderTextValueEmptyVisibleInt = 0;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a LiveData change that
            // arrives during this pass sets a fresh bit for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PieChartPopupElementItem pieChart = (PieChartPopupElementItem) model;
        if ((0x1fL & dirtyFlags) != 0L) {
            // 0x19 is chart data (0x1), model (0x8) or invalidation (0x10). Example: if only the
            // chart data LiveData emits, the flags are 0x1, so this block and the chart update run
            // while the title and caption blocks are skipped.
            if ((dirtyFlags & 0x19L) != 0L) {
                // read pieChart.chartData
                LiveData pieChartChartDataLiveData = null;
                if (pieChart != null) {
                    pieChartChartDataLiveData = pieChart.getChartDataLive();
                }
                // The registration under local field 0 happens even when the LiveData is null.
                // Swapping the model therefore moves the observer off the old item's LiveData, and
                // later changes come back through onFieldChange case 0.
                updateLiveDataRegistration(0, pieChartChartDataLiveData);
                if (pieChartChartDataLiveData != null) {
                    // read pieChart.chartData.getValue()
                    pieChartChartDataValue = (ChartData) pieChartChartDataLiveData.getValue();
                }
            }
            // 0x1a is the title LiveData (0x2), the model or invalidation. The footer view is
            // hidden only when the value is null; an empty string still leaves it VISIBLE.
            if ((dirtyFlags & 0x1aL) != 0L) {
                // read pieChart.titleText
                LiveData pieChartFooterTextLiveData = null;
                if (pieChart != null) {
                    pieChartFooterTextLiveData = pieChart.title;
                }
                updateLiveDataRegistration(1, pieChartFooterTextLiveData);
                if (pieChartFooterTextLiveData != null) {
                    // read pieChart.titleText.getValue()
                    pieChartFooterTextValue = (String) pieChartFooterTextLiveData.getValue();
                }
                // read pieChart.titleText.getValue() != null
                boolean pieChartFooterTextValueNotNull = pieChartFooterTextValue != null;
                if ((dirtyFlags & 0x1aL) != 0L) {
                    if (pieChartFooterTextValueNotNull) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }


                // read pieChart.titleText.getValue() != null ? View.VISIBLE : View.GONE
                headerFooterVisibilityInt = pieChartFooterTextValueNotNull ? View.VISIBLE : View.GONE;
            }
            // 0x1c is the caption LiveData (0x4), the model or invalidation. Unlike the title, the
            // caption hides its view only for an empty string. A null caption, including the
            // no-model case, leaves the view VISIBLE with no text.
            if ((dirtyFlags & 0x1cL) != 0L) {
                // read pieChart.subtitleText
                LiveData pieChartHeaderTextLiveData = null;
                if (pieChart != null) {
                    pieChartHeaderTextLiveData = pieChart.caption;
                }
                updateLiveDataRegistration(2, pieChartHeaderTextLiveData);
                if (pieChartHeaderTextLiveData != null) {
                    // read pieChart.subtitleText.getValue()
                    pieChartHeaderTextValue = (String) pieChartHeaderTextLiveData.getValue();
                }
                // read pieChart.subtitleText.getValue().isEmpty()
                boolean pieChartHeaderTextValueEmptyVisible = (pieChartHeaderTextValue != null) ? pieChartHeaderTextValue.isEmpty() : false;
                if ((dirtyFlags & 0x1cL) != 0L) {
                    if (pieChartHeaderTextValueEmptyVisible) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }


                // read pieChart.subtitleText.getValue().isEmpty() ? View.GONE : View.VISIBLE
                headerHeaderTextValueEmptyVisibleInt = pieChartHeaderTextValueEmptyVisible ? View.GONE : View.VISIBLE;
            }
        }
        if ((0x19L & dirtyFlags) != 0L) {
            // With no model or no chart data value, null is passed on to ChartBindingAdapters.
            ChartBindingAdapters.setChartData((PieChart) header, pieChartChartDataValue);
        }
        if ((0x1cL & dirtyFlags) != 0L) {
            title.setVisibility(headerHeaderTextValueEmptyVisibleInt);
            TextViewBindingAdapter.setText(title, pieChartHeaderTextValue);
        }
        if ((0x1aL & dirtyFlags) != 0L) {
            footer.setVisibility(headerFooterVisibilityInt);
            TextViewBindingAdapter.setText((android.widget.TextView) footer, pieChartFooterTextValue);
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            // Only a full invalidation (0x10) attaches the listener, so setting a new model does
            // not re-attach it; the listener finds the current model through onItemClick when
            // clicked.
            rootLayout.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2, the chart item, is accepted; any other id returns false. Setting it
        // marks bit 0x8, which all three read blocks test, so every observer is re-registered
        // against the new item.
        if (2 == variableId) {
            this.model = (PieChartPopupElementItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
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
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is chart data, 1 is the
        // title, 2 is the caption.
        switch (localFieldId) {
            case 0:
                return onChangePieChartChartData((LiveData) object, fieldId);
            case 1:
                return onChangePieChartFooterText((LiveData) object, fieldId);
            case 2:
                return onChangePieChartHeaderText((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangePieChartChartData(LiveData pieChartChartData, int fieldId) {
        // Only fieldId 0 marks the view dirty. Returning true tells the base class that this
        // change needs a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePieChartFooterText(LiveData pieChartFooterText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePieChartHeaderText(LiveData pieChartHeaderText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
}
