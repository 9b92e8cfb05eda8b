/*
 * Binds a pie-chart detail layout to two variables. The first is a PieChartPopupElementItem, whose
 * chart data, title, caption and item-list LiveData are observed; the second is a
 * ChartLegendAdapter that receives the list items. setVariable, invalidateAll and onFieldChange
 * only OR bits into mDirtyFlags. executeBindings takes and clears those bits under the lock, then
 * updates only the views whose mask matches. Bits 0x1 to 0x8 are the four LiveData observers in
 * slot order, 0x10 the item, 0x20 the adapter and 0x40 a full invalidation.
 */
package app.binding2;


import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.PieChartDetailBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.esri.fieldmaps.R;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import popup.elements.ChartData;
import popup.elements.ChartLegendAdapter;
import popup.elements.PieChartPopupElementItem;
import app.editing.CoroutineLauncher;

public final class ChartListBinding extends PieChartDetailBinding {

    public long mDirtyFlags = -1L;

    public ChartListBinding(DataBindingComponent dataComponent, View view) {
        // Five views are mapped by binding index. The layout has no id-only views to collect, so
        // no lookup table is passed.
        this(dataComponent, view, ViewDataBinding.mapBindings(dataComponent, view, 5, null, null));
    }

    // receives the layout's views mapped by index
    private ChartListBinding(DataBindingComponent dataComponent, View view, Object[] views) {
        super(dataComponent, view, (MaterialTextView) views[2], (PieChart) views[3], (RecyclerView) views[4],
                (MaterialTextView) views[1]);
        secondView.setTag(null);
        trailingIcon.setTag(null);
        divider.setTag(null);
        ((NestedScrollView) views[0]).setTag(null);
        titleText.setTag(null);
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
            // 64 is bit 0x40, present in every mask below, so the next pass rebinds all four bound
            // views.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        int mboundView2VisibilityInt = 0;
        int titleTextVisibilityInt = 0;
        String titleTextValue = null;
        ChartData pieChartChartDataValue = null;
        String pieChartSubtitleTextValue = null;
        List pieChartListItemsValue = null;
        boolean pieChartTitleTextValueEmpty = false;
        boolean pieChartSubtitleTextValueEmpty = false;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The chart item lives in the inherited actionButton field and the adapter in viewModel;
        // setVariable fills each by variable id.
        PieChartPopupElementItem pieChart = (PieChartPopupElementItem) this.actionButton;
        ChartLegendAdapter adapter = (ChartLegendAdapter) viewModel;
        if ((0x7fL & dirtyFlags) != 0L) {
            // 0x51 is chart data (0x1), the item (0x10) or invalidation (0x40). The adapter bit
            // 0x20 is not part of it, so replacing only the adapter leaves the chart untouched.
            if ((dirtyFlags & 0x51L) != 0L) {
                // read pieChart.chartData
                LiveData pieChartChartDataLiveData = null;
                if (pieChart != null) {
                    pieChartChartDataLiveData = pieChart.getChartDataLive();
                }
                updateLiveDataRegistration(0, pieChartChartDataLiveData);
                if (pieChartChartDataLiveData != null) {
                    // read pieChart.chartData.getValue()
                    pieChartChartDataValue = (ChartData) pieChartChartDataLiveData.getValue();
                }
            }
            // 0x52 is the title LiveData, the item or invalidation. pieChartTitleTextValueEmpty
            // starts false and is set only from a non-null value, so a null title leaves the view
            // VISIBLE; only an empty string gives GONE.
            if ((dirtyFlags & 0x52L) != 0L) {
                // read pieChart.titleText
                LiveData pieChartTitleTextLiveData = null;
                if (pieChart != null) {
                    pieChartTitleTextLiveData = pieChart.title;
                }
                updateLiveDataRegistration(1, pieChartTitleTextLiveData);
                if (pieChartTitleTextLiveData != null) {
                    // read pieChart.titleText.getValue()
                    titleTextValue = (String) pieChartTitleTextLiveData.getValue();
                }
                // read pieChart.titleText.getValue().isEmpty()
                if (titleTextValue != null) {
                    pieChartTitleTextValueEmpty = titleTextValue.isEmpty();
                }
                if ((dirtyFlags & 0x52L) != 0L) {
                    if (pieChartTitleTextValueEmpty) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }


                // read pieChart.titleText.getValue().isEmpty() ? View.GONE : View.VISIBLE
                titleTextVisibilityInt = pieChartTitleTextValueEmpty ? View.GONE : View.VISIBLE;
            }
            // 0x54 is the caption LiveData, the item or invalidation. It follows the same rule as
            // the title: only an empty string hides the view, and null keeps it visible.
            if ((dirtyFlags & 0x54L) != 0L) {
                // read pieChart.subtitleText
                LiveData pieChartSubtitleTextLiveData = null;
                if (pieChart != null) {
                    pieChartSubtitleTextLiveData = pieChart.caption;
                }
                updateLiveDataRegistration(2, pieChartSubtitleTextLiveData);
                if (pieChartSubtitleTextLiveData != null) {
                    // read pieChart.subtitleText.getValue()
                    pieChartSubtitleTextValue = (String) pieChartSubtitleTextLiveData.getValue();
                }
                // read pieChart.subtitleText.getValue().isEmpty()
                if (pieChartSubtitleTextValue != null) {
                    pieChartSubtitleTextValueEmpty = pieChartSubtitleTextValue.isEmpty();
                }
                if ((dirtyFlags & 0x54L) != 0L) {
                    if (pieChartSubtitleTextValueEmpty) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }


                // read pieChart.subtitleText.getValue().isEmpty() ? View.GONE : View.VISIBLE
                mboundView2VisibilityInt = pieChartSubtitleTextValueEmpty ? View.GONE : View.VISIBLE;
            }
            // 0x78 also includes the adapter bit 0x20, so setting a new adapter re-reads the
            // current item list and hands it over. Example: setVariable(1, adapter) sets 0x20,
            // which matches only this mask, so only bindItems runs in the update phase.
            if ((dirtyFlags & 0x78L) != 0L) {
                // read pieChart.listItems
                LiveData pieChartListItemsLiveData = null;
                if (pieChart != null) {
                    pieChartListItemsLiveData = pieChart.getItemsLive();
                }
                // Slot 3. With no item set this registers null, which detaches any earlier list
                // observer.
                updateLiveDataRegistration(3, pieChartListItemsLiveData);
                if (pieChartListItemsLiveData != null) {
                    // read pieChart.listItems.getValue()
                    pieChartListItemsValue = (List) pieChartListItemsLiveData.getValue();
                }
            }
        }
        if ((0x54L & dirtyFlags) != 0L) {
            secondView.setVisibility(mboundView2VisibilityInt);
            TextViewBindingAdapter.setText(secondView, pieChartSubtitleTextValue);
        }
        if ((0x51L & dirtyFlags) != 0L) {
            ChartBindingAdapters.setChartData((PieChart) trailingIcon, pieChartChartDataValue);
        }
        if ((0x78L & dirtyFlags) != 0L) {
            // bindItems gets the list value, which may be null, along with the adapter, which is
            // null until variable 1 is set.
            CoroutineLauncher.bindItems(divider, pieChartListItemsValue, adapter);
        }
        if ((0x52L & dirtyFlags) != 0L) {
            titleText.setVisibility(titleTextVisibilityInt);
            TextViewBindingAdapter.setText(titleText, titleTextValue);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 is the chart item (bit 0x10) and id 1 the legend adapter (bit 0x20). Any other id
        // returns false, so the caller learns that the variable is not part of this layout.
        if (2 == variableId) {
            this.actionButton = (PieChartPopupElementItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (1 == variableId) {
            viewModel = (ChartLegendAdapter) variable;
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the updateLiveDataRegistration calls: 0 chart data, 1 title, 2 caption,
        // 3 list items. Each handler sets its own bit only for fieldId 0.
        switch (localFieldId) {
            case 0:
                return onChangePieChartChartData((LiveData) object, fieldId);
            case 1:
                return onChangePieChartTitleText((LiveData) object, fieldId);
            case 2:
                return onChangePieChartSubtitleText((LiveData) object, fieldId);
            case 3:
                return onChangePieChartListItems((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangePieChartChartData(LiveData pieChartChartData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePieChartTitleText(LiveData pieChartTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePieChartSubtitleText(LiveData pieChartSubtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePieChartListItems(LiveData pieChartListItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
}
