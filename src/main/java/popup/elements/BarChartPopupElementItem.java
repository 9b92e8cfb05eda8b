/*
 * Bar chart media element that differs from the other chart items only in its two layouts.
 * getLayoutResId gives the full chart, getViewType gives the preview, and PopupElementListAdapter
 * chooses between them.
 */
package popup.elements;

import com.esri.arcgisruntime.mapping.popup.MediaPopupElement;
import com.esri.arcgisruntime.mapping.popup.PopupMedia;
import com.esri.fieldmaps.R;

import app.popup.expression.PopupExpressionManager;

public final class BarChartPopupElementItem extends MediaElementItem {
    public BarChartPopupElementItem(final MediaPopupElement mediaElement, final PopupMedia popupMedia, final PopupExpressionManager popupContext, final kotlin.jvm.functions.Function1<MediaPopupItem, kotlin.Unit> hostContext) {
        super(mediaElement, popupMedia, popupContext, hostContext);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.bar_chart_popup_element_item;
    }

    /**
     * Preview layout, chosen when the list holds more than one item and previews are enabled.
     */
    @Override
    public final int getViewType() {
        return R.layout.bar_chart_popup_element_item_preview;
    }
}
