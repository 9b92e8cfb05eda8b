/*
 * Adapts a layer identify result to IdentifyResult. Popups are captured once at construction,
 * while getSublayers builds a new list on every call, wrapping each sublayer result in its own
 * LayerIdentifyResult that can itself be asked for sublayers.
 */
package app.identify2;

import com.esri.arcgisruntime.layers.LayerContent;
import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.arcgisruntime.mapping.view.IdentifyLayerResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

/**
 * A wrapper class that exposes an [IdentifyLayerResult] and its sublayer results as an [IdentifyResult].
 */
public final class LayerIdentifyResult implements IdentifyResult {

  public final IdentifyLayerResult layerResult;
  /**
   * Public and non-final, so reassigning it changes what getPopups, count and isEmpty report.
   */
  public List<Popup> popups;

  public LayerIdentifyResult(IdentifyLayerResult result){
    this.layerResult = result;
    // The popup list is read once here, and later calls use this stored list rather than the
    // wrapped result.
    List<Popup> popups = result.getPopups();
    Intrinsics.checkNotNullExpressionValue(popups, "result.popups");
    this.popups = popups;
  }

  @Override
  public final List<Popup> getPopups() {
    return this.popups;
  }

  @Override
  public final List<SublayerIdentifyResult> getSublayers() {
    List<IdentifyLayerResult> sublayerResults = this.layerResult.getSublayerResults();
    Intrinsics.checkNotNullExpressionValue(sublayerResults, "result.sublayerResults");
    Iterable<IdentifyLayerResult> iterable = (Iterable)sublayerResults;
    // Presizes the output to the sublayer count; 10 is used only when the iterable is not a
    // Collection.
    int size = CollectionsKt.collectionSizeOrDefault(iterable, 10);
    ArrayList<SublayerIdentifyResult> collection = new ArrayList<>(size);
    Iterator<IdentifyLayerResult> iterator = iterable.iterator();

    while(iterator.hasNext()) {
      IdentifyLayerResult sublayerResult = iterator.next();
      LayerContent content = sublayerResult.getLayerContent();
      Intrinsics.checkNotNullExpressionValue(content, "identifyLayerResult.layerContent");
      // Every call creates new wrapper objects, so two calls never return the same instances.
      LayerIdentifyResult sublayerIdentifyResult = new LayerIdentifyResult(sublayerResult);
      SublayerIdentifyResult item = new SublayerIdentifyResult(content, sublayerIdentifyResult);
      collection.add(item);
    }

    return collection;
  }

  @Override
  public final int count() {
    return this.getPopups().size();
  }

  @Override
  public final boolean isEmpty() {
    return this.getPopups().isEmpty();
  }
}
