/*
 * Maps this module's layout resources to their Android data-binding classes. A static table turns
 * each R.layout id into a code from 1 to 41. getDataBinder looks up that code, checks the root
 * view's tag against the expected "layout/<name>_0" string, and builds the matching binding from
 * the component and view. getLayoutId runs the other way, from a tag string back to a layout id.
 * Layouts outside the table yield null or 0, and collectDependencies supplies four other mappers.
 * The table is filled once in the static block, and this class only reads it afterwards.
 */
package com.esri.popupui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.map.AuthenticationChallengeDispatcher;

import app.binding2.ActionImageBinding;
import app.databinding2.ActionItemBinding2;
import app.binding2.AttachmentsBinding;
import app.binding2.BarChartCardBinding;
import app.binding2.BarChartListBinding;
import app.binding2.ChartCardBinding;
import app.binding2.ChartListBinding;
import app.binding2.ChartSectionBinding;
import app.binding2.CardListBinding;
import app.binding2.ColorTextBinding;
import app.binding2.DownloadItemBinding;
import app.binding2.ExpandableCardBinding;
import app.binding2.FeatureActionsBinding;
import app.binding2.FeatureItemBinding;
import app.binding2.PopupDetailsUtilityNetworkActionItemBindingImpl;
import app.binding2.FeaturesPanelBinding;
import app.binding2.FragmentStatsBinding;
import app.binding2.HeaderBinding;
import app.binding2.HeaderItemBinding;
import app.binding2.HorizontalBarChartBinding;
import app.binding2.IconTextItemBinding;
import app.binding2.ItemChartCardBinding;
import app.binding2.ItemHeaderBinding;
import app.binding2.ItemMediaCardBinding;
import app.binding2.LayerItemBinding;
import app.binding2.ListCardBinding;
import app.binding2.MediaListItemBinding;
import app.binding2.MediaPopupBinding;
import app.binding2.NoItemsBinding;
import app.binding2.PagerCardBinding;
import app.binding2.PhotoDetailBinding;
import app.binding2.PlaceListItemBinding;
import app.binding2.PopupSheetBinding;
import app.binding2.RecyclerListBinding;
import app.binding2.SeparatorBinding;
import app.binding2.StatusTextBinding;
import app.binding2.TabPagerBinding;
import app.binding2.TextBinding;
import app.binding2.TitleSubtitleBinding;
import app.binding2.WebCardBinding;
import app.binding2.WebViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Each layout appears in four places: a constant, a table entry in the static block, a case in
 * getDataBinder and a case in getLayoutId. Adding or renaming a layout means changing all four
 * with matching names and tags, or the tag lookup and the binder lookup will disagree.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes run densely from 1 to 41 and never use zero, because SparseIntArray.get returns 0 for a
   * key it lacks. A layout given code 0 could not be told apart from an unknown one.
   */
  private static final int LAYOUT_ATTACHMENTGALLERYITEM = 1;

  private static final int LAYOUT_ATTACHMENTSPOPUPELEMENTITEM = 2;

  private static final int LAYOUT_BARCHARTPOPUPELEMENTITEM = 3;

  private static final int LAYOUT_BARCHARTPOPUPELEMENTITEMPREVIEW = 4;

  private static final int LAYOUT_CHARTLEGENDITEM = 5;

  private static final int LAYOUT_COLUMNCHARTPOPUPELEMENTITEM = 6;

  private static final int LAYOUT_COLUMNCHARTPOPUPELEMENTITEMPREVIEW = 7;

  private static final int LAYOUT_FIELDSPOPUPELEMENTITEM = 8;

  private static final int LAYOUT_IMAGEPOPUPELEMENTITEM = 9;

  private static final int LAYOUT_IMAGEPOPUPELEMENTITEMPREVIEW = 10;

  private static final int LAYOUT_LINECHARTPOPUPELEMENTITEM = 11;

  private static final int LAYOUT_LINECHARTPOPUPELEMENTITEMPREVIEW = 12;

  private static final int LAYOUT_LOADINGPOPUPELEMENTSITEM = 13;

  private static final int LAYOUT_MEDIAIMAGEFRAGMENT = 14;

  private static final int LAYOUT_MEDIAPOPUPELEMENTITEM = 15;

  private static final int LAYOUT_MEDIAPOPUPELEMENTMULTIPLEITEMS = 16;

  private static final int LAYOUT_NOCHARTFRAGMENT = 17;

  private static final int LAYOUT_PIECHARTPOPUPELEMENTITEM = 18;

  private static final int LAYOUT_PIECHARTPOPUPELEMENTITEMPREVIEW = 19;

  private static final int LAYOUT_POPUPATTACHMENTLISTFRAGMENT = 20;

  private static final int LAYOUT_POPUPATTACHMENTLISTITEM = 21;

  private static final int LAYOUT_POPUPCONTAINERFRAGMENT = 22;

  private static final int LAYOUT_POPUPDETAILSEPARATOR = 23;

  private static final int LAYOUT_POPUPDETAILSACTIONITEM = 24;

  private static final int LAYOUT_POPUPDETAILSATTRIBUTEITEM = 25;

  private static final int LAYOUT_POPUPDETAILSDESCRIPTIONITEM = 26;

  private static final int LAYOUT_POPUPDETAILSERRORSITEM = 27;

  private static final int LAYOUT_POPUPDETAILSFRAGMENT = 28;

  private static final int LAYOUT_POPUPDETAILSHEADER = 29;

  private static final int LAYOUT_POPUPDETAILSRELATEDRECORD = 30;

  private static final int LAYOUT_POPUPDETAILSUTILITYNETWORKACTIONITEM = 31;

  private static final int LAYOUT_POPUPMEDIACONTAINERFRAGMENT = 32;

  private static final int LAYOUT_POPUPMEDIAFRAGMENT = 33;

  private static final int LAYOUT_RELATEDELEMENTS = 34;

  private static final int LAYOUT_RELATEDFEATUREELEMENTITEM = 35;

  private static final int LAYOUT_RELATEDGEOELEMENTITEM = 36;

  private static final int LAYOUT_TEXTPOPUPELEMENTITEM = 37;

  private static final int LAYOUT_UTILITYNETWORKFEATUREITEM = 38;

  private static final int LAYOUT_UTILITYNETWORKFUNCTIONITEM = 39;

  private static final int LAYOUT_UTILITYNETWORKRESULTSFRAGMENT = 40;

  /**
   * The highest code, 41, equals the number of layouts and the initial capacity of the table
   * below.
   */
  private static final int LAYOUT_UTILITYNETWORKRESULTSLISTHEADER = 41;

  /**
   * Keys are R.layout resource ids and values are the codes above. The capacity of 41 matches the
   * 41 puts in the static block, so the array does not need to grow while it is filled.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(41);

  static {
    // Filled once at class initialization, before any method of the class can run, so every lookup
    // sees the full table. Example: R.layout.chart_legend_item is stored with value 5, which later
    // selects ColorTextBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.esri.fieldmaps.R.layout.attachment_gallery_item, LAYOUT_ATTACHMENTGALLERYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.esri.fieldmaps.R.layout.attachments_popup_element_item, LAYOUT_ATTACHMENTSPOPUPELEMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.esri.fieldmaps.R.layout.bar_chart_popup_element_item, LAYOUT_BARCHARTPOPUPELEMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.esri.fieldmaps.R.layout.bar_chart_popup_element_item_preview, LAYOUT_BARCHARTPOPUPELEMENTITEMPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.esri.fieldmaps.R.layout.chart_legend_item, LAYOUT_CHARTLEGENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.esri.fieldmaps.R.layout.column_chart_popup_element_item, LAYOUT_COLUMNCHARTPOPUPELEMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.esri.fieldmaps.R.layout.column_chart_popup_element_item_preview, LAYOUT_COLUMNCHARTPOPUPELEMENTITEMPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.esri.fieldmaps.R.layout.fields_popup_element_item, LAYOUT_FIELDSPOPUPELEMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.esri.fieldmaps.R.layout.image_popup_element_item, LAYOUT_IMAGEPOPUPELEMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.esri.fieldmaps.R.layout.image_popup_element_item_preview, LAYOUT_IMAGEPOPUPELEMENTITEMPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.esri.fieldmaps.R.layout.line_chart_popup_element_item, LAYOUT_LINECHARTPOPUPELEMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.esri.fieldmaps.R.layout.line_chart_popup_element_item_preview, LAYOUT_LINECHARTPOPUPELEMENTITEMPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.esri.fieldmaps.R.layout.loading_popup_elements_item, LAYOUT_LOADINGPOPUPELEMENTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.esri.fieldmaps.R.layout.media_image_fragment, LAYOUT_MEDIAIMAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.esri.fieldmaps.R.layout.media_popup_element_item, LAYOUT_MEDIAPOPUPELEMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.esri.fieldmaps.R.layout.media_popup_element_multiple_items, LAYOUT_MEDIAPOPUPELEMENTMULTIPLEITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.esri.fieldmaps.R.layout.no_chart_fragment, LAYOUT_NOCHARTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.esri.fieldmaps.R.layout.pie_chart_popup_element_item, LAYOUT_PIECHARTPOPUPELEMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.esri.fieldmaps.R.layout.pie_chart_popup_element_item_preview, LAYOUT_PIECHARTPOPUPELEMENTITEMPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.esri.fieldmaps.R.layout.popup_attachment_list_fragment, LAYOUT_POPUPATTACHMENTLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.esri.fieldmaps.R.layout.popup_attachment_list_item, LAYOUT_POPUPATTACHMENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.esri.fieldmaps.R.layout.popup_container_fragment, LAYOUT_POPUPCONTAINERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.esri.fieldmaps.R.layout.popup_detail_separator, LAYOUT_POPUPDETAILSEPARATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.esri.fieldmaps.R.layout.popup_details_action_item, LAYOUT_POPUPDETAILSACTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.esri.fieldmaps.R.layout.popup_details_attribute_item, LAYOUT_POPUPDETAILSATTRIBUTEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.esri.fieldmaps.R.layout.popup_details_description_item, LAYOUT_POPUPDETAILSDESCRIPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.esri.fieldmaps.R.layout.popup_details_errors_item, LAYOUT_POPUPDETAILSERRORSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.esri.fieldmaps.R.layout.popup_details_fragment, LAYOUT_POPUPDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.esri.fieldmaps.R.layout.popup_details_header, LAYOUT_POPUPDETAILSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.esri.fieldmaps.R.layout.popup_details_related_record, LAYOUT_POPUPDETAILSRELATEDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.esri.fieldmaps.R.layout.popup_details_utility_network_action_item, LAYOUT_POPUPDETAILSUTILITYNETWORKACTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.esri.fieldmaps.R.layout.popup_media_container_fragment, LAYOUT_POPUPMEDIACONTAINERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.esri.fieldmaps.R.layout.popup_media_fragment, LAYOUT_POPUPMEDIAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.esri.fieldmaps.R.layout.related_elements, LAYOUT_RELATEDELEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.esri.fieldmaps.R.layout.related_feature_element_item, LAYOUT_RELATEDFEATUREELEMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.esri.fieldmaps.R.layout.related_geoelement_item, LAYOUT_RELATEDGEOELEMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.esri.fieldmaps.R.layout.text_popup_element_item, LAYOUT_TEXTPOPUPELEMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.esri.fieldmaps.R.layout.utility_network_feature_item, LAYOUT_UTILITYNETWORKFEATUREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.esri.fieldmaps.R.layout.utility_network_function_item, LAYOUT_UTILITYNETWORKFUNCTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.esri.fieldmaps.R.layout.utility_network_results_fragment, LAYOUT_UTILITYNETWORKRESULTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.esri.fieldmaps.R.layout.utility_network_results_list_header, LAYOUT_UTILITYNETWORKRESULTSLISTHEADER);
  }

  /**
   * Resolves a layout with a single root view. The layoutId goes through the table to a code, the
   * code picks a case, and the case compares the root view's tag with its expected string before
   * building the binding. There are three outcomes: a binding; null for a layout outside the
   * table; or an exception for a known layout whose view has no tag or the wrong tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table yields 0, so the check below skips all work for layouts this
    // mapper does not own.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: layoutId R.layout.no_chart_fragment gives 17, passes this check, and reaches the
    // case that expects the tag "layout/no_chart_fragment_0".
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be in the table, so views of other
      // layouts never need a tag on this path.
      final Object tag = view.getTag();
      // A missing tag raises a plain RuntimeException. A tag that is present but does not match
      // raises the IllegalArgumentException thrown in each case below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 41 codes has a case, and every case either returns or throws. Control
      // therefore never leaves this switch for a code found in the table.
      switch(localizedLayoutId) {
        // The binding class for each layout is fixed by this switch, not derived from the layout
        // name: attachment_gallery_item gets ActionItemBinding2.
        case  LAYOUT_ATTACHMENTGALLERYITEM: {
          // equals is called on the literal, so a tag of a non-String type, or a String with a
          // different suffix, fails the test instead of throwing.
          if("layout/attachment_gallery_item_0".equals(tag)) {
            return new ActionItemBinding2(component, view);
          }
          // The message is built by AuthenticationChallengeDispatcher.concatenate from the fixed
          // text and the received tag, so the tag the view actually carried is reported.
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for attachment_gallery_item is invalid. Received: ", tag));
        }
        case  LAYOUT_ATTACHMENTSPOPUPELEMENTITEM: {
          if("layout/attachments_popup_element_item_0".equals(tag)) {
            return new CardListBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for attachments_popup_element_item is invalid. Received: ", tag));
        }
        // The full and preview forms of each chart layout get different binding classes.
        // bar_chart_popup_element_item takes ChartSectionBinding, while its preview, next, takes
        // HorizontalBarChartBinding.
        case  LAYOUT_BARCHARTPOPUPELEMENTITEM: {
          if("layout/bar_chart_popup_element_item_0".equals(tag)) {
            return new ChartSectionBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for bar_chart_popup_element_item is invalid. Received: ", tag));
        }
        case  LAYOUT_BARCHARTPOPUPELEMENTITEMPREVIEW: {
          if("layout/bar_chart_popup_element_item_preview_0".equals(tag)) {
            return new HorizontalBarChartBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for bar_chart_popup_element_item_preview is invalid. Received: ", tag));
        }
        case  LAYOUT_CHARTLEGENDITEM: {
          if("layout/chart_legend_item_0".equals(tag)) {
            return new ColorTextBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for chart_legend_item is invalid. Received: ", tag));
        }
        // column_chart_popup_element_item binds as BarChartListBinding and its preview as
        // BarChartCardBinding. The class names follow no layout-name rule, so the pairing has to
        // be read from this switch.
        case  LAYOUT_COLUMNCHARTPOPUPELEMENTITEM: {
          if("layout/column_chart_popup_element_item_0".equals(tag)) {
            return new BarChartListBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for column_chart_popup_element_item is invalid. Received: ", tag));
        }
        case  LAYOUT_COLUMNCHARTPOPUPELEMENTITEMPREVIEW: {
          if("layout/column_chart_popup_element_item_preview_0".equals(tag)) {
            return new BarChartCardBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for column_chart_popup_element_item_preview is invalid. Received: ", tag));
        }
        case  LAYOUT_FIELDSPOPUPELEMENTITEM: {
          if("layout/fields_popup_element_item_0".equals(tag)) {
            return new ExpandableCardBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for fields_popup_element_item is invalid. Received: ", tag));
        }
        case  LAYOUT_IMAGEPOPUPELEMENTITEM: {
          if("layout/image_popup_element_item_0".equals(tag)) {
            return new PhotoDetailBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for image_popup_element_item is invalid. Received: ", tag));
        }
        // The image item and its preview split in the same way: PhotoDetailBinding for the full
        // item and ItemMediaCardBinding for the preview.
        case  LAYOUT_IMAGEPOPUPELEMENTITEMPREVIEW: {
          if("layout/image_popup_element_item_preview_0".equals(tag)) {
            return new ItemMediaCardBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for image_popup_element_item_preview is invalid. Received: ", tag));
        }
        case  LAYOUT_LINECHARTPOPUPELEMENTITEM: {
          if("layout/line_chart_popup_element_item_0".equals(tag)) {
            return new FragmentStatsBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for line_chart_popup_element_item is invalid. Received: ", tag));
        }
        case  LAYOUT_LINECHARTPOPUPELEMENTITEMPREVIEW: {
          if("layout/line_chart_popup_element_item_preview_0".equals(tag)) {
            return new ItemChartCardBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for line_chart_popup_element_item_preview is invalid. Received: ", tag));
        }
        // This layout name and its tag spell "elements" in the plural, unlike the other
        // popup_element items, and the tag literal must keep that spelling to match.
        case  LAYOUT_LOADINGPOPUPELEMENTSITEM: {
          if("layout/loading_popup_elements_item_0".equals(tag)) {
            return new ItemHeaderBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for loading_popup_elements_item is invalid. Received: ", tag));
        }
        case  LAYOUT_MEDIAIMAGEFRAGMENT: {
          if("layout/media_image_fragment_0".equals(tag)) {
            return new MediaListItemBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for media_image_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_MEDIAPOPUPELEMENTITEM: {
          if("layout/media_popup_element_item_0".equals(tag)) {
            return new PagerCardBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for media_popup_element_item is invalid. Received: ", tag));
        }
        // media_popup_element_multiple_items is a separate layout from media_popup_element_item
        // just above, with its own code, 16, and its own binding class, ListCardBinding.
        case  LAYOUT_MEDIAPOPUPELEMENTMULTIPLEITEMS: {
          if("layout/media_popup_element_multiple_items_0".equals(tag)) {
            return new ListCardBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for media_popup_element_multiple_items is invalid. Received: ", tag));
        }
        // Example: a view from no_chart_fragment tagged "layout/no_chart_fragment_0" returns a
        // NoItemsBinding. The same view tagged "layout/no_chart_fragment_1" throws
        // IllegalArgumentException, since only the _0 tag is accepted.
        case  LAYOUT_NOCHARTFRAGMENT: {
          if("layout/no_chart_fragment_0".equals(tag)) {
            return new NoItemsBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for no_chart_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_PIECHARTPOPUPELEMENTITEM: {
          if("layout/pie_chart_popup_element_item_0".equals(tag)) {
            return new ChartListBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for pie_chart_popup_element_item is invalid. Received: ", tag));
        }
        case  LAYOUT_PIECHARTPOPUPELEMENTITEMPREVIEW: {
          if("layout/pie_chart_popup_element_item_preview_0".equals(tag)) {
            return new ChartCardBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for pie_chart_popup_element_item_preview is invalid. Received: ", tag));
        }
        case  LAYOUT_POPUPATTACHMENTLISTFRAGMENT: {
          if("layout/popup_attachment_list_fragment_0".equals(tag)) {
            return new AttachmentsBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for popup_attachment_list_fragment is invalid. Received: ", tag));
        }
        // The attachment list fragment (code 20) and its row (code 21) are different layouts. A
        // view tagged with the fragment's tag but passed with the row's layout id throws here.
        case  LAYOUT_POPUPATTACHMENTLISTITEM: {
          if("layout/popup_attachment_list_item_0".equals(tag)) {
            return new DownloadItemBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for popup_attachment_list_item is invalid. Received: ", tag));
        }
        case  LAYOUT_POPUPCONTAINERFRAGMENT: {
          if("layout/popup_container_fragment_0".equals(tag)) {
            return new PopupSheetBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for popup_container_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_POPUPDETAILSEPARATOR: {
          if("layout/popup_detail_separator_0".equals(tag)) {
            return new SeparatorBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for popup_detail_separator is invalid. Received: ", tag));
        }
        // This case and the utility network action item further down bind two different layouts,
        // each with its own tag string. A view from one therefore never passes the other's check.
        case  LAYOUT_POPUPDETAILSACTIONITEM: {
          if("layout/popup_details_action_item_0".equals(tag)) {
            return new FeatureItemBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for popup_details_action_item is invalid. Received: ", tag));
        }
        case  LAYOUT_POPUPDETAILSATTRIBUTEITEM: {
          if("layout/popup_details_attribute_item_0".equals(tag)) {
            return new HeaderItemBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for popup_details_attribute_item is invalid. Received: ", tag));
        }
        // The description item binds as WebViewBinding. The tag test is the same exact-string
        // comparison used in every other case.
        case  LAYOUT_POPUPDETAILSDESCRIPTIONITEM: {
          if("layout/popup_details_description_item_0".equals(tag)) {
            return new WebViewBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for popup_details_description_item is invalid. Received: ", tag));
        }
        case  LAYOUT_POPUPDETAILSERRORSITEM: {
          if("layout/popup_details_errors_item_0".equals(tag)) {
            return new IconTextItemBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for popup_details_errors_item is invalid. Received: ", tag));
        }
        // popup_details_fragment and popup_container_fragment each have their own binding class. A
        // view must come from exactly the layout whose tag its case names.
        case  LAYOUT_POPUPDETAILSFRAGMENT: {
          if("layout/popup_details_fragment_0".equals(tag)) {
            return new RecyclerListBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for popup_details_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_POPUPDETAILSHEADER: {
          if("layout/popup_details_header_0".equals(tag)) {
            // app.binding2.TextBinding binds the details list's section title (HeaderItem).
            return new TextBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for popup_details_header is invalid. Received: ", tag));
        }
        // Related records bind as LayerItemBinding. related_feature_element_item and
        // related_geoelement_item further down are different layouts with classes of their own.
        case  LAYOUT_POPUPDETAILSRELATEDRECORD: {
          if("layout/popup_details_related_record_0".equals(tag)) {
            return new LayerItemBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for popup_details_related_record is invalid. Received: ", tag));
        }
        case  LAYOUT_POPUPDETAILSUTILITYNETWORKACTIONITEM: {
          if("layout/popup_details_utility_network_action_item_0".equals(tag)) {
            // The utility network action item uses PopupDetailsUtilityNetworkActionItemBindingImpl, a different class from the
            // plain action item's FeatureItemBinding above. The two are not interchangeable.
            return new PopupDetailsUtilityNetworkActionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for popup_details_utility_network_action_item is invalid. Received: ", tag));
        }
        case  LAYOUT_POPUPMEDIACONTAINERFRAGMENT: {
          if("layout/popup_media_container_fragment_0".equals(tag)) {
            return new TabPagerBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for popup_media_container_fragment is invalid. Received: ", tag));
        }
        // popup_media_fragment (code 33) differs from popup_media_container_fragment (code 32)
        // only by the word "container", in both the layout name and the tag.
        case  LAYOUT_POPUPMEDIAFRAGMENT: {
          if("layout/popup_media_fragment_0".equals(tag)) {
            return new MediaPopupBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for popup_media_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_RELATEDELEMENTS: {
          if("layout/related_elements_0".equals(tag)) {
            return new FeatureActionsBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for related_elements is invalid. Received: ", tag));
        }
        case  LAYOUT_RELATEDFEATUREELEMENTITEM: {
          if("layout/related_feature_element_item_0".equals(tag)) {
            return new ActionImageBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for related_feature_element_item is invalid. Received: ", tag));
        }
        case  LAYOUT_RELATEDGEOELEMENTITEM: {
          if("layout/related_geoelement_item_0".equals(tag)) {
            return new HeaderBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for related_geoelement_item is invalid. Received: ", tag));
        }
        case  LAYOUT_TEXTPOPUPELEMENTITEM: {
          if("layout/text_popup_element_item_0".equals(tag)) {
            return new WebCardBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for text_popup_element_item is invalid. Received: ", tag));
        }
        // The utility network layouts hold codes 38 to 41 at the end of the table.
        case  LAYOUT_UTILITYNETWORKFEATUREITEM: {
          if("layout/utility_network_feature_item_0".equals(tag)) {
            return new PlaceListItemBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for utility_network_feature_item is invalid. Received: ", tag));
        }
        case  LAYOUT_UTILITYNETWORKFUNCTIONITEM: {
          if("layout/utility_network_function_item_0".equals(tag)) {
            return new TitleSubtitleBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for utility_network_function_item is invalid. Received: ", tag));
        }
        case  LAYOUT_UTILITYNETWORKRESULTSFRAGMENT: {
          if("layout/utility_network_results_fragment_0".equals(tag)) {
            return new FeaturesPanelBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for utility_network_results_fragment is invalid. Received: ", tag));
        }
        // This is the last of the 41 cases. A new layout needs a constant above 41, a table entry
        // and a case here.
        case  LAYOUT_UTILITYNETWORKRESULTSLISTHEADER: {
          if("layout/utility_network_results_list_header_0".equals(tag)) {
            return new StatusTextBinding(component, view);
          }
          throw new IllegalArgumentException(AuthenticationChallengeDispatcher.concatenate("The tag for utility_network_results_list_header is invalid. Received: ", tag));
        }
      }
    }
    // Reached only for layout ids missing from the table, since every code in the table has a case
    // that returns or throws. Null tells the data-binding framework that this mapper has no
    // binding for the layout.
    return null;
  }

  /**
   * Variant for layouts with several root views. It never builds a binding. It returns null for an
   * empty array, for an unknown layout, and even for a known layout whose first view is tagged. It
   * throws only when a known layout's first view has no tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked first so that views[0] below is never read from an empty array, which would throw
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    // No layout here binds several root views; only the tag of the first one is checked.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // Uses the same missing-tag rule and the same RuntimeException as the single-view method, so
      // both paths fail the same way on an untagged root.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null comes back for known layouts too. Callers of this variant must handle null rather than
    // expect a binding for any id in the table.
    return null;
  }

  /**
   * Returns a new list on each call, holding four mappers in a fixed order: the base adapters
   * first, then three other modules' mappers. Layouts for which this mapper returns null or 0 can
   * be resolved by those.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four adds below, so the list does not resize.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.esri.agsutilities.DataBinderMapperImpl());
    result.add(new com.esri.mapping.DataBinderMapperImpl());
    result.add(new com.esri.utilities.DataBinderMapperImpl());
    return result;
  }

  /**
   * The inverse of the tag checks in getDataBinder: a tag string maps to its R.layout id. Example:
   * "layout/chart_legend_item_0" returns R.layout.chart_legend_item, which the table turns into 5,
   * which getDataBinder binds as ColorTextBinding.
   */
  @Override
  public final int getLayoutId(String tag) {
    // Each layout of this module is tagged "layout/<name>_0"; any other tag is not one of them.
    if(tag == null) {
      // A null tag is answered before the switch, because switching on a null String throws
      // NullPointerException.
      return 0;
    }
    // Matching is exact and case-sensitive. "layout/chart_legend_item_1", or a tag with a trailing
    // space, falls through to the default.
    switch(tag) {
      case "layout/attachment_gallery_item_0":
        return com.esri.fieldmaps.R.layout.attachment_gallery_item;
      case "layout/attachments_popup_element_item_0":
        return com.esri.fieldmaps.R.layout.attachments_popup_element_item;
      case "layout/bar_chart_popup_element_item_0":
        return com.esri.fieldmaps.R.layout.bar_chart_popup_element_item;
      case "layout/bar_chart_popup_element_item_preview_0":
        return com.esri.fieldmaps.R.layout.bar_chart_popup_element_item_preview;
      case "layout/chart_legend_item_0":
        return com.esri.fieldmaps.R.layout.chart_legend_item;
      case "layout/column_chart_popup_element_item_0":
        return com.esri.fieldmaps.R.layout.column_chart_popup_element_item;
      case "layout/column_chart_popup_element_item_preview_0":
        return com.esri.fieldmaps.R.layout.column_chart_popup_element_item_preview;
      case "layout/fields_popup_element_item_0":
        return com.esri.fieldmaps.R.layout.fields_popup_element_item;
      case "layout/image_popup_element_item_0":
        return com.esri.fieldmaps.R.layout.image_popup_element_item;
      case "layout/image_popup_element_item_preview_0":
        return com.esri.fieldmaps.R.layout.image_popup_element_item_preview;
      case "layout/line_chart_popup_element_item_0":
        return com.esri.fieldmaps.R.layout.line_chart_popup_element_item;
      case "layout/line_chart_popup_element_item_preview_0":
        return com.esri.fieldmaps.R.layout.line_chart_popup_element_item_preview;
      case "layout/loading_popup_elements_item_0":
        return com.esri.fieldmaps.R.layout.loading_popup_elements_item;
      case "layout/media_image_fragment_0":
        return com.esri.fieldmaps.R.layout.media_image_fragment;
      case "layout/media_popup_element_item_0":
        return com.esri.fieldmaps.R.layout.media_popup_element_item;
      case "layout/media_popup_element_multiple_items_0":
        return com.esri.fieldmaps.R.layout.media_popup_element_multiple_items;
      case "layout/no_chart_fragment_0":
        return com.esri.fieldmaps.R.layout.no_chart_fragment;
      case "layout/pie_chart_popup_element_item_0":
        return com.esri.fieldmaps.R.layout.pie_chart_popup_element_item;
      case "layout/pie_chart_popup_element_item_preview_0":
        return com.esri.fieldmaps.R.layout.pie_chart_popup_element_item_preview;
      case "layout/popup_attachment_list_fragment_0":
        return com.esri.fieldmaps.R.layout.popup_attachment_list_fragment;
      case "layout/popup_attachment_list_item_0":
        return com.esri.fieldmaps.R.layout.popup_attachment_list_item;
      case "layout/popup_container_fragment_0":
        return com.esri.fieldmaps.R.layout.popup_container_fragment;
      case "layout/popup_detail_separator_0":
        return com.esri.fieldmaps.R.layout.popup_detail_separator;
      case "layout/popup_details_action_item_0":
        return com.esri.fieldmaps.R.layout.popup_details_action_item;
      case "layout/popup_details_attribute_item_0":
        return com.esri.fieldmaps.R.layout.popup_details_attribute_item;
      case "layout/popup_details_description_item_0":
        return com.esri.fieldmaps.R.layout.popup_details_description_item;
      case "layout/popup_details_errors_item_0":
        return com.esri.fieldmaps.R.layout.popup_details_errors_item;
      case "layout/popup_details_fragment_0":
        return com.esri.fieldmaps.R.layout.popup_details_fragment;
      case "layout/popup_details_header_0":
        return com.esri.fieldmaps.R.layout.popup_details_header;
      case "layout/popup_details_related_record_0":
        return com.esri.fieldmaps.R.layout.popup_details_related_record;
      case "layout/popup_details_utility_network_action_item_0":
        return com.esri.fieldmaps.R.layout.popup_details_utility_network_action_item;
      case "layout/popup_media_container_fragment_0":
        return com.esri.fieldmaps.R.layout.popup_media_container_fragment;
      case "layout/popup_media_fragment_0":
        return com.esri.fieldmaps.R.layout.popup_media_fragment;
      case "layout/related_elements_0":
        return com.esri.fieldmaps.R.layout.related_elements;
      case "layout/related_feature_element_item_0":
        return com.esri.fieldmaps.R.layout.related_feature_element_item;
      case "layout/related_geoelement_item_0":
        return com.esri.fieldmaps.R.layout.related_geoelement_item;
      case "layout/text_popup_element_item_0":
        return com.esri.fieldmaps.R.layout.text_popup_element_item;
      case "layout/utility_network_feature_item_0":
        return com.esri.fieldmaps.R.layout.utility_network_feature_item;
      case "layout/utility_network_function_item_0":
        return com.esri.fieldmaps.R.layout.utility_network_function_item;
      case "layout/utility_network_results_fragment_0":
        return com.esri.fieldmaps.R.layout.utility_network_results_fragment;
      case "layout/utility_network_results_list_header_0":
        return com.esri.fieldmaps.R.layout.utility_network_results_list_header;
      // 0 is not a valid resource id, so it serves as the answer for a tag this mapper does not
      // know. It matches the 0 that SparseIntArray returns for an id missing from the table.
      default:
        return 0;
    }
  }

  /**
   * Returns null for every brId, whatever value is passed, 0 included.
   */
  @Override
  public final String convertBrIdToString(int brId) {
    // This module's bindings name no variables of their own; the app's mapper answers for them.
    return null;
  }
}
