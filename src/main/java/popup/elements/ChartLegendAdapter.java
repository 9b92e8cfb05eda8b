/*
 * Shows ChartLegendItem rows, all in the single chart_legend_item layout whatever the position.
 */
package popup.elements;

import androidx.lifecycle.LifecycleOwner;

import com.esri.fieldmaps.R;

import app.ui.DataBindingListAdapter;

public final class ChartLegendAdapter extends DataBindingListAdapter<ChartLegendItem> {
    public ChartLegendAdapter(LifecycleOwner viewLifecycleOwner) {
        super(viewLifecycleOwner, 2);
        // A null owner is rejected only after the super call has already received it.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewLifecycleOwner, "viewLifecycleOwner");
    }

    @Override
    public final int getItemViewType(int position) {
        return R.layout.chart_legend_item;
    }
}
