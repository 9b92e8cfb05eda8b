/*
 * Adds each emitted favorite item's graphic to the favorites overlay while the flow runs.
 */
package com.esri.fieldmaps

internal suspend fun MainViewModel.collectCoroutine() = favorites.favoriteItems.collect {
    it.graphic.also(favoritesOverlay.graphics::add)
}
