package com.esri.fieldmaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import app.account.UserService;
import app.auth.ChallengePromptResponse;
import app.auth.ProcessChallengeInfo;
import app.map.AuthChallengeCallback;
import app.markup2.MarkupLayer;
import app.markup2.MarkupLayerStore;
import app.offline.OfflineDataManager;
import app.offline2.CachedItem;

import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.security.AuthenticationChallenge;
import com.esri.browse.MapListFragment;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The map screen's jobs started with it: the map's credential challenges are asked on the screen
 * (job 13), the device's markup layers are loaded and drawn (job 55), and the collect button
 * starts a new feature (job 44).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreVector.class, ShadowCoreElement.class, ShadowCoreGraphic.class, ShadowCorePopupDefinition.class})
public class MainFragmentTest {
    private final CachedItem map = new CachedItem(null, "Hydrant survey", "mmpk-main-1", 0L, null, null, null, java.util.Calendar.getInstance(), 0xfd);

    @After
    public void tearDown() throws Exception {
        OfflineDataManager.INSTANCE.resetItem(map, false);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> UserService.INSTANCE.signOut().await(continuation));
    }

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static View findClickableWithText(View view, String text) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findClickableWithText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return view.hasOnClickListeners() && containsText(view, text) ? view : null;
    }

    private static boolean containsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (containsText(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The program started with a guest user and a map package on the device, whose row in the maps list is tapped. */
    private MainFragment openTheMapScreen() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.esri.fieldmaps.androidx-startup");
        Portal portal = new Portal("https://portal.invalid", false);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                UserService.INSTANCE.initUser(portal, RuntimeEnvironment.getApplication(), continuation));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavHostFragment navHost = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        NavController navigation = navHost.getNavController();
        for (int i = 0; i < 100 && navigation.getCurrentDestination().getId() != R.id.mapListFragment; i++) {
            idle(5);
        }
        MapListFragment list = (MapListFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        OfflineDataManager.INSTANCE.tryCacheItem(map);
        list.getBrowseViewModel().reloadItems();
        RecyclerView rows = list.requireView().findViewById(R.id.browseRecyclerView);
        View row = null;
        for (int i = 0; i < 500 && row == null; i++) {
            idle(1);
            row = findClickableWithText(rows, "Hydrant survey");
        }
        assertNotNull(row);
        row.performClick();
        for (int i = 0; i < 100 && navigation.getCurrentDestination().getId() != R.id.mainFragment; i++) {
            idle(1);
        }
        assertEquals(R.id.mainFragment, navigation.getCurrentDestination().getId());
        return (MainFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void aCredentialChallengeOfTheMapIsAskedOnTheMapScreen() throws Exception {
        MainFragment screen = openTheMapScreen();
        MainViewModel model = screen.getViewModel();

        // a secured layer of the map asks for credentials: the map's challenge responder waits for the answer
        AuthenticationChallenge challenge = new AuthenticationChallenge(AuthenticationChallenge.Type.USER_CREDENTIAL_CHALLENGE, null, null, 1);
        Deferred<?> answer = BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new AuthChallengeCallback(model).respond(new ProcessChallengeInfo(challenge, "Hydrants", "field.worker"), continuation));
        AlertDialog dialog = null;
        for (int i = 0; i < 100 && dialog == null; i++) {
            idle(1);
            if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
                dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            }
        }
        // the map screen shows the password prompt for it
        assertNotNull(dialog);
        assertEquals(screen.getString(R.string.password_alert_dialog_message_format, "Hydrants"), ((TextView) dialog.findViewById(R.id.message)).getText().toString());

        ((EditText) dialog.findViewById(R.id.password_textinput)).setText("s3cret");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 100 && !answer.isCompleted(); i++) {
            idle(1);
        }
        // the entered credentials answer the responder
        assertTrue(answer.isCompleted());
        ChallengePromptResponse response = (ChallengePromptResponse) answer.getCompleted();
        assertEquals("field.worker", response.userCredential.getUsername());
        assertEquals("s3cret", response.userCredential.getPassword());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theDevicesMarkupLayersAreLoadedAndDrawnOnTheMapScreen() throws Exception {
        MainFragment screen = openTheMapScreen();
        MainViewModel model = screen.getViewModel();

        for (int i = 0; i < 100 && model.markupLayerSet.getValue() == null; i++) {
            idle(1);
        }
        // no markup stored yet: one layer with the default name
        MarkupLayerStore store = model.markupLayerSet.getValue();
        assertNotNull(store);
        List<MarkupLayer> layers = (List<MarkupLayer>) store.layers.getValue();
        assertEquals(1, layers.size());
        assertEquals(screen.getString(R.string.markup_layer_default_name), layers.get(0).title);
        // its graphics are drawn on the map
        assertTrue(model.getGraphicsOverlays().contains(layers.get(0).graphicsOverlay));
        assertTrue(screen.getMapView().getGraphicsOverlays().contains(layers.get(0).graphicsOverlay));
    }

    private static com.esri.fieldmaps.editing.FeatureTemplatePickerFragment findPicker(androidx.fragment.app.FragmentManager manager) {
        for (androidx.fragment.app.Fragment fragment : manager.getFragments()) {
            if (fragment instanceof com.esri.fieldmaps.editing.FeatureTemplatePickerFragment) return (com.esri.fieldmaps.editing.FeatureTemplatePickerFragment) fragment;
            com.esri.fieldmaps.editing.FeatureTemplatePickerFragment found = findPicker(fragment.getChildFragmentManager());
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void theCollectButtonOpensTheTemplatePickerOfTheMapsLayers() throws Exception {
        MainFragment screen = openTheMapScreen();

        screen.collectButton.performClick();
        for (int i = 0; i < 100 && screen.bottomSheetNavController.getTargetId() != R.navigation.template_picker_navigation; i++) {
            idle(1);
        }
        // the sheet shows the template picker, handed a loader of the map's templates (no source: every layer's)
        assertEquals(R.navigation.template_picker_navigation, screen.bottomSheetNavController.getTargetId());
        com.esri.fieldmaps.editing.FeatureTemplatePickerFragment picker = findPicker(screen.requireActivity().getSupportFragmentManager());
        assertNotNull(picker);
        // for the map screen's view model, not from a popup
        assertSame(screen.getViewModel(), picker.getViewModel().editSession);
        assertEquals(null, picker.getViewModel().templateSource);
    }
}
