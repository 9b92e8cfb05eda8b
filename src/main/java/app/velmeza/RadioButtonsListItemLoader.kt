/*
 * Builds the options of a radio-button list on the Default dispatcher, feature types when the
 * field's input kind is Type and domain items otherwise, and then publishes them to the item's
 * itemsData.
 */
package app.velmeza

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RadioButtonsListItemLoader(
    private val item: RadioButtonsListItem,
    private val field: AttributePopupField,
) {
    suspend fun load() {
        val itemsData = item.itemsData
        val items =
            if (field.inputKind() == FeatureTypeMode.Type) {
                withContext(Dispatchers.Default) { FindAllTypesCoroutine(item, null).invoke(this, null) as List<TemplateSymbolLoader> }
            } else {
                withContext(Dispatchers.Default) { DomainItemsLoader(item, null).invoke(this, null) as List<TemplateSymbolLoader> }
            }
        // Assigned after withContext returns, so the value is set back on the caller's context.
        itemsData.value = items
    }
}
