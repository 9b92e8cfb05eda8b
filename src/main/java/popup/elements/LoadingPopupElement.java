/*
 * Placeholder section item whose only behavior is naming the loading layout for its row.
 */
package popup.elements;

import com.esri.fieldmaps.R;

import popup.details.PopupSectionItem;

public final class LoadingPopupElement implements PopupSectionItem {
    @Override
    public final int getLayoutResId() {
        return R.layout.loading_popup_elements_item;
    }
}
