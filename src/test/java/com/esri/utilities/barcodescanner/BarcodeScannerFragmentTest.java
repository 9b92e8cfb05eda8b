/*
 * Checks that a barcode scanner fragment still hands back its result after its host activity went
 * through a pause, stop, state save and restart. A callback is registered on the activity-scoped
 * BarcodeResultViewModel, the fragment is added without a dialog, and the activity is cycled. A
 * value is then planted in the fragment's own view model and the fragment is dismissed, and
 * exactly one BarcodeData carrying that value must reach the callback.
 */
package com.esri.utilities.barcodescanner;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.scanner.viewmodel.BarcodeResult;
import app.scanner.viewmodel.BarcodeResultViewModel;

import com.esri.fieldmaps.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BarcodeScannerFragmentTest {
    @Test
    public void aCodeScannedAfterTheUserCameBackFromAnotherAppIsHandedBack() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = controller.get();
        activity.setTheme(R.style.Theme_FieldMaps);
        List<BarcodeResult> results = new ArrayList<>();
        // The view model comes from the activity's store, and the assertions show the fragment's
        // result arriving through this callback. The lambda returns Unit.INSTANCE because it
        // implements a Kotlin function type.
        new ViewModelProvider(activity).get(BarcodeResultViewModel.class).onResult = result -> {
            results.add(result);
            return Unit.INSTANCE;
        };
        // shown without its dialog, so its preview is never laid out and no camera is bound
        BarcodeScannerFragment scanner = new BarcodeScannerFragment();
        scanner.setShowsDialog(false);
        activity.getSupportFragmentManager().beginTransaction().add(scanner, "scanner").commitNow();

        // another app in front for a moment, then the scanner again
        controller.pause().stop().saveInstanceState(new Bundle()).start().resume();
        // Set only after the restart, so the value handed back is the one in the view model when
        // the fragment is dismissed.
        scanner.getViewModel().lastBarcodeValue = "hydrant 42";
        scanner.onDismiss(new Dialog(activity));

        assertEquals(1, results.size());
        assertEquals(new BarcodeResult.BarcodeData("hydrant 42"), results.get(0));
    }
}
