/*
 * Keeps a single-choice prompt's configuration in a ViewModel so it outlives configuration changes
 * of the screen that shows it.
 */
package app.picker;

import androidx.lifecycle.ViewModel;

public final class SingleChoiceViewModel extends ViewModel {
    public final SingleChoiceItemPromptInfo config;

    public SingleChoiceViewModel(SingleChoiceItemPromptInfo config) {
        this.config = config;
    }
}
