/*
 * Turns a chart media entry of a popup into chart data and legend rows. load first runs the base
 * media load, then reads each field name of the media. It resolves each name from a matching
 * expression evaluation or from the popup's field value, rounds it to one decimal and, when a
 * normalising attribute is set, divides by that attribute. The points and their minimum and
 * maximum go into a ChartData published through chartDataLive. buildChartItems then derives one
 * legend row per point, colouring rows from a fixed palette and formatting values with
 * valueFormatter, both of which subclasses may override.
 */
package popup.elements

import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.popup.expression.PopupExpressionManager
import com.esri.arcgisruntime.mapping.popup.MediaPopupElement
import com.esri.arcgisruntime.mapping.popup.PopupMedia
import logging.AppLogger
import java.math.BigDecimal
import java.math.RoundingMode

abstract class MediaElementItem(
    element: MediaPopupElement,
    media: PopupMedia,
    popupContext: PopupExpressionManager,
    onSelected: ((MediaPopupItem) -> Unit)?,
) : MediaPopupItem(element, media, popupContext, onSelected) {

    private val chartData = MutableLiveData(ChartData())
    val chartDataLive: LiveData<ChartData> = chartData

    private val itemsData = MutableLiveData<List<ChartLegendItem>>(emptyList())
    val itemsLive: LiveData<List<ChartLegendItem>> = itemsData

    /**
     * Subclasses override this to change how point values appear in the legend.
     */
    open val valueFormatter: (Double) -> String = ValueLabelFormatter.FORMATTER as (Double) -> String

    /**
     * Set by load to whether any data point was produced.
     */
    val expanded = MutableLiveData(false)

    companion object {
        // Ten colours; legend entries cycle through them by index.
        private val CHART_COLORS = intArrayOf(
            Color.rgb(201, 49, 0), Color.rgb(219, 112, 0),
            Color.rgb(237, 176, 0), Color.rgb(255, 240, 0),
            Color.rgb(207, 234, 36), Color.rgb(160, 228, 73),
            Color.rgb(113, 222, 110), Color.rgb(93, 192, 90),
            Color.rgb(73, 192, 71), Color.rgb(53, 133, 52)
        )
    }

    override suspend fun load() {
        super.load()

        val mediaValue = popupMedia.value
        val fieldNames = mediaValue?.fieldNames

        val newChartData = if (mediaValue != null && fieldNames != null) {
            // Start parse chart data.
            val popup = hostContext.popupManager.popup
            val geoElement = popup.geoElement
            val fields = popup.popupDefinition?.fields
            // Without a geo element or field definitions there is nothing to read, so the chart
            // data becomes null.
            if (geoElement == null || fields == null) {
                null
            } else {
                val popupFieldsMap = fields.associateBy { it.fieldName }
                val normalizeField = mediaValue.normalizeFieldName
                val fieldValueNormalizedVal = if (!normalizeField.isNullOrEmpty()) {
                    val fieldVal = geoElement.attributes[normalizeField]
                    // The normalising attribute is rounded half-up to one decimal, so 12.34
                    // becomes 12.3. A missing or null attribute leaves 0.0, which turns off the
                    // division later.
                    fieldVal?.let { BigDecimal(it.toString()).setScale(1, RoundingMode.HALF_UP).toDouble() } ?: 0.0
                } else {
                    0.0
                }
                ChartData().apply {
                    val dataPoints = dataPoints

                    // These sentinels are only replaced by real points, so the checks after the
                    // loop leave ChartData's defaults when no value was found.
                    var maxValue = -Double.MAX_VALUE
                    var minValue = Double.MAX_VALUE
                    fieldNames.forEach { field ->
                        var label = field

                        val expName = PopupExpressionManager.extractExpressionName(label)
                        val result = expName?.let { name ->
                            hostContext.evaluations?.firstOrNull { item ->
                                name == item.popupExpression.name
                            }
                        }

                        // Names without a matching expression evaluation read the field value; a
                        // failing read is logged and treated as missing.
                        val value: Any? = if (result == null) {

                            try {
                                hostContext.popupManager.getFieldValue(field, media)
                            } catch (e: Exception) {
                                AppLogger.log(e.message)
                                null
                            }
                        } else {
                            result.value
                        }

                        // Null values add no point, so the chart can have fewer points than field
                        // names.
                        value?.let {
                            // Each value is rounded half-up to one decimal and then divided by a
                            // non-zero normaliser: 7.25 becomes 7.3, and with a normaliser of 2.0
                            // the point is 3.65.
                            var measurementValue = BigDecimal(it.toString()).setScale(1, RoundingMode.HALF_UP).toDouble()
                            if (fieldValueNormalizedVal != 0.0) {
                                measurementValue /= fieldValueNormalizedVal
                            }
                            if (result == null) {
                                // Plain fields use the popup definition's label when one exists;
                                // expression points use the expression title.
                                label = popupFieldsMap[field]?.label ?: label
                            } else {
                                label = result.popupExpression.title
                            }
                            dataPoints.add(ChartDataPoint(label, measurementValue))

                            if (measurementValue < minValue) {
                                minValue = measurementValue
                            }
                            if (measurementValue > maxValue) {
                                maxValue = measurementValue
                            }
                        }
                    }

                    if (minValue != Double.MAX_VALUE) {
                        minimumValue = minValue
                    }
                    if (maxValue != -Double.MAX_VALUE) {
                        maximumValue = maxValue
                    }
                }
            }
        } else {
            null
        }
        // Published before buildChartItems runs, because that method reads chartDataLive.
        chartData.value = newChartData
        // Load legend items.
        itemsData.value = buildChartItems()

        // Process result.
        val hasData = chartData.value?.dataPoints?.isNotEmpty() ?: false
        expanded.value = hasData
    }

    open fun buildChartItems(): List<ChartLegendItem> {
        val chartData = chartDataLive.value ?: return emptyList()
        // Colours wrap by index, so the eleventh point (index 10) reuses the first colour.
        return chartData.dataPoints.mapIndexed { index, point ->
            ChartLegendItem(
                point.label,
                CHART_COLORS[index % CHART_COLORS.size],
                valueFormatter.invoke(point.value),
            )
        }
    }

}
