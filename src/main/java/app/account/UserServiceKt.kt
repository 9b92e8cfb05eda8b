/*
 * Builds analytics user info from the portal's organization and subscription type, stores it on
 * Analytics and sets the tracker's user id.
 */
package app.account

import app.analytics4.Analytics
import app.portal.fetchSubscriptionInfo
import app.ui.Result
import com.esri.account.User
import com.esri.analytics.UserAnalyticInfo
import com.esri.arcgisruntime.portal.Portal
import org.json.JSONObject

suspend fun Analytics.setUser(user: User, portal: Portal) {
    // Without portal info, nothing is set.
    val portalInfo = portal.portalInfo ?: return
    val org = portalInfo.organizationId ?: "unknown org"
    val orgName = portalInfo.organizationName ?: "unknown org"
    val username = user.username
    // Any result other than Success gives null, so the type falls back to "unknown org".
    val subInfo = (portal.fetchSubscriptionInfo() as? Result.Success)?.value as JSONObject?

    val subInfoType = subInfo?.optString("type") ?: "unknown org"
    val userInfo = UserAnalyticInfo(username, orgName, org, subInfoType)
    Analytics.userInfo = userInfo
    Analytics.tracker?.setUserId(userInfo.userId ?: "")
}
