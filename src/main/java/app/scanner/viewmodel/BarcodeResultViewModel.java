/*
 * Holds the scan result callback in a ViewModel; it stays null until assigned.
 */
package app.scanner.viewmodel;

import androidx.lifecycle.ViewModel;

import kotlin.Unit;

public final class BarcodeResultViewModel extends ViewModel {
    public kotlin.jvm.functions.Function1<? super BarcodeResult, Unit> onResult;
}
