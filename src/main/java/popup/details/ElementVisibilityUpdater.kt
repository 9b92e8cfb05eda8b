package popup.details

import com.esri.arcgisruntime.mapping.popup.PopupElement
import popup.elements.PopupElementItem

/**
 * Loads a popup element and updates visibility depending on its expanded state.
 */
class ElementVisibilityUpdater(
    private val elements: MutableList<PopupSectionItem>,
    private val element: PopupElementItem<PopupElement>
) {

    suspend fun update() {
        // The element is added before loading, so it sits in the list while loading and is removed
        // only if it turns out collapsed.
        elements.add(element)
        element.load()
        // A null expanded value keeps the element.
        if (element.expandedData.value == false) {
            elements.remove(element)
        }
    }
}
