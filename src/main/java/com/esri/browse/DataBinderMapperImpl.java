/*
 * Tells data binding which binding class to build for each of this module's layouts, and how to go
 * back from a view tag to a layout. getDataBinder turns a layout resource id into a local index
 * through layoutIdMap, checks the root view's tag against that layout's expected "layout/<name>_0"
 * string, and builds the matching binding. getLayoutId does the reverse lookup through
 * layoutIdsByTag, and convertBrIdToString names binding variable ids. collectDependencies adds the
 * base adapters mapper. All three tables are filled once, in the static block, when the class
 * loads.
 */
package com.esri.browse;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import app.databinding.LevelOfDetailBinding;
import databinding.DownloadMapAreaBinding;
import app.databinding.MapAreaPickerFragmentBindingImpl;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.BrowseBinding;
import app.databinding.DescriptionBinding;
import app.databinding.ItemBinding;
import app.databinding.LocationAlertItemBindingImpl;
import app.databinding.LocationCardBinding;
import app.databinding.MapDetailsBinding;
import app.databinding.StatusTextBinding;
import app.databinding.TrackingCardBinding;

import com.esri.fieldmaps.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the browse module's layouts (browse list items and headers, level-of-detail items) to their
 * bindings; the root view's tag must name the layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local indexes run from 1 to 11 and only pick a case in getDataBinder; they are not resource
     * ids. Starting at 1 leaves 0 free to mean "not one of ours".
     */
    private static final int LAYOUT_BROWSEHEADER = 1;

    private static final int LAYOUT_BROWSEITEM = 2;

    private static final int LAYOUT_LEVELOFDETAILDESCRIPTION = 3;

    private static final int LAYOUT_LEVELOFDETAILITEM = 4;

    private static final int LAYOUT_OFFLINEBROWSEITEM = 5;

    private static final int LAYOUT_TRACKSBROWSEITEM = 6;

    private static final int LAYOUT_MAPDETAILSFRAGMENT = 7;

    private static final int LAYOUT_FRAGMENTBROWSE = 8;

    private static final int LAYOUT_MAPAREAPICKERFRAGMENT = 9;

    private static final int LAYOUT_LEVELOFDETAILFRAGMENT = 10;

    private static final int LAYOUT_DOWNLOADMAPAREA = 11;

    // A missing key reads as 0: not one of this module's layouts.
    public static final SparseIntArray layoutIdMap = new SparseIntArray(8);

    /**
     * Maps a tag string to its layout resource id for getLayoutId; each key is the same string
     * that getDataBinder expects on that layout's root view.
     */
    private static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(8);

    /**
     * Maps a binding variable id to its name for convertBrIdToString; only ids 0 and 2 are filled.
     */
    private static final SparseArray<String> brNames = new SparseArray<String>(2);

    static {
        // Each layout needs both entries: its resource id to a local index here, and its tag to
        // the resource id below. Adding one without the other breaks one direction of the lookup.
        layoutIdMap.put(R.layout.browse_header, LAYOUT_BROWSEHEADER);
        layoutIdMap.put(R.layout.browse_item, LAYOUT_BROWSEITEM);
        layoutIdMap.put(R.layout.level_of_detail_description, LAYOUT_LEVELOFDETAILDESCRIPTION);
        layoutIdMap.put(R.layout.level_of_detail_item, LAYOUT_LEVELOFDETAILITEM);
        layoutIdMap.put(R.layout.offline_browse_item, LAYOUT_OFFLINEBROWSEITEM);
        layoutIdMap.put(R.layout.tracks_browse_item, LAYOUT_TRACKSBROWSEITEM);
        layoutIdMap.put(R.layout.map_details_fragment, LAYOUT_MAPDETAILSFRAGMENT);
        layoutIdMap.put(R.layout.fragment_browse, LAYOUT_FRAGMENTBROWSE);
        layoutIdMap.put(R.layout.map_area_picker_fragment, LAYOUT_MAPAREAPICKERFRAGMENT);
        layoutIdMap.put(R.layout.level_of_detail_fragment, LAYOUT_LEVELOFDETAILFRAGMENT);
        layoutIdMap.put(R.layout.download_map_area, LAYOUT_DOWNLOADMAPAREA);
        layoutIdsByTag.put("layout/browse_header_0", R.layout.browse_header);
        layoutIdsByTag.put("layout/browse_item_0", R.layout.browse_item);
        layoutIdsByTag.put("layout/level_of_detail_description_0", R.layout.level_of_detail_description);
        layoutIdsByTag.put("layout/level_of_detail_item_0", R.layout.level_of_detail_item);
        layoutIdsByTag.put("layout/offline_browse_item_0", R.layout.offline_browse_item);
        layoutIdsByTag.put("layout/tracks_browse_item_0", R.layout.tracks_browse_item);
        layoutIdsByTag.put("layout/map_details_fragment_0", R.layout.map_details_fragment);
        layoutIdsByTag.put("layout/fragment_browse_0", R.layout.fragment_browse);
        layoutIdsByTag.put("layout/map_area_picker_fragment_0", R.layout.map_area_picker_fragment);
        layoutIdsByTag.put("layout/level_of_detail_fragment_0", R.layout.level_of_detail_fragment);
        layoutIdsByTag.put("layout/download_map_area_0", R.layout.download_map_area);
        // SparseArray.get returns null for any id not put here, so convertBrIdToString gives null
        // for id 1 and above 2.
        brNames.put(0, "_all");
        brNames.put(2, "item");
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.browse_header reads 1 and picks the first case, while a layout
        // from another module reads 0 and returns null so another mapper can handle it.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        // An untagged root view throws instead of returning null, because a view inflated for one
        // of these layouts is expected to carry its tag.
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (localizedLayoutId) {
            // The tag must equal the expected string exactly. A view whose tag names another
            // layout or variant throws IllegalArgumentException with the tag it received, rather
            // than being bound to the wrong class.
            case LAYOUT_BROWSEHEADER:
                if ("layout/browse_header_0".equals(tag)) {
                    return new StatusTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for browse_header is invalid. Received: " + tag);
            case LAYOUT_BROWSEITEM:
                if ("layout/browse_item_0".equals(tag)) {
                    return new LocationAlertItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for browse_item is invalid. Received: " + tag);
            case LAYOUT_LEVELOFDETAILDESCRIPTION:
                if ("layout/level_of_detail_description_0".equals(tag)) {
                    return new DescriptionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for level_of_detail_description is invalid. Received: " + tag);
            case LAYOUT_LEVELOFDETAILITEM:
                if ("layout/level_of_detail_item_0".equals(tag)) {
                    return new ItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for level_of_detail_item is invalid. Received: " + tag);
            case LAYOUT_OFFLINEBROWSEITEM:
                if ("layout/offline_browse_item_0".equals(tag)) {
                    return new LocationCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for offline_browse_item is invalid. Received: " + tag);
            case LAYOUT_TRACKSBROWSEITEM:
                if ("layout/tracks_browse_item_0".equals(tag)) {
                    return new TrackingCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for tracks_browse_item is invalid. Received: " + tag);
            case LAYOUT_MAPDETAILSFRAGMENT:
                if ("layout/map_details_fragment_0".equals(tag)) {
                    return new MapDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for map_details_fragment is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTBROWSE:
                if ("layout/fragment_browse_0".equals(tag)) {
                    return new BrowseBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_browse is invalid. Received: " + tag);
            case LAYOUT_MAPAREAPICKERFRAGMENT:
                if ("layout/map_area_picker_fragment_0".equals(tag)) {
                    return new MapAreaPickerFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for map_area_picker_fragment is invalid. Received: " + tag);
            case LAYOUT_LEVELOFDETAILFRAGMENT:
                if ("layout/level_of_detail_fragment_0".equals(tag)) {
                    return new LevelOfDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for level_of_detail_fragment is invalid. Received: " + tag);
            case LAYOUT_DOWNLOADMAPAREA:
                if ("layout/download_map_area_0".equals(tag)) {
                    return new DownloadMapAreaBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for download_map_area is invalid. Received: " + tag);
            // Reached only by an index that has no case here; each index put in layoutIdMap has a
            // case.
            default:
                return null;
        }
    }

    /**
     * This overload builds nothing. Once the checks pass, every input still returns null; the only
     * other outcome is the exception for an untagged first view.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // None of these layouts has several roots.
        if (views.length == 0 || layoutIdMap.get(layoutId) <= 0) {
            return null;
        }
        // Only views[0] is checked; the other roots are never looked at.
        if (views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag returns 0, the same "not found" result as an unknown tag, instead of failing
        // in the map lookup.
        if (tag == null) {
            return 0;
        }
        Integer layoutId = layoutIdsByTag.get(tag);
        // HashMap.get returns null for an unknown tag, so the null check keeps the unboxing from
        // throwing and reports 0 instead.
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public final String convertBrIdToString(int brId) {
        // Returns null for every id other than 0 and 2.
        return brNames.get(brId);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Adds the data binding library's base adapters mapper, so its layouts and variable ids
        // are resolved as well; a new list and mapper are made on each call.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
