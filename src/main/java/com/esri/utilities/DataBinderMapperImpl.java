/*
 * Turns an inflated layout's root view into its generated data binding class. A layout resource id
 * is first mapped to a small key in layoutTypes, and that key picks a switch case. Within the
 * case, the root view's tag chooses among the layout's binding classes. getLayoutId goes the other
 * way, from tag to layout id. Layouts from other modules are handled by the base adapters mapper
 * returned from collectDependencies.
 */
package com.esri.utilities;

import app.binding.ActionListBinding;
import app.binding.BottomSheetFragmentBindingW601dpImpl;
import app.binding.BottomSheetContentBinding;
import app.binding.CameraFragmentBindingImpl;
import app.binding.CameraViewBinding;
import app.binding.IconTextBinding;
import app.binding.ImageItemBinding;
import app.binding.ImageTextBinding;
import app.binding.PhotoReviewBindingImpl;
import app.binding.SeekPlayerBinding;
import app.binding.QuickLookFragmentBindingImpl;
import app.binding.VideoPreviewBindingImpl;
import app.map.AuthenticationChallengeDispatcher;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are case numbers 1 to 11. SparseIntArray.get returns 0
   * for an id not put here, which getDataBinder reads as a layout this mapper doesn't own.
   */
  public static final SparseIntArray layoutTypes = new SparseIntArray(11);

  static {
    layoutTypes.put(R.layout.action_list_item, 1);
    layoutTypes.put(R.layout.action_sheet, 2);
    layoutTypes.put(R.layout.audio_player_fragment, 3);
    layoutTypes.put(R.layout.barcode_scanner, 4);
    layoutTypes.put(R.layout.bottom_sheet_fragment, 5);
    layoutTypes.put(R.layout.camera, 6);
    layoutTypes.put(R.layout.media_player_fragment, 7);
    layoutTypes.put(R.layout.photo_preview, 8);
    layoutTypes.put(R.layout.quick_look_fragment, 9);
    layoutTypes.put(R.layout.selectable_list_item, 10);
    layoutTypes.put(R.layout.selectable_list_title_item, 11);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Returns the single dependency mapper, for the base adapters module, which the framework asks
    // about layouts this mapper doesn't know.
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Called with one inflated root view and its layout id. It returns the matching binding, throws
   * on a missing or mismatched tag, or returns null for a foreign layout.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.camera maps to 6, while a layout from another module maps to 0 and
    // falls through to return null.
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the layout folder and the layout, which tells configuration variants of one
      // layout apart; an untagged root view can't be matched and fails at once.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Each case accepts only its exact tag string; a tag from another layout fails with the
          // received tag in the message.
          if("layout/action_list_item_0".equals(tag)) {
            return new ImageItemBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for action_list_item is invalid. Received: ", tag));
        }
        case  2: {
          if("layout/action_sheet_0".equals(tag)) {
            return new ActionListBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for action_sheet is invalid. Received: ", tag));
        }
        case  3: {
          if("layout/audio_player_fragment_0".equals(tag)) {
            return new SeekPlayerBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for audio_player_fragment is invalid. Received: ", tag));
        }
        case  4: {
          if("layout/barcode_scanner_0".equals(tag)) {
            return new CameraViewBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for barcode_scanner is invalid. Received: ", tag));
        }
        // bottom_sheet_fragment is the only layout with two variants, the default folder and the
        // w601dp folder, each with its own binding class.
        case  5: {
          if("layout/bottom_sheet_fragment_0".equals(tag)) {
            return new BottomSheetContentBinding(component, view);
          }
          if("layout-w601dp/bottom_sheet_fragment_0".equals(tag)) {
            return new BottomSheetFragmentBindingW601dpImpl(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for bottom_sheet_fragment is invalid. Received: ", tag));
        }
        case  6: {
          if("layout/camera_0".equals(tag)) {
            return new CameraFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for camera is invalid. Received: ", tag));
        }
        case  7: {
          if("layout/media_player_fragment_0".equals(tag)) {
            return new VideoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for media_player_fragment is invalid. Received: ", tag));
        }
        case  8: {
          if("layout/photo_preview_0".equals(tag)) {
            return new PhotoReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for photo_preview is invalid. Received: ", tag));
        }
        case  9: {
          if("layout/quick_look_fragment_0".equals(tag)) {
            return new QuickLookFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for quick_look_fragment is invalid. Received: ", tag));
        }
        case  10: {
          if("layout/selectable_list_item_0".equals(tag)) {
            return new IconTextBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for selectable_list_item is invalid. Received: ", tag));
        }
        case  11: {
          if("layout/selectable_list_title_item_0".equals(tag)) {
            return new ImageTextBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for selectable_list_title_item is invalid. Received: ", tag));
        }
      }
    }
    // Reached only for layout ids missing from layoutTypes, since every known case either returns
    // or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array has no root view to read a tag from, so it returns null before any lookup.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutTypes.get(layoutId);
    // For a known layout the first view must still carry a tag, but every path then returns null,
    // so no binding is built from several root views.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // Each layout of this module is tagged "layout/<name>_0"; any other tag is not one of them.
    if(tag == null) {
      return 0;
    }
    // Both bottom_sheet_fragment tags return the same layout id, because folder variants of a
    // layout share one resource id.
    switch(tag) {
      case "layout/action_list_item_0":
        return R.layout.action_list_item;
      case "layout/action_sheet_0":
        return R.layout.action_sheet;
      case "layout/audio_player_fragment_0":
        return R.layout.audio_player_fragment;
      case "layout/barcode_scanner_0":
        return R.layout.barcode_scanner;
      case "layout/bottom_sheet_fragment_0":
        return R.layout.bottom_sheet_fragment;
      case "layout-w601dp/bottom_sheet_fragment_0":
        return R.layout.bottom_sheet_fragment;
      case "layout/camera_0":
        return R.layout.camera;
      case "layout/media_player_fragment_0":
        return R.layout.media_player_fragment;
      case "layout/photo_preview_0":
        return R.layout.photo_preview;
      case "layout/quick_look_fragment_0":
        return R.layout.quick_look_fragment;
      case "layout/selectable_list_item_0":
        return R.layout.selectable_list_item;
      case "layout/selectable_list_title_item_0":
        return R.layout.selectable_list_title_item;
      // Unknown tags give 0, the same value returned for null.
      default:
        return 0;
    }
  }

  @Override
  public final String convertBrIdToString(int brId) {
    // This module's bindings name no variables of their own; the app's mapper answers for them.
    return null;
  }
}
