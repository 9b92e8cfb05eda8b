/*
 * Drives PopupMediaFragment under Robolectric with popup media items that the test builds and
 * loads itself. The items and a start index go into the activity's MediaViewModel, the fragment is
 * committed, the main looper is drained, and the fragment's data-binding view is then inspected.
 * One test checks the pager position and toolbar title for a two-chart element. The other checks
 * that the open-link menu action leaves the fragment added when no activity can handle the link.
 * The listed Core shadows are what let these runtime popup objects be built in the JVM.
 */
package com.esri.popupui.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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
import com.esri.arcgisruntime.mapping.popup.PopupMediaValue;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.fieldmaps.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import popup.elements.ColumnChartPopupElementItem;
import popup.elements.ImagePopupElementItem;
import popup.elements.MediaPopupItem;
import popup.elements.PopupMediaArgs;
import popupdetails.MediaViewModel;

/**
 * The popup media screen: opened on a tapped chart of a popup's media element, it pages through the element's
 * charts starting at the tapped one, titled with the page, the count and the element's title (a web map popup's chart
 * opening it: HydrantPopupTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowCorePopupMedia.class, ShadowCoreVector.class,
        ShadowCoreElement.class, ShadowCoreMediaPopupElement.class, ShadowCorePopupElement.class,
        ShadowCoreGraphic.class, ShadowCorePopup.class, ShadowCorePopupDefinition.class,
        ShadowCorePopupMediaValue.class, ShadowCoreDictionary.class})
public class PopupMediaFragmentTest {
    // Serves as the context for the popup managers and for resolving the expected title string.
    private final Application app = RuntimeEnvironment.getApplication();

    /** The column charts of one media element, loaded as the popup loads them. */
    private List<MediaPopupItem> charts(String elementTitle, String... titles) throws InterruptedException {
        // The graphic's two numeric attributes are the values each column chart reads through its
        // field names spring and summer.
        Graphic graphic = new Graphic();
        graphic.getAttributes().put("spring", 12.0);
        graphic.getAttributes().put("summer", 20.0);
        PopupExpressionManager expressions = new PopupExpressionManager(graphic, new PopupManager(app, new Popup(graphic)),
                CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE));
        List<PopupMedia> medias = new ArrayList<>();
        for (String title : titles) {
            PopupMedia media = new PopupMedia();
            media.setType(PopupMedia.Type.COLUMN_CHART);
            media.setTitle(title);
            PopupMediaValue value = new PopupMediaValue();
            value.getFieldNames().addAll(Arrays.asList("spring", "summer"));
            media.setValue(value);
            medias.add(media);
        }
        // All charts belong to this one element, so every item carries the same element title,
        // which ends up in the toolbar title.
        MediaPopupElement element = new MediaPopupElement(medias);
        element.setTitle(elementTitle);
        List<MediaPopupItem> items = new ArrayList<>();
        for (PopupMedia media : medias) {
            ColumnChartPopupElementItem item = new ColumnChartPopupElementItem(element, media, expressions, null);
            // load is a suspend function, and runBlocking waits for it to finish, so each item is
            // fully loaded before the list reaches the fragment.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> item.load(continuation));
            items.add(item);
        }
        return items;
    }

    @Test
    public void opensAtTheTappedChartTitledWithItsPage() throws InterruptedException {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        FragmentActivity activity = controller.get();
        // The theme is set before setup so that views inflated with this activity's context get
        // the app's theme attributes.
        activity.setTheme(R.style.Theme_FieldMaps);
        controller.setup();
        // With the activity as owner, this is the activity-scoped MediaViewModel, and the args are
        // set before the fragment is added. Start index 1 selects the second chart, Staff.
        new ViewModelProvider(activity).get(MediaViewModel.class)
                .setMediaArgs(new PopupMediaArgs(charts("Visitor counts", "Visitors", "Staff"), 1));

        PopupMediaFragment fragment = new PopupMediaFragment();
        // commitNow runs the add synchronously; the fragment's view is still created even though
        // no container id is given.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "media").commitNow();
        // Runs anything queued on the main looper during the add before the view is read.
        shadowOf(Looper.getMainLooper()).idle();

        AbstractMediaPopupBinding binding = DataBindingUtil.getBinding(fragment.requireView());
        // Worked case: index 1 of 2 charts gives page "2" and count "2" in the title string,
        // followed by the element title Visitor counts.
        assertEquals(1, binding.mPager.getCurrentItem());
        assertEquals(app.getString(R.string.popup_media_current_page_and_count, "2", "2", "Visitor counts"),
                String.valueOf(binding.mToolbar.getTitle()));
    }

    @Test
    public void openLinkWithNoAppForItLeavesTheScreenOpen() throws InterruptedException {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        FragmentActivity activity = controller.get();
        activity.setTheme(R.style.Theme_FieldMaps);
        controller.setup();
        // an image whose link no app on the device opens
        Graphic graphic = new Graphic();
        PopupExpressionManager expressions = new PopupExpressionManager(graphic, new PopupManager(app, new Popup(graphic)),
                CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE));
        PopupMedia media = new PopupMedia();
        media.setType(PopupMedia.Type.IMAGE);
        media.setTitle("Hydrant photo");
        PopupMediaValue value = new PopupMediaValue();
        value.setSourceUrl("https://example.com/hydrant.jpg");
        value.setLinkUrl("www.example.com/hydrants");
        media.setValue(value);
        // A single-media element, so the pager has one page, at index 0, which is the index passed
        // below.
        ImagePopupElementItem image = new ImagePopupElementItem(new MediaPopupElement(Arrays.asList(media)), media, expressions, null);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> image.load(continuation));
        new ViewModelProvider(activity).get(MediaViewModel.class)
                .setMediaArgs(new PopupMediaArgs(new ArrayList<>(Arrays.asList(image)), 0));
        PopupMediaFragment fragment = new PopupMediaFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "media").commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // From here on, Robolectric makes startActivity throw ActivityNotFoundException whenever
        // no activity resolves the intent, as on a device with no app for the link.
        shadowOf(app).checkActivities(true);

        AbstractMediaPopupBinding binding = DataBindingUtil.getBinding(fragment.requireView());
        // performIdentifierAction returns true only if the item was found and its action ran, and
        // the launch failure must not escape the fragment.
        assertTrue(binding.mToolbar.getMenu().performIdentifierAction(R.id.open_link_menu_item, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment still being added after the failed launch is what shows the screen stayed
        // open.
        assertTrue(fragment.isAdded());
    }
}
