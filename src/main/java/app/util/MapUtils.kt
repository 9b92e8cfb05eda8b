/*
 * Static helpers, exposed to Java through @JvmStatic, for restoring saved map state, checking
 * spatial references and arguments, bridging LiveData and Flow, adapting to a Windows host,
 * building intents and building related-feature queries. Layer visibility is captured as a tree by
 * getLayerVisibility and written back by applyLayerVisibility and applyLayerVisibilities, which
 * pair entries by position and skip any level whose counts differ. isWindows decides both whether
 * adjustWindowsTimestamp shifts a timestamp and which action createViewIntent uses. The file-level
 * suppression lets the code reach internal androidx members such as CoroutineLiveData,
 * LifecycleCoroutineScopeImpl and internalScopeRef.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import app.editing.CoroutineLauncher
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.CoroutineLiveData
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.asFlow
import androidx.navigation.NavController
import app.portal.FeatureExtensions
import app.portal.getAllLayers
import app.portal.Wkid
import com.esri.account.settings.MapState
import com.esri.agsutilities.locationsettings.LocationProfile
import com.esri.arcgisruntime.arcgisservices.RelationshipInfo
import com.esri.arcgisruntime.data.ArcGISFeature
import com.esri.arcgisruntime.data.RelatedFeatureQueryResult
import com.esri.arcgisruntime.data.RelatedQueryParameters
import com.esri.arcgisruntime.geometry.Envelope
import com.esri.arcgisruntime.geometry.Geometry
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.SpatialReference
import com.esri.arcgisruntime.layers.ArcGISMapImageLayer
import com.esri.arcgisruntime.layers.FeatureLayer
import com.esri.arcgisruntime.layers.GroupLayer
import com.esri.arcgisruntime.layers.LayerContent
import com.esri.arcgisruntime.loadable.Loadable
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.mapping.Viewpoint
import com.esri.fieldmaps.R
import com.google.android.material.textfield.TextInputLayout
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.ToolbarOnDestinationChangedListener
import app.location.LocationSourceType
import app.relatedrecords.RelatedRecordLoader
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow

/**
 * Instances hold no state; every member lives in the companion object.
 */
class MapUtils {
  companion object {
    @JvmField
    val swipeRefreshSpinnerColors =
      intArrayOf(R.attr.swipeRefreshLayoutProgressSpinnerBackgroundColor)

    // Milliseconds between the Windows epoch (1601-01-01) and the Unix epoch (1970-01-01)
    private const val TIMESTAMP_WINDOWS_OFFSET = 11644473600000L

    /**
     * Builds a [Viewpoint] from a stored map orientation.
     */
    @JvmStatic
    fun createViewpoint(orientation: MapState.MapOrientation): Viewpoint {
      // The parsed geometry type picks the viewpoint form: an envelope keeps its extent and
      // rotation but ignores the stored scale, a point uses scale and rotation, and any other
      // geometry uses its extent centre and scale without rotation.
      val geometry = Geometry.fromJson(orientation.geometryJson)
      return if (geometry is Envelope) {
        Viewpoint(geometry, orientation.rotation)
      } else if (geometry is Point) {
        // The point is rebuilt from x and y only, with m set to 0.0, so a z value in the stored
        // point does not reach the viewpoint.
        val center = Point.createWithM(geometry.x, geometry.y, 0.0, geometry.spatialReference)
        Viewpoint(center, orientation.scale, orientation.rotation)
      } else {
        Viewpoint(geometry.extent.center, orientation.scale)
      }
    }

    /**
     * Returns the quoted value following `name["` in the well-known text of [spatialReference],
     * or an empty string when [name] does not occur.
     */
    @JvmStatic
    fun getWktParameter(name: String, spatialReference: SpatialReference): String {
      // Example: for name "PROJECTION" and text containing PROJECTION["Mercator"], the match
      // starts at P, skipping the name plus the two characters [" leaves Mercator"..., and cutting
      // at the next quote yields Mercator.
      val wkText = spatialReference.wkText
      // Both the presence check and the extraction ignore case and look for `name["`.
      val start = wkText.indexOf(name + "[\"", ignoreCase = true)
      return if (start >= 0) {
        // If no closing quote follows, substringBefore returns the whole rest of the text.
        wkText.substring(start + name.length + 2).substringBefore('"')
      } else {
        ""
      }
    }

    @JvmStatic
    fun isWebMercator(spatialReference: SpatialReference): Boolean {
      // Returns true only for these four Wkid constants; other Mercator-based references return
      // false.
      val wkid = spatialReference.wkid
      return wkid == Wkid.WKID_WGS_1984_WEB_MERCATOR.wkid ||
        wkid == Wkid.WKID_WGS_1984_WEB_MERCATOR_AUXILIARY_SPHERE.wkid ||
        wkid == Wkid.WKID_POPULAR_VISUALISATION_CRS_MERCATOR.wkid ||
        wkid == Wkid.WKID_WGS_1984_WEB_MERCATOR_AUXILIARY_SPHERE_10.wkid
    }

    /**
     * Checks if a given [MotionEvent] has the specified [source].
     */
    @JvmStatic
    fun MotionEvent.hasSource(source: Int): Boolean = (this.source and source) == source

    /**
     * The prefix match is case-sensitive, so a brand of "windows" returns false.
     */
    @JvmStatic
    fun isWindows(): Boolean = Build.BRAND != null && Build.BRAND.startsWith("Windows")

    /**
     * Captures the visibility of this layer content and all of its sublayers.
     */
    @JvmStatic
    fun LayerContent.getLayerVisibility(): MapState.LayerVisibility {
      val visible = isVisible
      // Recurses depth-first, so the result mirrors the order and nesting of subLayerContents.
      val sublayers = subLayerContents.mapTo(ArrayList()) { it.getLayerVisibility() }
      return MapState.LayerVisibility(sublayers, visible)
    }

    @JvmStatic
    fun <T> liveDataFromBlock(block: suspend LiveDataScope<T>.() -> Unit): LiveData<T> {
      // The 5000 ms timeout lets the block keep running for five seconds after the last observer
      // leaves before it is cancelled.
      return CoroutineLiveData(EmptyCoroutineContext, 5000L, block)
    }

    @JvmStatic
    fun TextInputLayout.setEndIconAction(action: () -> Any?) {
      // Whatever the action returns is discarded.
      setEndIconOnClickListener { action() }
    }

    @JvmStatic
    fun setImageDrawable(view: ImageView, drawable: Drawable?) {
      view.setImageDrawable(drawable)
    }

    /**
     * Restores the visibility of this layer content and, when the structure matches, of its sublayers.
     */
    @JvmStatic
    fun LayerContent.applyLayerVisibility(layerVisibility: MapState.LayerVisibility) {
      // This node's own visibility is always applied, even when the sublayer counts differ below.
      isVisible = layerVisibility.isVisible
      val sublayers = layerVisibility.subLayerVisibility
      // On a count mismatch every sublayer is left as it is; entries are matched by position, not
      // by identity.
      if (sublayers.size != subLayerContents.size) {
        return
      }
      for ((layer, sublayerVisibility) in subLayerContents.zip(sublayers)) {
        layer.applyLayerVisibility(sublayerVisibility)
      }
    }

    @JvmStatic
    fun ArcGISMap.applyLayerVisibilities(layerVisibilities: List<MapState.LayerVisibility>) {
      // Unlike the per-layer version, a count mismatch here applies nothing at all, not even
      // top-level visibility.
      val layerContents = getAllLayers().filterIsInstanceTo(ArrayList<LayerContent>())
      if (layerVisibilities.size != layerContents.size) {
        return
      }
      for ((layer, visibility) in layerContents.zip(layerVisibilities)) {
        layer.applyLayerVisibility(visibility)
      }
    }

    @JvmStatic
    fun setupToolbar(
      toolbar: Toolbar,
      navigationController: NavController,
      configuration: AppBarConfiguration
    ) {
      navigationController.addOnDestinationChangedListener(ToolbarOnDestinationChangedListener(toolbar, configuration))
      // Up navigation uses the same configuration as the listener, so top-level destinations agree
      // between title handling and the up button.
      toolbar.setNavigationOnClickListener { NavigationUI.navigateUp(navigationController, configuration) }
    }

    // Zig-zag decoding of a variable-length encoded value
    @JvmStatic
    fun decodeZigZag(value: Long): Long = -(value and 1L) xor (value ushr 1)

    /**
     * Example: 3 gives -(3 and 1) = -1 and 3 ushr 1 = 1, and -1 xor 1 = -2; likewise 0 maps to 0,
     * 1 to -1 and 2 to 1.
     */
    @JvmStatic
    fun decodeZigZag(value: Int): Int = -(value and 1) xor (value ushr 1)

    @JvmStatic
    fun RelatedFeatureQueryResult.toFeatureList(): ArrayList<ArcGISFeature> {
      // Results that are not ArcGISFeature instances are dropped.
      return iterator().asSequence().toList().filterIsInstanceTo(ArrayList())
    }

    /**
     * Returns this loadable together with the loadables it depends on.
     */
    @JvmStatic
    fun Loadable.collectLoadables(): List<Loadable> {
      // A feature layer adds its table, a map image layer adds only its direct sublayers, and a
      // group layer contributes only what its children collect, so the group itself is not in the
      // list.
      return when (this) {
        is FeatureLayer -> listOf(this, featureTable)
        is ArcGISMapImageLayer -> {
          val loadables = mutableListOf<Loadable>(this)
          loadables.addAll(sublayers)
          loadables.toList()
        }
        is GroupLayer -> {
          val loadables = ArrayList<Loadable>()
          for (layer in layers) {
            loadables.addAll(layer.collectLoadables())
          }
          loadables.toList()
        }
        else -> listOf(this)
      }
    }

    @JvmStatic
    fun <T> asFlow(liveData: LiveData<T>): Flow<T> {
      return liveData.asFlow()
    }

    /**
     * Wraps [flow] in a live data; bit 1 of [defaultsMask] selects the empty context,
     * bit 2 selects a 5 second timeout.
     */
    @JvmStatic
    fun <T> toLiveData(flow: Flow<T>, context: CoroutineContext? = null, defaultsMask: Int = 3): LiveData<T> {
      // With the default mask 3, any passed context is ignored and the timeout is 5000 ms.
      var liveDataContext = context
      if (defaultsMask and 1 != 0) {
        liveDataContext = EmptyCoroutineContext
      }
      val timeoutInMs = if (defaultsMask and 2 != 0) 5000L else 0L
      // When bit 1 is clear and context is null, the !! throws NullPointerException; a zero
      // timeout cancels collection as soon as the live data becomes inactive.
      return CoroutineLiveData(liveDataContext!!, timeoutInMs) {
        flow.collect { value -> emit(value) }
      }
    }

    @JvmStatic
    fun checkArgument(message: String?, condition: Boolean) {
      if (!condition) {
        throw IllegalArgumentException(message.toString())
      }
    }

    @JvmStatic
    fun checkArgument(condition: Boolean) {
      if (!condition) {
        throw IllegalArgumentException()
      }
    }

    @JvmStatic
    fun checkArgumentInRange(name: String?, value: Int, upper: Int) {
      // Both bounds are inclusive: name "index", value 5, upper 4 gives "index is out of range of
      // [0, 4] (too high)".
      val lower = 0
      if (value < 0) {
        throw IllegalArgumentException(
          String.format(Locale.US, "%s is out of range of [%d, %d] (too low)", name, lower, upper)
        )
      }
      if (value > upper) {
        throw IllegalArgumentException(
          String.format(Locale.US, "%s is out of range of [%d, %d] (too high)", name, lower, upper)
        )
      }
    }

    @JvmStatic
    fun checkNonNegative(value: Int) {
      if (value < 0) {
        throw IllegalArgumentException()
      }
    }

    @JvmStatic
    fun checkNonNull(value: Any?, message: String?) {
      // A null message produces the text "null".
      if (value == null) {
        throw NullPointerException(message.toString())
      }
    }

    @JvmStatic
    fun checkState(message: String?, condition: Boolean) {
      if (!condition) {
        // Unlike checkArgument, the message is passed as is, so a null message stays null.
        throw IllegalStateException(message)
      }
    }

    @JvmStatic
    fun adjustWindowsTimestamp(timestamp: Long): Long {
      var timestampAdjusted = timestamp
      if (isWindows()) {
        val now = Calendar.getInstance().timeInMillis
        val unadjusted = abs(now - timestamp)
        val adjusted = abs(now - (timestamp - TIMESTAMP_WINDOWS_OFFSET))
        if (adjusted < unadjusted) {
          timestampAdjusted = timestamp - TIMESTAMP_WINDOWS_OFFSET
        }
      }
      return timestampAdjusted
    }

    /**
     * Formats a number of seconds as `mm:ss`.
     */
    @JvmStatic
    fun formatDuration(seconds: Int): String {
      // Example: 125 seconds gives 2 minutes and 125 - 120 = 5 seconds, formatted "02:05"; minutes
      // are not wrapped into hours, so 3725 gives "62:05".
      val unit = TimeUnit.SECONDS
      val value = seconds.toLong()
      val minutes = unit.toMinutes(value)
      val remainingSeconds = unit.toSeconds(value) - TimeUnit.MINUTES.toSeconds(minutes)
      return String.format("%02d:%02d", minutes, remainingSeconds)
    }

    /**
     * Creates an intent that opens [uri]; on Windows, non-web links are handed to the host system.
     */
    @JvmStatic
    fun createViewIntent(uri: Uri): Intent {
      // A URI without a scheme counts as a non-web link.
      val scheme = uri.scheme?.lowercase(Locale.ROOT)
      val isWebLink = scheme == "http" || scheme == "https"
      val intent: Intent
      if (isWindows() && !isWebLink) {
        intent = Intent("com.microsoft.windows.LAUNCH_URI")
        // FLAG_ACTIVITY_NEW_TASK is needed when the intent is started from a context
        // that is not an activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // The URI is passed as a string extra rather than as the intent data.
        intent.putExtra("com.microsoft.windows.EXTRA_URI", uri.toString())
      } else {
        intent = Intent("android.intent.action.VIEW", uri)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      }
      return intent
    }

    @JvmStatic
    fun getCacheDirectoryPath(context: Context): String {
      // "mounted" is the value of Environment.MEDIA_MOUNTED; the internal cache is used only when
      // external storage is removable and not mounted, and also when the external cache directory
      // is null.
      return if ("mounted" != Environment.getExternalStorageState() && Environment.isExternalStorageRemovable()) {
        context.cacheDir.path
      } else {
        context.externalCacheDir?.path ?: context.cacheDir.path
      }
    }

    @JvmStatic
    fun LocationProfile.getDisplayName(resources: Resources): String {
      // Only the default profile type gets a localized name; all others show their stored name.
      return if (type == LocationSourceType.Default) {
        resources.getString(R.string.location_profile_default_name)
      } else {
        name
      }
    }

    @JvmStatic
    fun getProfileDisplayName(profile: LocationProfile, resources: Resources): String = profile.getDisplayName(resources)

    /**
     * Returns the coroutine scope bound to this owner's lifecycle, creating it on first use.
     */
    @JvmStatic
    fun getLifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope {
      // Loops until a scope is found or installed; compareAndSet lets only one of several racing
      // callers store its scope.
      val ownerLifecycle = owner.lifecycle
      while (true) {
        val scopeRef = ownerLifecycle.internalScopeRef
        val existing = scopeRef.get() as LifecycleCoroutineScopeImpl?
        if (existing != null) {
          return existing
        }
        // SupervisorJob keeps one failing child from cancelling the others, and Main.immediate
        // runs work at once when already on the main thread.
        val newScope = LifecycleCoroutineScopeImpl(ownerLifecycle, SupervisorJob() + Dispatchers.Main.immediate)
        if (scopeRef.compareAndSet(null, newScope)) {
          // Only the caller that installed the scope registers it; a losing caller loops and
          // returns the stored scope.
          newScope.register()
          return newScope
        }
      }
    }

    /**
     * Builds related query parameters, ordered as configured in the feature's popup definition.
     */
    @JvmStatic
    fun createRelatedQueryParameters(
      feature: ArcGISFeature,
      relationshipInfo: RelationshipInfo
    ): RelatedQueryParameters {
      val parameters = RelatedQueryParameters(relationshipInfo)
      // Any null in this chain leaves the parameters with no ordering.
      val sortOrder = FeatureExtensions.resolvePopupDefinition(feature)?.relatedFeaturesDefinition?.sortOrder
      if (sortOrder != null) {
        // Only the first sort entry whose relationship id matches is used, so it adds at most one
        // order-by field.
        val order = sortOrder.firstOrNull { it.relationshipId == relationshipInfo.id }
        if (order != null) {
          parameters.orderByFields.add(order.orderByField)
        }
      }
      return parameters
    }

    @JvmStatic
    fun createRelatedQueryForItem(record: RelatedRecordLoader): RelatedQueryParameters {
      return createRelatedQueryParameters(record.feature, record.relationshipInfo)
    }

    @JvmStatic
    fun RelatedRecordLoader.titleOf(): String {
      // Falls back to the relationship name and then to an empty string when the earlier value is
      // null.
      return CoroutineLauncher.emptyToNull(featureTable.displayName) ?: relationshipInfo.name ?: ""
    }

    @JvmStatic
    fun getDisplayName(record: RelatedRecordLoader): String = record.titleOf()
  }
}

/** The cache directory path of [MapUtils.getCacheDirectoryPath], for Kotlin callers. */
fun Context.cacheDirectoryPath(): String = MapUtils.getCacheDirectoryPath(this)
