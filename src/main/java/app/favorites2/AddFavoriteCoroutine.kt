/*
 * Emits a favourite on the add flow without storing it in items.
 */
package app.favorites2

internal suspend fun addFavorite(
    favoriteManager: FavoritesManager,
    favoriteItem: FavoriteItem
) {

    favoriteManager.addChannel.emit(favoriteItem)

}
