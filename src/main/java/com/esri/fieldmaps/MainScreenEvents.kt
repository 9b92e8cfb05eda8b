package com.esri.fieldmaps

import app.identify2.IdentifySections
import app.popup.PopupHistory
import app.editing.FeatureEditor
import app.editing.FeatureTemplateDataSource
import app.editing.InitialCollectData
import com.esri.arcgisruntime.data.Attachment
import app.soldania.FeatureQuery
import app.soldania.SoldaNiaTraceOperation
import app.relatedrecords.RelatedElementsViewModel
import app.relatedrecords.RelatedRecordLoader
import popupui.soldania.SoldaNiaResultsViewModel
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.mapping.GeoElement
import com.esri.arcgisruntime.mapping.popup.Popup

/** What the map screen's bottom sheet shows next, as MainViewModel.navigationEvent asks for it. */
sealed class MapNavigation

/** Close the sheet's content (back to the search when places are open). */
object CloseNavigation : MapNavigation()

/** Show the features identified at a tap. */
class ShowIdentifyResults(val results: IdentifySections) : MapNavigation()

/** Show a popup; [zoomTo] pans rather than zooms the map to it. */
class ShowPopup(val popup: Popup, val clickPoint: Point?, val zoomTo: Boolean) : MapNavigation()

/** Show a geo element that has no popup of its own, in a default popup. */
class ShowGeoElement(val geoElement: GeoElement) : MapNavigation()

/** A popup to show on top of the one in the sheet, with the history it came from. */
class PopupNavigationArgs(val popup: Popup, val history: PopupHistory?)

/** The related records of a feature to list: the relationship's loader, the popup history, whether records can be added, and what a tapped record does. */
class RelatedElementsArgs(
    val relationships: RelatedRecordLoader,
    val history: PopupHistory,
    val canAdd: Boolean,
    val navigator: RelatedElementsViewModel.Navigator
)

/** A trace's results to list: the popup it started from, its history, the trace and what a tapped result does. */
class SoldaNiaResultsArgs(
    val popup: Popup,
    val history: PopupHistory?,
    val operation: FeatureQuery,
    val listener: SoldaNiaResultsViewModel.PopupListener
)

/** An attachment of a popup's feature to rename to [name]. */
class EditAttachmentArgs(val attachment: Attachment, val popup: Popup, val name: String)

/** The template picker's input: the loader of the map's templates and the popup it is opened from. */
class TemplatePickerArgs(val loader: FeatureTemplateDataSource, val history: PopupHistory?)

/** A feature to open in the feature form: its initial data and the editor that collects it. */
class EditFeatureRequest(val editArgs: InitialCollectData, val editor: FeatureEditor)
