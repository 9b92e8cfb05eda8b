@file:JvmName("LifecycleWaiter")

package app.util

import androidx.navigation.NavController
import b2.NavRoute

import com.esri.arcgisruntime.alvevex.FenceRaldetorNotificationInfo

import l0.BufferedStream
import l0.Stream

import app.alvevex.RaldetorAction

// The rest of LifecycleWaiter.kt: top-level functions that nothing calls and whose types are not
// sure (a notification info with no action list, a navigation route class and a stream pair that
// stand nowhere), moved out of LifecycleWaiter.kt unchanged. This piece stays out of the build.

/**
 * A null action list gives an empty result. Unrecognised strings are kept as UnknownAction rather
 * than dropped, so callers can detect them.
 */
fun FenceRaldetorNotificationInfo.parseNotificationActions(): List<RaldetorAction> {
    return actions.orEmpty().map { action ->
        when (action) {
            "showMessage" -> RaldetorAction.ShowAction.INSTANCE
            "startTracking" -> RaldetorAction.HideAction.INSTANCE
            "stopTracking" -> RaldetorAction.SkipAction.INSTANCE
            else -> RaldetorAction.UnknownAction(action)
        }
    }
}

/**
 * A null graph counts as not containing the route.
 */
fun NavController.containsItem(route: NavRoute<*, *>): Boolean {
    return graph?.findNode(route.route) != null
}

fun Stream.toBufferedStream(): BufferedStream {
    return BufferedStream(this)
}
