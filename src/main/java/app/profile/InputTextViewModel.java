package app.profile;

import android.app.Application;
import android.text.InputType;

import app.ui.ScopedListItem;

/**
 * List item for a numeric text field: the input type accepts decimal numbers, and edits after the
 * first emission are reported through onTextChanged.
 */
public final class InputTextViewModel extends ScopedListItem {

    // Set until the live data's initial value has been seen.
    public boolean skipInitial;

    public final String initialText;
    public final String hint;
    public final androidx.lifecycle.h0_2<String> textLiveData;
    public final be.l_2<String, rd.o_2> onTextChanged;
    public final int inputType;

    public InputTextViewModel(kotlinx.coroutines.d0_2 scope, Application application, String initialText, String hint,
                              be.l_2 onTextChanged) {
        super(application, scope);
        this.initialText = initialText;
        this.hint = hint;
        this.onTextChanged = onTextChanged;
        skipInitial = true;
        inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;

        androidx.lifecycle.h0_2<String> initialTextLiveData = new androidx.lifecycle.h0_2<>(initialText);

        // The collector is started before textLiveData is assigned, and it reads skipInitial to
        // drop the value the live data starts with.
        ab.d0_2.v(initialTextLiveData, scope, new GpxFloatItemValueCollector(this, initialTextLiveData, null));

        textLiveData = initialTextLiveData;
    }
}
