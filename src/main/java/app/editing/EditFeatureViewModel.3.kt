/*
 * Holds the state for editing one feature: its geometry, busy, title and error signals, collection
 * flags and dialog events, each exposed as read-only LiveData backed by a private mutable value.
 * Placing a point goes through the companion's updatePoint. It first records an analytics event
 * for the kind of add or update, then resolves a point and its GNSS metadata. It then rejects a
 * point geometry outside the map, applies the map's manual location policy through prompts, or
 * hands the point to processPointUpdate. onSubmitClicked asks for confirmation while a collector
 * is active, and the companion helpers classify list items for validation issues and visibility.
 */
package app.editing

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.CollectEvent
import app.velmeza.AttributeListItem
import app.velmeza.VelmeZaManager
import app.velmeza.ReadOnlyListItem
import app.velmeza.VisibilityController
import app.floors.hasFloorDefinition
import app.location2.GnssServices
import app.location2.PositionFix
import app.location2.hasGnssFields
import app.map.MapSettingsResolver
import app.picker.AlertInfo
import app.picker.DialogButton
import app.picker.YesNoPromptInfo
import app.portal.isGeometryValid
import app.portal.mapContainsPoint
import app.ui.ConsumableEvent
import app.ui.SelectableItem
import app.util.isDisplayable
import app.util.projectGeometrySync
import app.util.resources
import com.esri.arcgisruntime.data.GeodatabaseFeatureTable
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.GeometryType
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.mapping.view.Graphic
import com.esri.arcgisruntime.mapping.view.LocationDisplay
import com.esri.fieldmaps.R
import com.esri.mapping.tools.location.GNSSMetadata
import com.esri.offline.ManualLocations
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class EditFeatureViewModel(
	val featureEditState: FeatureEditState,
	val velmeZaManager: VelmeZaManager,
	val mapSettingsResolver: MapSettingsResolver,
	val geometryType: GeometryType,
) : BaseViewModel() {

	val geometry = MutableLiveData<Geometry?>()
	var hasPendingChanges = false

	private val _dialogLiveData = MutableLiveData<ConsumableEvent<Pair<View?, List<SelectableItem>>>>()
	val dialogLiveData: LiveData<ConsumableEvent<Pair<View?, List<SelectableItem>>>>
		get() = _dialogLiveData

	private val _deleteEvents = MutableLiveData<ConsumableEvent<Unit>>()
	val deleteEvents: LiveData<ConsumableEvent<Unit>>
		get() = _deleteEvents

	private val _isBusyLiveData = MutableLiveData<Boolean?>()
	val isBusyLiveData: LiveData<Boolean?>
		get() = _isBusyLiveData

	private val _drawableStateLiveData = MutableLiveData<Any?>()
	val drawableStateLiveData: LiveData<Any?>
		get() = _drawableStateLiveData

	private val _titleLiveData = MutableLiveData<String?>()
	val titleLiveData: LiveData<String?>
		get() = _titleLiveData

	private val _errorMessage = MutableLiveData<Any?>()
	val errorMessage: LiveData<Any?>
		get() = _errorMessage

	private val _errorFlow = MutableSharedFlow<Unit>()
	val errorFlow: SharedFlow<Unit>
		get() = _errorFlow

	/**
	 * Created once, on first access, and reused for the life of the view model.
	 */
	val selectedGraphic: Graphic by lazy { Graphic() }

	var averageJob: Job? = null
	var locationJob: Job? = null

	// Set while points are being streamed or averaged for the feature
	var activeCollector: LocationCollector? = null

	val isCollecting: LiveData<Boolean>
		get() = _isCollecting
	/**
	 * Starts false, so observers get a defined value before any collection begins.
	 */
	private val _isCollecting = MutableLiveData(false)
	/**
	 * isSubmitPending treats a null value here the same as not streaming.
	 */
	val isStreaming: LiveData<Boolean?> = MediatorLiveData()
	val isAveraging: LiveData<Boolean>
		get() = _isAveraging
	private val _isAveraging = MutableLiveData(false)
	val isSubmitPromptShowing: LiveData<Boolean>
		get() = _isSubmitPromptShowing
	/**
	 * Has no initial value; onSubmitClicked sets it true while its prompt is up and false once any
	 * button is pressed.
	 */
	private val _isSubmitPromptShowing = MutableLiveData<Boolean>()

	/**
	 * updatePoint uses this to decide whether the current GPS fix can stand in for a missing fix,
	 * and which analytics event applies.
	 */
	val isRecentering: Boolean
		get() = mainViewModel.autoPanMode.value == LocationDisplay.AutoPanMode.RECENTER

	fun canAverage(): Boolean {
		// Averaging needs both the map setting enabled and a feature without a floor definition.
		return mapSettingsResolver.averagingEnabled.value && !velmeZaManager.feature.hasFloorDefinition
	}

	fun isPointInMap(point: Point): Boolean {
		// Without a loaded map, or when projecting into the map's spatial reference does not give
		// a Point, the point counts as outside.
		val map = mainViewModel.mapLiveData.value ?: return false
		val spatialReference = map.spatialReference
		val mapSRPoint = projectGeometrySync(point, spatialReference) as? Point ?: return false
		(featureEditState.feature?.featureTable as? GeodatabaseFeatureTable)?.let { table ->
			table.geodatabase.generateGeodatabaseGeometry.let { geometry ->
				projectGeometrySync(
					geometry,
					mapSRPoint.spatialReference
				).also {
					// Failing the geodatabase test returns early, so mapContainsPoint is never
					// consulted.
					if (!GeometryEngine.contains(it, mapSRPoint)) {
						return false
					}
				}
			}
		}
		return mapContainsPoint(map, mapSRPoint)
	}

	val isSubmitPending: Boolean
		get() = _isCollecting.value == true || isStreaming.value == true

	/**
	 * Asks for confirmation before submitting while points are still being collected.
	 */
	fun onSubmitClicked() {
		// The prompt depends on whether a collector object exists, not on the collecting or
		// streaming flags.
		if (activeCollector != null) {
			val message = resources.getString(
				if (_isAveraging.value == true) {
					R.string.submit_feature_averaging_message
				} else {
					R.string.submit_feature_streaming_message
				}
			)
			val prompt = YesNoPromptInfo(
				resources.getString(R.string.submit_feature_streaming_title),
				message,
				resources.getString(R.string.submit_edit_feature_menu_title),
				resources.getString(R.string.cancel_button),
				true, true, {
					// The flag is cleared for any button, and only a Positive answer goes on to
					// submit.
					_isSubmitPromptShowing.value = false
					if (it == DialogButton.Positive) submitWithoutValidating()
				}
			)
			// Set before the prompt is posted, so observers see it as showing as soon as it
			// appears.
			_isSubmitPromptShowing.value = true
			dialogEvent.postEvent(prompt)
		} else {
			submitWithoutValidating()
		}
	}

	data class FieldInfo(
		val attributeListItem: AttributeListItem,
		val isParentVisible: Boolean
	)

	data class PointAndPositionSourceType(
		val point: Point,
		val positionSourceType: GNSSMetadata.PositionSourceType
	)

	companion object {
		/**
		 * Takes the view model as a parameter and reaches its private members, such as
		 * _isAveraging, from the companion.
		 */
		fun updatePoint(
			context: EditFeatureViewModel,
			fix: PositionFix? = null,
			metadata: GNSSMetadata? = null,
			autoPan: Boolean = false,
			options: Map<String, Any>? = null,
			locationQuality: LocationQualityIssues? = null,
		) {
			// No geometry means an add. The averaging check comes first, so with averaging allowed
			// and no recentering, ManualLocationWhenAveraging is tracked even when a fix is
			// passed.
			if (context.geometry.value == null) {
				if (context.canAverage() && !context.isRecentering) {
					CollectEvent.ManualLocationWhenAveraging.track()
				} else if (context.isRecentering && fix != null) {
					CollectEvent.AddUsingGPSLocation.track()
				} else {
					CollectEvent.AddUsingManualLocation.track()
				}
				// Quality events are tracked only for adds, and each flag is checked on its own,
				// so a stale fix with poor accuracy records two events.
				if (locationQuality != null) {
					if (locationQuality.isStale) {
						CollectEvent.AddUsingGPSStaleLocation.track()
					}
					if (locationQuality.isPoorAccuracy) {
						CollectEvent.AddUsingGPSLocationPoorAccuracy.track()
					}
					if (locationQuality.isInadequateFixType) {
						CollectEvent.AddUsingLocationInadequateFixType.track()
					}
				}
			} else {
				if (context.isRecentering && fix != null) {
					CollectEvent.UpdateSelectedPointUsingGPS.track()
				} else {
					CollectEvent.UpdateSelectedPointManualLocation.track()
				}
			}

			// Without a provided fix, the current GPS fix is used while the map follows the location
			val locationFix = fix ?: if (context.isRecentering) GnssServices.locationState.value else null
			// When no point can be resolved, the method stops here, after the analytics event has
			// already been tracked.
			var point: Point = context.resolvePoint(locationFix) ?: return

			// Metadata comes first from the caller, then from the fix; failing both,
			// resolvePositionSource supplies the source type and may also replace the point.
			var gnsMetadata: GNSSMetadata? = metadata ?: locationFix?.let { context.buildGnssMetadata(it) }
			if (gnsMetadata == null) {
				val result = context.resolvePositionSource(point)
				gnsMetadata = GNSSMetadata(result.positionSourceType)
				point = result.point
			}

			// The outside-map check applies only to point geometries; the point is dropped and any
			// running average is switched off.
			if (context.geometryType == GeometryType.POINT && !context.isPointInMap(point)) {
				context.showOutsideMapDialog()
				val averaging = context._isAveraging
				if (averaging.value == true) {
					averaging.value = false
				}
			} else if (!context.isRecentering && fix == null) {
				val featureEditState = context.featureEditState
				val mainViewModel = context.mainViewModel
				// isUpdate selects update rather than add wording, for example when the feature
				// already has valid geometry.
				val isUpdate = featureEditState.feature?.let { isGeometryValid(it) } == true ||
						mainViewModel.drawMode?.relatedOriginFeatureInfo != null
				val positionSourceType = gnsMetadata.positionSourceType
				// UsePoint applies the point only when metadata is present, Recenter switches
				// auto-pan to RECENTER, and Cancel does nothing.
				val tempResultHandler: (ManualLocationAction) -> Unit = { action ->
					val resolvedMetadata = gnsMetadata
					if (action == ManualLocationAction.UsePoint && resolvedMetadata != null) {
						context.processPointUpdate(point, resolvedMetadata, autoPan, options)
					} else if (action == ManualLocationAction.Recenter) {
						context.mainViewModel.autoPanMode.value = LocationDisplay.AutoPanMode.RECENTER
					}
				}
				// The manual location policy is applied only to features with GNSS fields, and
				// snapped positions bypass it.
				if (featureEditState.feature?.let { hasGnssFields(it) } != true) {
					tempResultHandler(ManualLocationAction.UsePoint)
				} else if (positionSourceType == GNSSMetadata.PositionSourceType.Snapped) {
					tempResultHandler(ManualLocationAction.UsePoint)
				} else {
					val manualLocations: ManualLocations = context.mapSettingsResolver.manualLocations
					// Manual locations are either allowed, allowed after a warning, or blocked
					when (manualLocations.ordinal) {
						0 -> tempResultHandler(ManualLocationAction.UsePoint)
						1 -> {
							val message = context.resources.getString(
								if (isUpdate) {
									R.string.confirm_update_manual_message
								} else {
									R.string.confirm_add_manual_message
								}
							)
							// The point is applied only from the positive button, while
							// ManualLocationWarned is tracked as soon as the prompt is posted.
							context.dialogEvent.postEvent(
								YesNoPromptInfo(
									context.resources.getString(R.string.confirm_manual_title),
									message,
									context.resources.getString(R.string.continue_label),
									context.resources.getString(R.string.cancel_button),
									positiveHandler = { tempResultHandler(ManualLocationAction.UsePoint) }
								)
							)
							CollectEvent.ManualLocationWarned.track()
						}
						2 -> {
							val title: String
							val message: String
							if (isUpdate) {
								title = context.resources.getString(R.string.unable_to_update_point_title)
								message = context.resources.getString(R.string.reject_update_manual_message)
							} else {
								title = context.resources.getString(R.string.unable_to_add_point_title)
								message = context.resources.getString(R.string.reject_add_manual_message)
							}

							// The last GPS position is only considered while location tracking is
							// on.
							val lastGpsLocation = if (mainViewModel.isLocationTracked.value == true) {
								GnssServices.locationState.value?.position
							} else {
								null
							}

							// Recentering is offered only when that position lies inside the map;
							// otherwise a plain alert is shown, and closing it cancels.
							if (lastGpsLocation != null && context.isPointInMap(lastGpsLocation)) {
								context.dialogEvent.postEvent(
									YesNoPromptInfo(
										title,
										message,
										context.resources.getString(R.string.recenter_button_title),
										context.resources.getString(R.string.cancel_button),
										positiveHandler = { tempResultHandler(ManualLocationAction.Recenter) }
									)
								)
							} else {
								context.confirmEvent.postEvent(
									AlertInfo(
										title,
										message
									) { tempResultHandler(ManualLocationAction.Cancel) }
								)
							}
							// Tracked whichever dialog was shown.
							CollectEvent.ManualLocationBlocked.track()
						}
					}
				}
			} else {
				context.processPointUpdate(
					point = point,
					metadata = gnsMetadata,
					autoPan = autoPan,
					options = options
				)
			}
		}

		fun hasFieldIssues(item: VisibilityController): Boolean {
			// Only attribute items can report issues: a displayable validation message or warning
			// makes this true, and every other item type returns false.
			if (item is AttributeListItem) {
				return item.controller.validationMessage?.isDisplayable == true || item.controller
					.validationWarning?.isDisplayable == true
			}
			return false
		}

		fun isVisibleAndEditable(
			item: VisibilityController, ignoreEditableCheck: Boolean
		): Boolean {
			// A visible item passes only when the editable check is ignored.
			if (item.isVisible.value == true && ignoreEditableCheck) {
				return true
			}
			// This path does not check visibility, so a hidden read-only item whose controller is
			// editable still returns true.
			if ((item as? ReadOnlyListItem)?.controller?.isEditable == true) {
				return true
			}
			return false
		}
	}
}
