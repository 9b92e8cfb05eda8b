package app.scanner.viewmodel;

import androidx.lifecycle.y0_2;

import rd.o_2;

/**
 * Holds the callback that receives a scan result, so the result survives across screens sharing
 * this view model.
 */
public final class BarcodeResultViewModel extends y0_2 {
    public be.l_2<? super BarcodeResult, o_2> onResult;
}
