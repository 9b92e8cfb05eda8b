/*
 * Narrows an overlay identify result to the popups whose graphic belongs to the given markup
 * layer. For each one it copies the element's display text and label flow value into the graphic's
 * title and notes attributes. Those names match the popup definition built by the nested factory,
 * whose title template reads {title} and whose single field reads notes. getSublayers returns
 * null, and count and isEmpty read the filtered list.
 */
package app.identify3;

import app.ktx.MarkupTextKt;
import android.content.Context;
import android.content.res.Resources;

import app.identify2.IdentifyResult;
import app.identify2.SublayerIdentifyResult;
import app.markup2.MarkupElement;
import app.markup2.MarkupLayer;

import kotlin.collections.EmptyList;

import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.arcgisruntime.mapping.popup.PopupDefinition;
import com.esri.arcgisruntime.mapping.popup.PopupField;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.IdentifyGraphicsOverlayResult;
import com.esri.fieldmaps.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.auth.AuthSettings;

/**
 * The popups of a {@link MarkupLayer}'s graphics from an identify result, with each
 * graphic's title and notes attributes filled in from its markup element.
 */
public final class IdentifyResults implements IdentifyResult {
  public static final PopupDefinitionFactory Companion = new PopupDefinitionFactory();

  public final ArrayList popups;

  public IdentifyResults(Context context, MarkupLayer layer, IdentifyGraphicsOverlayResult identify) {
      List<Popup> popups = identify.getPopups();

      ArrayList arrayList = new ArrayList();
      // A null popup list is treated as empty, which gives an empty result.
      for (Popup next : (Iterable<Popup>) (popups != null ? popups : EmptyList.INSTANCE)) {
          Popup popup = next;
          GeoElement geoElement = next.getGeoElement();
          Graphic graphic = geoElement instanceof Graphic ? (Graphic) geoElement : null;
          MarkupElement findElement;
          // A popup is kept only when its geo element is a Graphic, the layer finds an element for
          // it, and that element's graphic equals this same graphic; otherwise the popup is
          // dropped.
          if (graphic != null && (findElement = layer.findElement(graphic)) != null && Objects.equals(findElement.getGraphic(), graphic)) {
              Map attributes = graphic.getAttributes();
              Resources resources = context.getResources();
              attributes.put("title", MarkupTextKt.text(findElement, resources));
              Map attributes2 = graphic.getAttributes();
              attributes2.put("notes", findElement.labelFlow().getValue());
          } else {
              popup = null;
          }
          if (popup != null) {
              arrayList.add(popup);
          }
      }
      this.popups = arrayList;
      identify.getError();
  }

  @Override
  public List<Popup> getPopups() {
      return popups;
  }

  @Override
  public List<SublayerIdentifyResult> getSublayers() {
      return null;
  }

  @Override
  public final int count() {
    return getPopups().size();
  }

  @Override
  public final boolean isEmpty() {
    return getPopups().isEmpty();
  }

  /** Builds the popup definition that shows a markup's title and notes. */
  public static final class PopupDefinitionFactory {
    public static PopupDefinition createPopupDefinition(Context context) {
        PopupDefinition popupDefinition = new PopupDefinition();
        popupDefinition.setTitle("{title}");
        PopupField popupField = new PopupField();
        popupField.setFieldName("notes");
        // Only the label comes from resources; the field name must stay notes to match the
        // attribute written in the constructor.
        popupField.setLabel(context.getString(R.string.notes));
        popupDefinition.getFields().add(popupField);
        return popupDefinition;
    }
  }
}
