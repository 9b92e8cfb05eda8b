/*
 * Carries the suspended state of the favorite details view model's zoomToFavorite coroutine
 * between suspension points: the saved locals, the last result and the label. Resuming stores the
 * result and re-enters zoomToFavorite with this continuation.
 */
package app.favorites;

import com.esri.arcgisruntime.mapping.view.Graphic;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.fieldmaps.favorites.FavoriteDetailsViewModel", f = "FavoriteDetailsViewModel.kt", l = 67, m = "selectFavoriteItem")
public final class ZoomToFavoriteContinuation extends ContinuationImpl {
    public FavoriteDetailsViewModel viewModel;
    public androidx.lifecycle.LifecycleCoroutineScope liveData;
    public Graphic graphic;
    public Object result;
    public int label;
    public final FavoriteDetailsViewModel outer;

    public ZoomToFavoriteContinuation(FavoriteDetailsViewModel outer,
            Continuation<? super ZoomToFavoriteContinuation> continuation) {
        super((Continuation) continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of label marks the call as a resume, so the callee continues from
        // the stored label instead of starting over. Its first argument can be null because the
        // saved state lives in these fields.
        this.label |= 0x80000000;
        return this.outer.zoomToFavorite(null, this);
    }
}
