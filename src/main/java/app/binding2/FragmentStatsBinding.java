/*
 * Keeps a chart card's title, subtitle, line chart and item list in step with a
 * LineChartPopupElementItem and a ChartLegendAdapter. setVariable and the LiveData callbacks in
 * onFieldChange each set bits in mDirtyFlags and ask for a rebind. executeBindings then takes a
 * snapshot of the bits and recomputes only the values whose masks intersect that snapshot. For
 * each recomputed value it re-registers the LiveData it read, so later emissions come back through
 * onFieldChange. Every read of mDirtyFlags and every write to it is done while holding the
 * binding's own monitor.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.fieldmaps.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding2.ListItemBinding2;
import app.editing.CoroutineLauncher;
import popup.elements.ChartData;
import popup.elements.ChartLegendAdapter;
import popup.elements.LineChartPopupElementItem;

/**
 * The mDirtyFlags bits are: 0x1 for chart data LiveData, 0x2 for the caption LiveData, 0x4 for the
 * title LiveData, 0x8 for the items LiveData, 0x10 for footerView, 0x20 for itemData and 0x40 for
 * full invalidation. The bits from 0x80 to 0x400 are set only on the local copy inside
 * executeBindings.
 */
public final class FragmentStatsBinding extends ListItemBinding2 {
    // dirty flag
    public long mDirtyFlags = -1L;

    public FragmentStatsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects five views by binding index. Index 0 is the NestedScrollView root,
        // and indices 1 to 4 are the subtitle, title, chart and list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private FragmentStatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (MaterialTextView) bindings[2],
            (LineChart) bindings[3],
            (RecyclerView) bindings[4],
            (MaterialTextView) bindings[1]);
        ((MaterialTextView) this.titleView).setTag(null);
        ((LineChart) this.dividerView).setTag(null);
        ((RecyclerView) this.listView).setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        ((MaterialTextView) this.subtitleView).setTag(null);
        // Tagging the root with this binding lets the data-binding lookup return this binding for
        // the view later.
        root.setTag(R.id.dataBinding, this);
        // This overwrites the initial -1 with just the full-invalidation bit. Because 0x40 lies
        // inside every apply mask, the first pass binds all four views.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including the branch bits above 0x40, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than OR-ing into them, because 0x40 alone already
                // selects every recompute block.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 sets bit 0x10, which lies in the chart, subtitle, title and items masks.
        // Setting a new item therefore rebinds all four views.
        if (2 == variableId) {
            this.footerView = (LineChartPopupElementItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else if (1 == variableId) {
            // Variable id 1 sets bit 0x20, which lies only in the 0x78 mask. A new adapter
            // therefore rebinds only the list.
            this.itemData = (ChartLegendAdapter) variable;
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        }
        else {
            // An unknown id returns false, so the caller can tell that this layout has no variable
            // with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that was passed to updateLiveDataRegistration in
        // executeBindings. Slots 0 to 3 are chart data, caption, title and items, and any other
        // slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChartDataLive((LiveData<ChartData>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitleLive((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitleLive((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelItemsLive((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChartDataLive(LiveData<ChartData> ViewModelChartDataLive, int fieldId) {
        // Only fieldId 0, meaning the LiveData value itself changed, marks the binding dirty.
        // Returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitleLive(LiveData<String> ViewModelSubtitleLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleLive(LiveData<String> ViewModelTitleLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemsLive(LiveData ViewModelItemsLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A change that arrives while the
            // views are being bound sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ChartData> viewModelChartDataLive = null;
        // footerView holds the LineChartPopupElementItem that was set as variable id 2. Every read
        // below is guarded against it being null.
        LineChartPopupElementItem viewModel = (LineChartPopupElementItem) footerView;
        ChartLegendAdapter itemData = (ChartLegendAdapter) this.itemData;
        ChartData viewModelChartDataLiveGetValue = null;
        LiveData<java.lang.String> viewModelSubtitleLive = null;
        int subtitleVisibility = 0;
        LiveData<java.lang.String> viewModelTitleLive = null;
        List viewModelItemsLiveGetValue = null;
        LiveData viewModelItemsLive = null;
        java.lang.String viewModelSubtitleLiveGetValueViewModelValue = null;
        int titleVisibility = 0;
        java.lang.String viewModelTitleLiveGetValueViewModelValue = null;

        // 0x7f covers every input bit. Without such a bit, all values keep their defaults and none
        // of the apply blocks below run.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The 0x51 mask is chart data (0x1) plus footerView (0x10) plus invalidation (0x40).
            if ((dirtyFlags & 0x51L) != 0) {
                    // read viewModel != null ? viewModel.getChartDataLive() : null
                    viewModelChartDataLive = ((viewModel) != (null)) ? (viewModel.getChartDataLive()) : (null);
                // Registering null when there is no view model drops the observer on slot 0, so
                // stale LiveData stops driving rebinds.
                updateLiveDataRegistration(0, viewModelChartDataLive);


                if(viewModelChartDataLive != null) {
                    // read viewModel.getChartDataLive().getValue()
                    viewModelChartDataLiveGetValue = viewModelChartDataLive.getValue();
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                    // read viewModel != null ? viewModel.caption : null
                    viewModelSubtitleLive = ((viewModel) != (null)) ? (viewModel.caption) : (null);
                // The subtitle view is driven by the view model's caption LiveData.
                updateLiveDataRegistration(1, viewModelSubtitleLive);


                if(viewModelSubtitleLive != null) {
                    // read viewModel.caption.getValue()
                    viewModelSubtitleLiveGetValueViewModelValue = viewModelSubtitleLive.getValue();
                }


                // read (viewModel.caption.getValue()).isEmpty(), false when null
                boolean viewModelSubtitleLiveGetValueViewModelValueIsEmpty = false;
                // A null caption counts as not empty. A null value therefore leaves the subtitle
                // VISIBLE with no text, while an empty string "" makes it GONE.
                if (viewModelSubtitleLiveGetValueViewModelValue != null) {
                    viewModelSubtitleLiveGetValueViewModelValueIsEmpty = viewModelSubtitleLiveGetValueViewModelValue.isEmpty();
                }
                // This records in the local copy which branch was taken: 0x400 if the caption is
                // empty, 0x200 if it is not.
                if((dirtyFlags & 0x52L) != 0) {
                    if(viewModelSubtitleLiveGetValueViewModelValueIsEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read (viewModel.caption.getValue()).isEmpty() ? View.GONE : View.VISIBLE
                    subtitleVisibility = ((viewModelSubtitleLiveGetValueViewModelValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The 0x54 mask is the title LiveData (0x4) plus footerView plus invalidation. A null
            // title gives VISIBLE, and "" gives GONE, just as for the caption.
            if ((dirtyFlags & 0x54L) != 0) {

                    // read viewModel != null ? viewModel.title : null
                    viewModelTitleLive = ((viewModel) != (null)) ? (viewModel.title) : (null);
                updateLiveDataRegistration(2, viewModelTitleLive);


                if(viewModelTitleLive != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleLiveGetValueViewModelValue = viewModelTitleLive.getValue();
                }


                // read (viewModel.title.getValue()).isEmpty(), false when null
                boolean viewModelTitleLiveGetValueViewModelValueIsEmpty = false;
                if (viewModelTitleLiveGetValueViewModelValue != null) {
                    viewModelTitleLiveGetValueViewModelValueIsEmpty = viewModelTitleLiveGetValueViewModelValue.isEmpty();
                }
                // For the title, 0x100 marks an empty title and 0x80 a non-empty one, again only
                // in the local copy.
                if((dirtyFlags & 0x54L) != 0) {
                    if(viewModelTitleLiveGetValueViewModelValueIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read (viewModel.title.getValue()).isEmpty() ? View.GONE : View.VISIBLE
                    titleVisibility = ((viewModelTitleLiveGetValueViewModelValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The 0x78 mask adds itemData (0x20). Swapping the adapter re-reads the items, and a
            // new items value rebinds with the current adapter.
            if ((dirtyFlags & 0x78L) != 0) {

                    // read viewModel != null ? viewModel.getItemsLive() : null
                    viewModelItemsLive = ((viewModel) != (null)) ? (viewModel.getItemsLive()) : (null);
                updateLiveDataRegistration(3, viewModelItemsLive);


                if(viewModelItemsLive != null) {
                    // read viewModel.getItemsLive().getValue()
                    viewModelItemsLiveGetValue = (List) viewModelItemsLive.getValue();
                }
            }
        }
        // The apply blocks reuse the masks from the recompute blocks, so each view is touched only
        // when one of its inputs changed.
        if ((dirtyFlags & 0x54L) != 0) {

            ((MaterialTextView) this.titleView).setVisibility(titleVisibility);
            TextViewBindingAdapter.setText((MaterialTextView) this.titleView, viewModelTitleLiveGetValueViewModelValue);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // The field named dividerView holds the LineChart view. It receives the current chart
            // value, which is null when there is no view model.
            ChartBindingAdapters.setChartData((LineChart) this.dividerView, viewModelChartDataLiveGetValue);
        }
        if ((dirtyFlags & 0x78L) != 0) {

            // The list, its items and the adapter are handed to bindItems together. The items
            // value is null when there is no view model or the LiveData is empty.
            CoroutineLauncher.bindItems((RecyclerView) this.listView, viewModelItemsLiveGetValue, itemData);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            ((MaterialTextView) this.subtitleView).setVisibility(subtitleVisibility);
            // The subtitle gets its visibility first and its text second, both taken from the same
            // caption snapshot.
            TextViewBindingAdapter.setText((MaterialTextView) this.subtitleView, viewModelSubtitleLiveGetValueViewModelValue);
        }
    }
}
