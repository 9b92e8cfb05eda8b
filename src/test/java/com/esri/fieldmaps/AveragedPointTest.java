package com.esri.fieldmaps;

import static com.esri.fieldmaps.MapScreenSetup.idle;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.account.UserService;
import app.ui.NetworkMonitor;
import app.databinding2.BaseLocationBinding;
import app.editing.EditFeatureViewModel;
import app.location2.GnssServices;
import app.settings3.SettingsRepository;

import com.esri.agsutilities.locationsettings.TcpIpGpsDevice;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreBasemap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGeoModel;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreMap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopup;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupElement;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.fieldmaps.editing.EditFeatureFragment;
import com.esri.fieldmaps.editing.FeatureTemplatePickerFragment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standinportal.StandInPortal;

/**
 * Averaging a point (job 45): with averaging on (2 positions), a hydrant collected on the stand-in portal's web map
 * while the user's receiver (an NMEA server on this machine) sends fixes at two places in turn; the saved point is
 * their average.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreMap.class, ShadowCoreGeoModel.class, ShadowCoreBasemap.class, ShadowCoreGraphic.class,
        ShadowCorePopupDefinition.class, ShadowCorePopup.class, ShadowCorePopupElement.class})
@SuppressWarnings("unchecked")
public class AveragedPointTest {
    private StandInPortal standIn;
    private volatile boolean sending = true;

    @Before
    public void setUp() throws Exception {
        new MainViewModelStartLocationServiceTest().setUp();
    }

    @After
    public void tearDown() throws Exception {
        sending = false;
        MainViewModelStartLocationServiceTest.resetTheManager();
        // the receiver's last fix is the app's shared location: the next test's user has none
        app.location2.GnssServices.locationState.setValue(null);
        NetworkMonitor.activeNetwork = null;
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> UserService.INSTANCE.signOut().await(continuation));
        standIn.stop();
    }

    /** An NMEA sentence with its checksum. */
    private static String sentence(String body) {
        int sum = 0;
        for (char c : body.toCharArray()) sum ^= c;
        return String.format("$%s*%02X\r\n", body, sum);
    }

    /** Differential fixes, 0.5 m accurate, sent each 200 ms at 34 deg 03.440' N, 117 deg 10.800' W and 34 deg 03.460' N, 117 deg 10.790' W in turn. */
    private void sendFixes(Socket receiver) {
        Thread thread = new Thread(() -> {
            try (Socket connection = receiver) {
                OutputStream out = connection.getOutputStream();
                for (int n = 0; sending; n++) {
                    String time = String.format("%1$tH%1$tM%1$tS.00", ZonedDateTime.now(ZoneOffset.UTC));
                    out.write((sentence("GPGSA,A,3,04,05,,09,12,,,24,,,,,2.5,1.3,2.1") + sentence("GPGST," + time + ",1.1,0.9,0.6,30.0,0.3,0.4,0.8")
                            + sentence("GPGGA," + time + (n % 2 == 0 ? ",3403.440,N,11710.800,W" : ",3403.460,N,11710.790,W") + ",2,08,1.3,412.0,M,-32.1,M,3.0,0120"))
                            .getBytes(StandardCharsets.US_ASCII));
                    out.flush();
                    Thread.sleep(200);
                }
            } catch (Exception ended) {
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    @Test
    public void aHydrantCollectedWhileAveragingIsSavedAtTheFixesAverage() throws Exception {
        try (ServerSocket receiver = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            receiver.setSoTimeout(20);
            standIn = StandInPortal.start(StandInPortal.DATA, 0);
            // on a Wi-Fi network (the feature editor saves to a service only with a network)
            HydrantsWebMap.connectWifi();
            HydrantsWebMap.signIn(standIn);
            // averaging on, over 2 positions, as the location settings' averaging switch and count dialog store it
            SettingsRepository settings = UserService.INSTANCE.getCurrentUser().getUserSettings();
            ((MutableStateFlow<Boolean>) settings.averagingEnabled.getValue(settings, SettingsRepository.PROPERTIES[27])).setValue(true);
            ((MutableStateFlow<Integer>) settings.averagingLocationCount.getValue(settings, SettingsRepository.PROPERTIES[23])).setValue(2);
            settings.getGpsDevicesState()
                    .setValue(List.of(new TcpIpGpsDevice("Survey receiver", "127.0.0.1", receiver.getLocalPort(), 0f, true)));
            MainFragment screen = HydrantsWebMap.open();
            Socket accepted = null;
            for (int i = 0; i < 300 && accepted == null; i++) {
                idle(1);
                try {
                    accepted = receiver.accept();
                } catch (SocketTimeoutException notYet) {
                }
            }
            sendFixes(accepted);
            for (int i = 0; i < 300 && GnssServices.locationState.getValue() == null; i++) {
                idle(1);
            }

            // the collect button, the Hydrant template: the new hydrant's form, its point from the receiver
            screen.getMapView().setViewpoint(new Viewpoint(new Point(-117.18, 34.0575, SpatialReferences.getWgs84()), 5000));
            screen.collectButton.performClick();
            View row = null;
            for (int i = 0; i < 300 && row == null; i++) {
                idle(1);
                FeatureTemplatePickerFragment picker = MapScreenSetup.find(screen.requireActivity().getSupportFragmentManager(), FeatureTemplatePickerFragment.class);
                row = picker != null && picker.getView() != null ? MapScreenSetup.findClickableWithText(picker.requireView(), "Hydrant") : null;
            }
            row.performClick();
            EditFeatureFragment editor = null;
            for (int i = 0; i < 300 && (editor == null || !editor.isResumed()); i++) {
                idle(1);
                editor = MapScreenSetup.find(screen.requireActivity().getSupportFragmentManager(), EditFeatureFragment.class);
            }
            EditFeatureViewModel form = editor.getViewModel();
            // the map follows the receiver's fix (the editor places the hydrant there): the start averaging button, then the
            // hydrant moved to the average of 2 positions
            for (int i = 0; i < 300 && screen.getViewModel().getAutoPanMode().getValue() != LocationDisplay.AutoPanMode.RECENTER; i++) {
                idle(1);
            }
            BaseLocationBinding panel = DataBindingUtil.getBinding(editor.requireView());
            Object located = form.geometry.getValue();
            panel.mSecondaryButton.performClick();
            for (int i = 0; i < 600 && form.geometry.getValue() == located; i++) {
                idle(1);
            }
            form.getFeatureEditor().popupManager.updateValue("H-201", form.getFeatureEditor().findPopupField("hydrant_id"));
            idle(5);
            form.submit();
            JSONArray saved = new JSONArray();
            for (int i = 0; i < 300 && saved.length() == 0; i++) {
                idle(1);
                saved = HydrantsWebMap.hydrants(standIn, "hydrant_id = 'H-201'");
            }
            JSONObject point = saved.getJSONObject(0).getJSONObject("geometry");
            assertEquals(34.0575, point.getDouble("y"), 1e-9);
            assertEquals(-(117 + 10.795 / 60), point.getDouble("x"), 1e-9);
            assertEquals(2, saved.getJSONObject(0).getJSONObject("attributes").getInt("ESRIGNSS_AVG_POSITIONS"));
        }
    }
}
