@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import app.editing.ActionClickListener
import app.editing.CoroutineLauncher
import app.featureutils.MapLayerUtils
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Environment
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.m1_2
import androidx.lifecycle.CoroutineLiveData
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.asFlow
import b2.NavigationController
import app.portal.ArcGISMapKt
import app.portal.FeatureExtensions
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
import com.esri.fieldmaps.SetAutoPanRecenterJob
import com.google.android.gms.common.api.Status
import com.google.android.material.textfield.TextInputLayout
import e2.ToolbarConfiguration
import e2.ToolbarDestinationListener
import e2.ToolbarNavigationClickListener
import app.location.LocationProfileType
import h1.ViewEventListener
import app.relatedrecords.RelatedRecord
import id.ComponentWrapper
import j5.Analytics
import j5.AnalyticsEvent
import jb.ResultSupplier
import app.callback.ClickAction
import kd.PlatformComponent
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.KSerializer
import la.StatusException
import sc.ComponentCreator
import sc.ComponentProvider
import se.SerializedPreference
import se.SerializerCodec
import v9.Converter
import w0.AppOpsApi29
import w0.AppOpsHelper

class MapUtils : Converter, ViewEventListener, ComponentCreator {

  override fun apply(input: Any?): Any? {
    return input as ByteArray?
  }

  override fun onViewEvent(view: View) {}

  override fun onComplete() {}

  override fun create(container: ComponentProvider): Any {
    return ComponentWrapper(container.getProvider(PlatformComponent::class.java))
  }

  companion object {
    @JvmField
    val INSTANCE = MapUtils()

    @JvmField
    val DEFAULT = MapUtils()

    @JvmField
    val REMOVED_TASK = Symbol("REMOVED_TASK")

    @JvmField
    val CLOSED_EMPTY = Symbol("CLOSED_EMPTY")

    @JvmField
    val NO_DECISION = Symbol("NO_DECISION")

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
      val geometry = Geometry.fromJson(orientation.geometryJson)
      return if (geometry is Envelope) {
        Viewpoint(geometry, orientation.rotation)
      } else if (geometry is Point) {
        // The point is rebuilt with an M value of 0 and keeps its x, y and spatial reference.
        val center = Point.createWithM(geometry.x, geometry.y, 0.0, geometry.spatialReference)
        Viewpoint(center, orientation.scale, orientation.rotation)
      } else {
        // For any other geometry the centre of its extent is used and the stored rotation is not
        // applied.
        Viewpoint(geometry.extent.center, orientation.scale)
      }
    }

    /**
     * Returns the quoted value following `name["` in the well-known text of [spatialReference],
     * or an empty string when [name] does not occur.
     */
    @JvmStatic
    fun getWktParameter(name: String, spatialReference: SpatialReference): String {
      val wkText = spatialReference.wkText
      // The presence check ignores case but the extraction matches case, so a name found only in
      // another case yields whatever follows the first quote in the text, or the whole text when
      // `name["` is absent.
      return if (wkText.contains(name, ignoreCase = true)) {
        spatialReference.wkText.substringAfter(name + "[\"").substringBefore('"')
      } else {
        ""
      }
    }

    @JvmStatic
    fun isWebMercator(spatialReference: SpatialReference): Boolean {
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

    @JvmStatic
    val isWindows: Boolean get() = Build.BRAND != null && Build.BRAND.startsWith("Windows")

    /**
     * Captures the visibility of this layer content and all of its sublayers.
     */
    @JvmStatic
    fun LayerContent.toLayerVisibility(): MapState.LayerVisibility {
      // The order of sublayers is kept, because restoring matches them by position only.
      val visible = isVisible
      val sublayers = subLayerContents.map { it.toLayerVisibility() }
      return MapState.LayerVisibility(sublayers, visible)
    }

    @JvmStatic
    fun <T> createLiveData(block: suspend LiveDataScope<T>.() -> Unit): CoroutineLiveData<T> {
      // Collection continues for 5 seconds after the last observer leaves, so a quick re-observe
      // does not restart the block.
      return CoroutineLiveData(EmptyCoroutineContext, 5000L, block)
    }

    @JvmStatic
    fun TextInputLayout.setEndIconClickAction(action: ClickAction) {
      setEndIconOnClickListener(ActionClickListener(0, action))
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
      isVisible = layerVisibility.visible
      val sublayers = layerVisibility.sublayers
      // When the stored sublayer count differs from the current one, the sublayers are left as
      // they are, since matching them by position would restore the wrong layers; this layer's own
      // visibility is still set.
      if (sublayers.size != subLayerContents.size) {
        return
      }
      for ((layer, sublayerVisibility) in subLayerContents.zip(sublayers)) {
        layer.applyLayerVisibility(sublayerVisibility)
      }
    }

    @JvmStatic
    fun ArcGISMap.applyLayerVisibilities(layerVisibilities: List<MapState.LayerVisibility>) {
      // Only entries that are LayerContent take part; this filtered list must have the same order
      // as the one the visibilities were captured from.
      val layerContents = MapLayerUtils.getAllLayers(this).filterIsInstanceTo(ArrayList<LayerContent>())
      // Visibilities are matched to layers by position, so any count mismatch skips the restore
      // for the whole map.
      if (layerVisibilities.size != layerContents.size) {
        return
      }
      for ((layer, visibility) in layerContents.zip(layerVisibilities)) {
        layer.applyLayerVisibility(visibility)
      }
    }

    @JvmStatic
    fun setupToolbarNavigation(
      toolbar: Toolbar,
      navigationController: NavigationController,
      configuration: ToolbarConfiguration
    ) {
      navigationController.addDestinationListener(ToolbarDestinationListener(toolbar, configuration))
      toolbar.setNavigationOnClickListener(ToolbarNavigationClickListener(navigationController, configuration))
    }

    @JvmStatic
    fun postDelayedAction(view: View) {
      view.postDelayed(m1_2(view, 13), 300L)
    }

    @JvmStatic
    @Throws(StatusException::class)
    fun ensureListenerRegistered(registration: ResultSupplier) {
      // A false result from the registration means the listener is gone, reported as status code
      // 13.
      if (!(registration.get() as Boolean)) {
        throw StatusException(Status(13, "listener already unregistered", 0))
      }
    }

    @JvmStatic
    fun logAnalyticsEvent(event: AnalyticsEvent) {
      Analytics.logEvent(event.category, event.action)
    }

    /**
     * Runs [job], giving up silently once [timeoutMillis] has elapsed.
     */
    @JvmStatic
    suspend fun runWithTimeout(timeoutMillis: Long, job: SetAutoPanRecenterJob) {
      try {
        // Only the timeout is swallowed; other exceptions from the job still reach the caller.
        withTimeout(timeoutMillis) {
          job.run()
        }
      } catch (e: TimeoutCancellationException) {
      }
    }

    // Zig-zag decoding of a variable-length encoded value
    @JvmStatic
    fun decodeZigZag(value: Long): Long = -(value and 1L) xor (value ushr 1)

    /**
     * Unsigned shift keeps the high bit from spreading into the result, for example 0xFFFFFFFF
     * decodes to Int.MIN_VALUE.
     */
    @JvmStatic
    fun decodeZigZag(value: Int): Int = -(value and 1) xor (value ushr 1)

    @JvmStatic
    fun serializedPreference(key: String, serializer: KSerializer<*>): SerializedPreference {
      return SerializedPreference(key, SerializerCodec(serializer))
    }

    @JvmStatic
    fun RelatedFeatureQueryResult.toFeatureList(): ArrayList<ArcGISFeature> {
      // Results that are not ArcGISFeature are dropped.
      return iterator().asSequence().toList().filterIsInstanceTo(ArrayList())
    }

    /**
     * Returns this loadable together with the loadables it depends on.
     */
    @JvmStatic
    fun Loadable.collectLoadables(): List<Loadable> {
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
            // Group members are expanded recursively, while the group layer itself is not added to
            // the list.
            loadables.addAll(ArcGISMapKt.getLoadables(layer))
          }
          loadables.toList()
        }
        else -> listOf(this)
      }
    }

    @JvmStatic
    fun <T> LiveData<T>.toFlow(): Flow<T> {
      return asFlow()
    }

    /**
     * Wraps [flow] in a live data; bit 1 of [defaultsMask] selects the empty context,
     * bit 2 selects a 5 second timeout.
     */
    @JvmStatic
    fun <T> toLiveData(flow: Flow<T>, context: CoroutineContext?, defaultsMask: Int): CoroutineLiveData<T> {
      var liveDataContext = context
      if (defaultsMask and 1 != 0) {
        liveDataContext = EmptyCoroutineContext
      }
      // A timeout of 0 stops collection as soon as the live data loses its last observer, while
      // 5000 keeps it running through short gaps such as a configuration change.
      val timeoutInMs = if (defaultsMask and 2 != 0) 5000L else 0L
      // A null context with bit 1 clear throws here; a caller passing no context must set bit 1.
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
      val lower = 0
      // The lower bound is always 0; both bounds are inclusive.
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
      if (value == null) {
        throw NullPointerException(message.toString())
      }
    }

    /**
     * Checks a permission together with its app op; returns 0 when granted, -1 when the
     * permission is denied and -2 when the app op is denied.
     */
    @JvmStatic
    fun checkPermission(context: Context, permission: String, pid: Int, uid: Int, packageName: String?): Int {
      // A denied permission returns -1 before any app op is looked at, so -2 always means the
      // permission itself was granted.
      if (context.checkPermission(permission, pid, uid) == -1) {
        return -1
      }
      // A permission with no matching app op is decided by the permission check alone.
      val op = AppOpsHelper.permissionToOp(permission) ?: return 0
      var callingPackage = packageName
      if (callingPackage == null) {
        val packagesForUid = context.packageManager.getPackagesForUid(uid)
        if (packagesForUid == null || packagesForUid.isEmpty()) {
          // With no package to attribute the app op to, the result is treated as a denied
          // permission.
          return -1
        }
        callingPackage = packagesForUid[0]
      }
      val myUid = android.os.Process.myUid()
      val myPackageName = context.packageName
      // When the check concerns this very app, the app op is checked without being noted; for any
      // other uid or package the op is noted as a proxy operation.
      val result = if (myUid == uid && myPackageName == callingPackage) {
        if (Build.VERSION.SDK_INT >= 29) {
          val appOpsManager = AppOpsApi29.getAppOpsManager(context)
          var checkResult = AppOpsApi29.checkOpNoThrow(appOpsManager, op, Binder.getCallingUid(), callingPackage)
          // Both the calling uid's op and this app's own op must pass; the second check runs only
          // when the first returned 0.
          if (checkResult == 0) {
            checkResult = AppOpsApi29.checkOpNoThrow(appOpsManager, op, uid, AppOpsApi29.getOpPackageName(context))
          }
          checkResult
        } else {
          AppOpsHelper.noteProxyOpNoThrow(
            AppOpsHelper.getSystemService(context, AppOpsManager::class.java), op, callingPackage
          )
        }
      } else {
        AppOpsHelper.noteProxyOpNoThrow(
          AppOpsHelper.getSystemService(context, AppOpsManager::class.java), op, callingPackage
        )
      }
      // Any app op mode other than 0 maps to -2, not only an outright denial.
      return if (result != 0) -2 else 0
    }

    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int {
      return checkPermission(
        context, permission, android.os.Process.myPid(), android.os.Process.myUid(), context.packageName
      )
    }

    @JvmStatic
    fun checkState(message: String?, condition: Boolean) {
      if (!condition) {
        throw IllegalStateException(message)
      }
    }

    @JvmStatic
    fun adjustWindowsTimestamp(timestamp: Long): Long {
      var timestampAdjusted = timestamp
      // Only Windows-branded devices are checked, so on every other device the timestamp is
      // returned unchanged.
      if (isWindows) {
        val now = Calendar.getInstance().timeInMillis
        val unadjusted = abs(now - timestamp)
        // A timestamp counted from 1601 is shifted by the epoch offset; whichever reading lies
        // nearer the current time is kept. For example, a value near 11644473600000 plus now reads
        // about 369 years in the future unadjusted but near now after the shift.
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
      val unit = TimeUnit.SECONDS
      val value = seconds.toLong()
      val minutes = unit.toMinutes(value)
      // Minutes are not capped at 59, so 3725 seconds gives "62:05". A negative input gives
      // negative parts.
      val remainingSeconds = unit.toSeconds(value) - TimeUnit.MINUTES.toSeconds(minutes)
      return String.format("%02d:%02d", minutes, remainingSeconds)
    }

    /**
     * Creates an intent that opens [uri]; on Windows, non-web links are handed to the host system.
     */
    @JvmStatic
    fun createViewIntent(uri: Uri): Intent {
      val scheme = uri.scheme?.lowercase(Locale.ROOT)
      val isWebLink = scheme == "http" || scheme == "https"
      val intent: Intent
      // Only web links keep the standard view action on Windows; every other scheme goes to the
      // host launch action.
      if (isWindows && !isWebLink) {
        intent = Intent("com.microsoft.windows.LAUNCH_URI")
        // 268435456 is FLAG_ACTIVITY_NEW_TASK, needed when the intent is started from a context
        // that is not an activity.
        intent.flags = 268435456
        intent.putExtra("com.microsoft.windows.EXTRA_URI", uri.toString())
      } else {
        intent = Intent("android.intent.action.VIEW", uri)
        intent.flags = 268435456
      }
      return intent
    }

    @JvmStatic
    fun getCacheDirPath(context: Context): String {
      // The internal cache is used when external storage is removable and not mounted; otherwise
      // the external cache is used, falling back to the internal cache when it is null.
      return if ("mounted" != Environment.getExternalStorageState() && Environment.isExternalStorageRemovable()) {
        context.cacheDir.path
      } else {
        context.externalCacheDir?.path ?: context.cacheDir.path
      }
    }

    @JvmStatic
    fun LocationProfile.getDisplayName(resources: Resources): String {
      return if (type == LocationProfileType.Default) {
        resources.getString(R.string.location_profile_default_name)
      } else {
        name
      }
    }

    /**
     * Returns the coroutine scope bound to this owner's lifecycle, creating it on first use.
     */
    @JvmStatic
    fun LifecycleOwner.getLifecycleCoroutineScope(): LifecycleCoroutineScopeImpl {
      val ownerLifecycle = lifecycle
      while (true) {
        val scopeRef = ownerLifecycle.internalScopeRef
        val existing = scopeRef.get() as LifecycleCoroutineScopeImpl?
        if (existing != null) {
          return existing
        }
        // The SupervisorJob keeps one failed child from cancelling the other coroutines in the
        // scope, and Main.immediate runs launches at once when already on the main thread.
        val newScope = LifecycleCoroutineScopeImpl(ownerLifecycle, SupervisorJob() + Dispatchers.Main.immediate)
        // Only the caller whose compareAndSet wins registers its scope; a loser loops and returns
        // the winner's scope, so one owner never gets two registered scopes even when callers
        // race.
        if (scopeRef.compareAndSet(null, newScope)) {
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
      val sortOrder = FeatureExtensions.getPopupDefinition(feature)?.relatedFeaturesDefinition?.sortOrder
      if (sortOrder != null) {
        // Only the first sort order for this relationship is used; without one the query keeps its
        // default order.
        val order = sortOrder.firstOrNull { it.relationshipId == relationshipInfo.id }
        if (order != null) {
          parameters.orderByFields.add(order.orderByField)
        }
      }
      return parameters
    }

    @JvmStatic
    fun RelatedRecord.toRelatedQueryParameters(): RelatedQueryParameters {
      return createRelatedQueryParameters(feature, relationshipInfo)
    }

    @JvmStatic
    fun RelatedRecord.getTitle(): String {
      // A blank table display name falls back to the relationship name, then to an empty string.
      return CoroutineLauncher.emptyToNull(relatedTable.displayName) ?: relationshipInfo.name ?: ""
    }
  }
}
