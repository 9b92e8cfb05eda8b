package viewmodel;

import androidx.lifecycle.y0_2;

/**
 * View model with no state of its own.
 */
public final class PopupDataViewModel extends y0_2 {
}
