/*
 * Checks the popup media screen's save action against an image URL whose file doesn't exist. A
 * helper from ShareImageIntentCoroutineTest shows a PopupMediaFragment for that URL. The save menu
 * item is triggered, and the main looper is polled until a dialog other than the media screen's
 * own appears. That dialog must show the save-failed message, and no image.jpg may be written
 * under the cache's images folder.
 */
package popup.details;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import app.binding2.AbstractMediaPopupBinding;

import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreDictionary;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreMediaPopupElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopup;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupMedia;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupMediaValue;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.R;
import com.esri.popupui.details.PopupMediaFragment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The popup media screen's save (an error path): an image that can't be fetched is not saved, and the user is told so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowCorePopupMedia.class, ShadowCoreVector.class,
        ShadowCoreElement.class, ShadowCoreMediaPopupElement.class, ShadowCorePopupElement.class,
        ShadowCoreGraphic.class, ShadowCorePopup.class, ShadowCorePopupDefinition.class,
        ShadowCorePopupMediaValue.class, ShadowCoreDictionary.class})
public class SaveImageCoroutineTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void anImageThatCannotBeFetchedIsNotSavedAndTheUserIsTold() throws Exception {
        // an image of the popup whose source is gone
        File missing = new File(app.getCacheDir(), "no-such-image.jpg");
        // The URL names a file that was never created, so the image can't be fetched.
        PopupMediaFragment fragment = ShareImageIntentCoroutineTest.showImage(app, missing.toURI().toURL().toString());

        AbstractMediaPopupBinding binding = DataBindingUtil.getBinding(fragment.requireView());
        // performIdentifierAction returns true when the menu has the item and handles it.
        assertTrue(binding.mToolbar.getMenu().performIdentifierAction(R.id.save_menu_item, 0));
        android.app.Dialog dialog = null;
        // The save finishes asynchronously, so idling the main looper alternates with 10 ms sleeps
        // for up to 200 rounds, about two seconds, until a new dialog appears.
        for (int i = 0; i < 200 && dialog == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            android.app.Dialog latest = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // the media screen is a dialog itself
            dialog = latest == fragment.getDialog() ? null : latest;
        }

        // the save failed alert, and no copy in the cache
        assertNotNull(dialog);
        // One more idle lets the dialog finish showing before its state and text are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertTrue(MapScreenSetup.containsText(dialog.getWindow().getDecorView(), app.getString(R.string.save_image_failed_alert_message)));
        assertFalse(new File(new File(app.getCacheDir(), "images"), "image.jpg").exists());
    }
}
