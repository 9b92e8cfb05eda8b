package com.esri.analytics

import kotlinx.serialization.Serializable

/**
 * The user identifiers attached to analytics events: user id, organization name and id, and the
 * organization's subscription type as details.
 */
@Serializable
data class UserAnalyticInfo(
    @JvmField val userId: String?,
    @JvmField val orgName: String?,
    @JvmField val orgId: String?,
    @JvmField val details: String?
)
