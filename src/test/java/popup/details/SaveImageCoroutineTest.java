package popup.details;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.binding2.AbstractMediaPopupBinding;
import app.popup.expression.PopupExpressionManager;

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
import com.esri.arcgisruntime.mapping.popup.MediaPopupElement;
import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.arcgisruntime.mapping.popup.PopupManager;
import com.esri.arcgisruntime.mapping.popup.PopupMedia;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.fieldmaps.R;
import com.esri.popupui.details.PopupMediaFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import popup.elements.ImagePopupElementItem;
import popup.elements.MediaPopupItem;
import popup.elements.PopupMediaArgs;
import popupdetails.MediaViewModel;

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

    private static boolean containsText(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (containsText(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void anImageThatCannotBeFetchedIsNotSavedAndTheUserIsTold() throws Exception {
        // an image of the popup whose source is gone
        File missing = new File(app.getCacheDir(), "no-such-image.jpg");
        Graphic graphic = new Graphic();
        PopupExpressionManager expressions = new PopupExpressionManager(graphic, new PopupManager(app, new Popup(graphic)),
                CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE));
        PopupMedia media = new PopupMedia();
        media.setType(PopupMedia.Type.IMAGE);
        media.setTitle("Hydrant");
        MediaPopupElement element = new MediaPopupElement(Collections.singletonList(media));
        ImagePopupElementItem image = new ImagePopupElementItem(element, media, expressions, null);
        image.getImageUrl().setValue(missing.toURI().toURL().toString());
        List<MediaPopupItem> items = new ArrayList<>();
        items.add(image);

        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        FragmentActivity activity = controller.get();
        activity.setTheme(R.style.Theme_FieldMaps);
        controller.setup();
        new ViewModelProvider(activity).get(MediaViewModel.class).setMediaArgs(new PopupMediaArgs(items, 0));
        PopupMediaFragment fragment = new PopupMediaFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "media").commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        AbstractMediaPopupBinding binding = DataBindingUtil.getBinding(fragment.requireView());
        assertTrue(binding.mToolbar.getMenu().performIdentifierAction(R.id.save_menu_item, 0));
        android.app.Dialog dialog = null;
        for (int i = 0; i < 200 && dialog == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            android.app.Dialog latest = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // the media screen is a dialog itself
            dialog = latest == fragment.getDialog() ? null : latest;
        }

        // the save failed alert, and no copy in the cache
        assertNotNull(dialog);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertTrue(containsText(dialog.getWindow().getDecorView(), app.getString(R.string.save_image_failed_alert_message)));
        assertFalse(new File(new File(app.getCacheDir(), "images"), "image.jpg").exists());
    }
}
