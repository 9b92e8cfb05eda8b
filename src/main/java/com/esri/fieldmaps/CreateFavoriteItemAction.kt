/*
 * Turns a map location into a saved favorite. The point is projected to WGS84 and wrapped in a
 * FavoriteItem whose address and label are refreshed. The favorite is then prepended to the user's
 * settings list and added to the favorites collection. Finally it is persisted in the background
 * and opened in the details view.
 */
package com.esri.fieldmaps

import com.esri.arcgisruntime.geometry.GeometryEngine
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.SpatialReferences
import app.favorites2.addFavorite
import app.favorites2.FavoriteItem
import app.favorites.FavoriteItemInfo
import app.map.MeasureFormatter
import com.esri.account.settings.Favorite
import com.esri.agsutilities.SimplePoint
import com.esri.agsutilities.SimpleSpatialReference
import kotlinx.coroutines.launch

/**
 * Creates a favorite item from a map location.
 */
class CreateFavoriteItemAction(
    private val favoriteItemInfo: FavoriteItemInfo,
    private val fragment: MainFragment
) {
    suspend fun run() {
        // If projection fails or does not yield a Point, nothing is created; everything below
        // relies on this WGS84 point.
        val projectedLocation = GeometryEngine.project(
            favoriteItemInfo.point,
            SpatialReferences.getWgs84()
        ) as? Point ?: return

        val context = fragment.requireContext()
        val favoriteItem = FavoriteItem().apply {
            name.value = favoriteItemInfo.name
            location.value = projectedLocation
            // Null coordinates or address become empty strings, so these fields always hold text.
            label.value = favoriteItemInfo.coordinates ?: ""
            address.value = favoriteItemInfo.address ?: ""
            graphic.geometry = projectedLocation
            // The address is refreshed only when the view model has a locator task; otherwise it
            // keeps the value from favoriteItemInfo.
            val favLocatorTask = fragment.viewModel.locatorTask
            // Update the address of the favorite.
            favLocatorTask?.let { updateAddress(it) }
            // Update the label with the formatted location.
            updateLabel { point ->
                MeasureFormatter.describeGeometry(
                    point,
                    fragment.viewModel.mapView?.spatialReference,
                    fragment.viewModel.userSettings(),
                    context
                )
            }
        }

        val userPortal = fragment.viewModel.favorites
        val user = userPortal.user
        user.userSettings.apply {
            // The new entry goes first, so the newest favorite leads the list; its wkid comes from
            // the projected point.
            favorites = listOf(Favorite(favoriteItemInfo.name, SimplePoint(projectedLocation.x, projectedLocation.y, SimpleSpatialReference(projectedLocation.spatialReference.wkid)))) + favorites
        }
        userPortal.items.add(favoriteItem)

        // Launched on the user's scope, so run() does not wait for the save and the save is not
        // cancelled with the caller.
        user.scope.launch { addFavorite(userPortal, favoriteItem) }
        fragment.viewModel.clearGraphics()

        // Show details for the favorite item.
        fragment.openFavoriteDetails(favoriteItem)
    }
}
