/*
 * List item for a numeric text field. It holds the initial text, a hint, a change callback and a
 * decimal number input type, and it collects its text live data in the given scope through a
 * GpxFloatItemValueCollector.
 */
package app.profile;

import android.app.Application;
import android.text.InputType;

import app.ui.ScopedListItem;

public final class InputTextViewModel extends ScopedListItem {

    // Set until the live data's initial value has been seen.
    public boolean skipInitial;

    public final String initialText;
    public final String hint;
    public final androidx.lifecycle.MutableLiveData<String> textLiveData;
    /**
     * Stored for callers. It is not called anywhere in this class.
     */
    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> onTextChanged;
    public final int inputType;

    public InputTextViewModel(kotlinx.coroutines.CoroutineScope scope, Application application, String initialText, String hint,
                              kotlin.jvm.functions.Function1 onTextChanged) {
        super(application, scope);
        this.initialText = initialText;
        this.hint = hint;
        this.onTextChanged = onTextChanged;
        skipInitial = true;
        // Allows digits and a decimal point, but not a sign, because TYPE_NUMBER_FLAG_SIGNED is
        // not set.
        inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;

        // Seeded with initialText, so the first emission repeats the starting text.
        androidx.lifecycle.MutableLiveData<String> initialTextLiveData = new androidx.lifecycle.MutableLiveData<>(initialText);

        // The collector is given this item and the live data, and it runs until the scope is
        // cancelled.
        kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(androidx.lifecycle.FlowLiveDataConversions.asFlow(initialTextLiveData), new GpxFloatItemValueCollector(this, initialTextLiveData, null)), scope);

        textLiveData = initialTextLiveData;
    }
}
