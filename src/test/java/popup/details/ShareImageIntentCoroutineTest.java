/*
 * Shares a popup image end to end under Robolectric: a temp file's bytes become the media item's
 * image URL, showImage puts the popup media fragment on a themed activity, and the toolbar's share
 * item is fired. The share may complete only after other work runs, so the test polls the main
 * looper until the activity records a started intent, then checks that intent and the cached copy.
 */
package popup.details;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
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
 * The popup media screen's share (job: save and share a popup's image): the menu's share item copies the shown
 * image into the app's cache and offers it to other apps through the app's file provider.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowCorePopupMedia.class, ShadowCoreVector.class,
        ShadowCoreElement.class, ShadowCoreMediaPopupElement.class, ShadowCorePopupElement.class,
        ShadowCoreGraphic.class, ShadowCorePopup.class, ShadowCorePopupDefinition.class,
        ShadowCorePopupMediaValue.class, ShadowCoreDictionary.class})
public class ShareImageIntentCoroutineTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theShareItemOffersTheShownImageThroughTheFileProvider() throws Exception {
        // an image of the popup, at a source URL the media element names
        byte[] jpeg = {(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xe0, 1, 2, 3, 4};
        // The bytes go to a real file so the URL has content to copy; the last assertion compares
        // the cached copy with this array byte for byte.
        File source = File.createTempFile("hydrant", ".jpg");
        Files.write(source.toPath(), jpeg);
        PopupMediaFragment fragment = showImage(app, source.toURI().toURL().toString());
        FragmentActivity activity = fragment.requireActivity();

        // performIdentifierAction returns true only when the menu holds the share item and its
        // action was handled.
        AbstractMediaPopupBinding binding = DataBindingUtil.getBinding(fragment.requireView());
        assertTrue(binding.mToolbar.getMenu().performIdentifierAction(R.id.share_menu_item, 0));
        Intent chooser = null;
        // At most 200 passes of 10 ms, about two seconds: each pass runs what is queued on the
        // main looper, gives other threads time, then asks the shadow activity for the next
        // started intent, stopping at the first one.
        for (int i = 0; i < 200 && chooser == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            chooser = shadowOf(activity).getNextStartedActivity();
        }

        // the chooser offers a send of the cached copy, by the file provider's content URI
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT; the checks below are on that
        // inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        assertEquals(app.getString(R.string.file_provider), shared.getAuthority());
        // The read grant is tested as one bit because other flags may be set alongside it.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The copy is expected at images/image.jpg in the cache directory, not under the source
        // file's name.
        assertArrayEquals(jpeg, Files.readAllBytes(new File(new File(app.getCacheDir(), "images"), "image.jpg").toPath()));
    }

    /** The popup media screen showing a popup's image from the URL, on an activity in the app's theme. */
    static PopupMediaFragment showImage(Application app, String url) {
        Graphic graphic = new Graphic();
        // The expression manager takes the graphic, a popup manager over a popup of that same
        // graphic, and a scope whose EmptyCoroutineContext sets no dispatcher or job.
        PopupExpressionManager expressions = new PopupExpressionManager(graphic, new PopupManager(app, new Popup(graphic)),
                CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE));
        PopupMedia media = new PopupMedia();
        media.setType(PopupMedia.Type.IMAGE);
        media.setTitle("Hydrant");
        MediaPopupElement element = new MediaPopupElement(Collections.singletonList(media));
        ImagePopupElementItem image = new ImagePopupElementItem(element, media, expressions, null);
        image.getImageUrl().setValue(url);
        List<MediaPopupItem> items = new ArrayList<>();
        items.add(image);

        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        FragmentActivity activity = controller.get();
        // The theme is set before setup so the activity, and the fragment's views later, resolve
        // the app's theme attributes.
        activity.setTheme(R.style.Theme_FieldMaps);
        controller.setup();
        // The media args are put into the activity's MediaViewModel before the fragment is
        // committed.
        new ViewModelProvider(activity).get(MediaViewModel.class).setMediaArgs(new PopupMediaArgs(items, 0));
        PopupMediaFragment fragment = new PopupMediaFragment();
        // commitNow adds the fragment at once, with a tag and no container; the idle after it
        // drains what creation posted before the fragment is handed back.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "media").commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }
}
