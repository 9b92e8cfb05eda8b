/*
 * Maps this module's layout resource IDs and layout root tags to generated ViewDataBinding
 * classes. The static block fills INTERNAL_LAYOUT_ID_LOOKUP, which maps R.layout IDs to private
 * indices 1 to 17. getDataBinder uses that table to decide whether a layout belongs here, checks
 * the root view's tag and constructs the paired binding. getLayoutId is the reverse lookup from
 * tag to R.layout ID, and collectDependencies names the mappers of other modules that answer for
 * layouts this one does not know.
 */
package com.esri.mapping;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.map.AuthenticationChallengeDispatcher;

import app.ui.binding.ActivityFilterBindingImpl;
import app.ui.binding.FilterOptionsBinding;
import app.ui.binding.FragmentSearchBindingImpl;
import app.ui.binding.ItemBookmarkBinding;
import app.ui.binding.ItemDetailBinding;
import app.ui.binding.ItemSearchResultBinding;
import app.ui.binding.ItemStatusBinding;
import app.ui.binding.LayerErrorsBinding;
import app.ui.binding.LayerHeaderBinding;
import app.ui.binding.LayerItemBinding;
import app.ui.binding.LayersItemDetailDynamicBindingImpl;
import app.ui.binding.LayersSheetBinding;
import app.ui.binding.PanelBookmarksBindingImpl;
import app.ui.binding.StatusTextBinding;
import app.ui.binding.SubtitleBinding;
import app.ui.binding.TitleSwitchBinding;
import app.ui.binding.TrackItemBinding;

import com.esri.fieldmaps.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides the data binding library's DataBinderMapper; the library asks this mapper, and the
 * mappers it depends on, for bindings and layout IDs.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to mean
   * that a layout is not from this module.
   */
  private static final int LAYOUT_BOOKMARKITEM = 1;

  private static final int LAYOUT_BOOKMARKSFRAGMENT = 2;

  private static final int LAYOUT_LAYERFILTEREDITORFIELDITEM = 3;

  private static final int LAYOUT_LAYERFILTEREDITORFRAGMENT = 4;

  private static final int LAYOUT_LAYERFILTEREDITORHEADERITEM = 5;

  private static final int LAYOUT_LAYERFILTERVALUEPICKERFRAGMENT = 6;

  private static final int LAYOUT_LAYERFILTERVALUEPICKERHEADER = 7;

  private static final int LAYOUT_LAYERFILTERVALUEPICKERITEM = 8;

  private static final int LAYOUT_LAYERSDIALOGFRAGMENT = 9;

  private static final int LAYOUT_LAYERSFRAGMENT = 10;

  private static final int LAYOUT_LAYERSITEMDETAILDYNAMIC = 11;

  private static final int LAYOUT_LAYERSITEMDETAILSTATIC = 12;

  private static final int LAYOUT_LAYERSITEMHEADER = 13;

  private static final int LAYOUT_SMARTRENDERINGITEM = 14;

  private static final int LAYOUT_TRACKSDISPLAYOPTIONSFRAGMENT = 15;

  private static final int LAYOUT_TRACKSTODISPLAYHEADERITEM = 16;

  private static final int LAYOUT_TRACKSTODISPLAYITEM = 17;

  /**
   * The initial capacity of 17 matches the seventeen entries put in the static block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Keys are R.layout IDs and values are the private indices; every layout listed here also
    // needs a case in getDataBinder and in getLayoutId, or it cannot be bound or found by tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookmark_item, LAYOUT_BOOKMARKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookmarks_fragment, LAYOUT_BOOKMARKSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layer_filter_editor_field_item, LAYOUT_LAYERFILTEREDITORFIELDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layer_filter_editor_fragment, LAYOUT_LAYERFILTEREDITORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layer_filter_editor_header_item, LAYOUT_LAYERFILTEREDITORHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layer_filter_value_picker_fragment, LAYOUT_LAYERFILTERVALUEPICKERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layer_filter_value_picker_header, LAYOUT_LAYERFILTERVALUEPICKERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layer_filter_value_picker_item, LAYOUT_LAYERFILTERVALUEPICKERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layers_dialog_fragment, LAYOUT_LAYERSDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layers_fragment, LAYOUT_LAYERSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layers_item_detail_dynamic, LAYOUT_LAYERSITEMDETAILDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layers_item_detail_static, LAYOUT_LAYERSITEMDETAILSTATIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layers_item_header, LAYOUT_LAYERSITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_rendering_item, LAYOUT_SMARTRENDERINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_display_options_fragment, LAYOUT_TRACKSDISPLAYOPTIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_to_display_header_item, LAYOUT_TRACKSTODISPLAYHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tracks_to_display_item, LAYOUT_TRACKSTODISPLAYITEM);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Returns four mappers, the data binding base adapters and three other modules, so that
    // layouts and tags unknown here can be resolved by them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.esri.agsutilities.DataBinderMapperImpl());
    result.add(new com.esri.offline.DataBinderMapperImpl());
    result.add(new com.esri.utilities.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a layout inflated with a single root view; each binding constructor
   * receives the component and that root.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout missing from the lookup yields 0 and falls through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag read here is the one the data binding build gives a layout's root view, in the
      // form layout/<name>_0.
      final Object tag = view.getTag();
      if(tag == null) {
        // An untagged root cannot be matched to any case below, so it fails before the switch.
        throw new RuntimeException("view must have a tag");
      }
      // Each case pairs one layout with one binding class and accepts only the exact tag string;
      // for example a bookmark_item root tagged layout/bookmark_item_0 yields an
      // ItemBookmarkBinding, while any other tag on that layout throws.
      switch(localizedLayoutId) {
        case  LAYOUT_BOOKMARKITEM: {
          if("layout/bookmark_item_0".equals(tag)) {
            return new ItemBookmarkBinding(component, view);
          }
          // The fixed text and the rejected tag are passed together to build the exception
          // message, so the failure shows which tag actually arrived.
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for bookmark_item is invalid. Received: ", tag));
        }
        case  LAYOUT_BOOKMARKSFRAGMENT: {
          if("layout/bookmarks_fragment_0".equals(tag)) {
            return new PanelBookmarksBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for bookmarks_fragment is invalid. Received: ", tag));
        }
        // The binding class of a case is fixed by this switch alone, not derived from the layout's
        // name: layer_filter_editor_field_item builds an ItemSearchResultBinding.
        case  LAYOUT_LAYERFILTEREDITORFIELDITEM: {
          if("layout/layer_filter_editor_field_item_0".equals(tag)) {
            return new ItemSearchResultBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for layer_filter_editor_field_item is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYERFILTEREDITORFRAGMENT: {
          if("layout/layer_filter_editor_fragment_0".equals(tag)) {
            return new ActivityFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for layer_filter_editor_fragment is invalid. Received: ", tag));
        }
        // layer_filter_editor_header_item builds an ItemDetailBinding; a root carrying some other
        // layout's tag throws here instead of building a binding.
        case  LAYOUT_LAYERFILTEREDITORHEADERITEM: {
          if("layout/layer_filter_editor_header_item_0".equals(tag)) {
            return new ItemDetailBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for layer_filter_editor_header_item is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYERFILTERVALUEPICKERFRAGMENT: {
          if("layout/layer_filter_value_picker_fragment_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for layer_filter_value_picker_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYERFILTERVALUEPICKERHEADER: {
          if("layout/layer_filter_value_picker_header_0".equals(tag)) {
            return new StatusTextBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for layer_filter_value_picker_header is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYERFILTERVALUEPICKERITEM: {
          if("layout/layer_filter_value_picker_item_0".equals(tag)) {
            return new LayerItemBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for layer_filter_value_picker_item is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYERSDIALOGFRAGMENT: {
          if("layout/layers_dialog_fragment_0".equals(tag)) {
            return new LayerErrorsBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for layers_dialog_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYERSFRAGMENT: {
          if("layout/layers_fragment_0".equals(tag)) {
            return new LayersSheetBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for layers_fragment is invalid. Received: ", tag));
        }
        // The dynamic and static layers item detail layouts have separate cases, each with its own
        // tag and binding class, so changing one does not affect the other.
        case  LAYOUT_LAYERSITEMDETAILDYNAMIC: {
          if("layout/layers_item_detail_dynamic_0".equals(tag)) {
            return new LayersItemDetailDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for layers_item_detail_dynamic is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYERSITEMDETAILSTATIC: {
          if("layout/layers_item_detail_static_0".equals(tag)) {
            return new LayerHeaderBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for layers_item_detail_static is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYERSITEMHEADER: {
          if("layout/layers_item_header_0".equals(tag)) {
            return new ItemStatusBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for layers_item_header is invalid. Received: ", tag));
        }
        case  LAYOUT_SMARTRENDERINGITEM: {
          if("layout/smart_rendering_item_0".equals(tag)) {
            return new TitleSwitchBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for smart_rendering_item is invalid. Received: ", tag));
        }
        case  LAYOUT_TRACKSDISPLAYOPTIONSFRAGMENT: {
          if("layout/tracks_display_options_fragment_0".equals(tag)) {
            return new FilterOptionsBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for tracks_display_options_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_TRACKSTODISPLAYHEADERITEM: {
          if("layout/tracks_to_display_header_item_0".equals(tag)) {
            return new SubtitleBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for tracks_to_display_header_item is invalid. Received: ", tag));
        }
        // tracks_to_display_item holds the highest index, 17; a new layout would take index 18 and
        // need a matching case here, an entry in the static block and a tag in getLayoutId.
        case  LAYOUT_TRACKSTODISPLAYITEM: {
          if("layout/tracks_to_display_item_0".equals(tag)) {
            return new TrackItemBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for tracks_to_display_item is invalid. Received: ", tag));
        }
      }
    }
    // Null tells the caller that this module has no binding for the layout, leaving the mappers
    // from collectDependencies to try it.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty views array has no root whose tag could be checked, so the method returns null at
    // once.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked, and a missing tag throws just as in the
      // single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Even for a known, tagged layout no binding is built here, so the result is null for every
    // input.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // Each layout of this module is tagged "layout/<name>_0"; any other tag is not one of them.
    if(tag == null) {
      return 0;
    }
    // Matching is exact and case-sensitive; these strings are the same tags that getDataBinder
    // compares, so the two methods must be changed together.
    switch(tag) {
      case "layout/bookmark_item_0":
        return R.layout.bookmark_item;
      case "layout/bookmarks_fragment_0":
        return R.layout.bookmarks_fragment;
      case "layout/layer_filter_editor_field_item_0":
        return R.layout.layer_filter_editor_field_item;
      case "layout/layer_filter_editor_fragment_0":
        return R.layout.layer_filter_editor_fragment;
      case "layout/layer_filter_editor_header_item_0":
        return R.layout.layer_filter_editor_header_item;
      case "layout/layer_filter_value_picker_fragment_0":
        return R.layout.layer_filter_value_picker_fragment;
      case "layout/layer_filter_value_picker_header_0":
        return R.layout.layer_filter_value_picker_header;
      case "layout/layer_filter_value_picker_item_0":
        return R.layout.layer_filter_value_picker_item;
      case "layout/layers_dialog_fragment_0":
        return R.layout.layers_dialog_fragment;
      case "layout/layers_fragment_0":
        return R.layout.layers_fragment;
      case "layout/layers_item_detail_dynamic_0":
        return R.layout.layers_item_detail_dynamic;
      case "layout/layers_item_detail_static_0":
        return R.layout.layers_item_detail_static;
      case "layout/layers_item_header_0":
        return R.layout.layers_item_header;
      case "layout/smart_rendering_item_0":
        return R.layout.smart_rendering_item;
      case "layout/tracks_display_options_fragment_0":
        return R.layout.tracks_display_options_fragment;
      case "layout/tracks_to_display_header_item_0":
        return R.layout.tracks_to_display_header_item;
      case "layout/tracks_to_display_item_0":
        return R.layout.tracks_to_display_item;
      default:
        // Returning 0 works as not found because Android never assigns 0 as a resource ID.
        return 0;
    }
  }

  @Override
  public final String convertBrIdToString(int brId) {
    // This module's bindings name no variables of their own; the app's mapper answers for them.
    return null;
  }
}
