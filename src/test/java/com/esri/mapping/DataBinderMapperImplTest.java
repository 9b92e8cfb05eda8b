package com.esri.mapping;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.esri.fieldmaps.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The map tools module's mapper, reached through the app's: every layout of the bookmarks, layers, filters and tracks
 * screens inflates into its binding (layers_dialog_fragment hosts a navigation host and needs an activity).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBinderMapperImplTest {

    @Test
    public void everyMapToolLayoutInflatesIntoItsBinding() {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(R.style.Theme_FieldMaps);
        int[] layouts = {
                R.layout.bookmark_item, R.layout.bookmarks_fragment, R.layout.layer_filter_editor_field_item,
                R.layout.layer_filter_editor_fragment, R.layout.layer_filter_editor_header_item,
                R.layout.layer_filter_value_picker_fragment, R.layout.layer_filter_value_picker_header,
                R.layout.layer_filter_value_picker_item, R.layout.layers_fragment, R.layout.layers_item_detail_dynamic,
                R.layout.layers_item_detail_static, R.layout.layers_item_header, R.layout.smart_rendering_item,
                R.layout.tracks_display_options_fragment, R.layout.tracks_to_display_header_item,
                R.layout.tracks_to_display_item};
        assertEquals(new ArrayList<String>(), com.esri.popupui.DataBinderMapperImplTest.failed(app, layouts));
    }
}
