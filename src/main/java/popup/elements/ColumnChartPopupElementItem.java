/*
 * Column chart media element set apart from the other chart items only by its layouts.
 * getLayoutResId supplies the full column chart, and getViewType supplies the compact preview used
 * by PopupElementListAdapter.
 */
package popup.elements;

import com.esri.arcgisruntime.mapping.popup.MediaPopupElement;
import com.esri.arcgisruntime.mapping.popup.PopupMedia;
import com.esri.fieldmaps.R;

import app.popup.expression.PopupExpressionManager;

public final class ColumnChartPopupElementItem extends MediaElementItem {
    public ColumnChartPopupElementItem(final MediaPopupElement mediaElement, final PopupMedia popupMedia, final PopupExpressionManager popupContext, final kotlin.jvm.functions.Function1<MediaPopupItem, kotlin.Unit> hostContext) {
        super(mediaElement, popupMedia, popupContext, hostContext);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.column_chart_popup_element_item;
    }

    /**
     * Preview layout, used only when several items are listed and previews are on.
     */
    @Override
    public final int getViewType() {
        return R.layout.column_chart_popup_element_item_preview;
    }
}
