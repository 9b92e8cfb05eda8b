/*
 * Creates the YesNoPromptViewModel for the prompt fragment from the info captured at construction,
 * letting the view model receive a constructor argument.
 */
package app.picker;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * A factory for [YesNoPromptViewModel].
 */
public final class YesNoPromptViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final YesNoPromptInfo promptInfo;

    public YesNoPromptViewModelFactory(YesNoPromptInfo yesNoPromptInfo) {
        this.promptInfo = yesNoPromptInfo;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        YesNoPromptInfo promptInfo = this.promptInfo;
        // A factory built with null info cannot create a model and fails here.
        if (promptInfo == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // modelClass is ignored; the result is always a YesNoPromptViewModel, cast unchecked to T.
        return (T) new YesNoPromptViewModel(promptInfo);
    }
}
