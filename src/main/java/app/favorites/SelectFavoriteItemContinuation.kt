package app.favorites

import androidx.lifecycle.lifecycleScope
import com.esri.fieldmaps.favorites.FavoriteDetailsFragment

class SelectFavoriteItemContinuation(private val fragment: FavoriteDetailsFragment) {

    /**
     * Invokes the selection behavior: waits for the bottom sheet, then zooms to the favorite item.
     */
    suspend operator fun invoke() {
        // Wait for the bottom sheet before zooming
        fragment.bottomSheetHelper?.sheetController?.awaitSheetSettled()

        // Zoom to the selected favorite item using the coroutine scope
        val scope = fragment.viewLifecycleOwner.lifecycleScope
        // Runs only after the sheet settles, so the zoom happens with the sheet's final layout;
        // the fragment's lifecycle scope is handed on for the picture display.
        fragment.itemViewModel.zoomToFavorite(scope)
    }
}
