package viewmodel;

import androidx.lifecycle.y0_2;

/**
 * View model with no state of its own.
 */
public final class PopupStateViewModel extends y0_2 {
}
