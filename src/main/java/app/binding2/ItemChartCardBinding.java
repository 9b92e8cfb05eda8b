/*
 * Binds a clickable card to a LineChartPopupElementItem. It shows a line chart, a title and a
 * footer text, each fed by a LiveData on the item, and a click on the root layout calls
 * notifySelected on the item. Setting the model variable and emissions from observed LiveData set
 * bits in mDirtyFlags. executeBindings recomputes only the masked values and re-registers the
 * LiveData in slots 0 to 2. The click listener is attached only on a full invalidation.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.esri.fieldmaps.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding2.DetailBinding;
import app.callback.ClickAdapter;
import popup.elements.ChartData;
import popup.elements.LineChartPopupElementItem;
import popup.elements.MediaPopupItem;

/**
 * The mDirtyFlags bits are: 0x1 for chart data, 0x2 for the LiveData read from data.title, 0x4 for
 * the LiveData read from data.caption, 0x8 for the model variable and 0x10 for invalidation.
 */
public final class ItemChartCardBinding extends DetailBinding
        implements ClickAdapter.ClickCallback {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // imageOverlay has an id but no binding expression, so mapBindings places it at fixed
        // index 5 by looking up its id.
        sViewsWithIds.put(R.id.imageOverlay, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout mRootLayout;
    // listeners
    public final ClickAdapter mClickListener;
    // dirty flag
    public long mDirtyFlags = -1L;

    public ItemChartCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots are: 0 the card, 1 the root ConstraintLayout, 2 the chart, 3 the footer
        // text, 4 the title text and 5 the overlay.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ItemChartCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (LineChart) bindings[2],
            (MaterialTextView) bindings[4],
            (View) bindings[5],
            (MaterialTextView) bindings[3]);
        ((LineChart) this.header).setTag(null);
        this.title.setTag(null);
        this.footer.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[1];
        this.mRootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The adapter is created with this binding as its callback and with handler id 1.
        // onItemClick does not read the id.
        this.mClickListener = new ClickAdapter(this, 1);
        invalidateAll();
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
        synchronized(this) {
                // Only 0x10 is set, and it lies inside 0x19, 0x1a and 0x1c. The first pass
                // therefore binds the chart, both texts and the click listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the only one accepted. Its bit, 0x8, lies in all three value masks but
        // not in the 0x10 listener check.
        if (2 == variableId) {
            this.model = (LineChartPopupElementItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots map as follows: 0 is chart data, 1 is the LiveData from data.title and 2 is
        // the LiveData from data.caption.
        switch (localFieldId) {
            case 0 :
                return onChangeDataChartDataLive((LiveData<ChartData>) object, fieldId);
            case 1 :
                return onChangeDataSubtitleLive((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeDataTitleLive((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataChartDataLive(LiveData<ChartData> DataChartDataLive, int fieldId) {
        // As in the other bindings, only fieldId 0 dirties the binding and causes a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataSubtitleLive(LiveData<String> DataSubtitleLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataTitleLive(LiveData<String> DataTitleLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock before binding means an emission that arrives
            // during this pass schedules a new one.
            mDirtyFlags = 0;
        }
        int titleVisibility = 0;
        ChartData dataChartDataLiveGetValueViewModelValue = null;
        int subtitleVisibility = 0;
        LineChartPopupElementItem data = (LineChartPopupElementItem) model;
        java.lang.String dataTitleLiveGetValueViewModelValue = null;
        LiveData<java.lang.String> dataTitleLive = null;
        LiveData<java.lang.String> dataSubtitleLive = null;
        LiveData<ChartData> dataChartDataLive = null;
        java.lang.String dataSubtitleLiveGetValueViewModelValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // The 0x19 mask is chart data (0x1) plus model (0x8) plus invalidation (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    // read data != null ? data.chartDataLive : null
                    dataChartDataLive = ((data) != (null)) ? (data.getChartDataLive()) : (null);
                updateLiveDataRegistration(0, dataChartDataLive);


                if(dataChartDataLive != null) {
                    // read data.chartDataLive.getValue()
                    dataChartDataLiveGetValueViewModelValue = dataChartDataLive.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read data != null ? data.subtitleLive : null
                    dataSubtitleLive = ((data) != (null)) ? (data.title) : (null);
                updateLiveDataRegistration(1, dataSubtitleLive);


                if(dataSubtitleLive != null) {
                    // read data.subtitleLive.getValue()
                    dataSubtitleLiveGetValueViewModelValue = dataSubtitleLive.getValue();
                }


                // read (data.subtitleLive.getValue()) != (null)
                boolean dataSubtitleLiveGetValueViewModelValueJavaLangObjectNull = (dataSubtitleLiveGetValueViewModelValue) != (null);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(dataSubtitleLiveGetValueViewModelValueJavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read (data.subtitleLive.getValue()) != (null) ? View.VISIBLE : View.GONE
                    subtitleVisibility = (dataSubtitleLiveGetValueViewModelValueJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read data != null ? data.titleLive : null
                    dataTitleLive = ((data) != (null)) ? (data.caption) : (null);
                updateLiveDataRegistration(2, dataTitleLive);


                if(dataTitleLive != null) {
                    // read data.titleLive.getValue()
                    dataTitleLiveGetValueViewModelValue = dataTitleLive.getValue();
                }


                // read (data.titleLive.getValue()).isEmpty(), false when null
                boolean dataTitleLiveGetValueViewModelValueIsEmpty = false;
                // A null caption counts as not empty. So null leaves the title VISIBLE with no
                // text, while "" makes it GONE.
                if (dataTitleLiveGetValueViewModelValue != null) {
                    dataTitleLiveGetValueViewModelValueIsEmpty = dataTitleLiveGetValueViewModelValue.isEmpty();
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(dataTitleLiveGetValueViewModelValueIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read (data.titleLive.getValue()).isEmpty() ? View.GONE : View.VISIBLE
                    titleVisibility = ((dataTitleLiveGetValueViewModelValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The field named header holds the LineChart. It receives null when there is no model
            // or the LiveData has no value.
            ChartBindingAdapters.setChartData((LineChart) this.header, dataChartDataLiveGetValueViewModelValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The title view shows data.caption, with GONE only when the caption is the empty
            // string.
            this.title.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.title, dataTitleLiveGetValueViewModelValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The footer shows the data.title value. Its visibility follows the null check above.
            this.footer.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText((MaterialTextView) this.footer, dataSubtitleLiveGetValueViewModelValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener is set only when the invalidation bit is present, because it is the
            // same object every time and needs no rebinding.
            this.mRootLayout.setOnClickListener(mClickListener);
        }
    }

    @Override
    public final void onItemClick(View view, int handlerId) {
        // The model is read at click time, so the current model is the one that gets notified. A
        // click with no model does nothing.
        MediaPopupItem data = (LineChartPopupElementItem) model;
        if (data != null) {
            data.notifySelected();
        }
    }
}
