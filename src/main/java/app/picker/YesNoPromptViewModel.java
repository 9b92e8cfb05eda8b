package app.picker;

import androidx.lifecycle.ViewModel;

/**
 * A view model that scopes an [YesNoPromptInfo] for a dialog fragment.
 */
public final class YesNoPromptViewModel extends ViewModel {
    /**
     * Keeps the prompt settings in the view model so they survive the fragment being recreated.
     */
    public final YesNoPromptInfo promptInfo;

    public YesNoPromptViewModel(YesNoPromptInfo yesNoPromptInfo) {
        this.promptInfo = yesNoPromptInfo;
    }
}
