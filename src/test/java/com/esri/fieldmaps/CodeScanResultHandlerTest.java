package com.esri.fieldmaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.account.UserService;
import app.scanner.viewmodel.BarcodeResult;
import app.scanner.viewmodel.BarcodeResultViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import kotlin.jvm.JvmClassMappingKt;

import standinportal.StandInPortal;

/**
 * Sign-in by QR code: the start screen's scan button asks for the camera and opens the code
 * scanner once it may be used, and the code it reads signs in through the URL path as a scanned code
 * (a portal's URL: to that portal, up to the app's licence check, which the stand-in portal refuses);
 * a camera refused for good is explained.
 * (With the camera granted beforehand the scanner starts ML Kit's reader at once, which needs
 * Firebase's components, not on the test class path.)
 */
@RunWith(RobolectricTestRunner.class)
public class CodeScanResultHandlerTest {
    private MainActivity activity;
    private NavController nav;
    private StartFragment start;

    private void openStartScreen() {
        // CameraX as the app's build configures it (its camera2 implementation), once per run
        try {
            androidx.camera.lifecycle.ProcessCameraProvider.configureInstance(androidx.camera.camera2.Camera2Config.defaultConfig());
        } catch (IllegalStateException alreadyConfigured) {
            // an earlier test of this run configured it
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        nav = host.getNavController();
        start = (StartFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * The scanner hands a read code back as its dismissal does (the activity's result model). The
     * main looper is not run after that: the scanner would bind the camera, which Robolectric
     * doesn't have (no display for its preview).
     */
    private void scan(String code) {
        BarcodeResultViewModel results = new ViewModelProvider(activity).get(BarcodeResultViewModel.class);
        results.onResult.invoke(new BarcodeResult.BarcodeData(code));
        // taken once: a later scan doesn't come back here
        assertNull(results.onResult);
    }

    @Test
    public void theScanButtonAsksForTheCameraOpensTheScannerAndTheScannedCodeSignsInByUrl() {
        openStartScreen();

        // the button says what it is for (its art is a placeholder)
        assertEquals(activity.getString(R.string.start_screen_scan_code), ((android.widget.TextView) start.requireView().findViewById(R.id.startScanButton)).getText().toString());
        start.requireView().findViewById(R.id.startScanButton).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.startFragment, nav.getCurrentDestination().getId());
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);

        // granted: the scanner opens
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.barcodeScannerFragment, nav.getCurrentDestination().getId());

        // a code that is no web address is reported as a scanned one
        scan("not a portal");
        assertEquals("notaportal", ((AuthException.ServerUrlException) start.getViewModel().getSignInFailure().getValue().value.exception).url);

        // the scanner closes at once, so a camera that becomes ready later binds nothing (its view is gone)
        nav.popBackStack();
        activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().executePendingTransactions();
    }

    @Test
    public void aScannedPortalUrlSignsInToThatPortalUpToItsRefusedLicenceCheck() throws Exception {
        StandInPortal portal = StandInPortal.start(StandInPortal.DATA, 0);
        try {
            StandInPortalSignIn signIn = new StandInPortalSignIn();
            // the start screen's handler of a scanned code, as it hands it to the scanner (the
            // scanner itself is opened by the test above)
            MainActivity activity = signIn.activity;
            ViewModelLazy<BarcodeResultViewModel> results = new ViewModelLazy<>(JvmClassMappingKt.getKotlinClass(BarcodeResultViewModel.class),
                    activity::getViewModelStore, activity::getDefaultViewModelProviderFactory, activity::getDefaultViewModelCreationExtras);
            new CodeScanResultHandler(results, signIn.start).invoke(new BarcodeResult.BarcodeData(portal.getUrl()));
            StandInPortalSignIn.answer(signIn.awaitCredentialPrompt(), "mgarcia", "trail-map-7");

            // the portal takes the password; its app access check refuses the app: the start screen says so and stays
            assertTrue(StandInPortalSignIn.await(() -> signIn.start.getViewModel().getSignInFailure().getValue() != null));
            assertSame(SignInError.NotPermitted, signIn.start.getViewModel().getSignInFailure().getValue().value.exception);
            assertEquals(activity.getString(R.string.sign_in_error_application_blocked),
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
            assertNull(UserService.getCurrentUser());
            assertEquals(R.id.startFragment, signIn.navigation.getCurrentDestination().getId());
        } finally {
            portal.stop();
        }
    }

    @Test
    public void aCameraRefusedForGoodClosesTheStartScreen() {
        openStartScreen();

        start.requireView().findViewById(R.id.startScanButton).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        // refused, and the system asks no more (no rationale to show)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
    }
}
