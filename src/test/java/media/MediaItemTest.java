/*
 * Binds a MediaImageViewModel holding an image media with an empty value to the
 * media_image_fragment layout. It checks that the action row, separator and body are hidden, and
 * that clicking the action row raises no open event.
 */
package media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import app.binding2.MediaListItemBinding;
import app.popup2.MediaImageViewModel;

import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupMedia;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupMediaValue;
import com.esri.arcgisruntime.mapping.popup.PopupMedia;
import com.esri.arcgisruntime.mapping.popup.PopupMediaValue;
import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A popup media's card (media_image_fragment): its action row opens the media's link, when it has one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowCorePopupMedia.class, ShadowCorePopupMediaValue.class})
public class MediaItemTest {
    private final Application app = RuntimeEnvironment.getApplication();
    // An owner that is already resumed, so LiveData-driven binding expressions are observed and
    // applied.
    private final LifecycleOwner owner = MapScreenSetup.resumedOwner();

    @Test
    public void aMediaWithoutALinkShowsNoActionsAndAClickOpensNothing() {
        PopupMedia media = new PopupMedia();
        media.setType(PopupMedia.Type.IMAGE);
        // The value is created empty, so the media has no link for the action row to open.
        media.setValue(new PopupMediaValue());
        MediaImageViewModel model = new MediaImageViewModel();
        model.getMediaLiveData().setValue(media);

        app.setTheme(R.style.Theme_FieldMaps);
        View root = LayoutInflater.from(app).inflate(R.layout.media_image_fragment, null, false);
        // The binding is constructed directly on the inflated root, with a null data binding
        // component.
        MediaListItemBinding binding = new MediaListItemBinding(null, root);
        binding.setVariable(4, model);
        binding.setLifecycleOwner(owner);
        binding.executePendingBindings();

        assertEquals(View.GONE, binding.actionLayout.getVisibility());
        assertEquals(View.GONE, binding.separatorView.getVisibility());
        // No image source without an expression manager: the body stays hidden.
        assertEquals(View.GONE, binding.bodyLayout.getVisibility());
        // The click goes to the hidden row; the open event must stay unset, so nothing is opened.
        binding.actionLayout.performClick();
        assertNull(model.openMediaEvent.getValue());
    }
}
