package app.picker;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * Holds a prompt's settings and its current text in a view model so they outlive the fragment
 * view.
 */
public final class SingleLineInputViewModel extends ViewModel {
    public final SingleLineInputPromptInfo prompt;
    public final MutableLiveData<String> text;

    public SingleLineInputViewModel(SingleLineInputPromptInfo promptInfo) {
        this.prompt = promptInfo;
        // The editable text starts from initialText, and prompt stays as the fixed prompt
        // settings.
        this.text = new MutableLiveData<>(promptInfo.initialText);
    }
}
