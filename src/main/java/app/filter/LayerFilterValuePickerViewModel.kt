/*
 * Backs a picker that lists the candidate values of one field of a layer, narrows them by search
 * text and applies the chosen value to a LayerFilter. On creation a coroutine builds the list off
 * the main thread via fetchItems. fetchItems uses a coded value domain when one exists; otherwise,
 * for text fields only, it runs a grouped COUNT statistics query whose results are cached in
 * statisticsByType across calls. Publishing items re-runs the search filter into filteredItems,
 * and changes to items, filteredItems or searchText recompute the empty-state title and subtitle.
 * Each item built by createItem reacts to being checked by updating the filter, the recent-values
 * cache and then firing a navigation event.
 */
package app.filter

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics4.Analytics
import app.layers.LayerFilter
import app.layers.LayerFilterValue
import logging.AppLogger
import app.portal.getCodedValueDomain
import app.portal.hasCodedValueDomain
import app.portal.isTypeIdField
import app.portal.queryStatistics
import app.ui.ConsumableEvent
import app.ui.Result
import app.ui.collectIn
import app.ui.observeEvent
import app.ui.trigger
import com.esri.arcgisruntime.data.ArcGISFeatureTable
import com.esri.arcgisruntime.data.CodedValueDomain
import com.esri.arcgisruntime.data.FeatureType
import com.esri.arcgisruntime.data.Field
import com.esri.arcgisruntime.data.QueryParameters
import com.esri.arcgisruntime.data.StatisticDefinition
import com.esri.arcgisruntime.data.StatisticType
import com.esri.arcgisruntime.data.StatisticsQueryParameters
import com.esri.fieldmaps.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Presents a search box and list of values for the user to choose from for a given field name.
 */
class LayerFilterValuePickerViewModel(
    val fieldName: String,
    val filterState: LayerFilter,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Current search query; an empty query means no narrowing, so every item passes the filter.
     */
    val searchText = MutableLiveData("")
    /**
     * Full unfiltered list; it stays empty until the load in init finishes, and it is replaced
     * whole rather than mutated, which is what makes filteredItems and the titles recompute.
     */
    val items = MutableLiveData<List<Any>>(listOf())
    val searchHint = application.resources.getString(
        R.string.layer_filters_search_hint, fieldName)

    private var loaded = false

    // Statistics query results, keyed by feature type id (null key holds all values)
    private var statisticsByType: LinkedHashMap<Any?, MutableList<LayerFilterValue>>? = null

    /**
     * Stays false until the initial load completes; while it is false, title and subtitle are both
     * null.
     */
    private val isLoaded = MutableLiveData<Boolean?>(false)
    val loadedState: LiveData<Boolean?> = isLoaded
    /**
     * Search-narrowed view of items, recomputed whenever items or searchText changes; its sources
     * only fire while this mediator has an active observer.
     */
    val filteredItems = MediatorLiveData<List<Any>>().apply {
        var filterJob: Job? = null

        // Cancels any running filter pass and starts a new one in the background
        fun launchFilterItems() {
            // Cancelling the previous pass keeps an older, slower pass from overwriting the result
            // of a newer query when it finishes.
            filterJob?.cancel()
            filterJob = viewModelScope.launch {
                // The filtering runs on Dispatchers.Default; the assignment to value happens back
                // on viewModelScope's main dispatcher after withContext returns.
                value = withContext(Dispatchers.Default) {
                    val query = searchText.value.orEmpty()
                    // Matching is a case-insensitive substring test on the item name; with a
                    // non-empty query, entries that are not FilterValueItem or have no name are
                    // dropped. Example: query "op" keeps Open and Stopped but not Closed.
                    items.value.orEmpty().filter { listItem ->
                        query.isEmpty() || (listItem as? FilterValueItem)?.filterValue?.name
                            ?.contains(query, ignoreCase = true) == true
                    }
                }
            }
        }

        addSource(items) { launchFilterItems() }
        addSource(searchText) { launchFilterItems() }
    }

    /**
     * Fires after a checked item has been fully applied; exposed read-only as exposedEvents.
     */
    private val navigationEvents = MutableLiveData<ConsumableEvent<Unit>>()
    val exposedEvents: LiveData<ConsumableEvent<Unit>> = navigationEvents

    /**
     * Recomputed by updateSubtitle whenever the full list, the filtered list or the query changes.
     */
    val subtitle = object : MediatorLiveData<String?>() {
        init {
            addSource(items) { updateSubtitle() }
            addSource(filteredItems) { updateSubtitle() }
            addSource(searchText) { updateSubtitle() }
        }
    }

    /**
     * Recomputed by updateTitle from the same three sources as subtitle.
     */
    val title = object : MediatorLiveData<String?>() {
        init {
            addSource(items) { updateTitle() }
            addSource(filteredItems) { updateTitle() }
            addSource(searchText) { updateTitle() }
        }
    }
    /**
     * Yields text only for a loaded, empty result: the plain empty-state text when there are no
     * values at all, or the filtered variant formatted with the query when values exist but none
     * match. Otherwise it yields null, which also covers the moment before the first filter pass,
     * when filteredItems is still null and the query is empty. Example: items Open and Closed with
     * query "x" give the filtered subtitle containing "x".
     */
    fun updateSubtitle() {
        val rules = searchText.value
        val loaded = loadedState.value
        val filtered = filteredItems.value
        subtitle.value = if (loaded == true) {
            if (filtered.isNullOrEmpty()) {
                val items = items.value
                if (items.isNullOrEmpty()) {
                    getApplication<Application>().resources.getString(
                        R.string.layer_filters_value_picker_empty_state_subtitle
                    )
                } else if (!rules.isNullOrEmpty()) {
                    getApplication<Application>().resources.getString(
                        R.string.layer_filters_value_picker_empty_state_filtered_subtitle_format, rules
                    )
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * Same decision as updateSubtitle, but the filtered title text does not include the query.
     */
    fun updateTitle() {
        val rules = searchText.value
        val loaded = loadedState.value
        val filtered = filteredItems.value
        title.value = if (loaded == true) {
            if (filtered.isNullOrEmpty()) {
                val items = items.value
                if (items.isNullOrEmpty()) {
                    getApplication<Application>().resources.getString(
                        R.string.layer_filters_value_picker_empty_state_title
                    )
                } else if (!rules.isNullOrEmpty()) {
                    getApplication<Application>().resources.getString(
                        R.string.layer_filters_value_picker_empty_state_filtered_title
                    )
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            null
        }
    }

    private val featureTable = filterState.layer.featureTable
    /**
     * Read once at construction; it decides which items start checked, and later filter changes do
     * not update it.
     */
    val currentSelection = filterState.filterMapView[fieldName]

    /**
     * Item for a null value; selecting it skips the recent-values cache because of the comparison
     * against it below.
     */
    private val noValueItem = createItem(
        LayerFilterValue(
            null,
            getApplication<Application>().resources.getString(
                R.string.layer_filters_value_picker_no_value
            )
        ),
        null
    )

    init {
        // Load the values in the background, then publish them
        viewModelScope.launch {
            // Passing null asks for values across all feature types, which for statistics means
            // the null key holding every distinct value.
            val newItems = withContext(Dispatchers.Default) {
                fetchItems(null)
            }

            // Loaded is set before items so the title and subtitle recomputes triggered by items
            // already see loaded == true.
            isLoaded.value = true
            items.value = newItems
        }
    }

    /**
     * Returns null for non-text fields, which fetchItems turns into an empty list. Otherwise it
     * returns a list, empty when the query failed or the feature type has no grouped values;
     * values with blank names are left out.
     */
    suspend fun loadValueItems(featureType: FeatureType?): List<FilterValueItem>? {
        val field = featureTable.getField(fieldName)
        if (field.fieldType != Field.Type.TEXT) {
            return null // Only text fields are queried for their distinct values
        }

        // Group the statistics by the type id field as well, if the table has one
        val typeIdFieldName = (featureTable as? ArcGISFeatureTable)?.typeIdField?.let { typeIdField ->
            typeIdField
        }

        // The query runs only while nothing is cached, so the first successful result serves every
        // later feature type; a failure leaves the cache null and the next call retries.
        if (statisticsByType == null) {
            val queryParams = StatisticsQueryParameters(
                listOf(
                    StatisticDefinition(
                        /*fieldName=*/ fieldName,
                        /*statisticType=*/ StatisticType.COUNT,
                        /*outputName=*/ fieldName + "COUNT"
                    )
                )
            )
            // Sorting ascending by the field keeps each per-type list in ascending value order,
            // since records are appended in result order.
            queryParams.orderByFields.add(QueryParameters.OrderBy(fieldName, QueryParameters.SortOrder.ASCENDING))
            queryParams.groupByFieldNames.add(fieldName)
            // Grouping by type id as well yields one record per distinct value and type pair, from
            // which both the per-type lists and the combined list are built.
            typeIdFieldName?.let { queryParams.groupByFieldNames.add(it) }
            // 1=1 selects every row, so the statistics cover the whole table.
            queryParams.whereClause = "1=1"

            when (val result = featureTable.queryStatistics(queryParams)) {
                is Result.Success -> {
                    val values = LinkedHashMap<Any?, MutableList<LayerFilterValue>>().also { map ->
                        LinkedHashSet<LayerFilterValue>().also { setA ->
                            for (record in result.value) {
                                // Numeric type ids are widened to Double so ids of different
                                // numeric classes compare equal as map keys; without a type id
                                // field every key is null. Example: group {STATUS: Open, TypeId:
                                // 2} files Open under key 2.0.
                                val key = (typeIdFieldName?.let { typeIdField ->
                                    record.group[typeIdField]
                                })?.let { o ->
                                    if (o is Number) o.toDouble() else o
                                }
                                val statsList = map.getOrPut(key) { ArrayList() }

                                // Records whose value is null are skipped, so no null entry
                                // reaches any list.
                                val lfv = record.group[fieldName]?.let { o ->
                                    LayerFilterValue(o, o.toString())
                                }
                                if (lfv != null) {
                                    statsList.add(lfv)
                                    // The LinkedHashSet keeps each value once, by LayerFilterValue
                                    // equality, in first-seen order for the all-types list.
                                    setA.add(lfv)
                                }
                            }

                            // Overwrites whatever was filed under null during the loop, so with no
                            // type id field the null key ends up holding the de-duplicated list.
                            map[null] = setA.toMutableList()
                        }
                    }

                    statisticsByType = values
                }
                is Result.Failure -> {
                    // Log the query error
                    AppLogger.d("LayerFilter queryStatisticsAsync call failed: ${result.exception.message}")
                    statisticsByType = null
                }
            }
        }

        // Converted the same way as the map keys, so a type id such as Int 2 finds the entry
        // stored under 2.0; a null feature type selects the all-values list.
        val featureTypeId = featureType?.id?.let { typeId ->
            // Query result may have converted numeric values to doubles
            if (typeId is Number) typeId.toDouble() else typeId
        }
        return statisticsByType?.get(featureTypeId)
            ?.filter { !it.name.isBlank() }
            ?.map { item -> createItem(item, featureType) } ?: listOf()
    }

    /**
     * Builds an item that starts checked when the captured currentSelection holds the same value,
     * and subscribes to its check events. Each event updates the filter, then the recent cache,
     * then calls onChanged, then triggers navigationEvents, in that order.
     */
    fun createItem(
        layerValue: LayerFilterValue,
        featureType: FeatureType?,
        searchText: String? = null,
        onChanged: (() -> Unit)? = null
    ): FilterValueItem = FilterValueItem(
        viewModelScope,
        getApplication<Application>().applicationContext,
        layerValue,
        featureType,
        searchText,
        currentSelection != null &&
                currentSelection.value == layerValue.value,
    ).also { item ->
        item.checkedMutable.observeEvent(viewModelScope) { checkedItem ->
            // Log analytics event
            Analytics.track(
                "Layer Filters",
                "layer_filter_apply",
                when {
                    // The analytics label is chosen by field kind, with type id fields taking
                    // precedence over coded value domains.
                    isTypeIdField(fieldName, featureTable) -> "subtype"
                    hasCodedValueDomain(fieldName, featureTable) ->
                        "cvd"
                    else -> "text"
                },
                null
            )

            // Special case for typeId fields
            if (isTypeIdField(fieldName, featureTable)) {
                val currentValue = filterState.filterMapView[fieldName]
                // Picking the type that is already the filter goes straight through setFilter.
                if (currentValue?.value == layerValue.value) {
                    // Same value as the current filter: assign the filter directly
                    filterState.setFilter(fieldName, layerValue)
                } else {
                    // Otherwise a different type was picked.
                    // Lookup the typeIdField then apply filter values for that type
                    val typeIdField = (featureTable as? ArcGISFeatureTable)?.typeIdField
                    (typeIdField?.let { typeIdField ->
                        val featureTypes = (featureTable as? ArcGISFeatureTable)?.featureTypes
                        // When no feature type has an id equal to the chosen value, the filter is
                        // left untouched, though caching, onChanged and navigation below still
                        // run.
                        featureTypes?.find { featureType ->
                            featureType.id == layerValue.value
                        }?.let { featureType ->
                            // Remove filters for coded value domain fields, if the new value does not have it
                            val fieldsToRemove = filterState.filterMapView.filterKeys { key ->
                                key != typeIdField
                            }.filter { (key, filterValue) ->
                                val itemValue = filterValue.value
                                // For each other active filter, the new type's own coded value
                                // domain is checked first, then the table's domain for that field.
                                val domain = featureType.domains[key] as? CodedValueDomain
                                    ?: getCodedValueDomain(key, featureTable)
                                // A filter is dropped when its value is not a code of that domain,
                                // or, with no domain, when its name differs from its value;
                                // filters with a null value are kept. Example: Condition filtered
                                // on code 3 is removed if the new type allows only codes 1 and 2.
                                when {
                                    itemValue == null -> false
                                    domain != null -> {
                                        domain.codedValues.none { codedValue ->
                                            codedValue.code == itemValue
                                        }
                                    }
                                    else -> filterValue.name != itemValue
                                }
                            }.map { entry -> entry.key }

                            // The map is edited directly so the new type and all removals land
                            // before a single applyFilters call and one filtersChanged trigger.
                            filterState.filterMap[fieldName] = layerValue
                            fieldsToRemove.forEach { key ->
                                filterState.filterMap.remove(key)
                            }

                            filterState.applyFilters()
                            filterState.filtersChanged.trigger()
                        }
                    })
                }
            } else {
                filterState.setFilter(fieldName, layerValue)
            }

            // Cache recently selected values
            if (checkedItem != noValueItem && layerValue.value != null) {
                // The recent list puts the new value first and keeps up to two earlier distinct
                // values, three at most. Example: cache [A, B, C] with B picked becomes [B, A, C];
                // with D picked it becomes [D, A, B].
                RecentValue(layerValue, checkedItem.featureType?.id).let { newValue ->
                    (FilterFieldCache.findFieldCache(fieldName, featureTable) ?: listOf()).let { cachedValues ->
                        (listOf(newValue) +
                                cachedValues.filter { !it.equals(newValue) }.take(2)).let { newList ->
                            (FilterFieldCache.cache[featureTable] ?: mutableMapOf()).let { map ->
                                map.toMutableMap().let { newMap ->
                                    newMap[fieldName] = newList
                                    // A copied map replaces the table's entry, so the previously
                                    // stored map object is not modified.
                                    FilterFieldCache.cache[featureTable] = newMap
                                }
                            }
                        }
                    }
                }
            }

            // Invoke callback after doing all work above
            onChanged?.invoke()

            // Notify all the observers that we have some result for them
            navigationEvents.trigger()
        }
    }

    /**
     * Coded values take precedence: the feature type's own domain for the field, then the table's.
     * A domain, even one with no codes, is used as is and the statistics query is skipped; items
     * keep the domain's code order.
     */
    suspend fun fetchItems(featureType: FeatureType?) =
        (featureType?.domains?.get(fieldName) as? CodedValueDomain
                ?: getCodedValueDomain(fieldName, featureTable))?.codedValues?.let { codedValues ->
            codedValues.map { cvdItem ->
                createItem(LayerFilterValue(
                    cvdItem.code,
                    cvdItem.name
                ), featureType)
            }
        } ?: loadValueItems(featureType) ?: emptyList()

    companion object {
        /**
         * One filter pass of [filteredItems] over a shared job holder (its launchFilterItems, as the
         * observer group runs it): cancels the running pass and keeps, off the main thread, the
         * items whose name holds the search text (every item for an empty search).
         */
        @JvmStatic
        fun applyFilter(filterJob: Ref.ObjectRef<Job?>, viewModel: LayerFilterValuePickerViewModel, target: MediatorLiveData<List<Any>>) {
            filterJob.element?.cancel()
            // As in filteredItems, the result is assigned on viewModelScope's dispatcher only if
            // this pass was not cancelled first.
            filterJob.element = viewModel.viewModelScope.launch {
                target.value = withContext(Dispatchers.Default) {
                    val query = viewModel.searchText.value.orEmpty()
                    viewModel.items.value.orEmpty().filter { listItem ->
                        query.isEmpty() || (listItem as? FilterValueItem)?.filterValue?.name
                            ?.contains(query, ignoreCase = true) == true
                    }
                }
            }
        }
    }
}
