/*
 * Resolves which data binding object to build for an inflated layout. A layout resource id is
 * turned into a small local index through layoutIdMap. getDataBinder then checks that the root
 * view's tag names that same layout and constructs the matching binding class. It handles indices
 * 1 to 50 in one switch and 51 to 100 in a second, and hands 101 to 119 to createTaggedBinding. A
 * null tag or a tag naming another layout throws, while an id absent from the map yields null.
 * getLayoutId reverses the tag lookup, convertBrIdToString names binding variables, and
 * collectDependencies lists the mappers of other modules.
 */
package com.esri.fieldmaps;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding2.AccuracyDialogBinding;
import app.databinding2.ActionItemBinding;
import app.databinding2.ActionItemBinding2;
import app.databinding2.AntennaHeightBinding;
import app.databinding2.AttachmentSheetBinding;
import app.databinding2.AveragingDialogBinding;
import app.databinding2.BasemapItemBinding;
import app.databinding2.BasemapsBindingImpl;
import app.databinding2.CodedValueBinding;
import app.databinding2.ConstraintBindingImpl;
import app.databinding2.CountBinding;
import app.databinding2.CountSummaryBinding;
import app.databinding2.DatePickerFragmentBindingImpl;
import app.databinding2.FavoritesDetailsFragmentBindingImpl;
import app.databinding2.DroppedPinBinding;
import app.databinding2.EmptyFavoritesBinding;
import app.databinding2.ExpandableItemBinding;
import app.databinding2.FavoriteItemBinding;
import app.databinding2.FloorLevelItemBinding;
import app.databinding2.FormGroupBinding;
import app.databinding2.QuaveFenBinding;
import app.databinding2.GpxFileBinding;
import app.databinding2.AttributesBindingImpl;
import app.databinding2.LocationNameBinding;
import app.databinding2.ImageItemBinding;
import app.databinding2.IndentedLabelBinding;
import app.databinding2.ItemBindingImpl;
import app.databinding2.LocationProviderItemBindingImpl;
import app.databinding2.ItemListBinding;
import app.databinding2.ItemRowBinding;
import app.databinding2.LabelBinding;
import bindings.LineTraceBinding;
import app.databinding2.ListItemBinding;
import app.databinding2.ListPanelBinding;
import app.databinding2.LocationAlertsBinding;
import app.databinding2.LocationButtonBinding;
import app.databinding2.LocationProfileBinding;
import app.databinding2.CoordinateSystemBinding;
import app.databinding2.LocationProviderBinding;
import app.databinding2.LocationProvidersBinding;
import app.databinding2.LogListBinding;
import app.databinding2.MainFragmentBinding;
import app.databinding2.MainFragmentW601dpBinding;
import app.databinding2.MapPanelBindingImpl;
import app.databinding2.MarkupElementBinding;
import app.databinding2.MarkupLayersBinding;
import app.databinding2.MeasurementBinding;
import app.databinding2.NameFieldBinding;
import app.databinding2.NamedItemBinding;
import app.databinding2.PageHeaderBinding;
import app.databinding2.PanelHeaderBinding;
import app.databinding2.PinTabHeaderBinding;
import app.databinding2.PlaceSearchBinding;
import app.databinding2.NewLocationProfileExtentPickerFragmentBindingImpl;
import app.databinding2.ProfileContainerBinding;
import app.databinding2.CountTextBinding;
import app.databinding2.ProgressBarBinding;
import app.databinding2.ProgressItemBindingImpl;
import app.databinding2.ProviderItemBinding;
import app.databinding2.RadioBinding;
import app.databinding2.RecorderFragmentBinding;
import app.databinding2.FeatureTemplatePickerFragmentBindingImpl;
import app.databinding2.SearchListBinding;
import app.databinding2.NewLocationProfileTransformationPickerFragmentBindingImpl;
import app.databinding2.SearchPanelItemBinding;
import app.databinding2.SearchResultsBinding;
import app.databinding2.SectionBinding;
import app.databinding2.SectionListBinding;
import app.databinding2.SettingListBinding;
import app.databinding2.SettingsActivityBinding;
import app.databinding2.SignInSettingsFragmentBindingImpl;
import app.databinding2.SettingsFragmentBinding;
import app.databinding2.SignInBinding;
import app.databinding2.SimpleSearchListItemBindingImpl;
import app.databinding2.LocationFieldBinding;
import app.databinding2.LocationProviderDetailBinding;
import app.databinding2.LocationInputBinding;
import app.databinding2.LocationProviderFormBinding;
import app.databinding2.InputFieldBinding;
import app.databinding2.SimulatedIpsInputBinding;
import app.databinding2.SimulatedIpsFieldBinding;
import app.databinding2.DividerListBinding;
import app.databinding2.ProfileBinding;
import app.databinding2.SingleLabelBinding;
import app.databinding2.StartScreenBinding;
import app.databinding2.StatusBinding;
import app.databinding2.StatusItemBinding;
import app.databinding2.StatusTextBinding;
import app.databinding2.PlaceSearchListHeaderBindingImpl;
import app.databinding2.GpsMutableFieldItemBindingImpl;
import app.databinding2.UnitInputBinding;
import app.databinding2.SwipeItemBinding;
import app.databinding2.SwipeItemBindingImpl;
import app.databinding2.SwipeSearchItemBinding;
import app.databinding2.SwitchItemBinding;
import app.databinding2.EditFeatureSwitchItemBindingImpl;
import app.databinding2.EditedFeaturesBinding;
import app.databinding2.SyncSettingsBinding;
import app.databinding2.CellularDataSettingsBindingImpl;
import app.databinding2.AntennaSettingsBinding;
import app.databinding2.TextInputBinding;
import app.databinding2.EditFeatureTextBoxItemBindingImpl;
import app.databinding2.GpxSimulatedGpsDeviceFloatItemBindingImpl;
import app.databinding2.TextItemBinding;
import app.databinding2.TitleItemBinding;
import app.databinding2.TitleSeparatorBindingImpl;
import app.databinding2.TitleSubtitleBinding;
import app.databinding2.ToggleSettingBinding;
import app.databinding2.ToggleTextBinding;
import app.databinding2.TrackingItemBinding;
import app.databinding2.TrackingOptionsBinding;
import app.databinding2.TrackingSettingsBinding;
import app.databinding2.DetailPanelBindingImpl;
import app.databinding2.TransformationBinding;
import app.databinding2.TroubleshootFragmentBindingImpl;
import app.databinding2.TwoLineTextBinding;
import app.databinding2.UnitsFragmentBindingImpl;
import app.databinding2.VisibilityBinding;
import app.databinding2.WebContentBinding;
import app.databinding2.AboutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances hold no state of their own. layoutIdMap, layoutIdsByTag and brNames are static and
 * filled once by the static initializers when the class loads, and the methods here only read
 * them. Adding a layout touches four places that must agree: a LAYOUT_ constant, its layoutIdMap
 * entry, its tag in layoutIdsByTag, and a case in whichever switch its index is routed to. A
 * missing case makes getDataBinder return null for that layout, and a missing map entry hides the
 * layout from this mapper entirely.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

    /**
     * Local indices are dense, starting at 1 and following the alphabetical order of the layout
     * names up to 119. 0 is never used as an index because SparseIntArray.get returns 0 for a
     * missing key, and getDataBinder reads 0 as "not one of these layouts". The numeric value also
     * chooses the dispatch path. Renumbering a constant therefore moves its layout between the
     * first switch, the second switch and createTaggedBinding, and its case has to move with it.
     */
    private static final int LAYOUT_ABOUTFRAGMENT = 1;

    private static final int LAYOUT_ACCURACYSETTINGSFRAGMENT = 2;

    private static final int LAYOUT_ADDGPSDEVICEFRAGMENT = 3;

    private static final int LAYOUT_ADDGPSDEVICEITEM = 4;

    private static final int LAYOUT_APPINTEGRATIONLISTITEM = 5;

    private static final int LAYOUT_ATTACHMENTLISTITEM = 6;

    private static final int LAYOUT_AVERAGINGSETTINGSFRAGMENT = 7;

    private static final int LAYOUT_BASEMAPLISTHEADER = 8;

    private static final int LAYOUT_BASEMAPLISTITEM = 9;

    private static final int LAYOUT_BASEMAPSFRAGMENT = 10;

    private static final int LAYOUT_CELLULARDATASETTINGS = 11;

    private static final int LAYOUT_COLLECTIONSETTINGSFRAGMENT = 12;

    private static final int LAYOUT_DATEPICKERFRAGMENT = 13;

    private static final int LAYOUT_DEVELOPERSETTINGSFRAGMENT = 14;

    private static final int LAYOUT_DROPPEDPINDETAILSFRAGMENT = 15;

    private static final int LAYOUT_DROPPEDPINFRAGMENT = 16;

    private static final int LAYOUT_EDITFEATUREATTACHMENTSITEM = 17;

    private static final int LAYOUT_EDITFEATUREFRAGMENT = 18;

    private static final int LAYOUT_EDITFEATURERADIOBUTTONITEM = 19;

    private static final int LAYOUT_EDITFEATURERADIOBUTTONSITEM = 20;

    private static final int LAYOUT_EDITFEATUREREADONLYITEM = 21;

    private static final int LAYOUT_EDITFEATURESWITCHITEM = 22;

    private static final int LAYOUT_EDITFEATURETEXTBOXITEM = 23;

    private static final int LAYOUT_EDITFEATURETEXTITEM = 24;

    private static final int LAYOUT_EDITMULTIPLEFRAGMENT = 25;

    private static final int LAYOUT_EDITMULTIPLEITEM = 26;

    private static final int LAYOUT_EDITEDFEATUREITEM = 27;

    private static final int LAYOUT_FAVORITESDETAILSFRAGMENT = 28;

    private static final int LAYOUT_FAVORITESFRAGMENT = 29;

    private static final int LAYOUT_FAVORITESLISTHEADER = 30;

    private static final int LAYOUT_FAVORITESLISTITEM = 31;

    private static final int LAYOUT_FAVORITESSWIPELISTITEM = 32;

    private static final int LAYOUT_FEATUREFORMGROUPITEM = 33;

    private static final int LAYOUT_FEATURETEMPLATEERRORMESSAGEITEM = 34;

    private static final int LAYOUT_FEATURETEMPLATELISTHEADER = 35;

    private static final int LAYOUT_FEATURETEMPLATELISTITEM = 36;

    private static final int LAYOUT_FEATURETEMPLATEPICKERFRAGMENT = 37;

    private static final int LAYOUT_FEATURETEMPLATEPROGRESSLISTITEM = 38;

    private static final int LAYOUT_FLOORDETAILSFRAGMENT = 39;

    private static final int LAYOUT_FLOORPICKERLISTITEM = 40;

    private static final int LAYOUT_GPSDETAILSFRAGMENT = 41;

    private static final int LAYOUT_GPSDETAILSSEPARATOR = 42;

    private static final int LAYOUT_GPSFIELDITEM = 43;

    private static final int LAYOUT_GPSMUTABLEFIELDITEM = 44;

    private static final int LAYOUT_GPXSIMULATEDGPSDEVICEFILEPICKERITEM = 45;

    private static final int LAYOUT_GPXSIMULATEDGPSDEVICEFLOATITEM = 46;

    private static final int LAYOUT_GPXSIMULATEDGPSDEVICESTRINGITEM = 47;

    private static final int LAYOUT_GPXSIMULATEDLOCATIONPROVIDERDETAILFRAGMENT = 48;

    private static final int LAYOUT_IDENTIFYRESULTLISTFRAGMENT = 49;

    /**
     * 50 is the last index with a case in the first switch of getDataBinder. Any index above it
     * leaves that switch unmatched and only reaches a binding through the later stages. If
     * constants are ever renumbered, each case must end up in the switch that its new number
     * actually reaches, or the layout silently yields null.
     */
    private static final int LAYOUT_IDENTIFYRESULTLISTHEADER = 50;

    /**
     * 51 is the first index served by the second switch, which runs only for indices above 50 and
     * not above 100. For example, R.layout.identify_result_list_item maps to 51, passes the
     * null-tag check in the first block, matches no case there, and then, with tag
     * "layout/identify_result_list_item_0", yields a ListItemBinding from the second switch.
     */
    private static final int LAYOUT_IDENTIFYRESULTLISTITEM = 51;

    private static final int LAYOUT_LEGENDFRAGMENT = 52;

    private static final int LAYOUT_LEGENDITEMDETAIL = 53;

    private static final int LAYOUT_LEGENDITEMHEADER = 54;

    private static final int LAYOUT_LINETRACEFRAGMENT = 55;

    private static final int LAYOUT_LOCATIONALERTSITEM = 56;

    private static final int LAYOUT_LOCATIONALERTSSTATUSITEM = 57;

    private static final int LAYOUT_LOCATIONPROFILEDETAILFRAGMENT = 58;

    private static final int LAYOUT_LOCATIONPROFILEFRAGMENT = 59;

    private static final int LAYOUT_LOCATIONPROFILEITEM = 60;

    private static final int LAYOUT_LOCATIONPROVIDERDETAILFRAGMENT = 61;

    private static final int LAYOUT_LOCATIONPROVIDERFRAGMENT = 62;

    private static final int LAYOUT_LOCATIONPROVIDERITEM = 63;

    private static final int LAYOUT_LOCATIONSHARINGANDALERTSFRAGMENT = 64;

    private static final int LAYOUT_LOCATIONSHARINGDEVELOPERSETTINGSFRAGMENT = 65;

    private static final int LAYOUT_LOGSFRAGMENT = 66;

    private static final int LAYOUT_LOGSLISTITEM = 67;

    /**
     * One index serves two layout variants. The default main_fragment and its layout-w601dp
     * version share one resource id, so the number alone cannot tell them apart. The case for 68
     * therefore tests two tags and builds a different class for each.
     */
    private static final int LAYOUT_MAINFRAGMENT = 68;

    private static final int LAYOUT_MARKUPELEMENTEDITDETAILSFRAGMENT = 69;

    private static final int LAYOUT_MARKUPLAYERITEM = 70;

    private static final int LAYOUT_MARKUPLAYERSFRAGMENT = 71;

    private static final int LAYOUT_MEASUREFRAGMENT = 72;

    private static final int LAYOUT_MULTIFEATUREFORMFRAGMENT = 73;

    private static final int LAYOUT_NEWLOCATIONPROFILEDATUMTRANSFORMATIONITEM = 74;

    private static final int LAYOUT_NEWLOCATIONPROFILEEXTENTPICKERFRAGMENT = 75;

    private static final int LAYOUT_NEWLOCATIONPROFILEHEADERITEM = 76;

    private static final int LAYOUT_NEWLOCATIONPROFILESPATIALREFERENCEITEM = 77;

    private static final int LAYOUT_NEWLOCATIONPROFILESPATIALREFERENCEPICKERFRAGMENT = 78;

    private static final int LAYOUT_NEWLOCATIONPROFILETRANSFORMATIONPICKERFRAGMENT = 79;

    private static final int LAYOUT_PLACESEARCHFRAGMENT = 80;

    private static final int LAYOUT_PLACESEARCHLISTHEADER = 81;

    private static final int LAYOUT_PLACESEARCHLISTITEM = 82;

    private static final int LAYOUT_POPUPVALUELISTEXPANDABLEHEADER = 83;

    private static final int LAYOUT_POPUPVALUELISTHEADER = 84;

    private static final int LAYOUT_POPUPVALUELISTITEM = 85;

    private static final int LAYOUT_POPUPVALUEPICKERFRAGMENT = 86;

    private static final int LAYOUT_PROFILECONTAINERFRAGMENT = 87;

    private static final int LAYOUT_PROFILEFRAGMENT = 88;

    private static final int LAYOUT_PROFILEITEM = 89;

    private static final int LAYOUT_PROFILEITEMSWITCH = 90;

    private static final int LAYOUT_PROFILESEPARATOR = 91;

    private static final int LAYOUT_PROFILESETTINGITEM = 92;

    private static final int LAYOUT_PROFILESETTINGSECTION = 93;

    private static final int LAYOUT_RECENTSEARCHLISTITEM = 94;

    private static final int LAYOUT_RECENTVALUESHEADER = 95;

    private static final int LAYOUT_RECORDAUDIOFRAGMENT = 96;

    private static final int LAYOUT_SHAREPORTALITEMFRAGMENT = 97;

    private static final int LAYOUT_SHAREPORTALITEMHEADER = 98;

    private static final int LAYOUT_SHAREPORTALITEMLISTITEM = 99;

    /**
     * 100 is the highest index handled inside getDataBinder itself, and sign_in_settings_fragment
     * is the last case of the second switch. The test for indices above 100 runs before that
     * switch and returns, so nothing numbered 101 or more ever reaches it.
     */
    private static final int LAYOUT_SIGNINSETTINGSFRAGMENT = 100;

    /**
     * Indices 101 to 119 are built only by createTaggedBinding, because getDataBinder forwards any
     * index above 100 there. For instance, R.layout.simple_search_list_item becomes 101 and then a
     * SimpleSearchListItemBindingImpl when its root tag is "layout/simple_search_list_item_0".
     */
    private static final int LAYOUT_SIMPLESEARCHLISTITEM = 101;

    private static final int LAYOUT_SIMULATEDGPSDEVICEDOMAINITEM = 102;

    private static final int LAYOUT_SIMULATEDGPSDEVICEFLOATITEM = 103;

    private static final int LAYOUT_SIMULATEDGPSDEVICEINTITEM = 104;

    private static final int LAYOUT_SIMULATEDGPSDEVICESTRINGITEM = 105;

    private static final int LAYOUT_SIMULATEDIPSDEVICEFLOATITEM = 106;

    private static final int LAYOUT_SIMULATEDIPSDEVICEINTITEM = 107;

    private static final int LAYOUT_SIMULATEDIPSDEVICESTRINGITEM = 108;

    private static final int LAYOUT_SIMULATEDIPSLOCATIONPROVIDERDETAILFRAGMENT = 109;

    private static final int LAYOUT_SIMULATEDLOCATIONPROVIDERDETAILFRAGMENT = 110;

    private static final int LAYOUT_STARTFRAGMENT = 111;

    private static final int LAYOUT_STREAMINGSETTINGSFRAGMENT = 112;

    private static final int LAYOUT_SYNCFRAGMENT = 113;

    private static final int LAYOUT_SYNCINFOLISTITEM = 114;

    private static final int LAYOUT_TCPIPGPSDEVICEDETAILSFRAGMENT = 115;

    private static final int LAYOUT_TRACKMYLOCATIONITEM = 116;

    private static final int LAYOUT_TRACKSUPLOADFRAGMENT = 117;

    private static final int LAYOUT_TROUBLESHOOTFRAGMENT = 118;

    /**
     * 119 is the highest index and equals the number of layoutIdMap entries, which is the initial
     * capacity given to that SparseIntArray. An index added past it must also get a case in
     * createTaggedBinding, since every index above 100 is sent there and unmatched ones come back
     * as null.
     */
    private static final int LAYOUT_UNITSFRAGMENT = 119;

    // Maps layout resource ids to this module's local layout indices.
    public static final SparseIntArray layoutIdMap = new SparseIntArray(119);

    static {
        // Each put pairs a layout resource id with its local index. SparseIntArray keeps its keys
        // sorted, so the order of these calls does not affect lookups. Every layout appears once,
        // and since put replaces an existing key, listing a resource id twice would keep only the
        // later index.
        layoutIdMap.put(R.layout.about_fragment, LAYOUT_ABOUTFRAGMENT);
        layoutIdMap.put(R.layout.accuracy_settings_fragment, LAYOUT_ACCURACYSETTINGSFRAGMENT);
        layoutIdMap.put(R.layout.add_gps_device_fragment, LAYOUT_ADDGPSDEVICEFRAGMENT);
        layoutIdMap.put(R.layout.add_gps_device_item, LAYOUT_ADDGPSDEVICEITEM);
        layoutIdMap.put(R.layout.app_integration_list_item, LAYOUT_APPINTEGRATIONLISTITEM);
        layoutIdMap.put(R.layout.attachment_list_item, LAYOUT_ATTACHMENTLISTITEM);
        layoutIdMap.put(R.layout.averaging_settings_fragment, LAYOUT_AVERAGINGSETTINGSFRAGMENT);
        layoutIdMap.put(R.layout.basemap_list_header, LAYOUT_BASEMAPLISTHEADER);
        layoutIdMap.put(R.layout.basemap_list_item, LAYOUT_BASEMAPLISTITEM);
        layoutIdMap.put(R.layout.basemaps_fragment, LAYOUT_BASEMAPSFRAGMENT);
        layoutIdMap.put(R.layout.cellular_data_settings, LAYOUT_CELLULARDATASETTINGS);
        layoutIdMap.put(R.layout.collection_settings_fragment, LAYOUT_COLLECTIONSETTINGSFRAGMENT);
        layoutIdMap.put(R.layout.date_picker_fragment, LAYOUT_DATEPICKERFRAGMENT);
        layoutIdMap.put(R.layout.developer_settings_fragment, LAYOUT_DEVELOPERSETTINGSFRAGMENT);
        layoutIdMap.put(R.layout.dropped_pin_details_fragment, LAYOUT_DROPPEDPINDETAILSFRAGMENT);
        layoutIdMap.put(R.layout.dropped_pin_fragment, LAYOUT_DROPPEDPINFRAGMENT);
        layoutIdMap.put(R.layout.edit_feature_attachments_item, LAYOUT_EDITFEATUREATTACHMENTSITEM);
        layoutIdMap.put(R.layout.edit_feature_fragment, LAYOUT_EDITFEATUREFRAGMENT);
        layoutIdMap.put(R.layout.edit_feature_radio_button_item, LAYOUT_EDITFEATURERADIOBUTTONITEM);
        layoutIdMap.put(R.layout.edit_feature_radio_buttons_item, LAYOUT_EDITFEATURERADIOBUTTONSITEM);
        layoutIdMap.put(R.layout.edit_feature_readonly_item, LAYOUT_EDITFEATUREREADONLYITEM);
        layoutIdMap.put(R.layout.edit_feature_switch_item, LAYOUT_EDITFEATURESWITCHITEM);
        layoutIdMap.put(R.layout.edit_feature_text_box_item, LAYOUT_EDITFEATURETEXTBOXITEM);
        layoutIdMap.put(R.layout.edit_feature_text_item, LAYOUT_EDITFEATURETEXTITEM);
        layoutIdMap.put(R.layout.edit_multiple_fragment, LAYOUT_EDITMULTIPLEFRAGMENT);
        layoutIdMap.put(R.layout.edit_multiple_item, LAYOUT_EDITMULTIPLEITEM);
        layoutIdMap.put(R.layout.edited_feature_item, LAYOUT_EDITEDFEATUREITEM);
        layoutIdMap.put(R.layout.favorites_details_fragment, LAYOUT_FAVORITESDETAILSFRAGMENT);
        layoutIdMap.put(R.layout.favorites_fragment, LAYOUT_FAVORITESFRAGMENT);
        layoutIdMap.put(R.layout.favorites_list_header, LAYOUT_FAVORITESLISTHEADER);
        layoutIdMap.put(R.layout.favorites_list_item, LAYOUT_FAVORITESLISTITEM);
        layoutIdMap.put(R.layout.favorites_swipe_list_item, LAYOUT_FAVORITESSWIPELISTITEM);
        layoutIdMap.put(R.layout.feature_form_group_item, LAYOUT_FEATUREFORMGROUPITEM);
        layoutIdMap.put(R.layout.feature_template_error_message_item, LAYOUT_FEATURETEMPLATEERRORMESSAGEITEM);
        layoutIdMap.put(R.layout.feature_template_list_header, LAYOUT_FEATURETEMPLATELISTHEADER);
        layoutIdMap.put(R.layout.feature_template_list_item, LAYOUT_FEATURETEMPLATELISTITEM);
        layoutIdMap.put(R.layout.feature_template_picker_fragment, LAYOUT_FEATURETEMPLATEPICKERFRAGMENT);
        layoutIdMap.put(R.layout.feature_template_progress_list_item, LAYOUT_FEATURETEMPLATEPROGRESSLISTITEM);
        layoutIdMap.put(R.layout.floor_details_fragment, LAYOUT_FLOORDETAILSFRAGMENT);
        layoutIdMap.put(R.layout.floor_picker_list_item, LAYOUT_FLOORPICKERLISTITEM);
        layoutIdMap.put(R.layout.gps_details_fragment, LAYOUT_GPSDETAILSFRAGMENT);
        layoutIdMap.put(R.layout.gps_details_separator, LAYOUT_GPSDETAILSSEPARATOR);
        layoutIdMap.put(R.layout.gps_field_item, LAYOUT_GPSFIELDITEM);
        layoutIdMap.put(R.layout.gps_mutable_field_item, LAYOUT_GPSMUTABLEFIELDITEM);
        layoutIdMap.put(R.layout.gpx_simulated_gps_device_file_picker_item, LAYOUT_GPXSIMULATEDGPSDEVICEFILEPICKERITEM);
        layoutIdMap.put(R.layout.gpx_simulated_gps_device_float_item, LAYOUT_GPXSIMULATEDGPSDEVICEFLOATITEM);
        layoutIdMap.put(R.layout.gpx_simulated_gps_device_string_item, LAYOUT_GPXSIMULATEDGPSDEVICESTRINGITEM);
        layoutIdMap.put(R.layout.gpx_simulated_location_provider_detail_fragment, LAYOUT_GPXSIMULATEDLOCATIONPROVIDERDETAILFRAGMENT);
        layoutIdMap.put(R.layout.identify_result_list_fragment, LAYOUT_IDENTIFYRESULTLISTFRAGMENT);
        layoutIdMap.put(R.layout.identify_result_list_header, LAYOUT_IDENTIFYRESULTLISTHEADER);
        layoutIdMap.put(R.layout.identify_result_list_item, LAYOUT_IDENTIFYRESULTLISTITEM);
        layoutIdMap.put(R.layout.legend_fragment, LAYOUT_LEGENDFRAGMENT);
        layoutIdMap.put(R.layout.legend_item_detail, LAYOUT_LEGENDITEMDETAIL);
        layoutIdMap.put(R.layout.legend_item_header, LAYOUT_LEGENDITEMHEADER);
        // line_trace_fragment maps to 55, so the second switch of getDataBinder builds it. That
        // case constructs LineTraceBinding, which is imported from the bindings package, while
        // every other binding class here comes from app.databinding2.
        layoutIdMap.put(R.layout.line_trace_fragment, LAYOUT_LINETRACEFRAGMENT);
        layoutIdMap.put(R.layout.location_alerts_item, LAYOUT_LOCATIONALERTSITEM);
        layoutIdMap.put(R.layout.location_alerts_status_item, LAYOUT_LOCATIONALERTSSTATUSITEM);
        layoutIdMap.put(R.layout.location_profile_detail_fragment, LAYOUT_LOCATIONPROFILEDETAILFRAGMENT);
        layoutIdMap.put(R.layout.location_profile_fragment, LAYOUT_LOCATIONPROFILEFRAGMENT);
        layoutIdMap.put(R.layout.location_profile_item, LAYOUT_LOCATIONPROFILEITEM);
        layoutIdMap.put(R.layout.location_provider_detail_fragment, LAYOUT_LOCATIONPROVIDERDETAILFRAGMENT);
        layoutIdMap.put(R.layout.location_provider_fragment, LAYOUT_LOCATIONPROVIDERFRAGMENT);
        layoutIdMap.put(R.layout.location_provider_item, LAYOUT_LOCATIONPROVIDERITEM);
        layoutIdMap.put(R.layout.location_sharing_and_alerts_fragment, LAYOUT_LOCATIONSHARINGANDALERTSFRAGMENT);
        layoutIdMap.put(R.layout.location_sharing_developer_settings_fragment, LAYOUT_LOCATIONSHARINGDEVELOPERSETTINGSFRAGMENT);
        layoutIdMap.put(R.layout.logs_fragment, LAYOUT_LOGSFRAGMENT);
        layoutIdMap.put(R.layout.logs_list_item, LAYOUT_LOGSLISTITEM);
        // main_fragment is put once even though two tags exist for it. The layout-w601dp variant
        // has the same resource id, so both resolve to 68 here and are told apart by tag in the
        // second switch.
        layoutIdMap.put(R.layout.main_fragment, LAYOUT_MAINFRAGMENT);
        layoutIdMap.put(R.layout.markup_element_edit_details_fragment, LAYOUT_MARKUPELEMENTEDITDETAILSFRAGMENT);
        layoutIdMap.put(R.layout.markup_layer_item, LAYOUT_MARKUPLAYERITEM);
        layoutIdMap.put(R.layout.markup_layers_fragment, LAYOUT_MARKUPLAYERSFRAGMENT);
        layoutIdMap.put(R.layout.measure_fragment, LAYOUT_MEASUREFRAGMENT);
        layoutIdMap.put(R.layout.multi_feature_form_fragment, LAYOUT_MULTIFEATUREFORMFRAGMENT);
        layoutIdMap.put(R.layout.new_location_profile_datum_transformation_item, LAYOUT_NEWLOCATIONPROFILEDATUMTRANSFORMATIONITEM);
        layoutIdMap.put(R.layout.new_location_profile_extent_picker_fragment, LAYOUT_NEWLOCATIONPROFILEEXTENTPICKERFRAGMENT);
        layoutIdMap.put(R.layout.new_location_profile_header_item, LAYOUT_NEWLOCATIONPROFILEHEADERITEM);
        layoutIdMap.put(R.layout.new_location_profile_spatial_reference_item, LAYOUT_NEWLOCATIONPROFILESPATIALREFERENCEITEM);
        layoutIdMap.put(R.layout.new_location_profile_spatial_reference_picker_fragment, LAYOUT_NEWLOCATIONPROFILESPATIALREFERENCEPICKERFRAGMENT);
        layoutIdMap.put(R.layout.new_location_profile_transformation_picker_fragment, LAYOUT_NEWLOCATIONPROFILETRANSFORMATIONPICKERFRAGMENT);
        layoutIdMap.put(R.layout.place_search_fragment, LAYOUT_PLACESEARCHFRAGMENT);
        layoutIdMap.put(R.layout.place_search_list_header, LAYOUT_PLACESEARCHLISTHEADER);
        layoutIdMap.put(R.layout.place_search_list_item, LAYOUT_PLACESEARCHLISTITEM);
        layoutIdMap.put(R.layout.popup_value_list_expandable_header, LAYOUT_POPUPVALUELISTEXPANDABLEHEADER);
        layoutIdMap.put(R.layout.popup_value_list_header, LAYOUT_POPUPVALUELISTHEADER);
        layoutIdMap.put(R.layout.popup_value_list_item, LAYOUT_POPUPVALUELISTITEM);
        layoutIdMap.put(R.layout.popup_value_picker_fragment, LAYOUT_POPUPVALUEPICKERFRAGMENT);
        layoutIdMap.put(R.layout.profile_container_fragment, LAYOUT_PROFILECONTAINERFRAGMENT);
        layoutIdMap.put(R.layout.profile_fragment, LAYOUT_PROFILEFRAGMENT);
        layoutIdMap.put(R.layout.profile_item, LAYOUT_PROFILEITEM);
        layoutIdMap.put(R.layout.profile_item_switch, LAYOUT_PROFILEITEMSWITCH);
        layoutIdMap.put(R.layout.profile_separator, LAYOUT_PROFILESEPARATOR);
        layoutIdMap.put(R.layout.profile_setting_item, LAYOUT_PROFILESETTINGITEM);
        layoutIdMap.put(R.layout.profile_setting_section, LAYOUT_PROFILESETTINGSECTION);
        layoutIdMap.put(R.layout.recent_search_list_item, LAYOUT_RECENTSEARCHLISTITEM);
        layoutIdMap.put(R.layout.recent_values_header, LAYOUT_RECENTVALUESHEADER);
        layoutIdMap.put(R.layout.record_audio_fragment, LAYOUT_RECORDAUDIOFRAGMENT);
        layoutIdMap.put(R.layout.share_portal_item_fragment, LAYOUT_SHAREPORTALITEMFRAGMENT);
        layoutIdMap.put(R.layout.share_portal_item_header, LAYOUT_SHAREPORTALITEMHEADER);
        layoutIdMap.put(R.layout.share_portal_item_list_item, LAYOUT_SHAREPORTALITEMLISTITEM);
        layoutIdMap.put(R.layout.sign_in_settings_fragment, LAYOUT_SIGNINSETTINGSFRAGMENT);
        layoutIdMap.put(R.layout.simple_search_list_item, LAYOUT_SIMPLESEARCHLISTITEM);
        layoutIdMap.put(R.layout.simulated_gps_device_domain_item, LAYOUT_SIMULATEDGPSDEVICEDOMAINITEM);
        layoutIdMap.put(R.layout.simulated_gps_device_float_item, LAYOUT_SIMULATEDGPSDEVICEFLOATITEM);
        layoutIdMap.put(R.layout.simulated_gps_device_int_item, LAYOUT_SIMULATEDGPSDEVICEINTITEM);
        layoutIdMap.put(R.layout.simulated_gps_device_string_item, LAYOUT_SIMULATEDGPSDEVICESTRINGITEM);
        layoutIdMap.put(R.layout.simulated_ips_device_float_item, LAYOUT_SIMULATEDIPSDEVICEFLOATITEM);
        layoutIdMap.put(R.layout.simulated_ips_device_int_item, LAYOUT_SIMULATEDIPSDEVICEINTITEM);
        layoutIdMap.put(R.layout.simulated_ips_device_string_item, LAYOUT_SIMULATEDIPSDEVICESTRINGITEM);
        layoutIdMap.put(R.layout.simulated_ips_location_provider_detail_fragment, LAYOUT_SIMULATEDIPSLOCATIONPROVIDERDETAILFRAGMENT);
        layoutIdMap.put(R.layout.simulated_location_provider_detail_fragment, LAYOUT_SIMULATEDLOCATIONPROVIDERDETAILFRAGMENT);
        layoutIdMap.put(R.layout.start_fragment, LAYOUT_STARTFRAGMENT);
        layoutIdMap.put(R.layout.streaming_settings_fragment, LAYOUT_STREAMINGSETTINGSFRAGMENT);
        layoutIdMap.put(R.layout.sync_fragment, LAYOUT_SYNCFRAGMENT);
        layoutIdMap.put(R.layout.sync_info_list_item, LAYOUT_SYNCINFOLISTITEM);
        layoutIdMap.put(R.layout.tcpip_gps_device_details_fragment, LAYOUT_TCPIPGPSDEVICEDETAILSFRAGMENT);
        layoutIdMap.put(R.layout.track_my_location_item, LAYOUT_TRACKMYLOCATIONITEM);
        layoutIdMap.put(R.layout.tracks_upload_fragment, LAYOUT_TRACKSUPLOADFRAGMENT);
        layoutIdMap.put(R.layout.troubleshoot_fragment, LAYOUT_TROUBLESHOOTFRAGMENT);
        // units_fragment is the last entry, index 119. With 119 puts the map holds exactly one key
        // per LAYOUT_ constant, so a lookup that returns 0 means the id is none of the layouts
        // listed here.
        layoutIdMap.put(R.layout.units_fragment, LAYOUT_UNITSFRAGMENT);
    }

    // Bindings for local layout indices 101 and up.
    public static ViewDataBinding createTaggedBinding(androidx.databinding.DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        // Switches on the local index only. Indices 1 to 100, and any value outside 1 to 119, fall
        // to default and return null instead of throwing. getDataBinder calls this only for
        // indices above 100, after already throwing on a null tag. The method is public and
        // static, though. Called directly with a null tag and a valid index, the equals test fails
        // and the IllegalArgumentException reports "Received: null".
        switch (localizedLayoutId) {
            // Index 101. As in every case, equals is called on the string literal, so a null or
            // non-String tag simply fails the test. A tag from a different layout, such as
            // "layout/units_fragment_0" arriving with index 101, throws here rather than building
            // a binding for the wrong view tree.
            case LAYOUT_SIMPLESEARCHLISTITEM: {
                if ("layout/simple_search_list_item_0".equals(tag)) {
                    return new SimpleSearchListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for simple_search_list_item is invalid. Received: " + tag);
            }
            // Index 102 builds a LocationFieldBinding. Here and in most cases the binding class
            // name does not follow the layout name. The class for a layout therefore has to be
            // read from its case; it cannot be inferred from the layout, and a search by layout
            // name will not find it.
            case LAYOUT_SIMULATEDGPSDEVICEDOMAINITEM: {
                if ("layout/simulated_gps_device_domain_item_0".equals(tag)) {
                    return new LocationFieldBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for simulated_gps_device_domain_item is invalid. Received: " + tag);
            }
            // Indices 103 to 105 are the float, int and string variants of the simulated GPS
            // device item. They build three different classes, LocationProviderDetailBinding,
            // LocationInputBinding and LocationProviderFormBinding. The tag must match the variant
            // exactly, and a float-item tag passed with index 104 throws.
            case LAYOUT_SIMULATEDGPSDEVICEFLOATITEM: {
                if ("layout/simulated_gps_device_float_item_0".equals(tag)) {
                    return new LocationProviderDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for simulated_gps_device_float_item is invalid. Received: " + tag);
            }
            case LAYOUT_SIMULATEDGPSDEVICEINTITEM: {
                if ("layout/simulated_gps_device_int_item_0".equals(tag)) {
                    return new LocationInputBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for simulated_gps_device_int_item is invalid. Received: " + tag);
            }
            case LAYOUT_SIMULATEDGPSDEVICESTRINGITEM: {
                if ("layout/simulated_gps_device_string_item_0".equals(tag)) {
                    return new LocationProviderFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for simulated_gps_device_string_item is invalid. Received: " + tag);
            }
            // Indices 106 to 108 mirror the GPS variants for the simulated IPS device items,
            // building InputFieldBinding, SimulatedIpsInputBinding and SimulatedIpsFieldBinding in
            // that order. Their tags differ from the GPS ones only in "ips" versus "gps", so a
            // mix-up between the two families is caught by the equals test and thrown.
            case LAYOUT_SIMULATEDIPSDEVICEFLOATITEM: {
                if ("layout/simulated_ips_device_float_item_0".equals(tag)) {
                    return new InputFieldBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for simulated_ips_device_float_item is invalid. Received: " + tag);
            }
            case LAYOUT_SIMULATEDIPSDEVICEINTITEM: {
                if ("layout/simulated_ips_device_int_item_0".equals(tag)) {
                    return new SimulatedIpsInputBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for simulated_ips_device_int_item is invalid. Received: " + tag);
            }
            case LAYOUT_SIMULATEDIPSDEVICESTRINGITEM: {
                if ("layout/simulated_ips_device_string_item_0".equals(tag)) {
                    return new SimulatedIpsFieldBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for simulated_ips_device_string_item is invalid. Received: " + tag);
            }
            // Indices 109 and 110 are the two simulated location provider detail screens, building
            // DividerListBinding and ProfileBinding. Their tags differ only by the "ips_" part.
            // "layout/simulated_location_provider_detail_fragment_0" arriving with index 109
            // therefore throws; it is not redirected to the case for 110.
            case LAYOUT_SIMULATEDIPSLOCATIONPROVIDERDETAILFRAGMENT: {
                if ("layout/simulated_ips_location_provider_detail_fragment_0".equals(tag)) {
                    return new DividerListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for simulated_ips_location_provider_detail_fragment is invalid. Received: " + tag);
            }
            case LAYOUT_SIMULATEDLOCATIONPROVIDERDETAILFRAGMENT: {
                if ("layout/simulated_location_provider_detail_fragment_0".equals(tag)) {
                    return new ProfileBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for simulated_location_provider_detail_fragment is invalid. Received: " + tag);
            }
            // Index 111: start_fragment builds a StartScreenBinding. The switch has no break
            // statements, but every case block ends in either a return or a throw, so control
            // never falls from one case into the next.
            case LAYOUT_STARTFRAGMENT: {
                if ("layout/start_fragment_0".equals(tag)) {
                    return new StartScreenBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for start_fragment is invalid. Received: " + tag);
            }
            // Worked path for index 112: R.layout.streaming_settings_fragment maps to 112 in
            // layoutIdMap. getDataBinder sees a positive index and a non-null tag, finds no case
            // in its first switch, sees 112 > 100 and calls here. The tag
            // "layout/streaming_settings_fragment_0" then yields a UnitInputBinding.
            case LAYOUT_STREAMINGSETTINGSFRAGMENT: {
                if ("layout/streaming_settings_fragment_0".equals(tag)) {
                    return new UnitInputBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for streaming_settings_fragment is invalid. Received: " + tag);
            }
            // Indices 113 and 114 build EditedFeaturesBinding for sync_fragment and
            // SyncSettingsBinding for sync_info_list_item. Both tags start with "layout/sync_",
            // and equals compares the whole string, so a shared prefix never matches the other
            // case.
            case LAYOUT_SYNCFRAGMENT: {
                if ("layout/sync_fragment_0".equals(tag)) {
                    return new EditedFeaturesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for sync_fragment is invalid. Received: " + tag);
            }
            case LAYOUT_SYNCINFOLISTITEM: {
                if ("layout/sync_info_list_item_0".equals(tag)) {
                    return new SyncSettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for sync_info_list_item is invalid. Received: " + tag);
            }
            // Index 115 builds AntennaSettingsBinding for tcpip_gps_device_details_fragment. This
            // class is different from AntennaHeightBinding, which the second switch builds for
            // location_provider_detail_fragment at index 61. The two names are close, so take care
            // when editing either case.
            case LAYOUT_TCPIPGPSDEVICEDETAILSFRAGMENT: {
                if ("layout/tcpip_gps_device_details_fragment_0".equals(tag)) {
                    return new AntennaSettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for tcpip_gps_device_details_fragment is invalid. Received: " + tag);
            }
            case LAYOUT_TRACKMYLOCATIONITEM: {
                if ("layout/track_my_location_item_0".equals(tag)) {
                    return new TrackingItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for track_my_location_item is invalid. Received: " + tag);
            }
            // Index 117 builds DetailPanelBindingImpl for tracks_upload_fragment. Whether a case
            // constructs a plain-named class or one ending in Impl is fixed per case. Swapping in
            // a similarly named class changes which binding the caller receives.
            case LAYOUT_TRACKSUPLOADFRAGMENT: {
                if ("layout/tracks_upload_fragment_0".equals(tag)) {
                    return new DetailPanelBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for tracks_upload_fragment is invalid. Received: " + tag);
            }
            // Indices 118 and 119 close the range. Their classes, TroubleshootFragmentBindingImpl
            // and UnitsFragmentBindingImpl, are among the few whose names follow their layout
            // names.
            case LAYOUT_TROUBLESHOOTFRAGMENT: {
                if ("layout/troubleshoot_fragment_0".equals(tag)) {
                    return new TroubleshootFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for troubleshoot_fragment is invalid. Received: " + tag);
            }
            case LAYOUT_UNITSFRAGMENT: {
                if ("layout/units_fragment_0".equals(tag)) {
                    return new UnitsFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for units_fragment is invalid. Received: " + tag);
            }
            // Returns null for any index without a case. For example, 66 (logs_fragment) passed
            // here directly gives null, even though getDataBinder builds a LogListBinding for that
            // index in its second switch. So only getDataBinder's routing, not this method, covers
            // the full range.
            default:
                return null;
        }
    }

    /**
     * Lists the mappers of other modules that the data binding runtime consults alongside this
     * one. A layout id that maps to 0 here, because it belongs to one of those modules, can still
     * be resolved by its own mapper.
     */
    @Override
    public final List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // The capacity of 8 matches the eight mappers added, so the list never has to grow. A new
        // list and new mapper instances are created on each call, so a caller that changes the
        // returned list does not affect later calls.
        ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(8);
        // The first entry is the androidx data binding library's own base adapters mapper. The
        // remaining seven are the mappers of other app modules. Removing one leaves that module's
        // layouts unresolved by this class, which returns null for every id outside layoutIdMap.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.esri.agsutilities.DataBinderMapperImpl());
        result.add(new com.esri.browse.DataBinderMapperImpl());
        result.add(new com.esri.mapping.DataBinderMapperImpl());
        result.add(new com.esri.offline.DataBinderMapperImpl());
        result.add(new com.esri.popupui.DataBinderMapperImpl());
        result.add(new com.esri.utilities.DataBinderMapperImpl());
        result.add(new com.esri.workforcecapability.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single root view in three stages keyed by the local index: the
     * first switch for 1 to 50, then createTaggedBinding for indices above 100, then the second
     * switch for 51 to 100. Every index from 1 to 119 ends in a new binding or an exception. Only
     * an id missing from layoutIdMap returns null.
     */
    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key. A layout id from another module, or any
        // int that is not one of these layouts, therefore yields 0. For example,
        // R.layout.logs_fragment yields 66, while an unknown id yields 0, skips both guarded
        // blocks and reaches the final null return.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        // Only known indices get the tag check. The block covers 1 to 50 completely inside its
        // switch and lets 51 to 119 drop out of the switch unmatched to the stages below.
        if(localizedLayoutId > 0) {
            // The tag is read here, and the null check applies to every known index, including
            // those later built by the second switch or createTaggedBinding. Those stages read the
            // tag again themselves, and it is already known to be non-null there.
            final Object tag = view.getTag();
            if(tag == null) {
                // A missing tag is reported as a plain RuntimeException rather than the
                // IllegalArgumentException used for a wrong tag. A caller that catches only the
                // second will not catch this one.
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                // Index 1. The tag must be exactly "layout/about_fragment_0". Its folder part
                // names the resource qualifier, as the layout-w601dp tag of main_fragment shows. A
                // view inflated from another layout, or one carrying a tag set elsewhere in the
                // app, throws here with the received value in the message.
                case  LAYOUT_ABOUTFRAGMENT: {
                    if ("layout/about_fragment_0".equals(tag)) {
                        return new AboutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for about_fragment is invalid. Received: " + tag);
                }
                // Index 2 comes from R.layout.accuracy_settings_fragment and builds
                // AccuracyDialogBinding. The component argument given to getDataBinder is handed
                // unchanged to this and every other constructor, including when it is null.
                case  LAYOUT_ACCURACYSETTINGSFRAGMENT: {
                    if ("layout/accuracy_settings_fragment_0".equals(tag)) {
                        return new AccuracyDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for accuracy_settings_fragment is invalid. Received: " + tag);
                }
                // Index 3 builds LocationProviderBinding. Several other classes carry nearly the
                // same name: LocationProvidersBinding at 62, LocationProviderItemBindingImpl at
                // 63, LocationProviderDetailBinding at 103 and LocationProviderFormBinding at 105.
                // Each belongs to a different layout and cannot stand in for another.
                case  LAYOUT_ADDGPSDEVICEFRAGMENT: {
                    if ("layout/add_gps_device_fragment_0".equals(tag)) {
                        return new LocationProviderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for add_gps_device_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_ADDGPSDEVICEITEM: {
                    if ("layout/add_gps_device_item_0".equals(tag)) {
                        return new NamedItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for add_gps_device_item is invalid. Received: " + tag);
                }
                // Indices 5 and 6 build ActionItemBinding for app_integration_list_item and
                // ActionItemBinding2 for attachment_list_item. The two imported classes differ
                // only by the trailing 2, so swapping them would attach one item layout's binding
                // to the other's views.
                case  LAYOUT_APPINTEGRATIONLISTITEM: {
                    if ("layout/app_integration_list_item_0".equals(tag)) {
                        return new ActionItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for app_integration_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ATTACHMENTLISTITEM: {
                    if ("layout/attachment_list_item_0".equals(tag)) {
                        return new ActionItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for attachment_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_AVERAGINGSETTINGSFRAGMENT: {
                    if ("layout/averaging_settings_fragment_0".equals(tag)) {
                        return new AveragingDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for averaging_settings_fragment is invalid. Received: " + tag);
                }
                // Index 8: basemap_list_header builds VisibilityBinding, while the neighbouring
                // basemap_list_item at 9 builds BasemapItemBinding. Header and item have distinct
                // tags, so a list adapter that inflates the wrong layout id for a row gets an
                // exception, not a mismatched binding.
                case  LAYOUT_BASEMAPLISTHEADER: {
                    if ("layout/basemap_list_header_0".equals(tag)) {
                        return new VisibilityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for basemap_list_header is invalid. Received: " + tag);
                }
                case  LAYOUT_BASEMAPLISTITEM: {
                    if ("layout/basemap_list_item_0".equals(tag)) {
                        return new BasemapItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for basemap_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_BASEMAPSFRAGMENT: {
                    if ("layout/basemaps_fragment_0".equals(tag)) {
                        return new BasemapsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for basemaps_fragment is invalid. Received: " + tag);
                }
                // Index 11: the layout is cellular_data_settings, without the "_fragment" suffix
                // its neighbours carry. Each tag repeats the layout file name exactly, so the
                // expected string is "layout/cellular_data_settings_0".
                case  LAYOUT_CELLULARDATASETTINGS: {
                    if ("layout/cellular_data_settings_0".equals(tag)) {
                        return new CellularDataSettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for cellular_data_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_COLLECTIONSETTINGSFRAGMENT: {
                    if ("layout/collection_settings_fragment_0".equals(tag)) {
                        return new SettingsActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for collection_settings_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_DATEPICKERFRAGMENT: {
                    if ("layout/date_picker_fragment_0".equals(tag)) {
                        return new DatePickerFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for date_picker_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_DEVELOPERSETTINGSFRAGMENT: {
                    if ("layout/developer_settings_fragment_0".equals(tag)) {
                        return new SettingsFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for developer_settings_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_DROPPEDPINDETAILSFRAGMENT: {
                    if ("layout/dropped_pin_details_fragment_0".equals(tag)) {
                        return new DroppedPinBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dropped_pin_details_fragment is invalid. Received: " + tag);
                }
                // Indices 15 and 16 belong to the two dropped pin layouts: the details fragment
                // builds DroppedPinBinding and the plain fragment builds PinTabHeaderBinding. The
                // class names do not line up with the layout names in the way one might expect.
                case  LAYOUT_DROPPEDPINFRAGMENT: {
                    if ("layout/dropped_pin_fragment_0".equals(tag)) {
                        return new PinTabHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dropped_pin_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_EDITFEATUREATTACHMENTSITEM: {
                    if ("layout/edit_feature_attachments_item_0".equals(tag)) {
                        return new AttachmentSheetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for edit_feature_attachments_item is invalid. Received: " + tag);
                }
                case  LAYOUT_EDITFEATUREFRAGMENT: {
                    if ("layout/edit_feature_fragment_0".equals(tag)) {
                        return new MapPanelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for edit_feature_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_EDITFEATURERADIOBUTTONITEM: {
                    if ("layout/edit_feature_radio_button_item_0".equals(tag)) {
                        return new RadioBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for edit_feature_radio_button_item is invalid. Received: " + tag);
                }
                // Indices 19 and 20 differ by one letter in their tags, radio_button versus
                // radio_buttons. They build RadioBinding for the single button and ItemListBinding
                // for the group.
                case  LAYOUT_EDITFEATURERADIOBUTTONSITEM: {
                    if ("layout/edit_feature_radio_buttons_item_0".equals(tag)) {
                        return new ItemListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for edit_feature_radio_buttons_item is invalid. Received: " + tag);
                }
                case  LAYOUT_EDITFEATUREREADONLYITEM: {
                    if ("layout/edit_feature_readonly_item_0".equals(tag)) {
                        return new TextInputBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for edit_feature_readonly_item is invalid. Received: " + tag);
                }
                case  LAYOUT_EDITFEATURESWITCHITEM: {
                    if ("layout/edit_feature_switch_item_0".equals(tag)) {
                        return new EditFeatureSwitchItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for edit_feature_switch_item is invalid. Received: " + tag);
                }
                case  LAYOUT_EDITFEATURETEXTBOXITEM: {
                    if ("layout/edit_feature_text_box_item_0".equals(tag)) {
                        return new EditFeatureTextBoxItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for edit_feature_text_box_item is invalid. Received: " + tag);
                }
                case  LAYOUT_EDITFEATURETEXTITEM: {
                    if ("layout/edit_feature_text_item_0".equals(tag)) {
                        return new WebContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for edit_feature_text_item is invalid. Received: " + tag);
                }
                case  LAYOUT_EDITMULTIPLEFRAGMENT: {
                    if ("layout/edit_multiple_fragment_0".equals(tag)) {
                        return new SectionListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for edit_multiple_fragment is invalid. Received: " + tag);
                }
                // Index 26: edit_multiple_item builds SwipeItemBindingImpl.
                // favorites_swipe_list_item at 32 builds SwipeItemBinding. Both classes are
                // imported, and which of the two each layout gets is fixed by these cases.
                case  LAYOUT_EDITMULTIPLEITEM: {
                    if ("layout/edit_multiple_item_0".equals(tag)) {
                        return new SwipeItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for edit_multiple_item is invalid. Received: " + tag);
                }
                case  LAYOUT_EDITEDFEATUREITEM: {
                    if ("layout/edited_feature_item_0".equals(tag)) {
                        return new ItemRowBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for edited_feature_item is invalid. Received: " + tag);
                }
                case  LAYOUT_FAVORITESDETAILSFRAGMENT: {
                    if ("layout/favorites_details_fragment_0".equals(tag)) {
                        return new FavoritesDetailsFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for favorites_details_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_FAVORITESFRAGMENT: {
                    if ("layout/favorites_fragment_0".equals(tag)) {
                        return new EmptyFavoritesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for favorites_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_FAVORITESLISTHEADER: {
                    if ("layout/favorites_list_header_0".equals(tag)) {
                        return new StatusBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for favorites_list_header is invalid. Received: " + tag);
                }
                case  LAYOUT_FAVORITESLISTITEM: {
                    if ("layout/favorites_list_item_0".equals(tag)) {
                        return new FavoriteItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for favorites_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_FAVORITESSWIPELISTITEM: {
                    if ("layout/favorites_swipe_list_item_0".equals(tag)) {
                        return new SwipeItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for favorites_swipe_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_FEATUREFORMGROUPITEM: {
                    if ("layout/feature_form_group_item_0".equals(tag)) {
                        return new FormGroupBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for feature_form_group_item is invalid. Received: " + tag);
                }
                case  LAYOUT_FEATURETEMPLATEERRORMESSAGEITEM: {
                    if ("layout/feature_template_error_message_item_0".equals(tag)) {
                        return new CountBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for feature_template_error_message_item is invalid. Received: " + tag);
                }
                case  LAYOUT_FEATURETEMPLATELISTHEADER: {
                    if ("layout/feature_template_list_header_0".equals(tag)) {
                        return new PageHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for feature_template_list_header is invalid. Received: " + tag);
                }
                case  LAYOUT_FEATURETEMPLATELISTITEM: {
                    if ("layout/feature_template_list_item_0".equals(tag)) {
                        return new LabelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for feature_template_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_FEATURETEMPLATEPICKERFRAGMENT: {
                    if ("layout/feature_template_picker_fragment_0".equals(tag)) {
                        return new FeatureTemplatePickerFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for feature_template_picker_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_FEATURETEMPLATEPROGRESSLISTITEM: {
                    if ("layout/feature_template_progress_list_item_0".equals(tag)) {
                        return new ProgressBarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for feature_template_progress_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_FLOORDETAILSFRAGMENT: {
                    if ("layout/floor_details_fragment_0".equals(tag)) {
                        return new PanelHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for floor_details_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_FLOORPICKERLISTITEM: {
                    if ("layout/floor_picker_list_item_0".equals(tag)) {
                        return new FloorLevelItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for floor_picker_list_item is invalid. Received: " + tag);
                }
                // Index 41: gps_details_fragment builds QuaveFenBinding. The neighbouring indices
                // 42 to 44 build ItemBindingImpl, TwoLineTextBinding and
                // GpsMutableFieldItemBindingImpl for the separator, field and mutable field items.
                case  LAYOUT_GPSDETAILSFRAGMENT: {
                    if ("layout/gps_details_fragment_0".equals(tag)) {
                        return new QuaveFenBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for gps_details_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_GPSDETAILSSEPARATOR: {
                    if ("layout/gps_details_separator_0".equals(tag)) {
                        return new ItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for gps_details_separator is invalid. Received: " + tag);
                }
                case  LAYOUT_GPSFIELDITEM: {
                    if ("layout/gps_field_item_0".equals(tag)) {
                        return new TwoLineTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for gps_field_item is invalid. Received: " + tag);
                }
                case  LAYOUT_GPSMUTABLEFIELDITEM: {
                    if ("layout/gps_mutable_field_item_0".equals(tag)) {
                        return new GpsMutableFieldItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for gps_mutable_field_item is invalid. Received: " + tag);
                }
                // Indices 45 to 47 are the GPX simulated device items: the file picker builds
                // GpxFileBinding, the float item GpxSimulatedGpsDeviceFloatItemBindingImpl, and
                // the string item LocationNameBinding. These are separate layouts from the non-GPX
                // simulated items at 103 and 105, which build other classes.
                case  LAYOUT_GPXSIMULATEDGPSDEVICEFILEPICKERITEM: {
                    if ("layout/gpx_simulated_gps_device_file_picker_item_0".equals(tag)) {
                        return new GpxFileBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for gpx_simulated_gps_device_file_picker_item is invalid. Received: " + tag);
                }
                case  LAYOUT_GPXSIMULATEDGPSDEVICEFLOATITEM: {
                    if ("layout/gpx_simulated_gps_device_float_item_0".equals(tag)) {
                        return new GpxSimulatedGpsDeviceFloatItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for gpx_simulated_gps_device_float_item is invalid. Received: " + tag);
                }
                case  LAYOUT_GPXSIMULATEDGPSDEVICESTRINGITEM: {
                    if ("layout/gpx_simulated_gps_device_string_item_0".equals(tag)) {
                        return new LocationNameBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for gpx_simulated_gps_device_string_item is invalid. Received: " + tag);
                }
                case  LAYOUT_GPXSIMULATEDLOCATIONPROVIDERDETAILFRAGMENT: {
                    if ("layout/gpx_simulated_location_provider_detail_fragment_0".equals(tag)) {
                        return new AttributesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for gpx_simulated_location_provider_detail_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_IDENTIFYRESULTLISTFRAGMENT: {
                    if ("layout/identify_result_list_fragment_0".equals(tag)) {
                        return new SearchPanelItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for identify_result_list_fragment is invalid. Received: " + tag);
                }
                // Index 50 is the last case of the first switch. Any larger index matches nothing
                // here, leaves the switch, and is routed by the checks that follow.
                case  LAYOUT_IDENTIFYRESULTLISTHEADER: {
                    if ("layout/identify_result_list_header_0".equals(tag)) {
                        return new StatusTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for identify_result_list_header is invalid. Received: " + tag);
                }
            }
        }
        // Second stage, reached by every index that did not return or throw above. That means 51
        // to 119, or 0 for an unknown id. 0 fails this test and ends at the final null. 66, for
        // example, enters, is not above 100, and goes on to the second switch.
        if(localizedLayoutId > 50) {
            // Indices above 100 are handed off with a fresh view.getTag(). The null check in the
            // first block has already run for them, so createTaggedBinding only has to compare the
            // tag against its expected string.
            if(localizedLayoutId > 100) {
                return createTaggedBinding(component, view, localizedLayoutId, view.getTag());
            }
            if(localizedLayoutId > 50) {
                switch (localizedLayoutId) {
                    // Each case reads the tag into its own local because the tag read in the first
                    // block is out of scope here. It is the same view, so the value is the one
                    // already checked for null.
                    case LAYOUT_IDENTIFYRESULTLISTITEM: {
                        final Object tag = view.getTag();
                        if ("layout/identify_result_list_item_0".equals(tag)) {
                            return new ListItemBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for identify_result_list_item is invalid. Received: " + tag);
                    }
                    // Indices 52 to 54 are the legend layouts: legend_fragment builds
                    // SectionBinding, legend_item_detail builds ImageItemBinding, and
                    // legend_item_header builds IndentedLabelBinding.
                    case LAYOUT_LEGENDFRAGMENT: {
                        final Object tag = view.getTag();
                        if ("layout/legend_fragment_0".equals(tag)) {
                            return new SectionBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for legend_fragment is invalid. Received: " + tag);
                    }
                    case LAYOUT_LEGENDITEMDETAIL: {
                        final Object tag = view.getTag();
                        if ("layout/legend_item_detail_0".equals(tag)) {
                            return new ImageItemBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for legend_item_detail is invalid. Received: " + tag);
                    }
                    case LAYOUT_LEGENDITEMHEADER: {
                        final Object tag = view.getTag();
                        if ("layout/legend_item_header_0".equals(tag)) {
                            return new IndentedLabelBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for legend_item_header is invalid. Received: " + tag);
                    }
                    case LAYOUT_LINETRACEFRAGMENT: {
                        final Object tag = view.getTag();
                        if ("layout/line_trace_fragment_0".equals(tag)) {
                            return new LineTraceBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for line_trace_fragment is invalid. Received: " + tag);
                    }
                    case LAYOUT_LOCATIONALERTSITEM: {
                        final Object tag = view.getTag();
                        if ("layout/location_alerts_item_0".equals(tag)) {
                            return new LocationAlertsBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for location_alerts_item is invalid. Received: " + tag);
                    }
                    case LAYOUT_LOCATIONALERTSSTATUSITEM: {
                        final Object tag = view.getTag();
                        if ("layout/location_alerts_status_item_0".equals(tag)) {
                            return new StatusItemBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for location_alerts_status_item is invalid. Received: " + tag);
                    }
                    // Indices 58 to 60 are the location profile layouts, building
                    // CoordinateSystemBinding for the detail fragment, LocationProfileBinding for
                    // the list fragment and TransformationBinding for each profile item.
                    case LAYOUT_LOCATIONPROFILEDETAILFRAGMENT: {
                        final Object tag = view.getTag();
                        if ("layout/location_profile_detail_fragment_0".equals(tag)) {
                            return new CoordinateSystemBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for location_profile_detail_fragment is invalid. Received: " + tag);
                    }
                    case LAYOUT_LOCATIONPROFILEFRAGMENT: {
                        final Object tag = view.getTag();
                        if ("layout/location_profile_fragment_0".equals(tag)) {
                            return new LocationProfileBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for location_profile_fragment is invalid. Received: " + tag);
                    }
                    case LAYOUT_LOCATIONPROFILEITEM: {
                        final Object tag = view.getTag();
                        if ("layout/location_profile_item_0".equals(tag)) {
                            return new TransformationBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for location_profile_item is invalid. Received: " + tag);
                    }
                    // Index 61: location_provider_detail_fragment builds AntennaHeightBinding.
                    // This is not the LocationProviderDetailBinding that createTaggedBinding
                    // builds for simulated_gps_device_float_item at 103.
                    case LAYOUT_LOCATIONPROVIDERDETAILFRAGMENT: {
                        final Object tag = view.getTag();
                        if ("layout/location_provider_detail_fragment_0".equals(tag)) {
                            return new AntennaHeightBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for location_provider_detail_fragment is invalid. Received: " + tag);
                    }
                    case LAYOUT_LOCATIONPROVIDERFRAGMENT: {
                        final Object tag = view.getTag();
                        if ("layout/location_provider_fragment_0".equals(tag)) {
                            return new LocationProvidersBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for location_provider_fragment is invalid. Received: " + tag);
                    }
                    case LAYOUT_LOCATIONPROVIDERITEM: {
                        final Object tag = view.getTag();
                        if ("layout/location_provider_item_0".equals(tag)) {
                            return new LocationProviderItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for location_provider_item is invalid. Received: " + tag);
                    }
                    // Indices 64 and 65 are the location sharing screens, building
                    // TrackingSettingsBinding and TrackingOptionsBinding. The developer settings
                    // variant has its own tag and its own class.
                    case LAYOUT_LOCATIONSHARINGANDALERTSFRAGMENT: {
                        final Object tag = view.getTag();
                        if ("layout/location_sharing_and_alerts_fragment_0".equals(tag)) {
                            return new TrackingSettingsBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for location_sharing_and_alerts_fragment is invalid. Received: " + tag);
                    }
                    case LAYOUT_LOCATIONSHARINGDEVELOPERSETTINGSFRAGMENT: {
                        final Object tag = view.getTag();
                        if ("layout/location_sharing_developer_settings_fragment_0".equals(tag)) {
                            return new TrackingOptionsBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for location_sharing_developer_settings_fragment is invalid. Received: " + tag);
                    }
                    // Worked path: R.layout.logs_fragment maps to 66. The tag is non-null, the
                    // first switch has no case 66, 66 is above 50 and not above 100, so this case
                    // compares against "layout/logs_fragment_0" and returns a LogListBinding.
                    case LAYOUT_LOGSFRAGMENT: {
                        final Object tag = view.getTag();
                        if ("layout/logs_fragment_0".equals(tag)) {
                            return new LogListBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for logs_fragment is invalid. Received: " + tag);
                    }
                    case LAYOUT_LOGSLISTITEM: {
                        final Object tag = view.getTag();
                        if ("layout/logs_list_item_0".equals(tag)) {
                            return new TitleSubtitleBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for logs_list_item is invalid. Received: " + tag);
                    }
                    // Index 68 accepts two tags because both main_fragment variants share one
                    // resource id. The qualifier in the tag decides whether a
                    // MainFragmentW601dpBinding or a MainFragmentBinding is built for the same
                    // layout id.
                    case LAYOUT_MAINFRAGMENT: {
                        final Object tag = view.getTag();
                        // The w601dp tag is tested first. The two accepted strings differ, so the
                        // order only decides which comparison runs first. A tag from any other
                        // qualifier, for example "layout-land/main_fragment_0", matches neither
                        // and throws.
                        if ("layout-w601dp/main_fragment_0".equals(tag)) {
                            return new MainFragmentW601dpBinding(component, view);
                        }
                        if ("layout/main_fragment_0".equals(tag)) {
                            return new MainFragmentBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for main_fragment is invalid. Received: " + tag);
                    }
                    case LAYOUT_MARKUPELEMENTEDITDETAILSFRAGMENT: {
                        final Object tag = view.getTag();
                        if ("layout/markup_element_edit_details_fragment_0".equals(tag)) {
                            return new MarkupElementBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for markup_element_edit_details_fragment is invalid. Received: " + tag);
                    }
                    case LAYOUT_MARKUPLAYERITEM: {
                        final Object tag = view.getTag();
                        if ("layout/markup_layer_item_0".equals(tag)) {
                            return new LocationButtonBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for markup_layer_item is invalid. Received: " + tag);
                    }
                    case LAYOUT_MARKUPLAYERSFRAGMENT: {
                        final Object tag = view.getTag();
                        if ("layout/markup_layers_fragment_0".equals(tag)) {
                            return new MarkupLayersBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for markup_layers_fragment is invalid. Received: " + tag);
                    }
                    case LAYOUT_MEASUREFRAGMENT: {
                        final Object tag = view.getTag();
                        if ("layout/measure_fragment_0".equals(tag)) {
                            return new MeasurementBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for measure_fragment is invalid. Received: " + tag);
                    }
                    // Index 73: multi_feature_form_fragment builds ListPanelBinding. Indices 74 to
                    // 79 that follow are the new location profile layouts, whose classes range
                    // from ProgressItemBindingImpl for the datum transformation item to
                    // SearchListBinding for the spatial reference picker.
                    case LAYOUT_MULTIFEATUREFORMFRAGMENT: {
                        final Object tag = view.getTag();
                        if ("layout/multi_feature_form_fragment_0".equals(tag)) {
                            return new ListPanelBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for multi_feature_form_fragment is invalid. Received: " + tag);
                    }
                    case LAYOUT_NEWLOCATIONPROFILEDATUMTRANSFORMATIONITEM: {
                        final Object tag = view.getTag();
                        if ("layout/new_location_profile_datum_transformation_item_0".equals(tag)) {
                            return new ProgressItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for new_location_profile_datum_transformation_item is invalid. Received: " + tag);
                    }
                    case LAYOUT_NEWLOCATIONPROFILEEXTENTPICKERFRAGMENT: {
                        final Object tag = view.getTag();
                        if ("layout/new_location_profile_extent_picker_fragment_0".equals(tag)) {
                            return new NewLocationProfileExtentPickerFragmentBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for new_location_profile_extent_picker_fragment is invalid. Received: " + tag);
                    }
                    case LAYOUT_NEWLOCATIONPROFILEHEADERITEM: {
                        final Object tag = view.getTag();
                        if ("layout/new_location_profile_header_item_0".equals(tag)) {
                            return new TextItemBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for new_location_profile_header_item is invalid. Received: " + tag);
                    }
                    case LAYOUT_NEWLOCATIONPROFILESPATIALREFERENCEITEM: {
                        final Object tag = view.getTag();
                        if ("layout/new_location_profile_spatial_reference_item_0".equals(tag)) {
                            return new ProviderItemBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for new_location_profile_spatial_reference_item is invalid. Received: " + tag);
                    }
                    // Index 78: new_location_profile_spatial_reference_picker_fragment builds
                    // SearchListBinding. The related spatial reference item at 77 builds
                    // ProviderItemBinding, so picker and item rows are bound by unrelated classes.
                    case LAYOUT_NEWLOCATIONPROFILESPATIALREFERENCEPICKERFRAGMENT: {
                        final Object tag = view.getTag();
                        if ("layout/new_location_profile_spatial_reference_picker_fragment_0".equals(tag)) {
                            return new SearchListBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for new_location_profile_spatial_reference_picker_fragment is invalid. Received: " + tag);
                    }
                    case LAYOUT_NEWLOCATIONPROFILETRANSFORMATIONPICKERFRAGMENT: {
                        final Object tag = view.getTag();
                        if ("layout/new_location_profile_transformation_picker_fragment_0".equals(tag)) {
                            return new NewLocationProfileTransformationPickerFragmentBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for new_location_profile_transformation_picker_fragment is invalid. Received: " + tag);
                    }
                    case LAYOUT_PLACESEARCHFRAGMENT: {
                        final Object tag = view.getTag();
                        if ("layout/place_search_fragment_0".equals(tag)) {
                            return new PlaceSearchBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for place_search_fragment is invalid. Received: " + tag);
                    }
                    case LAYOUT_PLACESEARCHLISTHEADER: {
                        final Object tag = view.getTag();
                        if ("layout/place_search_list_header_0".equals(tag)) {
                            return new PlaceSearchListHeaderBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for place_search_list_header is invalid. Received: " + tag);
                    }
                    case LAYOUT_PLACESEARCHLISTITEM: {
                        final Object tag = view.getTag();
                        if ("layout/place_search_list_item_0".equals(tag)) {
                            return new TitleItemBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for place_search_list_item is invalid. Received: " + tag);
                    }
                    // Indices 83 to 86 are the popup value layouts. The expandable header builds
                    // ExpandableItemBinding, the plain header SingleLabelBinding, each value
                    // CodedValueBinding, and the picker fragment SearchResultsBinding.
                    case LAYOUT_POPUPVALUELISTEXPANDABLEHEADER: {
                        final Object tag = view.getTag();
                        if ("layout/popup_value_list_expandable_header_0".equals(tag)) {
                            return new ExpandableItemBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for popup_value_list_expandable_header is invalid. Received: " + tag);
                    }
                    case LAYOUT_POPUPVALUELISTHEADER: {
                        final Object tag = view.getTag();
                        if ("layout/popup_value_list_header_0".equals(tag)) {
                            return new SingleLabelBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for popup_value_list_header is invalid. Received: " + tag);
                    }
                    case LAYOUT_POPUPVALUELISTITEM: {
                        final Object tag = view.getTag();
                        if ("layout/popup_value_list_item_0".equals(tag)) {
                            return new CodedValueBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for popup_value_list_item is invalid. Received: " + tag);
                    }
                    case LAYOUT_POPUPVALUEPICKERFRAGMENT: {
                        final Object tag = view.getTag();
                        if ("layout/popup_value_picker_fragment_0".equals(tag)) {
                            return new SearchResultsBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for popup_value_picker_fragment is invalid. Received: " + tag);
                    }
                    case LAYOUT_PROFILECONTAINERFRAGMENT: {
                        final Object tag = view.getTag();
                        if ("layout/profile_container_fragment_0".equals(tag)) {
                            return new ProfileContainerBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for profile_container_fragment is invalid. Received: " + tag);
                    }
                    // Indices 88 to 93 are the profile layouts. profile_fragment builds
                    // SettingListBinding, profile_item SignInBinding, profile_item_switch
                    // ToggleSettingBinding, profile_separator ConstraintBindingImpl, and the
                    // setting item and section CountSummaryBinding and CountTextBinding.
                    case LAYOUT_PROFILEFRAGMENT: {
                        final Object tag = view.getTag();
                        if ("layout/profile_fragment_0".equals(tag)) {
                            return new SettingListBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
                    }
                    case LAYOUT_PROFILEITEM: {
                        final Object tag = view.getTag();
                        if ("layout/profile_item_0".equals(tag)) {
                            return new SignInBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for profile_item is invalid. Received: " + tag);
                    }
                    case LAYOUT_PROFILEITEMSWITCH: {
                        final Object tag = view.getTag();
                        if ("layout/profile_item_switch_0".equals(tag)) {
                            return new ToggleSettingBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for profile_item_switch is invalid. Received: " + tag);
                    }
                    case LAYOUT_PROFILESEPARATOR: {
                        final Object tag = view.getTag();
                        if ("layout/profile_separator_0".equals(tag)) {
                            return new ConstraintBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for profile_separator is invalid. Received: " + tag);
                    }
                    case LAYOUT_PROFILESETTINGITEM: {
                        final Object tag = view.getTag();
                        if ("layout/profile_setting_item_0".equals(tag)) {
                            return new CountSummaryBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for profile_setting_item is invalid. Received: " + tag);
                    }
                    case LAYOUT_PROFILESETTINGSECTION: {
                        final Object tag = view.getTag();
                        if ("layout/profile_setting_section_0".equals(tag)) {
                            return new CountTextBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for profile_setting_section is invalid. Received: " + tag);
                    }
                    // Index 94: recent_search_list_item builds SwipeSearchItemBinding.
                    // recent_values_header at 95 builds TitleSeparatorBindingImpl, even though the
                    // two layouts share the "recent" prefix.
                    case LAYOUT_RECENTSEARCHLISTITEM: {
                        final Object tag = view.getTag();
                        if ("layout/recent_search_list_item_0".equals(tag)) {
                            return new SwipeSearchItemBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for recent_search_list_item is invalid. Received: " + tag);
                    }
                    case LAYOUT_RECENTVALUESHEADER: {
                        final Object tag = view.getTag();
                        if ("layout/recent_values_header_0".equals(tag)) {
                            return new TitleSeparatorBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for recent_values_header is invalid. Received: " + tag);
                    }
                    case LAYOUT_RECORDAUDIOFRAGMENT: {
                        final Object tag = view.getTag();
                        if ("layout/record_audio_fragment_0".equals(tag)) {
                            return new RecorderFragmentBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for record_audio_fragment is invalid. Received: " + tag);
                    }
                    // Indices 97 to 99 are the share portal item layouts, building
                    // NameFieldBinding for the fragment, ToggleTextBinding for the header and
                    // SwitchItemBinding for each list row.
                    case LAYOUT_SHAREPORTALITEMFRAGMENT: {
                        final Object tag = view.getTag();
                        if ("layout/share_portal_item_fragment_0".equals(tag)) {
                            return new NameFieldBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for share_portal_item_fragment is invalid. Received: " + tag);
                    }
                    case LAYOUT_SHAREPORTALITEMHEADER: {
                        final Object tag = view.getTag();
                        if ("layout/share_portal_item_header_0".equals(tag)) {
                            return new ToggleTextBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for share_portal_item_header is invalid. Received: " + tag);
                    }
                    case LAYOUT_SHAREPORTALITEMLISTITEM: {
                        final Object tag = view.getTag();
                        if ("layout/share_portal_item_list_item_0".equals(tag)) {
                            return new SwitchItemBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for share_portal_item_list_item is invalid. Received: " + tag);
                    }
                    // Index 100, the last case of the second switch. An index of 100 or below that
                    // had no case here would drop out of both switches and end at the final null.
                    case LAYOUT_SIGNINSETTINGSFRAGMENT: {
                        final Object tag = view.getTag();
                        if ("layout/sign_in_settings_fragment_0".equals(tag)) {
                            return new SignInSettingsFragmentBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for sign_in_settings_fragment is invalid. Received: " + tag);
                    }
                }
            }
        }
        // Reached only when the index was 0, meaning the layout id is not in layoutIdMap. A layout
        // of another module lands here, and it is then left to the mappers returned by
        // collectDependencies.
        return null;
    }

    /**
     * Overload for a layout whose inflated root is several sibling views rather than one. It uses
     * the same layoutIdMap lookup as the single-view version.
     */
    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before any lookup, so views[0] below is only read when at
        // least one view exists.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked. A known layout whose first root view has no
            // tag throws the same RuntimeException as the single-view method does.
            final Object tag = views[0].getTag();;
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            return null;
        }
        return null;
    }

    /** Layout tags ("layout/<name>_0", one per resource qualifier) and their layout ids, for getLayoutId. */
    private static final java.util.HashMap<String, Integer> layoutIdsByTag = new java.util.HashMap<String, Integer>(120);

    /** Binding variable ids and their names, as far as the bindings name them. */
    private static final android.util.SparseArray<String> brNames = new android.util.SparseArray<String>(3);

    static {
        // The qualified tag of main_fragment maps to the same resource id as the plain
        // "layout/main_fragment_0" entry. getLayoutId therefore returns R.layout.main_fragment for
        // either variant.
        layoutIdsByTag.put("layout-w601dp/main_fragment_0", R.layout.main_fragment);
        // All other tags use the bare "layout/" folder and the "_0" suffix. They must stay
        // character-for-character equal to the literals compared in the switches, or getLayoutId
        // and getDataBinder disagree about a view.
        layoutIdsByTag.put("layout/about_fragment_0", R.layout.about_fragment);
        layoutIdsByTag.put("layout/accuracy_settings_fragment_0", R.layout.accuracy_settings_fragment);
        layoutIdsByTag.put("layout/add_gps_device_fragment_0", R.layout.add_gps_device_fragment);
        layoutIdsByTag.put("layout/add_gps_device_item_0", R.layout.add_gps_device_item);
        layoutIdsByTag.put("layout/app_integration_list_item_0", R.layout.app_integration_list_item);
        layoutIdsByTag.put("layout/attachment_list_item_0", R.layout.attachment_list_item);
        layoutIdsByTag.put("layout/averaging_settings_fragment_0", R.layout.averaging_settings_fragment);
        layoutIdsByTag.put("layout/basemap_list_header_0", R.layout.basemap_list_header);
        layoutIdsByTag.put("layout/basemap_list_item_0", R.layout.basemap_list_item);
        layoutIdsByTag.put("layout/basemaps_fragment_0", R.layout.basemaps_fragment);
        layoutIdsByTag.put("layout/cellular_data_settings_0", R.layout.cellular_data_settings);
        layoutIdsByTag.put("layout/collection_settings_fragment_0", R.layout.collection_settings_fragment);
        layoutIdsByTag.put("layout/date_picker_fragment_0", R.layout.date_picker_fragment);
        layoutIdsByTag.put("layout/developer_settings_fragment_0", R.layout.developer_settings_fragment);
        layoutIdsByTag.put("layout/dropped_pin_details_fragment_0", R.layout.dropped_pin_details_fragment);
        layoutIdsByTag.put("layout/dropped_pin_fragment_0", R.layout.dropped_pin_fragment);
        layoutIdsByTag.put("layout/edit_feature_attachments_item_0", R.layout.edit_feature_attachments_item);
        layoutIdsByTag.put("layout/edit_feature_fragment_0", R.layout.edit_feature_fragment);
        layoutIdsByTag.put("layout/edit_feature_radio_button_item_0", R.layout.edit_feature_radio_button_item);
        layoutIdsByTag.put("layout/edit_feature_radio_buttons_item_0", R.layout.edit_feature_radio_buttons_item);
        layoutIdsByTag.put("layout/edit_feature_readonly_item_0", R.layout.edit_feature_readonly_item);
        layoutIdsByTag.put("layout/edit_feature_switch_item_0", R.layout.edit_feature_switch_item);
        layoutIdsByTag.put("layout/edit_feature_text_box_item_0", R.layout.edit_feature_text_box_item);
        layoutIdsByTag.put("layout/edit_feature_text_item_0", R.layout.edit_feature_text_item);
        layoutIdsByTag.put("layout/edit_multiple_fragment_0", R.layout.edit_multiple_fragment);
        layoutIdsByTag.put("layout/edit_multiple_item_0", R.layout.edit_multiple_item);
        layoutIdsByTag.put("layout/edited_feature_item_0", R.layout.edited_feature_item);
        layoutIdsByTag.put("layout/favorites_details_fragment_0", R.layout.favorites_details_fragment);
        layoutIdsByTag.put("layout/favorites_fragment_0", R.layout.favorites_fragment);
        layoutIdsByTag.put("layout/favorites_list_header_0", R.layout.favorites_list_header);
        layoutIdsByTag.put("layout/favorites_list_item_0", R.layout.favorites_list_item);
        layoutIdsByTag.put("layout/favorites_swipe_list_item_0", R.layout.favorites_swipe_list_item);
        layoutIdsByTag.put("layout/feature_form_group_item_0", R.layout.feature_form_group_item);
        layoutIdsByTag.put("layout/feature_template_error_message_item_0", R.layout.feature_template_error_message_item);
        layoutIdsByTag.put("layout/feature_template_list_header_0", R.layout.feature_template_list_header);
        layoutIdsByTag.put("layout/feature_template_list_item_0", R.layout.feature_template_list_item);
        layoutIdsByTag.put("layout/feature_template_picker_fragment_0", R.layout.feature_template_picker_fragment);
        layoutIdsByTag.put("layout/feature_template_progress_list_item_0", R.layout.feature_template_progress_list_item);
        layoutIdsByTag.put("layout/floor_details_fragment_0", R.layout.floor_details_fragment);
        layoutIdsByTag.put("layout/floor_picker_list_item_0", R.layout.floor_picker_list_item);
        layoutIdsByTag.put("layout/gps_details_fragment_0", R.layout.gps_details_fragment);
        layoutIdsByTag.put("layout/gps_details_separator_0", R.layout.gps_details_separator);
        layoutIdsByTag.put("layout/gps_field_item_0", R.layout.gps_field_item);
        layoutIdsByTag.put("layout/gps_mutable_field_item_0", R.layout.gps_mutable_field_item);
        layoutIdsByTag.put("layout/gpx_simulated_gps_device_file_picker_item_0", R.layout.gpx_simulated_gps_device_file_picker_item);
        layoutIdsByTag.put("layout/gpx_simulated_gps_device_float_item_0", R.layout.gpx_simulated_gps_device_float_item);
        layoutIdsByTag.put("layout/gpx_simulated_gps_device_string_item_0", R.layout.gpx_simulated_gps_device_string_item);
        layoutIdsByTag.put("layout/gpx_simulated_location_provider_detail_fragment_0", R.layout.gpx_simulated_location_provider_detail_fragment);
        layoutIdsByTag.put("layout/identify_result_list_fragment_0", R.layout.identify_result_list_fragment);
        layoutIdsByTag.put("layout/identify_result_list_header_0", R.layout.identify_result_list_header);
        layoutIdsByTag.put("layout/identify_result_list_item_0", R.layout.identify_result_list_item);
        layoutIdsByTag.put("layout/legend_fragment_0", R.layout.legend_fragment);
        layoutIdsByTag.put("layout/legend_item_detail_0", R.layout.legend_item_detail);
        layoutIdsByTag.put("layout/legend_item_header_0", R.layout.legend_item_header);
        layoutIdsByTag.put("layout/line_trace_fragment_0", R.layout.line_trace_fragment);
        layoutIdsByTag.put("layout/location_alerts_item_0", R.layout.location_alerts_item);
        layoutIdsByTag.put("layout/location_alerts_status_item_0", R.layout.location_alerts_status_item);
        layoutIdsByTag.put("layout/location_profile_detail_fragment_0", R.layout.location_profile_detail_fragment);
        layoutIdsByTag.put("layout/location_profile_fragment_0", R.layout.location_profile_fragment);
        layoutIdsByTag.put("layout/location_profile_item_0", R.layout.location_profile_item);
        layoutIdsByTag.put("layout/location_provider_detail_fragment_0", R.layout.location_provider_detail_fragment);
        layoutIdsByTag.put("layout/location_provider_fragment_0", R.layout.location_provider_fragment);
        layoutIdsByTag.put("layout/location_provider_item_0", R.layout.location_provider_item);
        layoutIdsByTag.put("layout/location_sharing_and_alerts_fragment_0", R.layout.location_sharing_and_alerts_fragment);
        layoutIdsByTag.put("layout/location_sharing_developer_settings_fragment_0", R.layout.location_sharing_developer_settings_fragment);
        layoutIdsByTag.put("layout/logs_fragment_0", R.layout.logs_fragment);
        layoutIdsByTag.put("layout/logs_list_item_0", R.layout.logs_list_item);
        layoutIdsByTag.put("layout/main_fragment_0", R.layout.main_fragment);
        layoutIdsByTag.put("layout/markup_element_edit_details_fragment_0", R.layout.markup_element_edit_details_fragment);
        layoutIdsByTag.put("layout/markup_layer_item_0", R.layout.markup_layer_item);
        layoutIdsByTag.put("layout/markup_layers_fragment_0", R.layout.markup_layers_fragment);
        layoutIdsByTag.put("layout/measure_fragment_0", R.layout.measure_fragment);
        layoutIdsByTag.put("layout/multi_feature_form_fragment_0", R.layout.multi_feature_form_fragment);
        layoutIdsByTag.put("layout/new_location_profile_datum_transformation_item_0", R.layout.new_location_profile_datum_transformation_item);
        layoutIdsByTag.put("layout/new_location_profile_extent_picker_fragment_0", R.layout.new_location_profile_extent_picker_fragment);
        layoutIdsByTag.put("layout/new_location_profile_header_item_0", R.layout.new_location_profile_header_item);
        layoutIdsByTag.put("layout/new_location_profile_spatial_reference_item_0", R.layout.new_location_profile_spatial_reference_item);
        layoutIdsByTag.put("layout/new_location_profile_spatial_reference_picker_fragment_0", R.layout.new_location_profile_spatial_reference_picker_fragment);
        layoutIdsByTag.put("layout/new_location_profile_transformation_picker_fragment_0", R.layout.new_location_profile_transformation_picker_fragment);
        layoutIdsByTag.put("layout/place_search_fragment_0", R.layout.place_search_fragment);
        layoutIdsByTag.put("layout/place_search_list_header_0", R.layout.place_search_list_header);
        layoutIdsByTag.put("layout/place_search_list_item_0", R.layout.place_search_list_item);
        layoutIdsByTag.put("layout/popup_value_list_expandable_header_0", R.layout.popup_value_list_expandable_header);
        layoutIdsByTag.put("layout/popup_value_list_header_0", R.layout.popup_value_list_header);
        layoutIdsByTag.put("layout/popup_value_list_item_0", R.layout.popup_value_list_item);
        layoutIdsByTag.put("layout/popup_value_picker_fragment_0", R.layout.popup_value_picker_fragment);
        layoutIdsByTag.put("layout/profile_container_fragment_0", R.layout.profile_container_fragment);
        layoutIdsByTag.put("layout/profile_fragment_0", R.layout.profile_fragment);
        layoutIdsByTag.put("layout/profile_item_0", R.layout.profile_item);
        layoutIdsByTag.put("layout/profile_item_switch_0", R.layout.profile_item_switch);
        layoutIdsByTag.put("layout/profile_separator_0", R.layout.profile_separator);
        layoutIdsByTag.put("layout/profile_setting_item_0", R.layout.profile_setting_item);
        layoutIdsByTag.put("layout/profile_setting_section_0", R.layout.profile_setting_section);
        layoutIdsByTag.put("layout/recent_search_list_item_0", R.layout.recent_search_list_item);
        layoutIdsByTag.put("layout/recent_values_header_0", R.layout.recent_values_header);
        layoutIdsByTag.put("layout/record_audio_fragment_0", R.layout.record_audio_fragment);
        layoutIdsByTag.put("layout/share_portal_item_fragment_0", R.layout.share_portal_item_fragment);
        layoutIdsByTag.put("layout/share_portal_item_header_0", R.layout.share_portal_item_header);
        layoutIdsByTag.put("layout/share_portal_item_list_item_0", R.layout.share_portal_item_list_item);
        layoutIdsByTag.put("layout/sign_in_settings_fragment_0", R.layout.sign_in_settings_fragment);
        layoutIdsByTag.put("layout/simple_search_list_item_0", R.layout.simple_search_list_item);
        layoutIdsByTag.put("layout/simulated_gps_device_domain_item_0", R.layout.simulated_gps_device_domain_item);
        layoutIdsByTag.put("layout/simulated_gps_device_float_item_0", R.layout.simulated_gps_device_float_item);
        layoutIdsByTag.put("layout/simulated_gps_device_int_item_0", R.layout.simulated_gps_device_int_item);
        layoutIdsByTag.put("layout/simulated_gps_device_string_item_0", R.layout.simulated_gps_device_string_item);
        layoutIdsByTag.put("layout/simulated_ips_device_float_item_0", R.layout.simulated_ips_device_float_item);
        layoutIdsByTag.put("layout/simulated_ips_device_int_item_0", R.layout.simulated_ips_device_int_item);
        layoutIdsByTag.put("layout/simulated_ips_device_string_item_0", R.layout.simulated_ips_device_string_item);
        layoutIdsByTag.put("layout/simulated_ips_location_provider_detail_fragment_0", R.layout.simulated_ips_location_provider_detail_fragment);
        layoutIdsByTag.put("layout/simulated_location_provider_detail_fragment_0", R.layout.simulated_location_provider_detail_fragment);
        layoutIdsByTag.put("layout/start_fragment_0", R.layout.start_fragment);
        layoutIdsByTag.put("layout/streaming_settings_fragment_0", R.layout.streaming_settings_fragment);
        layoutIdsByTag.put("layout/sync_fragment_0", R.layout.sync_fragment);
        layoutIdsByTag.put("layout/sync_info_list_item_0", R.layout.sync_info_list_item);
        layoutIdsByTag.put("layout/tcpip_gps_device_details_fragment_0", R.layout.tcpip_gps_device_details_fragment);
        layoutIdsByTag.put("layout/track_my_location_item_0", R.layout.track_my_location_item);
        layoutIdsByTag.put("layout/tracks_upload_fragment_0", R.layout.tracks_upload_fragment);
        layoutIdsByTag.put("layout/troubleshoot_fragment_0", R.layout.troubleshoot_fragment);
        // This is the 120th entry: one per layout plus the extra w601dp tag, matching the initial
        // capacity of 120 given to layoutIdsByTag.
        layoutIdsByTag.put("layout/units_fragment_0", R.layout.units_fragment);
        // Binding variable ids 0, 2 and 4 get the names "_all", "item" and "viewModel". Ids 1 and
        // 3 are not put, so SparseArray.get returns null for them in convertBrIdToString.
        brNames.put(0, "_all");
        brNames.put(2, "item");
        brNames.put(4, "viewModel");
    }

    /** Returns the layout id of a root view tag, or 0 when the tag names none of this module's layouts. */
    @Override
    public final int getLayoutId(String tag) {
        // A null tag returns 0 immediately, the same value used for any tag that names none of
        // these layouts.
        if (tag == null) {
            return 0;
        }
        // The map stores boxed Integers. get returns null for an unknown tag, and the null check
        // before unboxing keeps that case from throwing a NullPointerException.
        Integer layoutId = layoutIdsByTag.get(tag);
        // For example, "layout-w601dp/main_fragment_0" returns R.layout.main_fragment.
        // "layout/main_fragment_1" is not a key and returns 0.
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * Returns the name registered in brNames for a binding variable id. 4 gives "viewModel", while
     * 1, 3 or any other unregistered id gives null.
     */
    @Override
    public final String convertBrIdToString(int brId) {
        return brNames.get(brId);
    }
}
