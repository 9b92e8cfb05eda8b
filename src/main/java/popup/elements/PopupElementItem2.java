/*
 * A popup section item that also reports an int view type.
 */
package popup.elements;

import popup.details.PopupSectionItem;

public interface PopupElementItem2 extends PopupSectionItem {
    int getViewType();
}
