/*
 * Contract for an object whose visibility is set from a coroutine, which returns a Boolean, and is
 * observed through LiveData.
 */
package app.velmeza;

import androidx.lifecycle.LiveData;

public interface VisibilityController {
    Object setVisible(boolean visible, kotlin.coroutines.Continuation<? super Boolean> continuation);

    LiveData<Boolean> isVisible();
}
