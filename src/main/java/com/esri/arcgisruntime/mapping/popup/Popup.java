package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.jni.CoreArrayObservable;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CorePopup;
import com.esri.arcgisruntime.internal.jni.ElementType;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.symbology.Symbol;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A Popup provides methods to obtain information about a GeoElement that can be displayed in your app. You can call
 * {@link #getPopupDefinition() getPopupDefinition()} to obtain information about the layout and contents of the popup.
 * The popup definition specifies the fields, text, and other content defined for the geoelement and when evaluated produces a
 * set of {@link #getEvaluatedElements() evaluated elements} containing data that can be displayed in a form. You can
 * obtain content such as text descriptions, values, attachments, and media from the evaluated elements and display
 * them in a form to present attribute informations.
 */
public final class Popup {

  private final GeoElement mGeoElement;
  private final CorePopup mCorePopup;
  /**
   * Copy-on-write so the core callbacks can change the list while callers iterate over it.
   */
  private final List<Loadable> mRequestLoadable = new CopyOnWriteArrayList<>();
  private CoreArrayObservable mRequestables;
  /**
   * Cached on first call to getPopupDefinition; never refreshed afterwards, even if the core
   * popup's definition changes.
   */
  private PopupDefinition mPopupDefinition;

  private Popup(CorePopup implementation) {
    mCorePopup = implementation;
    // When wrapping an existing core popup, the GeoElement is taken from the core object rather
    // than passed in.
    mGeoElement = (GeoElement) ElementFactory.fromInternal(mCorePopup.getGeoElement());
    registerListeners();
  }

  // keeps the list of loadables in step with the core list of requestables
  private void registerListeners() {
    final Popup popup = this;
    // The observable is held in a field so it stays reachable for as long as this popup holds its
    // listeners.
    mRequestables = mCorePopup.getRequestables();
    mRequestables.setElementAddedListener(popup::addLoadable);
    mRequestables.setElementRemovedListener(popup::removeLoadable);
  }

  private void removeLoadable(long index, CoreElement object) {
    // Removal is by position, so this list must keep the same order and size as the core list. The
    // long index is narrowed to int.
    mRequestLoadable.remove((int) index);
  }

  private void addLoadable(long index, CoreElement element) {
    // A null element is skipped, so the lists get out of step and later indexed removals hit the
    // wrong entry.
    if (element != null) {
      ElementType type = element.getObjectType();
      if (type.equals(ElementType.SERVICEFEATURETABLE)) {
        ServiceFeatureTable featureTable = ServiceFeatureTable.createFromInternal(element.getServiceFeatureTable());
        mRequestLoadable.add((int) index, featureTable);
      } else if (type.equals(ElementType.PORTALITEM)) {
        PortalItem portalItem = PortalItem.createFromInternal(element.getPortalItem());
        mRequestLoadable.add((int) index, portalItem);
      } else if (type.equals(ElementType.PORTAL)) {
        Portal portal = Portal.createFromInternal(element.getPortal());
        mRequestLoadable.add((int) index, portal);
      } else {
        // Any requestable other than a feature table, portal item or portal fails the core
        // callback instead of being ignored.
        throw new UnsupportedOperationException((type + " not supported yet"));
      }
    }
  }

  /**
   * Creates a Popup for the given GeoElement together with the default set of popup definition.
   *
   * @param geoElement the geoelement containing attributes to use in the popup
   */
  public Popup(GeoElement geoElement) {
    ArgumentChecks.checkNotNull(geoElement, "geoElement");
    mGeoElement = geoElement;
    mCorePopup = createCorePopup(geoElement);
    registerListeners();
  }

  /**
   * Creates a Popup instance with the specified geoElement and popup definition.
   *
   * @param geoElement the geoelement containing attributes to use in the popup
   * @param popupDefinition the container for layout information that can be applied to an attribute set
   */
  public Popup(GeoElement geoElement, PopupDefinition popupDefinition) {
    ArgumentChecks.checkNotNull(geoElement, "geoElement");
    mGeoElement = geoElement;
    mCorePopup = createCorePopup(geoElement, popupDefinition);
    registerListeners();
  }

  private static CorePopup createCorePopup(GeoElement geoElement) {
    ArgumentChecks.checkNotNull(geoElement, "geoElement");
    return CorePopup.fromGeoElement(ElementFactory.toElement(geoElement));
  }

  private static CorePopup createCorePopup(GeoElement geoElement, PopupDefinition popupDefinition) {
    ArgumentChecks.checkNotNull(geoElement, "geoElement");
    // A null definition is passed to the core as null, unlike the one-argument constructor, which
    // uses fromGeoElement.
    return new CorePopup(ElementFactory.toElement(geoElement), popupDefinition != null ? popupDefinition.getInternal() : null);
  }

  /**
   * Calculates the evaluated expressions that are contained in the string.
   *
   * @param markupInformation the string containing the expression
   * @return the evaluated expressions
   */
  public String evaluateText(String markupInformation) {
    // Null and empty text are returned as they are without calling the core substitution.
    return StringUtils.isEmpty(markupInformation) ? markupInformation : mCorePopup.substitute(markupInformation);
  }

  public static Popup createFromInternal(CorePopup popup) {
    return popup == null ? null : new Popup(popup);
  }

  /**
   * Asynchronously evaluates the expression elements contained in the PopupDefinition for this popup.
   *
   * @return a ListenableFuture whose result will be a list containing all the evaluated expressions
   */
  public ListenableFuture<List<PopupExpressionEvaluation>> evaluateExpressionsAsync() {
    // The core result is an array element, which is converted to a Java list once the future
    // completes.
    return new ConvertingFuture<List<PopupExpressionEvaluation>>(mCorePopup.evaluateExpressionsAsync()) {

      @Override
      public List<PopupExpressionEvaluation> convert(CoreElement coreElement) {
        return ListConverter.toList(coreElement.getArray());
      }
    };
  }

  /**
   * Gets contents of the description defined by the PopupDefinition, with expressions evaluated.
   *
   * @return the contents of the description defined by the PopupDefinition
   */
  public String getDescription() {
    // Uses the cached definition, so its description is read once and then substituted on every
    // call.
    return mCorePopup.substitute(getPopupDefinition().getDescription());
  }

  /**
   * Gets the list of evaluated elements resulting from the application of the popup definition to the GeoElement.
   *
   * @return the list of evaluated elements resulting from the application of the popup definition to the GeoElement
   */
  public List<PopupElement> getEvaluatedElements() {
    return ListConverter.toList(mCorePopup.getEvaluatedElements());
  }

  /**
   * Gets the formatted values of an attribute for a given PopupField.
   *
   * @param field retrieved from the definition
   * @return the formatted values of an attribute for a given PopupField
   */
  public String getFormattedValue(PopupField field) {
    // A null field is sent to the core as null instead of being rejected here.
    return mCorePopup.getFormattedValue(field != null ? field.getInternal() : null);
  }

  /**
   * The GeoElement for which the popup definition was initially used.
   *
   * @return the GeoElement for which the popup definition was initially used
   */
  public GeoElement getGeoElement() {
    return mGeoElement;
  }

  public CorePopup getInternal() {
    return mCorePopup;
  }

  /**
   * Gets the PopupDefinition used for initial definition. A PopupDefinition may be used against a GeoElement to
   * produce a Popup, which will evaluate the contained information to generate elements that can be presented in a
   * form.
   *
   * @return the PopupDefinition used for initial definition
   */
  public PopupDefinition getPopupDefinition() {
    // Not synchronized; two threads calling at once may each create a wrapper, and one of them is
    // kept.
    if (mPopupDefinition == null) {
      mPopupDefinition = PopupDefinition.createFromInternal(mCorePopup.getPopupDefinition());
    }
    return mPopupDefinition;
  }

  /**
   * Gets the symbol of the geoElement.
   *
   * @return Symbol associated with the popup
   */
  public Symbol getSymbol() {
    return CoreConverter.toSymbol(mCorePopup.getSymbol());
  }

  /**
   * Gets the substituted title of the popup.
   *
   * @return the substituted title of the popup
   */
  public String getTitle() {
    return mCorePopup.getTitle();
  }

}
