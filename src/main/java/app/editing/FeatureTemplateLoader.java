/*
 * Coroutine body that builds the sections of creatable feature templates for the current map. It
 * returns a LoadInfo that also flags whether any matching layer was left out for being hidden. The
 * given layers are narrowed step by step: first to ArcGIS feature tables, then to editable tables
 * that allow adds, then by the optional table and geometry-type filters. Relationship destinations
 * are then dropped unless related tables are included. Each surviving table becomes a named group
 * of templates, and a non-spatial table filter adds groups from the map's standalone tables ahead
 * of the layer groups.
 */
package app.editing;

import com.esri.arcgisruntime.arcgisservices.ArcGISFeatureLayerInfo;
import com.esri.arcgisruntime.arcgisservices.RelationshipInfo;
import com.esri.arcgisruntime.arcgisservices.RelationshipRole;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.mapping.GeoModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.esri.fieldmaps.editing.FeatureTemplateDataSource$load$2", f = "FeatureTemplateDataSource.kt", l = {}, m = "invokeSuspend")
public final class FeatureTemplateLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super LoadInfo>, Object> {
    // Supplies the map view model; its current map is read once per run.
    public final FeatureTemplateDataSource dataSource;
    // NoSource means no filter; a geometry-type source or a table source narrows the candidate
    // tables.
    public final TemplateSource filter;
    public final List<FeatureLayer> layers;
    public final boolean includeRelatedTables;
    // When true, a table with no templates still gets one entry that creates a feature from the
    // table itself.
    public final boolean createIfEmpty;

    public FeatureTemplateLoader(FeatureTemplateDataSource featureTemplateDataSource, TemplateSource templateSource, List<? extends FeatureLayer> layers, boolean includeRelatedTables, boolean z, Continuation<? super FeatureTemplateLoader> continuation) {
        super(2, (Continuation) continuation);
        this.dataSource = featureTemplateDataSource;
        this.filter = templateSource;
        this.layers = (List<FeatureLayer>) layers;
        this.includeRelatedTables = includeRelatedTables;
        this.createIfEmpty = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super LoadInfo> continuation) {
        return ((FeatureTemplateLoader) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each invocation gets a fresh instance carrying the same captured arguments, so one run's
        // state isn't shared with another.
        return (Continuation) new FeatureTemplateLoader(this.dataSource, this.filter, this.layers, this.includeRelatedTables, this.createIfEmpty, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure. The body has no suspension points,
        // so otherwise it runs straight through.
        ResultKt.throwOnFailure(obj);
        boolean hasHiddenLayers = false;
        FeatureTemplateDataSource dataSource = this.dataSource;
        GeoModel map = dataSource.mapViewModel.map.getValue();
        List sections = CollectionsKt.emptyList();
        // Without a map there is nothing to list: the result is an empty list with hasHiddenLayers
        // false.
        if (map == null) {
            return new LoadInfo(sections, hasHiddenLayers);
        }
        ArcGISFeatureTable tableFilter = null;
        GeometryType geometryFilter = null;
        TemplateSource filter = this.filter;
        // At most one of tableFilter and geometryFilter is set. Any other source leaves both null,
        // which means no filtering.
        if (!(filter instanceof TemplateSource.NoSource)) {
            if (filter instanceof TemplateSource.GeometryTypeSource) {
                geometryFilter = ((TemplateSource.GeometryTypeSource) filter).geometryType;
            } else if (filter instanceof TemplateSource.TableSource) {
                tableFilter = ((TemplateSource.TableSource) filter).table;
            }
        }
        ArrayList<ArcGISFeatureTable> featureTables = new ArrayList<>();
        // Layers backed by any other kind of feature table are dropped here.
        for (FeatureLayer layer : this.layers) {
            FeatureTable featureTable = layer.getFeatureTable();
            ArcGISFeatureTable table = featureTable instanceof ArcGISFeatureTable ? (ArcGISFeatureTable) featureTable : null;
            if (table != null) {
                featureTables.add(table);
            }
        }
        ArrayList<ArcGISFeatureTable> editableTables = new ArrayList<>();
        for (ArcGISFeatureTable table : featureTables) {
            if (table.isEditable() && table.canAdd()) {
                editableTables.add(table);
            }
        }
        ArrayList<ArcGISFeatureTable> matchingTables = new ArrayList<>();
        for (ArcGISFeatureTable table : editableTables) {
            // Tables are matched by reference, so only the exact table instance named by the
            // filter passes.
            if (tableFilter == null || tableFilter == table) {
                matchingTables.add(table);
            }
        }
        ArrayList<ArcGISFeatureTable> candidateTables = new ArrayList<>();
        for (ArcGISFeatureTable table : matchingTables) {
            // For example, a point geometry filter keeps only point tables; with no geometry
            // filter every table passes.
            if (geometryFilter == null || geometryFilter == table.getGeometryType()) {
                candidateTables.add(table);
            }
        }
        ArrayList<LayerFeatureTemplates> layerGroups = new ArrayList<>();
        for (ArcGISFeatureTable table : candidateTables) {
            LayerFeatureTemplates featureTemplateGroup = null;
            // Destination tables of a relationship are only listed when related tables are included.
            boolean isRelationshipDestination = false;
            // When related tables are included this check is skipped and every candidate is kept.
            // Otherwise a single DESTINATION role among the table's relationship infos excludes
            // the table, and missing layer info counts as no relationships.
            if (!this.includeRelatedTables) {
                ArcGISFeatureLayerInfo info = table.getLayerInfo();
                List<RelationshipInfo> relationshipInfos;
                if (info != null && (relationshipInfos = info.getRelationshipInfos()) != null) {
                    for (RelationshipInfo relationshipInfo : relationshipInfos) {
                        if (relationshipInfo.getRole() == RelationshipRole.DESTINATION) {
                            isRelationshipDestination = true;
                            break;
                        }
                    }
                }
            }
            if (!isRelationshipDestination) {
                List templates = FeatureTemplateDataSource.Companion.collectTemplates(table);
                // Empty templates with createIfEmpty give a single table-based entry. Empty
                // templates without it skip the table, which then neither adds a group nor marks a
                // hidden layer.
                if (templates.isEmpty() && this.createIfEmpty) {
                    templates = CollectionsKt.listOf(new FeatureTableSource(table));
                } else if (templates.isEmpty()) {
                    templates = null;
                }
                if (templates != null) {
                    Layer layer = table.getLayer();
                    // Non-spatial tables are listed regardless of visibility. A spatial table is
                    // listed only if it has a visible layer, so a spatial table with no layer
                    // counts as hidden.
                    if ((layer != null && layer.isVisible()) || !table.hasGeometry()) {
                        Layer tableLayer = table.getLayer();
                        String name = tableLayer != null ? tableLayer.getName() : null;
                        // A missing layer or layer name gives an empty section title.
                        featureTemplateGroup = new LayerFeatureTemplates(name != null ? name : "", templates);
                    } else {
                        // Only tables that would have produced templates set this flag, so a
                        // hidden layer with nothing to create goes unreported.
                        hasHiddenLayers = true;
                    }
                }
            }
            if (featureTemplateGroup != null) {
                layerGroups.add(featureTemplateGroup);
            }
        }
        // A non-spatial table filter takes its templates from the map's standalone tables.
        if (tableFilter != null && !tableFilter.hasGeometry()) {
            // These tables come from the map rather than from the layers argument. They pass the
            // same editable and add checks before the reference match against the filter.
            List<FeatureTable> tables = map.getTables();
            ArrayList<ArcGISFeatureTable> mapTables = new ArrayList<>();
            for (FeatureTable featureTable : tables) {
                ArcGISFeatureTable arcGISFeatureTable = featureTable instanceof ArcGISFeatureTable ? (ArcGISFeatureTable) featureTable : null;
                if (arcGISFeatureTable != null) {
                    mapTables.add(arcGISFeatureTable);
                }
            }
            ArrayList<ArcGISFeatureTable> editableMapTables = new ArrayList<>();
            for (ArcGISFeatureTable table : mapTables) {
                if (table.isEditable() && table.canAdd()) {
                    editableMapTables.add(table);
                }
            }
            ArrayList<ArcGISFeatureTable> filteredMapTables = new ArrayList<>();
            for (ArcGISFeatureTable table : editableMapTables) {
                if (tableFilter == table) {
                    filteredMapTables.add(table);
                }
            }
            ArrayList<LayerFeatureTemplates> tableGroups = new ArrayList<>();
            for (ArcGISFeatureTable table : filteredMapTables) {
                List templates = FeatureTemplateDataSource.Companion.collectTemplates(table);
                LayerFeatureTemplates featureTableGroup;
                // Same template rules as for layers, except that no visibility check applies here.
                if (templates.isEmpty() && this.createIfEmpty) {
                    Layer layer = table.getLayer();
                    String name = layer != null ? layer.getName() : null;
                    featureTableGroup = new LayerFeatureTemplates(name == null ? "" : name,
                            CollectionsKt.listOf(new FeatureTableSource(table)));
                } else if (!templates.isEmpty()) {
                    Layer layer = table.getLayer();
                    String name = layer != null ? layer.getName() : null;
                    featureTableGroup = new LayerFeatureTemplates(name == null ? "" : name,
                            templates);
                } else {
                    featureTableGroup = null;
                }
                if (featureTableGroup != null) {
                    tableGroups.add(featureTableGroup);
                }
            }
            // Only in this branch does sections stop being the empty list.
            sections = tableGroups;
        }
        // Standalone-table groups come first, followed by layer groups in the order of the layers
        // argument. Example: a table filter on a non-spatial table T that no layer provides yields
        // one section for T, taken from the map's tables.
        return new LoadInfo(CollectionsKt.plus((Iterable) sections, layerGroups), hasHiddenLayers);
    }
}
