/*
 * ViewModel holding an action callback and, until ViewModelFactory consumes it, the field for a
 * date/time picker.
 */
package app.velmeza;

import androidx.lifecycle.ViewModel;

public final class FormActionHandler extends ViewModel {
    public kotlin.jvm.functions.Function1<? super FormAction, kotlin.Unit> onAction;
    public AttributePopupField formViewModel;
}
