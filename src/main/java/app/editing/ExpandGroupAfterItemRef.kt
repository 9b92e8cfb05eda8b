/*
 * Moves focus past the last editable entry of a group by finding the item, or the group that ends
 * with it, in the attachment list, then expanding the next group and posting a request to show
 * that group's first editable attribute.
 */
package app.editing

import app.ui.postEvent

import app.velmeza.VelmeZaGroupListItem
import app.velmeza.AttributeListItem
import app.velmeza.TextBoxListItem

internal class ExpandGroupAfterItemRef(private val receiver: EditFeatureViewModel) : (TextBoxListItem) -> Boolean {
    override fun invoke(p1: TextBoxListItem) : Boolean {
        val fgl = receiver.attachmentsLiveData.value ?: return false
        // Position of the item itself, or of the group whose last editable entry is the item
        val idx = fgl.indexOfFirst { if (it == p1) true else (it as? VelmeZaGroupListItem)?.visibleItemList?.value?.lastOrNull { entry ->
            entry is AttributeListItem && !EditViewModel.isReadOnlyOrSpecial(entry)
        } == p1 }
        // With no match, or a match in the last position (index 4 of 5 items), there is no
        // following group, so the call returns false.
        if (idx < 0 || fgl.size - 1 == idx) return false
        val after = fgl[idx + 1] as? VelmeZaGroupListItem ?: return false
        // The guard avoids writing a value the group already has.
        if (after.expandedState.value != true) after.expandedState.value = true
        val attr = (after.visibleItemList.value?.firstOrNull {
            it is AttributeListItem && !EditViewModel.isReadOnlyOrSpecial(it)
        }) as? TextBoxListItem
        if (attr != null) receiver.lookup.postEvent(EnsureItemIsVisibleInfo(attr, true, true))
        return true
    }
}
