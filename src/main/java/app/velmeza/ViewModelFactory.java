/*
 * Creates one of three view model kinds chosen by factoryKind, ignoring the requested class. Kind
 * 0 builds a FormDateTimeViewModel from a FormActionHandler's field, kind 1 a
 * SingleChoiceViewModel from its prompt info, and any other kind a SingleLineInputViewModel. The
 * source object must match its kind, or the cast throws ClassCastException.
 */
package app.velmeza;

import app.picker.SingleChoiceItemPromptInfo;
import app.picker.SingleChoiceViewModel;
import app.picker.SingleLineInputPromptInfo;
import app.picker.SingleLineInputViewModel;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

public final class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final int factoryKind;
    public final Object source;

    public ViewModelFactory(FormActionHandler contentUriHandler) {
        super();
        this.factoryKind = 0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentUriHandler, "datePickerSegue");
        this.source = contentUriHandler;
    }

    /**
     * No check is made here; a null source fails only when create runs.
     */
    public ViewModelFactory(Object source, int factoryKind) {
        super();
        this.factoryKind = factoryKind;

        this.source = source;
    }

    @Override
    public final ViewModel create(Class cls) {
        int i = this.factoryKind;
        Object obj = this.source;
        switch (i) {
            case 0:
                FormActionHandler datePickerSegue = (FormActionHandler) obj;
                AttributePopupField attributePopupField = datePickerSegue.formViewModel;
                // The handler must hold a field, or create throws IllegalArgumentException.
                if (attributePopupField == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                FormDateTimeViewModel formDateTimeViewModel = new FormDateTimeViewModel(attributePopupField);
                // The field is used up: after one successful create, another call through the same
                // handler throws until a field is set again.
                datePickerSegue.formViewModel = null;
                return formDateTimeViewModel;
            case 1:
                SingleChoiceItemPromptInfo singleChoiceItemPromptInfo = (SingleChoiceItemPromptInfo) obj;
                if (singleChoiceItemPromptInfo == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                return new SingleChoiceViewModel(singleChoiceItemPromptInfo);
        }
        // Every kind other than 0 and 1 ends here.
        SingleLineInputPromptInfo singleLineInputPromptInfo = (SingleLineInputPromptInfo) obj;
        if (singleLineInputPromptInfo == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        return new SingleLineInputViewModel(singleLineInputPromptInfo);
    }
}
