/*
 * Observer that refreshes a value picker's empty-state text on any source emission, ignoring the
 * value. Constructor order chooses the text: (target, viewModel) the title, (viewModel, target)
 * the subtitle.
 */
package app.velmeza;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class PopupValuePickerObserver implements Observer<Object> {
    public final int mode;
    public final MediatorLiveData target;
    public final PopupValuePickerViewModel viewModel;

    public PopupValuePickerObserver(MediatorLiveData target,
                                    PopupValuePickerViewModel viewModel) {
        this.mode = 0;
        this.target = target;
        this.viewModel = viewModel;
    }

    public PopupValuePickerObserver(PopupValuePickerViewModel viewModel, MediatorLiveData target) {
        this.mode = 1;
        this.viewModel = viewModel;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.mode) {
            case 0:
                PopupValuePickerViewModel.updateEmptyStateTitle(target, viewModel);
                break;
            // Mode 1 runs here.
            default:
                PopupValuePickerViewModel.updateEmptyStateSubtitle(target, viewModel);
        }
    }
}
