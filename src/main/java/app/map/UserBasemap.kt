package app.map

import com.esri.account.User
import com.esri.arcgisruntime.mapping.Basemap

/**
 * The basemap the user's portal offers by default: its vector basemap when the portal prefers
 * vector basemaps and has one, else its default basemap, else an empty basemap.
 */
fun UserBasemap(user: User): Basemap {
    val portalInfo = user.portal.portalInfo
    val vector = portalInfo?.defaultVectorBasemap
    return if (portalInfo != null && portalInfo.useVectorBasemaps() && vector != null) {
        vector
    } else {
        portalInfo?.defaultBasemap ?: Basemap()
    }
}
