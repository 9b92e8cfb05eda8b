/*
 * Inflates each listed popup layout through DataBindingUtil under Robolectric and checks that
 * every one yields a binding object. A layout that gives back no binding, or whose inflation
 * throws, makes the test fail. The static failed helper walks the whole list first and names each
 * failing layout, so a single assertion reports all of them together.
 */
package com.esri.popupui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The popup module's mapper, reached through the app's: every popup layout inflates into its binding. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBinderMapperImplTest {

    @Test
    public void everyPopupLayoutInflatesIntoItsBinding() {
        // The Robolectric application is the inflater's context, and its theme must be set before
        // inflating so that theme attributes referenced by the layouts can resolve.
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(R.style.Theme_FieldMaps);
        // Each entry is a layout resource id, and only layouts listed here are checked; a popup
        // layout left off this list is never inflated by the test.
        int[] layouts = {
                R.layout.attachment_gallery_item, R.layout.attachments_popup_element_item,
                R.layout.bar_chart_popup_element_item, R.layout.bar_chart_popup_element_item_preview,
                R.layout.chart_legend_item, R.layout.column_chart_popup_element_item,
                R.layout.column_chart_popup_element_item_preview, R.layout.fields_popup_element_item,
                R.layout.image_popup_element_item, R.layout.image_popup_element_item_preview,
                R.layout.line_chart_popup_element_item, R.layout.line_chart_popup_element_item_preview,
                R.layout.loading_popup_elements_item, R.layout.media_image_fragment,
                R.layout.media_popup_element_item, R.layout.media_popup_element_multiple_items,
                R.layout.no_chart_fragment, R.layout.pie_chart_popup_element_item,
                R.layout.pie_chart_popup_element_item_preview, R.layout.popup_attachment_list_fragment,
                R.layout.popup_attachment_list_item, R.layout.popup_container_fragment,
                R.layout.popup_detail_separator, R.layout.popup_details_action_item,
                R.layout.popup_details_attribute_item, R.layout.popup_details_description_item,
                R.layout.popup_details_errors_item, R.layout.popup_details_fragment,
                R.layout.popup_details_header, R.layout.popup_details_related_record,
                R.layout.popup_details_utility_network_action_item, R.layout.popup_media_container_fragment,
                R.layout.popup_media_fragment, R.layout.related_elements,
                R.layout.related_feature_element_item, R.layout.related_geoelement_item,
                R.layout.text_popup_element_item, R.layout.utility_network_feature_item,
                R.layout.utility_network_function_item, R.layout.utility_network_results_fragment,
                R.layout.utility_network_results_list_header};
        // The result is compared with an empty list instead of asserting per layout, so one
        // failure message prints every broken layout at once, e.g. [popup_details_header: no
        // binding].
        assertEquals(new ArrayList<String>(), failed(app, layouts));
    }

    /** The layouts that don't inflate into a binding, each with what went wrong. */
    public static List<String> failed(Application app, int[] layouts) {
        List<String> failed = new ArrayList<>();
        for (int layout : layouts) {
            try {
                // With no parent and attachToParent false, the view is inflated on its own, and
                // the only thing that matters is whether a binding comes back.
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(app), layout, null, false);
                // A null result means no binding was produced for that layout id.
                if (binding == null) {
                    failed.add(app.getResources().getResourceEntryName(layout) + ": no binding");
                }
            } catch (RuntimeException e) {
                // Catching RuntimeException keeps the loop going, so one throwing layout cannot
                // hide later ones; the exception's toString adds its class and message after the
                // layout's entry name.
                failed.add(app.getResources().getResourceEntryName(layout) + ": " + e);
            }
        }
        return failed;
    }
}
