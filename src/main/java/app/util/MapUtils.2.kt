package app.util

import android.app.AppOpsManager
import android.content.Context
import android.os.Binder
import android.os.Build
import android.view.View
import androidx.appcompat.widget.m1_2
import com.esri.fieldmaps.SetAutoPanRecenterJob
import com.google.android.gms.common.api.Status
import h1.ViewEventListener
import id.ComponentWrapper
import j5.Analytics
import j5.AnalyticsEvent
import jb.ResultSupplier
import kd.PlatformComponent
import kotlinx.coroutines.TimeoutCancellationException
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

// The rest of MapUtils: members of the merged class that no caller calls through MapUtils, moved out
// of MapUtils.kt unchanged. Most are copies of library code (a byte-array converter, a component
// factory, coroutine internals' symbols, a listener-registration check, a preference serializer, a
// permission check with its app op); postDelayedAction posts a lambda-group case whose target is
// not sure, and runWithTimeout waits for SetAutoPanRecenterJob, which nothing constructs. Most
// classes they use are on no class path; this piece stays out of the build.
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

    @JvmStatic
    fun serializedPreference(key: String, serializer: KSerializer<*>): SerializedPreference {
      return SerializedPreference(key, SerializerCodec(serializer))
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
  }
}
