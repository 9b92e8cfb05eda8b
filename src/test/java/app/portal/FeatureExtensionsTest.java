/*
 * Serves a one-layer feature service from a temporary folder through a loopback HttpServer,
 * started per test on a free port. The test loads a ServiceFeatureTable from it, queries the
 * single feature and passes new values to FeatureExtensions.applyPopupValues. The layer's type id
 * field is kind and its types and templates lists are empty, while the feature starts with kind
 * null. So the test shows a type value is written like any other attribute.
 */
package app.portal;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Looper;

import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopup;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupElement;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import standinportal.FeatureServices;

/**
 * Changed values written to a feature through its popup (applyPopupValues), on a layer of the stand-in feature
 * services whose type id field is "kind".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowCorePopupDefinition.class, ShadowCorePopup.class, ShadowCorePopupElement.class})
public class FeatureExtensionsTest {
    // One point layer, Signs, with id 0 and a single feature whose kind is null and whose label is
    // Stop.
    private static final String SERVICE = "{\"currentVersion\": 11.1, \"capabilities\": \"Query,Editing\","
            + " \"spatialReference\": {\"wkid\": 4326}, \"layers\": [{\"id\": 0, \"name\": \"Signs\", \"type\": \"Feature Layer\","
            + " \"geometryType\": \"esriGeometryPoint\", \"objectIdField\": \"objectid\", \"capabilities\": \"Query,Editing\","
            + " \"extent\": {\"xmin\": -117.25, \"ymin\": 34.0, \"xmax\": -117.1, \"ymax\": 34.1, \"spatialReference\": {\"wkid\": 4326}},"
            + " \"fields\": [{\"name\": \"objectid\", \"type\": \"esriFieldTypeOID\", \"editable\": false, \"nullable\": false},"
            + " {\"name\": \"kind\", \"type\": \"esriFieldTypeInteger\", \"editable\": true, \"nullable\": true},"
            + " {\"name\": \"label\", \"type\": \"esriFieldTypeString\", \"editable\": true, \"nullable\": true, \"length\": 50}],"
            + " \"types\": [], \"typeIdField\": \"kind\", \"templates\": [], \"relationships\": [],"
            + " \"features\": [{\"attributes\": {\"objectid\": 1, \"kind\": null, \"label\": \"Stop\"},"
            + " \"geometry\": {\"x\": -117.2, \"y\": 34.05, \"spatialReference\": {\"wkid\": 4326}}}]}], \"tables\": []}";

    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        Path folder = Files.createTempDirectory("services");
        // The table URL built later asks for Signs/FeatureServer/0 under the handler's path,
        // matching this file's name.
        Files.writeString(folder.resolve("Signs.json"), SERVICE);
        // Port 0 lets the system choose a free port, which the test reads back when building the
        // URL; backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(FeatureServices.PATH, new FeatureServices(folder, Map.of()));
        server.start();
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void aTypeGivenToAFeatureWithNoTypeIsWritten() throws Exception {
        ServiceFeatureTable table = new ServiceFeatureTable("http://127.0.0.1:" + server.getAddress().getPort() + FeatureServices.PATH + "Signs/FeatureServer/0");
        table.loadAsync();
        // Idles the main looper between 10 ms sleeps, up to 300 passes, until the load has either
        // finished or failed.
        for (int i = 0; i < 300 && table.getLoadStatus() != LoadStatus.LOADED && table.getLoadStatus() != LoadStatus.FAILED_TO_LOAD; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A failed load shows up here instead of as a cast or null error further down.
        assertEquals(LoadStatus.LOADED, table.getLoadStatus());
        // get() blocks until the query completes; the service's only feature is the one returned
        // first.
        ArcGISFeature feature = (ArcGISFeature) table.queryFeaturesAsync(new QueryParameters()).get().iterator().next();
        assertEquals(null, feature.getAttributes().get("kind"));

        FeatureExtensions.applyPopupValues(feature, RuntimeEnvironment.getApplication(), Map.of("kind", 2, "label", "Yield"));

        // the type, which no template applies, is written as the other values are
        assertEquals(2, feature.getAttributes().get("kind"));
        assertEquals("Yield", feature.getAttributes().get("label"));
    }
}
