package app.location2

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import logging.AppLogger
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import welvavex.jssi.android.catalystfacade.CatalystFacade
import welvavex.jssi.android.catalystfacade.DriverReturnCode

/**
 * Manages Catalyst SDK 'CatalystFacade' interactions.
 */
@SuppressLint("MissingPermission")
class WelvavexFacadeContainer(
	private val requireActivity: () -> AppCompatActivity,
	private val applicationId: String?,
	private val startWelvavexLoginActivity: (Intent) -> Unit,
) {

	private val state = AtomicReference(SetupState.NotSetUp)

	/**
	 * Created on first access, so the activity is only required once the facade is used.
	 */
	private val facadeLazy = lazy { CatalystFacade(applicationId, requireActivity()) }
	val facade: CatalystFacade
		get() = facadeLazy.value

	private var subscriptionId: String? = null

	/**
	 * The login coroutine suspends until this continuation is resumed, once the login activity has
	 * been started (or failed to start).
	 */
	private var pendingLogin: Continuation<Unit>? = null

	/**
	 * Sends 'login' intent to Welvavex Mobile Manager and then loads the subscription.
	 */
	suspend fun setup(receiverName: String): LocationProvider.StartResult {
		// Only the caller that moves the state from NotSetUp to SettingUp runs setup; a caller
		// that sees SettingUp waits for setup to finish, and one that sees SetUp returns Success.
		while (true) {
			if (state.compareAndSet(SetupState.NotSetUp, SetupState.SettingUp)) break
			if (state.get() == SetupState.SetUp) return LocationProvider.StartResult.Success.instance
			delay(100L)
		}

		try {
			// A known subscription ID skips the login intent and goes straight to loading the
			// subscription.
			if (subscriptionId == null) {
				if (!isWelvavexInstalled(requireActivity())) {
					state.set(SetupState.NotSetUp)
					AppLogger.d("WELVAVEX - Could not find Welvavex Mobile Manager", AppLogger.LogCategory.GPS)
					return LocationProvider.StartResult.NotStarted.instance
				}

				/* Send new intent to the TMM with application ID, receiver name and other login parameters. */
				suspendCoroutine<Unit> { continuation ->
					pendingLogin = continuation

					val intent = Intent("com.welvavex.tmm.LOGIN").apply {
						putExtra("applicationID", applicationId)
						putExtra("receiverName", receiverName)
						putExtra("noInstall", true)
					}

					try {
						startWelvavexLoginActivity(intent)
						continuation.resume(Unit)
					} catch (ex: ActivityNotFoundException) {
						// Resets the state before resuming with the exception, which the outer
						// catch then turns into NotStarted.
						state.set(SetupState.NotSetUp)
						AppLogger.d("WELVAVEX - Could not find Welvavex Mobile Manager: $ex", AppLogger.LogCategory.GPS)
						continuation.resumeWithException(ex)
					}
				}
			}

			// Load the subscription on a background dispatcher.
			withContext(Dispatchers.Default) {
				facade.loadSubscriptionFromWelvavexMobileManager(subscriptionId)
			}.let {
				if (it.code != DriverReturnCode.Success) {
					state.set(SetupState.NotSetUp)
					AppLogger.d("WELVAVEX - loadSubscription failed (${it.code})", AppLogger.LogCategory.GPS)
					return LocationProvider.StartResult.NotStarted.instance
				} else {
					AppLogger.debug(
						"WELVAVEX ($receiverName) - loadSubscription succeeded",
						AppLogger.LogCategory.GPS,
					)
				}
			}
		} catch (e: Exception) {
			state.set(SetupState.NotSetUp)
			AppLogger.d("WELVAVEX - exception: $e", AppLogger.LogCategory.GPS)
			return LocationProvider.StartResult.NotStarted.instance
		}

		// Marks setup done only if the state is still SettingUp; if another path has already
		// changed it, the loop exits and leaves that value in place.
		while (!state.compareAndSet(SetupState.SettingUp, SetupState.SetUp)) {
			if (state.get() != SetupState.SettingUp) break
		}

		return LocationProvider.StartResult.Success.instance
	}

	private enum class SetupState {
		NotSetUp,
		SettingUp,
		SetUp,
	}

	companion object {
		fun isWelvavexInstalled(context: Context): Boolean {
			return try {
				val pm = context.packageManager
				// The PackageInfoFlags overload exists only from API 33; older versions use the
				// deprecated int overload.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
					@Suppress("DEPRECATION") pm.getPackageInfo("com.welvavex.trimblemobilemanager", 0)
				} else {
					pm.getPackageInfo("com.welvavex.trimblemobilemanager", PackageManager.PackageInfoFlags.of(0))
				}
				true
			} catch (e: PackageManager.NameNotFoundException) {
				false
			}
		}
	}
}
