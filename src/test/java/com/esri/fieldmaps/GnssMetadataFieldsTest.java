package com.esri.fieldmaps;

import static com.esri.fieldmaps.MapScreenSetup.idle;
import static org.junit.Assert.assertEquals;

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
import com.esri.mapping.tools.location.GNSSMetadata;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * GNSS metadata: a hydrant collected on the stand-in portal's web map while the user's receiver (an NMEA
 * server on this machine) sends its fixes; the Hydrants layer's ESRIGNSS fields hold the fix's values.
 * Averaging a point: with averaging on (2 positions) and fixes sent at two places in turn, the saved point is
 * their average. A receiver's antenna height above 0: its fixes reach the app with their z lowered by it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreMap.class, ShadowCoreGeoModel.class, ShadowCoreBasemap.class, ShadowCoreGraphic.class,
        ShadowCorePopupDefinition.class, ShadowCorePopup.class, ShadowCorePopupElement.class})
@SuppressWarnings("unchecked")
public class GnssMetadataFieldsTest {
    @Rule
    public final HydrantsWebMap.Portal portal = new HydrantsWebMap.Portal();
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
    }

    /** An NMEA sentence with its checksum. */
    static String sentence(String body) {
        int sum = 0;
        for (char c : body.toCharArray()) sum ^= c;
        return String.format("$%s*%02X\r\n", body, sum);
    }

    /** A differential fix with 8 satellites (5 in use), 0.5 m accurate, sent each 200 ms at the places given in turn ("3403.450,N,11710.800,W"). */
    private void sendFixes(Socket receiver, String... places) {
        Thread thread = new Thread(() -> {
            try (Socket connection = receiver) {
                OutputStream out = connection.getOutputStream();
                for (int n = 0; sending; n++) {
                    String time = String.format("%1$tH%1$tM%1$tS.00", ZonedDateTime.now(ZoneOffset.UTC));
                    out.write((sentence("GPGSA,A,3,04,05,,09,12,,,24,,,,,2.5,1.3,2.1") + sentence("GPGST," + time + ",1.1,0.9,0.6,30.0,0.3,0.4,0.8")
                            + sentence("GPGGA," + time + "," + places[n % places.length] + ",2,08,1.3,412.0,M,-32.1,M,3.0,0120"))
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

    /** Signed in on a Wi-Fi network (the feature editor saves to a service only with a network). */
    private void signIn() throws Exception {
        HydrantsWebMap.connectWifi();
        HydrantsWebMap.signIn(portal.standIn);
    }

    /** The user's receiver (its antenna at the height given) sending its fixes at the places given, the web map opened: the map screen once a fix reached the app. */
    private MainFragment openWithTheReceiver(ServerSocket receiver, float antennaHeight, String... places) throws Exception {
        receiver.setSoTimeout(20);
        UserService.INSTANCE.getCurrentUser().getUserSettings().getGpsDevicesState()
                .setValue(List.of(new TcpIpGpsDevice("Survey receiver", "127.0.0.1", receiver.getLocalPort(), antennaHeight, true)));
        MainFragment screen = HydrantsWebMap.open();
        Socket accepted = null;
        for (int i = 0; i < 300 && accepted == null; i++) {
            idle(1);
            try {
                accepted = receiver.accept();
            } catch (SocketTimeoutException notYet) {
            }
        }
        sendFixes(accepted, places);
        for (int i = 0; i < 300 && GnssServices.locationState.getValue() == null; i++) {
            idle(1);
        }
        return screen;
    }

    /**
     * The user's receiver sending its fixes at the places given, the web map opened, the collect button and the Hydrant
     * template: the new hydrant's form, the map following the receiver's fix.
     */
    private EditFeatureFragment collectAHydrant(ServerSocket receiver, String... places) throws Exception {
        MainFragment screen = openWithTheReceiver(receiver, 0f, places);
        screen.getMapView().setViewpoint(new Viewpoint(new Point(-117.18, 34.0575, SpatialReferences.getWgs84()), 5000));
        screen.collectButton.performClick();
        EditFeatureFragment editor = HydrantsWebMap.pickTheTemplate(screen.requireActivity(), "Hydrant");
        for (int i = 0; i < 300 && screen.getViewModel().getAutoPanMode().getValue() != LocationDisplay.AutoPanMode.RECENTER; i++) {
            idle(1);
        }
        return editor;
    }

    /** The hydrant's (required) id given, then submitted: the hydrant as the feature service holds it. */
    private JSONObject saveAs(EditFeatureViewModel form, String id) throws Exception {
        form.getFeatureEditor().popupManager.updateValue(id, form.getFeatureEditor().findPopupField("hydrant_id"));
        idle(5);
        form.submit();
        return HydrantsWebMap.awaitHydrants(portal.standIn, "hydrant_id = '" + id + "'", 1).getJSONObject(0);
    }

    @Test
    public void theFixOfAReceiverWithAnAntennaHeightReachesTheAppLoweredByIt() throws Exception {
        try (ServerSocket receiver = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            signIn();
            openWithTheReceiver(receiver, 1.5f, "3403.450,N,11710.800,W");
            // the antenna 412 m above the sea: the ground 1.5 m below it
            Point position = GnssServices.locationState.getValue().getPosition();
            assertEquals(-117.18, position.getX(), 1e-9);
            assertEquals(410.5, position.getZ(), 1e-9);
        }
    }

    @Test
    public void aHydrantCollectedWithTheReceiversFixHoldsItsGnssMetadata() throws Exception {
        try (ServerSocket receiver = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            signIn();
            EditFeatureFragment editor = collectAHydrant(receiver, "3403.450,N,11710.800,W");
            EditFeatureViewModel form = editor.getViewModel();
            // the editor's add point button: the point from the receiver's fix
            BaseLocationBinding panel = DataBindingUtil.getBinding(editor.requireView());
            panel.mSecondaryButton.performClick();
            for (int i = 0; i < 300 && form.featureState.modifiedVertices.isEmpty(); i++) {
                idle(1);
            }
            // the feature service holds the fix's values in its GNSS fields
            JSONObject gnss = saveAs(form, "H-200").getJSONObject("attributes");
            assertEquals("Survey receiver", gnss.getString("ESRIGNSS_RECEIVER"));
            assertEquals(34.0575, gnss.getDouble("ESRIGNSS_LATITUDE"), 1e-9);
            assertEquals(-117.18, gnss.getDouble("ESRIGNSS_LONGITUDE"), 1e-9);
            assertEquals(0.5, gnss.getDouble("ESRIGNSS_H_RMS"), 1e-9);
            assertEquals(0.8, gnss.getDouble("ESRIGNSS_V_RMS"), 1e-9);
            assertEquals(2, gnss.getInt("ESRIGNSS_FIXTYPE"));
            assertEquals(2.5, gnss.getDouble("ESRIGNSS_PDOP"), 1e-6);
            assertEquals(GNSSMetadata.PositionSourceType.NetworkLocationProvider.ordinal(), gnss.getInt("ESRIGNSS_POSITIONSOURCETYPE"));
        }
    }

    @Test
    public void aHydrantCollectedWhileAveragingIsSavedAtTheFixesAverage() throws Exception {
        try (ServerSocket receiver = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            signIn();
            // averaging on, over 2 positions, as the location settings' averaging switch and count dialog store it
            SettingsRepository settings = UserService.INSTANCE.getCurrentUser().getUserSettings();
            ((MutableStateFlow<Boolean>) settings.averagingEnabled.getValue(settings, SettingsRepository.PROPERTIES[27])).setValue(true);
            ((MutableStateFlow<Integer>) settings.averagingLocationCount.getValue(settings, SettingsRepository.PROPERTIES[23])).setValue(2);
            EditFeatureFragment editor = collectAHydrant(receiver, "3403.440,N,11710.800,W", "3403.460,N,11710.790,W");
            EditFeatureViewModel form = editor.getViewModel();
            // the editor places the hydrant at the fix: the start averaging button, then the hydrant moved to the
            // average of 2 positions
            BaseLocationBinding panel = DataBindingUtil.getBinding(editor.requireView());
            Object located = form.geometry.getValue();
            panel.mSecondaryButton.performClick();
            for (int i = 0; i < 600 && form.geometry.getValue() == located; i++) {
                idle(1);
            }
            JSONObject saved = saveAs(form, "H-201");
            JSONObject point = saved.getJSONObject("geometry");
            assertEquals(34.0575, point.getDouble("y"), 1e-9);
            assertEquals(-(117 + 10.795 / 60), point.getDouble("x"), 1e-9);
            assertEquals(2, saved.getJSONObject("attributes").getInt("ESRIGNSS_AVG_POSITIONS"));
        }
    }
}
