/*
 * Builds the rows of a layer filter value picker for one field, picking one of three layouts: the
 * feature types themselves, one section per feature type, or a single section. A type id already
 * set in the filter state narrows it to that type. When at least seven items exist, matching
 * cached recent values go on top and are removed from the sections below. A no-value row leads for
 * nullable fields other than the type id field.
 */
package app.filter

import app.analytics.LayerFilterEvent
import app.editing.sectionTitle
import app.layers.LayerFilterValue
import app.portal.getCodedValueDomain
import app.portal.isTypeIdField
import app.ui.TitledToggleItem
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.CodedValueDomain
import com.esri.arcgisruntime.data.Field
import com.esri.fieldmaps.R

private suspend fun LayerFilterValuePickerViewModel.fetchItemsCoroutine(): List<Any> {
    val table = featureTable as? ArcGISFeatureTable
    val featureTypes = table?.featureTypes ?: emptyList()
    // Reads the value already chosen for the table's type id field, so an earlier filter limits
    // the picker to one feature type.
    val typeId = table?.typeIdField?.let { typeIdField ->
        filterState.value[typeIdField]?.value
    }
    val featureType = featureTypes.firstOrNull { it.id == typeId }
    val isTypeIdField = fieldName.isTypeIdField(featureTable)
    // True when the table has a coded domain for the field and no feature type defines its own, so
    // every type shares the same values.
    val isDomainFilteredByType = featureTypes.isNotEmpty() &&
        fieldName.getCodedValueDomain(featureTable) != null &&
        featureTypes.none { (it.domains?.get(fieldName) as? CodedValueDomain) != null }
    val hasSubtypes = !table?.subtypeField.isNullOrEmpty() && !table?.featureSubtypes.isNullOrEmpty()
    val isTextField = featureTable.getField(fieldName).fieldType == Field.Type.TEXT
    // Per-type grouping applies to non-text fields, or to text fields when subtypes exist, and
    // never when the domain is shared.
    val loadByFeatureType = featureTypes.isNotEmpty() &&
        !isDomainFilteredByType &&
        (!isTextField || hasSubtypes)
    val items = when {
        isTypeIdField -> {
            listOf(
                ItemSection(
                    null,
                    featureTypes.map { featureType ->
                        createItem(
                            LayerFilterValue(featureType.id, featureType.name),
                            featureType,
                            null,
                            null
                        )
                    }
                )
            )
        }
        // With no type chosen, each feature type becomes a titled section, e.g. three types give
        // three sections.
        featureType == null && loadByFeatureType -> {
            featureTypes.map { featureType ->
                ItemSection(
                    title = featureType.name,
                    items = fetchItems(featureType)
                )
            }
        }
        featureType == null -> {
            listOf(
                ItemSection(null, fetchItems(null))
            )
        }
        else -> {
            listOf(
                ItemSection(null, fetchItems(featureType))
            )
        }
    }
    val allItems = items.flatMap { it.items }
    // Recent values are only offered when there are enough items to pick from
    val recentValues = if (allItems.size < 7) {
        emptyList()
    } else {
        FilterFieldCache.findFieldCache(fieldName, featureTable)?.filter {
            // A cached value stays only if some listed item has that value and, unless the domain
            // is shared, the same feature type id.
            allItems.any { item ->
                it.value == item.filterValue &&
                    (it.featureTypeId == item.featureType?.id || isDomainFilteredByType)
            } && (typeId == null || it.featureTypeId == typeId || isDomainFilteredByType)
        } ?: emptyList()
    }
    val recentValuesTitle = getContext().getString(R.string.layer_filters_value_picker_recent)
    val recentItems = recentValues.map { recentValue ->
        val featureType = featureTypes.firstOrNull { it.id == recentValue.featureTypeId }
        createItem(
            filterValue = recentValue.value,
            featureType = featureType,
            categoryTitle = if (items.size > 1) featureType?.name else null,
            onSelection = { LayerFilterEvent.RecentValueSelected.track() }
        )
    }
    return buildList {
        if (!isTypeIdField && featureTable.getField(fieldName).isNullable) {
            add(noValueItem)
        }
        if (recentItems.isNotEmpty()) {
            recentValuesTitle?.let { add(TitledToggleItem(it, true)) }
            addAll(recentItems)
        }
        items.forEach { section ->
            val filteredItems = section.items.filterNot { item ->
                recentValues.any { recentValue ->
                    item.filterValue == recentValue.value &&
                        item.featureType?.id == recentValue.featureTypeId
                }
            }
            if (filteredItems.isEmpty()) return@forEach
            sectionTitle(
                when {
                    // A lone section under recent rows gets the "other" title to set it apart,
                    // several sections use their type names, and otherwise no header is added.
                    items.size == 1 && recentItems.isNotEmpty() -> {
                        getContext().getString(R.string.layer_filters_value_picker_other)
                    }
                    items.size > 1 -> section.title
                    else -> null
                }
            )?.let {
                add(TitledToggleItem(it, true))
            }
            addAll(filteredItems)
        }
    }
}
