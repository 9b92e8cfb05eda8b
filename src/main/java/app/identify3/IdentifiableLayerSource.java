/*
 * Adapts either a markup layer or a plain graphics overlay to the identify interface, recording
 * which one it holds in kind and storing it untyped in target. The constructors fix the name,
 * content type and popup flag: markup layers get ContentType.OtherType, and the two-argument
 * overlay constructor picks the document type with popups on. identify() branches on kind and
 * casts target back. It installs a default popup definition when popups are enabled and none is
 * set, then returns whatever the matching identify helper returns.
 */
package app.identify3;

import android.content.Context;
import android.graphics.Point;

import app.featureutils.ResultKt;
import app.identify2.ContentType;
import app.identify2.IdentifyContent;
import app.markup2.MarkupLayer;
import app.search.identify.IdentifiablePlaceSearchGraphicsOverlayKt;

import com.esri.arcgisruntime.mapping.popup.PopupDefinition;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.MapView;

import kotlin.coroutines.Continuation;

/** An implementation of {@link IdentifyContent} for a {@link MarkupLayer} or a {@link GraphicsOverlay}. */
public final class IdentifiableLayerSource implements IdentifyContent {
  /** 0 when the target is a markup layer, 1 when it is a graphics overlay. */
  public int kind;
  public final Object target;
  public final ContentType contentType;
  public final String name;
  public final boolean popupEnabled;

  public IdentifiableLayerSource(MarkupLayer markupLayer, String title, boolean popupEnabled) {
    ContentType markupContentType = new ContentType.OtherType();
    this.kind = 0;
    this.target = markupLayer;
    this.name = title;
    this.contentType = markupContentType;
    this.popupEnabled = popupEnabled;
  }

  public IdentifiableLayerSource(MarkupLayer markupLayer, String schedule) {
    this(markupLayer, schedule, /* popupEnabled:*/ true);
  }

  /** Constructs using a graphics overlay and a content type. */
  public IdentifiableLayerSource(
          GraphicsOverlay graphicsLayer,
          String title, ContentType contentType,
          boolean popupEnabled) {

    this.kind = 1;
    this.target = graphicsLayer;
    this.name = title;
    this.contentType = contentType;
    this.popupEnabled = popupEnabled;
  }

  /** Uses the given graphics overlay with popups enabled. */
  public IdentifiableLayerSource(GraphicsOverlay graphicsOverlay, String str) {
    this(graphicsOverlay, str, ContentType.DocumentType.INSTANCE, true);
  }

  @Override
  public ContentType getContentType() {
    return contentType;
  }

  @Override
  public Object identify(MapView mapView,
                         Point screenPoint, double tolerance,
                         int maxResults,
                         Continuation continuation) {
    // The popup definition is set on the overlay itself, so it stays in place for later identify
    // calls and for anything else using that overlay.
    boolean popupEnabled = this.popupEnabled;
    Object obj = this.target;
    // Only the markup constructor sets kind to 0, and any other value is treated as an overlay, so
    // changing kind without a matching target makes the cast fail.
    switch (kind) {
      case 0:
        {
          MarkupLayer markupLayer = (MarkupLayer) obj;

          if (markupLayer.graphicsOverlay.getPopupDefinition() == null && popupEnabled) {
            Context mapView2 = mapView.getContext();
            // Markup popups use the factory definition, whose title and notes field match the
            // attributes that IdentifyResults writes onto each graphic.
            markupLayer.graphicsOverlay.setPopupDefinition(IdentifyResults.PopupDefinitionFactory.createPopupDefinition(mapView2));
          }
          return IdentifiableMarkupGraphicsOverlayKt.identifyMarkupLayer(mapView, markupLayer, screenPoint, tolerance, this.popupEnabled, maxResults, continuation);
        }
      default:
        {
          GraphicsOverlay graphicsOverlay = (GraphicsOverlay) obj;

          if (graphicsOverlay.getPopupDefinition() == null && popupEnabled) {
            // Plain overlays get a blank definition instead of the markup title and notes one.
            graphicsOverlay.setPopupDefinition(new PopupDefinition());
          }
          return IdentifiablePlaceSearchGraphicsOverlayKt.identifyOverlay(
                  mapView,
                  graphicsOverlay,
                  screenPoint,
                  tolerance,
                  this.popupEnabled,
                  maxResults,
                  continuation);
        }
    }
  }

  @Override
  public String getName() {
    return name;
  }
}
