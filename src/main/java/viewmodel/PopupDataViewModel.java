/*
 * An empty ViewModel subclass with no state or behavior of its own.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;

public final class PopupDataViewModel extends ViewModel {
}
