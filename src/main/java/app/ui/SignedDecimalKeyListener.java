/*
 * A digit key listener for the default locale that accepts a sign and a decimal separator, and
 * reports a matching signed decimal number input type.
 */
package app.ui;

import android.text.InputType;
import android.text.method.DigitsKeyListener;

import java.util.Locale;

public final class SignedDecimalKeyListener extends DigitsKeyListener {
    public SignedDecimalKeyListener() {
        super(Locale.getDefault(), true, true);
    }

    @Override
    public int getInputType() {
        return InputType.TYPE_CLASS_NUMBER
                | InputType.TYPE_NUMBER_FLAG_SIGNED
                | InputType.TYPE_NUMBER_FLAG_DECIMAL;
    }
}
