/*
 * Keeps the user's favourites in memory and announces additions and removals through shared flows.
 * Construction loads the saved favourites into items on the main thread, then emits each one on
 * the add flow. favoriteItems gives every new collector a snapshot of items before relaying later
 * adds. removeFavorite updates both the saved settings and items before emitting on the remove
 * flow.
 */
package app.favorites2

import com.esri.account.User
import com.esri.arcgisruntime.mapping.GeoElement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch

class FavoritesManager(val user: User) {

    internal val items = ArrayList<FavoriteItem>()

    private val removeChannel = MutableSharedFlow<FavoriteItem>()
    val removeFlow = removeChannel

    internal val addChannel = MutableSharedFlow<FavoriteItem>()
    val addFlow = addChannel

    /** Every favourite: those kept when collecting starts, then each one added (the map draws them). */
    val favoriteItems: Flow<FavoriteItem> = addChannel.onSubscription { getItems().forEach { emit(it) } }

    init {
        user.scope.launch(Dispatchers.Main) {

            // read favorites
            val list = user.userSettings.favorites.map { favoriteItem ->
                FavoriteItem().apply {

                    name.value = favoriteItem.name
                    location.value = favoriteItem.location.toPoint()
                    graphic.geometry = favoriteItem.location.toPoint()

                }
            }

            items.addAll(list)
            // Only collectors already subscribed receive these. Later subscribers get the items
            // from the snapshot in favoriteItems instead.
            list.forEach { addChannel.emit(it) }
        }
    }

    fun getItems(): List<FavoriteItem> = items.toList()

    fun findItem(element: GeoElement) = getItems().firstOrNull { it.graphic == element }

    fun removeFavorite(favoriteItem: FavoriteItem) {
        if (items.contains(favoriteItem)) {
            user.userSettings.apply {
                // Saved entries are matched by name and exact coordinates, so every saved entry
                // equal to this favourite is dropped.
                favorites = favorites.filterNot { it.name == favoriteItem.name.value && it.location.xCoordinate == favoriteItem.location.value?.x && it.location.yCoordinate == favoriteItem.location.value?.y }
            }
            items.remove(favoriteItem)
            user.scope.launch {
                removeChannel.emit(favoriteItem)
            }
        }
    }

}
