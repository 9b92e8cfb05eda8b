package profile;

import androidx.lifecycle.ViewModel;

import app.maphost.HandlerResult;
import kotlinx.coroutines.CompletableDeferred;

/**
 * Activity-scoped state handed from the sign-out prompt to the tracks upload screen: the caller
 * waiting for the outcome, and whether the map state is cleared once the upload has finished.
 */
public final class SharedUploadViewModel extends ViewModel {
    public CompletableDeferred<HandlerResult> resultChannel;
    public boolean clearMap;
}
