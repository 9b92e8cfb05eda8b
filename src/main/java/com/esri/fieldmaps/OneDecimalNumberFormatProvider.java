/*
 * Shared supplier of number formats limited to one fraction digit; for example, 3.14159 formats as
 * 3.1, with the default locale's decimal separator. Each invoke builds a new NumberFormat, so
 * callers never share one instance.
 */
package com.esri.fieldmaps;

import java.text.NumberFormat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OneDecimalNumberFormatProvider extends Lambda<NumberFormat> implements Function0<NumberFormat> {
    public static final OneDecimalNumberFormatProvider instance = new OneDecimalNumberFormatProvider();

    public OneDecimalNumberFormatProvider() {
        super(0);
    }

    public NumberFormat invoke() {
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(1);
        return numberFormat;
    }
}
