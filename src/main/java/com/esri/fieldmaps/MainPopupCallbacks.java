/*
 * Acts as the popup container's callback set for the main screen, turning each popup request into
 * either a posted one-shot event on the shared MainViewModel or a direct view model call. Many
 * binding and navigation callbacks just wrap their arguments in an args or request object and post
 * it through CoroutineLauncher.postEvent, so whoever observes those events does the actual work.
 * buildRelatedItems is the substantial part: it assembles the popup's action list from the popup
 * element, an optional geocode graphic, the feature's relationships, the editing and collect
 * flags, and the map's collection and copy settings. Related-record loading either starts an edit
 * of the origin feature or launches a coroutine in the view model scope that creates a related
 * element.
 */
package com.esri.fieldmaps;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LiveData;

import com.esri.arcgisruntime.arcgisservices.ArcGISFeatureLayerInfo;
import com.esri.arcgisruntime.arcgisservices.FeatureServiceCapabilities;
import com.esri.arcgisruntime.arcgisservices.RelationshipCardinality;
import com.esri.arcgisruntime.arcgisservices.RelationshipInfo;
import com.esri.arcgisruntime.arcgisservices.RelationshipRole;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.offline.CollectionSettings;
import com.esri.offline.CopySettings;
import com.esri.offline.MapSettings;
import com.esri.utilities.attachments.QuickLookItem;

import app.actions.ActionItem;
import app.actions.ActionListEvent;
import app.actions.ActionVisibility;
import app.compass.CompassViewModel;
import popupui.soldania.SoldaNiaResultsViewModel;
import popup.details.RelatedItemsState;
import popup.details.PopupDetailsCallback;
import directions.DirectionsActionWithNavigator;
import app.editing.CollectHereAction;
import app.editing.CoroutineLauncher;
import app.editing.InitialCollectData;
import app.editing.RelatedOriginFeatureInfo;
import popup.elements.PopupMediaArgs;
import app.favorites.FavoriteAction;
import app.favorites.ToolbarAction;
import app.featureutils.AppHelpers;
import app.featureutils.FeatureUtils;
import kotlin.Unit;
import app.favorites.FavoriteItemInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import app.map.MapNavigationMode;
import app.map.MapSettingsResolver;
import app.map.MapViewModel;
import app.popup.PopupContainerViewModel;
import app.popup.PopupHistory;
import app.portal.CopyOptionsRelationshipInfo;
import app.portal.FieldSelection;
import app.relatedrecords.RelatedRecordLoader;
import androidx.lifecycle.ViewModelKt;
import app.util.LifecycleWaiter;
import app.soldania.FeatureQuery;
import app.soldania.SoldaNiaTraceOperation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MainPopupCallbacks implements PopupContainerViewModel.PopupCallbacks {
    /**
     * The view model every callback reads from or posts to. It supplies the application context,
     * the editing and collect flags, the map, the map settings and the graphics overlay, and it
     * owns every event stream used here.
     */
    public final MainViewModel viewModel;
    /**
     * Public mutable flow that observeBusy hands out as-is, so any holder of this object can
     * replace it or emit into it.
     */
    public kotlinx.coroutines.flow.MutableStateFlow<Boolean> busyFlow;

    @Override
    public void bindGraphicPopup(Popup popup, SoldaNiaTraceOperation traceOperation, LiveData distanceProvider, LiveData unitSystemProvider, PopupHistory popupHistory, SoldaNiaResultsViewModel.PopupListener forwarder) {
        // Kotlin-style null checks: these four arguments must be non-null or an exception is
        // thrown, while popup and forwarder go into the request unchecked.
        Intrinsics.checkNotNullParameter(traceOperation, "traceOperation");
        Intrinsics.checkNotNullParameter(distanceProvider, "distanceProvider");
        Intrinsics.checkNotNullParameter(unitSystemProvider, "unitSystemProvider");
        Intrinsics.checkNotNullParameter(popupHistory, "popupHistory");
        // Graphic popups are not bound here directly; the arguments are bundled into a request and
        // posted on the view model's trace-screen event.
        CoroutineLauncher.postEvent(viewModel.getRenleNoEvent(), new MainViewModel.FeatureTemplatePickerRequest(popup, traceOperation, distanceProvider, unitSystemProvider, popupHistory, forwarder));
    }

    @Override
    public String getDescription(GeoElement element, Point point) {
        Intrinsics.checkNotNullParameter(element, "element");
        // The description text comes entirely from the view model, and point is passed along
        // without a null check.
        return viewModel.describeElement(element, point);
    }

    @Override
    public void onPopupRefresh(Popup popup, PopupHistory popupHistory) {
        // A refreshed popup is forwarded as navigation args on the show-related-popup event.
        // onPopupShown and onPopupHidden post the same args type, but each on a different event.
        CoroutineLauncher.postEvent(viewModel.getShowRelatedPopupEvent(), new NavigateToPopupArgs(popup, popupHistory));
    }

    @Override
    public void showAttachments(List<QuickLookItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        // The attachment list is posted unchanged on the quick look event.
        CoroutineLauncher.postEvent(viewModel.getQuickLookEvent(), items);
    }

    @Override
    public void dismiss() {
        // Dismissing clears every graphic in the view model's graphics overlay, not only graphics
        // tied to this popup.
        viewModel.getGraphicsOverlay().getGraphics().clear();
    }

    @Override
    public void selectElement(GeoElement element, MapNavigationMode zoomType) {
        Intrinsics.checkNotNullParameter(zoomType, "zoomType");
        // Zooming is delegated with a fixed false third argument, and element itself is not
        // null-checked here.
        viewModel.requestZoom(element, zoomType, false);
    }

    @Override
    public void loadRelatedFeatures(ArcGISFeature feature, RelationshipInfo relationshipInfo, boolean showList, PopupHistory popupHistory) {
        Intrinsics.checkNotNullParameter(feature, "feature");
        Intrinsics.checkNotNullParameter(relationshipInfo, "relationshipInfo");
        MainViewModel viewModel1 = this.viewModel;
        // The method takes one of two paths. Without a list, the origin feature itself is opened
        // for editing, with the relationship key field's name carried in the collect data. With a
        // list, a new record is created in the related table.
        if (!showList) {
            // The relationship key field is looked up in the origin feature's own table, and that
            // field's name is what goes into the draw mode.
            String keyFieldName = feature.getFeatureTable().getField(relationshipInfo.getKeyField()).getName();
            viewModel1.setDrawMode(new InitialCollectData(null, null, null, false, null, keyFieldName, null, null, null, false, false, 2015));
            // The collect data is stored on the view model before the edit of the origin feature
            // starts.
            viewModel1.startFeatureEdit(feature, popupHistory);
            return;
        }
        MainViewModel viewModel2 = this.viewModel;
        // The draw mode for a new related record carries the origin feature and whether the
        // relationship is one-to-one, with an empty list in its first slot.
        viewModel2.setDrawMode(new InitialCollectData(kotlin.collections.EmptyList.INSTANCE, null, null, false, new RelatedOriginFeatureInfo(feature, relationshipInfo.getCardinality() == RelationshipCardinality.ONE_TO_ONE), null, null, null, null, false, false, 2016));
        List<ArcGISFeatureTable> relatedTables = feature.getFeatureTable().getRelatedTables();
        Intrinsics.checkNotNullExpressionValue(relatedTables, "originFeature.featureTable.relatedTables");
        // the related table is the one whose service layer id matches the relationship's related table id
        ArcGISFeatureTable tbl = null;
        // Linear scan in which the first related table whose service layer id matches wins.
        for (ArcGISFeatureTable candidate : relatedTables) {
            if (candidate.getServiceLayerId() == relationshipInfo.getRelatedTableId()) {
                tbl = candidate;
                break;
            }
        }
        // When no related table matches, no coroutine is launched, but the draw mode set above
        // stays on the view model.
        if(tbl == null) return;
        // Copied to an effectively final local so the lambda below can capture it.
        final ArcGISFeatureTable relatedTable = tbl;

        // Creation runs in the view model's coroutine scope, so it is cancelled when the view
        // model is cleared.
        CoroutineLauncher.launch(
                ViewModelKt.getViewModelScope(viewModel2),
                null, null,
                (scope, continuation) -> CreateRelatedElementCoroutineKt.createRelatedElementCoroutine(relatedTable, viewModel2, popupHistory, continuation), 3);
    }

    @Override
    public void onPopupShown(Popup popup, PopupHistory popupHistory) {
        // Showing a popup posts its navigation args on the related-element popup event.
        CoroutineLauncher.postEvent(viewModel.getRelatedElementPopupEvent(), new NavigateToPopupArgs(popup, popupHistory));
    }

    @Override
    public void onPopupHidden(Popup popup, PopupHistory popupHistory) {
        // Hiding a popup posts the same args type on the SoldaNia popup event.
        CoroutineLauncher.postEvent(viewModel.getSoldaNiaPopupEvent(), new NavigateToPopupArgs(popup, popupHistory));
    }

    @Override
    public BitmapDrawable getPopupIcon(GeoElement element) {
        Context context = viewModel.getAppContext();
        Number resource;
        // Only graphics can get an icon. The search-result flag is checked before the track-point
        // flag, so a graphic carrying both gets the search pin. Each attribute must equal Boolean
        // true, so a missing attribute or the string "true" yields no icon.
        if (element instanceof Graphic && Intrinsics.areEqual(((Graphic) element).getAttributes().get("isSearchResult"), true)) {
            resource = R.drawable.ic_pin_search_result_bottomsheet;
        } else if (element instanceof Graphic && Intrinsics.areEqual(((Graphic) element).getAttributes().get("isTrackPointResult"), true)) {
            resource = R.drawable.ic_pin_track_bottomsheet;
        } else {
            // Any other element, including every feature, gets no custom icon.
            resource = null;
        }
        if(resource != null) {
            int id = resource.intValue();
            // The drawable is loaded with no theme; if it cannot be resolved, the method falls
            // through and returns null.
            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), id, null);
            if(drawable != null) {
                Resources resources = context.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
                return LifecycleWaiter.toBitmapDrawable(drawable, resources);
            }
        }
        return null;
    }

    @Override
    public void bindRelatedItems(RelatedRecordLoader relationship, boolean canAddRelatedRecord, LiveData distanceProvider, LiveData unitSystemProvider, PopupHistory popupHistory, RelatedItemsState relatedCallbacks) {
        // The relationship and the two providers must be non-null. The flag, history and callbacks
        // are forwarded unchecked in the args posted on the show-related-elements event.
        Intrinsics.checkNotNullParameter(relationship, "relationship");
        Intrinsics.checkNotNullParameter(distanceProvider, "distanceProvider");
        Intrinsics.checkNotNullParameter(unitSystemProvider, "unitSystemProvider");
        CoroutineLauncher.postEvent(viewModel.getShowRelatedElementsEvent(), new NavigateToRelateArgs(relationship, canAddRelatedRecord, distanceProvider, unitSystemProvider, popupHistory, relatedCallbacks));
    }

    /**
     * Builds the popup's action list in this order: edit, copy, popup-level collect here, then the
     * map buttons (geocode collect here, directions, compass, favorite), then delete. Null entries
     * are dropped at the end, so a copy slot with no allowed modes simply disappears.
     */
    @Override
    public List<ActionItem> buildRelatedItems(PopupHistory popupHistory, Graphic geocode, List<CopyOptionsRelationshipInfo> relationships) {
        Intrinsics.checkNotNullParameter(popupHistory, "popupHistory");
        Intrinsics.checkNotNullParameter(relationships, "relationships");
        MainViewModel viewModel = this.viewModel;
        Context context = viewModel.getAppContext();

        // Location-based buttons are gathered separately and appended after the edit, copy and
        // collect-here items.
        List<ActionItem> mapButtons = new ArrayList<>();

        Popup popup = popupHistory.popup;
        Geometry onGeocodeGeocodeGeometry = (geocode != null) ? geocode.getGeometry() : null;
        // The geocode graphic's geometry takes precedence. If there is no geocode, or it has no
        // geometry, the popup element's geometry is used instead.
        Geometry locationGeometry = (onGeocodeGeocodeGeometry != null) ? onGeocodeGeocodeGeometry : popup.getGeoElement().getGeometry();

        // A geocode-specific collect-here button needs both editing enabled and a geocode graphic.
        if (viewModel.isEditingEnabled() && geocode != null) {
            CollectHereAction collectHere = new CollectHereAction(geocode, viewModel, context);
            mapButtons.add(collectHere.toAction(context));
        }
        GeoElement geocodedElement = popup.getGeoElement();
        // Graphics the view model finds as markup get no directions, compass or favorite buttons.
        boolean isMarkup = (geocodedElement instanceof Graphic) ? (viewModel.findMarkup((Graphic) geocodedElement) != null) : false;

        if (!isMarkup && locationGeometry != null) {
            // Directions use a single point, the centre of the geometry's extent. For a line from
            // (0,0) to (10,4) that point is (5,2), which need not lie on the line itself.
            Point pt = locationGeometry.getExtent().getCenter();
            Intrinsics.checkNotNullExpressionValue(pt, "geometry.extent.center");
            // Callback for the directions action: whatever action list it receives is posted on
            // the action list event, with nulls for the other two arguments.
            Function1<List<? extends ActionItem>, Unit> onGeocodeactionCallback = new Function1<List<? extends ActionItem>, Unit>() {
                @Override
                public Unit invoke(List<? extends ActionItem> actionItems) {
                    Intrinsics.checkNotNullParameter(actionItems, "actionItems");
                    CoroutineLauncher.postEvent(viewModel.getActionListEvent(), new ActionListEvent(actionItems, null, null));
                    return Unit.INSTANCE;
                }
            };
            DirectionsActionWithNavigator onGeocodeDirectionsAction = new DirectionsActionWithNavigator(context, pt, onGeocodeactionCallback);
            mapButtons.add(onGeocodeDirectionsAction.toAction(context));
            CompassViewModel compassViewModel = viewModel.getCompassNavigationViewModel();
            // The compass action gets the full geometry rather than the centre point.
            ToolbarAction onGeocodeToolbarAction = new ToolbarAction(compassViewModel, locationGeometry, context);
            mapButtons.add(onGeocodeToolbarAction.toAction(context));

            MainViewModel favoriteViewModel = this.viewModel;
            // Favorite callback that posts the label, point and detail as FavoriteItemInfo. Its
            // fourth argument must be non-null but is otherwise ignored.
            Function4<Point, String, String, MainViewModel, Unit> callback = new Function4<Point, String, String, MainViewModel, Unit>() {
                @Override
                public Unit invoke(Point point, String passedLabel, String detail, MainViewModel mainViewModel) {
                    Intrinsics.checkNotNullParameter(point, "point");
                    Intrinsics.checkNotNullParameter(mainViewModel, "<anonymous parameter 3>");
                    CoroutineLauncher.postEvent(favoriteViewModel.getShowFavoriteInfoEvent(), new FavoriteItemInfo(passedLabel, point, detail, null));
                    return Unit.INSTANCE;
                }
            };
            FavoriteAction action = new FavoriteAction(locationGeometry, null, null, favoriteViewModel, callback, context);

            mapButtons.add(action.toAction(context));
        }

        // This is the main list, and it may receive a null copy entry that the final filterNotNull
        // removes.
        List<ActionItem> onGeocodeActions = new ArrayList<>();
        androidx.lifecycle.MutableLiveData<Boolean> actionBusy = viewModel.getActionBusy();
        // The busy flag is set to true before the items are built, and the edit and copy items
        // receive this same LiveData.
        actionBusy.setValue(true);
        boolean editingEnabled = viewModel.isEditingEnabled();
        MapSettingsResolver mapSettingsResolver = viewModel.getCollectionSettings();

        if (editingEnabled) {
            GeoElement geoElement = popup.getGeoElement();
            // Edit and copy apply only to ArcGIS features, so graphics and other elements skip
            // this whole block.
            ArcGISFeature feature = geoElement instanceof ArcGISFeature ? (ArcGISFeature) geoElement : null;
            if (feature != null) {
                // Edit appears only when the table allows updating this specific feature.
                if (feature.getFeatureTable().canUpdate(feature)) {
                    String label = viewModel.getAppContext().getString(R.string.edit_title);
                    Intrinsics.checkNotNullExpressionValue(label, "context.getString(R.string.edit_title)");
                    Drawable icon = ContextCompat.getDrawable(viewModel.getAppContext(), R.drawable.ic_outline_edit_24);
                    FeatureAttachLambda onClick = new FeatureAttachLambda(feature, viewModel, popupHistory);
                    ActionItem action = new ActionItem(label, icon, null, "ACTION_GROUP_EDIT", actionBusy, onClick);
                    onGeocodeActions.add(action);
                }
                // Copy needs the collect flag to be exactly TRUE, so a null LiveData value counts
                // as off.
                if (Intrinsics.areEqual(viewModel.getCollectEnabled().getValue(), Boolean.TRUE)) {
                    // The previous entry in the popup history is handed to the copy click handler.
                    PopupHistory previous = popupHistory.previousPopup;
                    FeatureTable table = feature.getFeatureTable();

                    // A field selection other than Unspecified is only possible when the table is
                    // editable and accepts additions.
                    boolean canUseRelations = table.isEditable() && table.canAdd();
                    FieldSelection fieldSelection;
                    if (canUseRelations) {
                        if (relationships.isEmpty()) {
                            // With no relationships, a table with geometry gets Excluding(0) and
                            // one without geometry gets Unspecified.
                            fieldSelection = table.hasGeometry() ? new FieldSelection.Excluding(0) : new FieldSelection.Unspecified();
                        } else {
                            // Holds the key field of every relationship, whatever its role. This
                            // is the list passed to Excluding and Related below.
                            ArrayList<String> destinationList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(relationships, 10));
                            for (CopyOptionsRelationshipInfo info : relationships) {
                                destinationList.add(info.relationshipInfo.getKeyField());
                            }

                            // Only relationships whose role is DESTINATION take part in choosing
                            // Related.
                            List<CopyOptionsRelationshipInfo> destinationList2 = new ArrayList<>();
                            for (CopyOptionsRelationshipInfo info : relationships) {
                                RelationshipRole role = info.relationshipInfo.getRole();
                                if (role == RelationshipRole.DESTINATION) {
                                    destinationList2.add(info);
                                }
                            }

                            // When no relationship has the destination role, the split is the same
                            // as in the empty case, but the collected key fields are excluded.
                            if (destinationList2.isEmpty()) {
                                fieldSelection = table.hasGeometry() ? new FieldSelection.Excluding(destinationList) : new FieldSelection.Unspecified();
                            } else if (destinationList2.size() == 1) {
                                CopyOptionsRelationshipInfo destination = (CopyOptionsRelationshipInfo) kotlin.collections.CollectionsKt.first(destinationList2);
                                fieldSelection = destination.relationshipInfo.getCardinality() == RelationshipCardinality.ONE_TO_MANY ? new FieldSelection.Related(destinationList, destination.relationshipInfo) : new FieldSelection.Unspecified();
                            } else {
                                // With several destinations, any unknown record count forces
                                // Unspecified.
                                boolean hasUnknown = false;
                                for (CopyOptionsRelationshipInfo info : destinationList2) {
                                    if (info.recordCount == null) {
                                        hasUnknown = true;
                                        break;
                                    }
                                }

                                if (hasUnknown) {
                                    fieldSelection = new FieldSelection.Unspecified();
                                } else {
                                    // Keeps the one-to-many destinations that have at least one
                                    // record, and only exactly one survivor gives Related. Counts
                                    // 0, 4 and 2 leave two survivors and so give Unspecified;
                                    // counts 0, 4 and 0 leave one survivor and give Related for
                                    // the second relationship.
                                    List<CopyOptionsRelationshipInfo> filteredDestinationList = new ArrayList<>();
                                    for (CopyOptionsRelationshipInfo info : destinationList2) {
                                        Long recordCount = info.recordCount;
                                        if (recordCount != null && recordCount.longValue() > 0L
                                                && info.relationshipInfo.getCardinality() == RelationshipCardinality.ONE_TO_MANY) {
                                            filteredDestinationList.add(info);
                                        }
                                    }

                                    if (filteredDestinationList.size() != 1) {
                                        fieldSelection = new FieldSelection.Unspecified();
                                    } else {
                                        CopyOptionsRelationshipInfo filteredRelationship = (CopyOptionsRelationshipInfo) kotlin.collections.CollectionsKt.first(filteredDestinationList);
                                        // Every filtered entry is already one-to-many, so this
                                        // branch always yields Related.
                                        fieldSelection = filteredRelationship.relationshipInfo.getCardinality() == RelationshipCardinality.ONE_TO_MANY ? new FieldSelection.Related(destinationList, filteredRelationship.relationshipInfo) : new FieldSelection.Unspecified();
                                    }
                                }
                            }
                        }
                    } else {
                        fieldSelection = new FieldSelection.Unspecified();
                    }

                    // readOnly is the fallback for the copy-all policy below and also enables
                    // attribute copy when a matching editable layer exists.
                    boolean readOnly = FeatureUtils.isReadOnly(feature);
                    // True for both Excluding and Related selections.
                    boolean relatedOrExcluding = !(fieldSelection instanceof FieldSelection.Unspecified);
                    GeometryType geometryType = feature.getFeatureTable().getGeometryType();
                    Intrinsics.checkNotNullExpressionValue(geometryType, "feature.featureTable.geometryType");

                    // true when the map has an editable layer that accepts this feature's geometry type
                    boolean allowGeometryCopy = false;
                    // With no map loaded, geometry copy stays disallowed.
                    ArcGISMap map = (ArcGISMap) viewModel.map.getValue();
                    if (map != null) {
                        // Each item is cast to FeatureLayer, so getFeatureLayers must return only
                        // feature layers.
                        List layers = AppHelpers.getFeatureLayers(map);
                        List<FeatureLayer> editableLayers = new ArrayList<>();
                        for (Object layerItem : layers) {
                            FeatureLayer layer = (FeatureLayer) layerItem;
                            FeatureTable layerTable = layer.getFeatureTable();
                            ArcGISFeatureTable arcgisTable = layerTable instanceof ArcGISFeatureTable ? (ArcGISFeatureTable) layerTable : null;
                            // Only ArcGIS tables that are editable and accept new features count
                            // as copy targets.
                            if (arcgisTable != null && arcgisTable.isEditable() && arcgisTable.canAdd()) {
                                editableLayers.add(layer);
                            }
                        }

                        List<ArcGISFeatureTable> tables = new ArrayList<>();
                        for (FeatureLayer layer : editableLayers) {
                            FeatureTable layerTable = layer.getFeatureTable();
                            ArcGISFeatureTable arcgisTable = layerTable instanceof ArcGISFeatureTable ? (ArcGISFeatureTable) layerTable : null;
                            if (arcgisTable != null) {
                                tables.add(arcgisTable);
                            }
                        }

                        for (ArcGISFeatureTable candidate : tables) {
                            // The geometry type must match exactly: a point feature needs a point
                            // layer, and a polygon feature needs a polygon layer.
                            if (candidate.getGeometryType() == geometryType) {
                                allowGeometryCopy = true;
                                break;
                            }
                        }
                    }

                    // This checks the feature's own geometry, not the geometry type of its table.
                    boolean hasGeometry = feature.getGeometry() != null;
                    // Modes are added in the order All, Geometry, Attributes, then reversed before
                    // use.
                    List modes = new ArrayList();
                    MapSettings mapSettings = mapSettingsResolver.getMapSettings();
                    CollectionSettings allCollectionSettings;
                    CopySettings allCopySettings;
                    Boolean policyAllowAll;
                    // The copy-all policy comes from the copy settings. If map settings,
                    // collection settings or copy settings are missing, readOnly decides instead.
                    if (mapSettings != null && (allCollectionSettings = mapSettings.collection) != null
                            && (allCopySettings = allCollectionSettings.copy) != null) {
                        policyAllowAll = allCopySettings.isCopyGeometryAndAttributesEnabled;
                    } else {
                        policyAllowAll = null;
                    }

                    // All needs the policy, a geometry to copy and a target for it, which is
                    // either a related or excluding selection or a matching editable layer.
                    boolean allowAll = policyAllowAll != null? policyAllowAll : readOnly;
                    if (allowAll) {
                        if(hasGeometry)  {
                            if(relatedOrExcluding || allowGeometryCopy) modes.add(CopyMode.All);
                        }

                    }

                    MapSettings policyMapSettings1 = mapSettingsResolver.getMapSettings();
                    CollectionSettings geometryCollectionSettings;
                    CopySettings geometryCopySettings;
                    boolean policyAllowGeometry;
                    // Geometry-only copy defaults to off without copy settings, and it also needs
                    // a geometry and a matching editable layer.
                    if (policyMapSettings1 != null && (geometryCollectionSettings = policyMapSettings1.collection) != null
                            && (geometryCopySettings = geometryCollectionSettings.copy) != null) {
                        policyAllowGeometry = geometryCopySettings.isCopyGeometryEnabled;
                    } else {
                        policyAllowGeometry = false;
                    }

                    if (policyAllowGeometry && hasGeometry && allowGeometryCopy) {
                        modes.add(CopyMode.Geometry);
                    }

                    MapSettings policyMapSettings2 = mapSettingsResolver.getMapSettings();
                    CollectionSettings settings;
                    CopySettings attributeCopySettings;
                    Boolean policyAllowAttr;
                    // The attribute policy comes from the copy settings first. If the collection
                    // settings exist but the copy settings do not, their general copy flag is
                    // used. If the collection settings or the map settings are missing, there is
                    // no policy and relatedOrExcluding decides.
                    if (policyMapSettings2 != null && (settings = policyMapSettings2.collection) != null
                            && (attributeCopySettings = settings.copy) != null) {
                        policyAllowAttr = attributeCopySettings.isCopyAttributesEnabled;
                    } else if (policyMapSettings2 != null) {
                        CollectionSettings fallbackSettings = policyMapSettings2.collection;
                        policyAllowAttr = fallbackSettings != null ? fallbackSettings.isCopyEnabled : null;
                    } else policyAllowAttr = null;
                    if (policyAllowAttr != null? policyAllowAttr : relatedOrExcluding) {
                        // Even when the policy allows it, attributes are offered only for a
                        // related or excluding selection, or for a read-only feature with a
                        // matching editable layer.
                        if(relatedOrExcluding || (readOnly && allowGeometryCopy)) modes.add(CopyMode.Attributes);
                    }

                    // Fallback for features without geometry, where All can never be added. If no
                    // mode has been added and copy-all is allowed, attributes are still offered
                    // when a target exists.
                    if (!hasGeometry && modes.isEmpty() && allowAll && (relatedOrExcluding || allowGeometryCopy)) {
                        modes.add(CopyMode.Attributes);
                    }

                    ActionItem copyAction;
                    if (modes.isEmpty()) {
                        copyAction = null;
                    } else {
                        // Reversal puts Attributes first and All last; for example, [All,
                        // Geometry] becomes [Geometry, All].
                        Collections.reverse(modes);
                        String copyLabel;
                        // The generic copy title is used unless the feature has geometry, map
                        // settings exist and exactly one mode is offered; in that case the single
                        // mode names the action.
                        if (!hasGeometry) {
                            copyLabel = viewModel.getAppContext().getString(R.string.copy_title);
                        } else if (mapSettingsResolver.getMapSettings() == null) {
                            copyLabel = viewModel.getAppContext().getString(R.string.copy_title);
                        } else if (modes.size() == 1) {
                            copyLabel = ((CopyMode) kotlin.collections.CollectionsKt.first(modes)).getTitle(viewModel.getAppContext());
                        } else {
                            copyLabel = viewModel.getAppContext().getString(R.string.copy_title);
                        }
                        Intrinsics.checkNotNullExpressionValue(copyLabel, "when {\n            !hasG\u2026ing.copy_title)\n        }");
                        Drawable copyIcon = ContextCompat.getDrawable(viewModel.getAppContext(), R.drawable.ic_round_content_copy_24);
                        // The click handler receives the mode list, the chosen field selection and
                        // the previous popup history.
                        FeatureListClickHandler onCopy = new FeatureListClickHandler(viewModel, (ArrayList) modes, feature, fieldSelection, previous);
                        copyAction = new ActionItem(copyLabel, copyIcon, null, "ACTION_GROUP_EDIT", actionBusy, onCopy);
                    }
                    // The copy entry is added even when null, and filterNotNull at the end drops
                    // it.
                    onGeocodeActions.add(copyAction);
                }
            }
        }
        Geometry popupGeometry = popup.getGeoElement().getGeometry();
        // The popup-level collect here needs a point geometry and the collect flag exactly TRUE.
        // Unlike copy, it does not depend on editing being enabled or on the element being a
        // feature.
        if (popupGeometry instanceof Point && Intrinsics.areEqual(viewModel.getCollectEnabled().getValue(), Boolean.TRUE)) {
            MapSettings policyMapSettings3 = mapSettingsResolver.getMapSettings();
            CollectionSettings collectSettings;
            boolean policyAllowHere;
            // Without map settings or collection settings, collect here defaults to allowed.
            if (policyMapSettings3 != null && (collectSettings = policyMapSettings3.collection) != null) {
                policyAllowHere = collectSettings.isCollectHereEnabled;
            } else {
                policyAllowHere = true;
            }
            if (policyAllowHere){
                String collectLabel = this.viewModel.getAppContext().getString(R.string.collect_here_title);
                Intrinsics.checkNotNullExpressionValue(collectLabel, "context.getString(R.string.collect_here_title)");
                Drawable collectIcon = ContextCompat.getDrawable(this.viewModel.getAppContext(), R.drawable.ic_round_add_circle_outline_24);
                // Shown with IfPresent visibility in its own action group, with no busy flag.
                ActionVisibility visibility = ActionVisibility.IfPresent;
                PopupHistoryLambda clickListener = new PopupHistoryLambda(this.viewModel, popupHistory);
                ActionItem collectHere = new ActionItem(collectLabel, collectIcon, visibility, "ACTION_GROUP_COLLECT_HERE", null, clickListener);
                onGeocodeActions.add(collectHere);
            }

        }

        // The map buttons follow the edit, copy and collect-here items.
        onGeocodeActions.addAll(mapButtons);

        GeoElement element = popup.getGeoElement();
        ArcGISFeature feature = !(element instanceof ArcGISFeature) ? null : (ArcGISFeature)element;
        // Delete needs an ArcGIS feature, editing enabled and permission to delete this particular
        // feature.
        if (feature != null && this.viewModel.isEditingEnabled() && feature.getFeatureTable().canDelete(feature)) {
            ArcGISFeatureLayerInfo layerInfo = feature.getFeatureTable().getLayerInfo();
            FeatureServiceCapabilities capabilities;
            // Delete is hidden only when the layer info reports capabilities that lack delete
            // support. Missing layer info or missing capabilities leave delete allowed.
            boolean deleteUnsupported = layerInfo != null && (capabilities = layerInfo.getCapabilities()) != null
                    && !capabilities.isSupportsDelete();
            if (!deleteUnsupported) {
                String label = this.viewModel.getAppContext().getString(R.string.delete_title);
                Intrinsics.checkNotNullExpressionValue(label, "context.getString(R.string.delete_title)");
                Drawable icon = ContextCompat.getDrawable(this.viewModel.getAppContext(), R.drawable.ic_round_delete_outline_24);
                // Always visible, in its own action group, with no busy flag.
                ActionVisibility visibility = ActionVisibility.Always;
                DeleteFeatureAction clickListener = new DeleteFeatureAction(feature, this.viewModel, popupHistory);
                ActionItem deleteAction = new ActionItem(label, icon, visibility, "ACTION_GROUP_DELETE", null, clickListener);
                onGeocodeActions.add(deleteAction);
            }
        }

        return kotlin.collections.CollectionsKt.filterNotNull(onGeocodeActions);
    }

    @Override
    public boolean isMapReady() {
        // Readiness is reported as the view model's editing-enabled flag.
        return this.viewModel.isEditingEnabled();
    }

    @Override
    public void bindPopup(Popup popup, FeatureQuery soldaNiaOperation, MapViewModel mapViewModel, LiveData distanceProvider, LiveData unitSystemProvider, PopupHistory popupHistory, PopupDetailsCallback callbacks) {
        // These four arguments must be non-null, while the popup, the map view model and the
        // callbacks go into the request unchecked.
        Intrinsics.checkNotNullParameter(soldaNiaOperation, "soldaNiaOperation");
        Intrinsics.checkNotNullParameter(distanceProvider, "distanceProvider");
        Intrinsics.checkNotNullParameter(unitSystemProvider, "unitSystemProvider");
        Intrinsics.checkNotNullParameter(popupHistory, "popupHistory");
        // Feature popup binding is posted as an import-markup request on the network results event.
        CoroutineLauncher.postEvent(this.viewModel.getSoldaNiaResultsEvent(), new MainViewModel.ImportMarkupRequest(popup, soldaNiaOperation, mapViewModel, distanceProvider, unitSystemProvider, popupHistory, callbacks));
    }

    @Override
    public kotlinx.coroutines.flow.MutableStateFlow<Boolean> observeBusy() {
        // Returns the public field directly, so callers get whatever flow is stored there at the
        // time of the call.
        return busyFlow;
    }

    @Override
    public void showRelated(PopupMediaArgs args) {
        Intrinsics.checkNotNullParameter(args, "args");
        // Media args are posted unchanged on the popup media event.
        CoroutineLauncher.postEvent(this.viewModel.getPopupMediaEvent(), args);
    }

    public MainPopupCallbacks(MainViewModel viewModel) {
        // Only the view model is set here, and every callback reads it at call time.
        this.viewModel = viewModel;
    }
}
