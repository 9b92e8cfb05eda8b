/*
 * Removes each removed favorite's graphic from the favorites overlay as removals arrive.
 */
package com.esri.fieldmaps

internal suspend fun graphicRemovalObserver(viewModel: MainViewModel) {
    viewModel.favorites.removeFlow.collect {
        viewModel.favoritesOverlay.graphics.remove(it.graphic)
    }
}
