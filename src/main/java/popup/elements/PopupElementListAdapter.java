/*
 * Lists media popup items either as full views or as previews. A single item, or showPreview set
 * to false, gets the full layout; otherwise each item uses its preview view type. Chart items
 * shown in full also receive a fresh legend adapter on every bind.
 */
package popup.elements;

import androidx.lifecycle.LifecycleOwner;

import app.ui.AdapterItemHolder;
import app.ui.DataBindingListAdapter;

public final class PopupElementListAdapter extends DataBindingListAdapter<MediaPopupItem> {
    public final LifecycleOwner lifecycleOwner2;
    public final boolean showPreview;

    public PopupElementListAdapter(LifecycleOwner fragment, boolean showPreview) {
        super(fragment, 2);
        this.lifecycleOwner2 = fragment;
        this.showPreview = showPreview;
    }

    @Override
    public final int getItemViewType(int position) {
        MediaPopupItem item = getItem(position);
        return (getItemCount() == 1 || !showPreview) ? item.getLayoutResId() : item.getViewType();
    }

    @Override
    public final void onBindViewHolder(AdapterItemHolder<MediaPopupItem> adapterItemHolder, int position) {
        boolean showPreview = this.showPreview;
        if (getItemCount() == 1 || !showPreview) {
            MediaPopupItem item = getItem(position);
            // The four chart item kinds get a new ChartLegendAdapter bound as variable 1 before
            // the base bind runs.
            if (item instanceof PieChartPopupElementItem ? true : item instanceof BarChartPopupElementItem ? true : item instanceof ColumnChartPopupElementItem ? true : item instanceof LineChartPopupElementItem) {
                adapterItemHolder.bindVariable(1, new ChartLegendAdapter(this.lifecycleOwner2));
            }
        }
        super.onBindViewHolder(adapterItemHolder, position);
    }
}
