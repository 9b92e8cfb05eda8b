package app.util

import java.net.URI

/**
 * Whether the portal URL is the public cloud portal (its home host or an organization's host under it),
 * the portal the app signs in to by default.
 */
fun isArcGisOnline(url: String): Boolean {
    val host = runCatching { URI(url.trim()).host }.getOrNull()?.lowercase() ?: return false
    return host == "www.arcgis.com" || host == "arcgis.com" || host.endsWith(".maps.arcgis.com")
}
