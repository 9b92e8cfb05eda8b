/*
 * Dialog-result callback that turns the prompt off in the given user's settings when the negative
 * button is chosen.
 */
package app.browse;

import app.picker.DialogButton;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.esri.account.User;
import kotlin.Unit;

public final class DialogResultHandler extends Lambda implements Function1
{
    public final User user;
    
    public DialogResultHandler(final User user) {
        super(1);
        this.user = user;
    }
    
    @Override
    public final Object invoke(final Object value) {
        final DialogButton dialogButton = (DialogButton)value;
        Intrinsics.checkNotNullParameter(dialogButton, "type");
        // Only Negative changes state; any other button leaves the setting as it is, and the
        // handler always returns Unit. A value that is not a DialogButton fails the cast.
        if (dialogButton == DialogButton.Negative) {
            this.user.getUserSettings().setPromptEnabled(false);
        }
        return Unit.INSTANCE;
    }
}
