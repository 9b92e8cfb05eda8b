package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.jni.CoreDictionarySymbolStyle;
import com.esri.arcgisruntime.internal.symbology.DictionarySymbolStyleImpl;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.portal.PortalItem;

import java.util.List;
import java.util.Map;

/**
 * A symbol style representing a dictionary symbol specification, which is used with
 * {@link com.esri.arcgisruntime.symbology.DictionaryRenderer}.
 */
public class DictionarySymbolStyle extends SymbolStyle {

  /**
   * Set once in the private constructor and never reassigned, so every public getter can forward
   * to it without a null check.
   */
  private DictionarySymbolStyleImpl mDictionarySymbolStyleImpl;

  @Override
  public CoreDictionarySymbolStyle getInternal() {
    // Hands back the impl's core object, which is the same one the private constructor passed to
    // the superclass, so both views stay on one native style.
    return mDictionarySymbolStyleImpl.getInternal();
  }

  /**
   * Constructs a DictionarySymbolStyle object from a style name and a style location.
   *
   * @param styleName     style name
   * @param styleLocation style location
   */
  @Deprecated
  public DictionarySymbolStyle(String styleName, String styleLocation) {
    // Goes through the private constructor so the superclass and this wrapper are built from a
    // single impl.
    this(new DictionarySymbolStyleImpl(styleName, styleLocation));
  }

  private DictionarySymbolStyle(DictionarySymbolStyleImpl symbolStyleImpl) {
    // The superclass must be given the core object before the impl is stored, because Java
    // requires the super call to come first.
    super(symbolStyleImpl.getInternal());
    mDictionarySymbolStyleImpl = symbolStyleImpl;
  }

  /**
   * Constructs a DictionarySymbolStyle object with a {@link PortalItem}.
   *
   * @param item {@link PortalItem} containing a DictionarySymbolStyle
   */
  public DictionarySymbolStyle(PortalItem item) {
    // The impl is built from the item first, and only then is the portal item recorded on the base
    // class through setPortalItem.
    this(new DictionarySymbolStyleImpl(item));
    setPortalItem(item);
  }

  /**
   * Creates a DictionarySymbolStyle object from a web style URL.
   *
   * @param webStyleUrl URL of the web style
   * @return new DictionarySymbolStyle instance
   */
  public static DictionarySymbolStyle createDictionarySymbolStyleFromUrl(String webStyleUrl) {
    // Rejects a null or empty URL here, before any impl is created.
    ArgumentChecks.checkNotEmpty(webStyleUrl, "webStyleUrl");
    // The URL is passed to a factory named for portal item ids, not to a URL-specific one.
    return new DictionarySymbolStyle(DictionarySymbolStyleImpl.createFromPortalItemId(webStyleUrl));
  }

  /**
   * Creates a DictionarySymbolStyle object from file.
   *
   * @param filePath path of the dictionary symbol style file
   * @return new DictionarySymbolStyle instance
   */
  public static DictionarySymbolStyle createFromFile(String filePath) {
    // The file path is passed unchanged to the style-name factory, and no argument check is done
    // first.
    return new DictionarySymbolStyle(DictionarySymbolStyleImpl.createFromStyleName(filePath));
  }

  /**
   * Creates a DictionarySymbolStyle object from an internal used object.
   *
   * @param symbolStyle internal used DictionarySymbolStyle object
   * @return new DictionarySymbolStyle instance or null if symbolStyle is null
   */
  public static DictionarySymbolStyle createFromInternal(CoreDictionarySymbolStyle symbolStyle) {
    // A null core object gives null back rather than a wrapper around nothing.
    return (symbolStyle != null) ? new DictionarySymbolStyle(DictionarySymbolStyleImpl.createFromInternal(symbolStyle)) :
        null;
  }

  /**
   * Returns a Map String of the key value pairs in the DictionarySymbolStyle's configuration property.
   *
   * @return configuration property Map String of the DictionarySymbolStyle
   */
  @Deprecated
  public Map<String, String> getConfigurationProperties() {
    return mDictionarySymbolStyleImpl.getConfigurationProperties();
  }

  /**
   * Returns a List DictionarySymbolStyleConfiguration with DictionarySymbolStyleConfiguration objects.
   *
   * @return List of DictionarySymbolStyleConfiguration objects containing information of the styles options.
   */
  public List<DictionarySymbolStyleConfiguration> getConfigurations() {
    return mDictionarySymbolStyleImpl.getConfigurations();
  }

  /**
   * Returns the dictionary name of the symbol style.
   *
   * @return dictionary name of the symbol style
   */
  public String getDictionaryName() {
    return mDictionarySymbolStyleImpl.getDictionaryName();
  }

  /**
   * Returns the specification type from the symbol style.
   *
   * @return the specification type from the symbol style.
   */
  @Deprecated
  public String getSpecificationType() {
    return mDictionarySymbolStyleImpl.getSpecificationType();
  }

  /**
   * Returns the symbol for the given attributes in the dictionary.
   *
   * @param parameters The attributes for which to get the symbol.
   * @return ListenableFuture to get the Symbol asynchronously
   */
  public ListenableFuture<Symbol> getSymbolAsync(Map<String, Object> parameters) {
    // Any map the caller passes goes straight to the impl, and the result arrives later through
    // the returned future.
    return mDictionarySymbolStyleImpl.getSymbolAsync(parameters);
  }

  /**
   * Returns the field names of the symbol style available for use in symbology within a renderer such as the
   * {@link com.esri.arcgisruntime.symbology.DictionaryRenderer}.
   *
   * @return List of the field names of the symbol style available for use in symbology
   */
  public List<String> getSymbologyFieldNames() {
    return mDictionarySymbolStyleImpl.getSymbologyFieldNames();
  }

  /**
   * Returns the field names of the symbol style that are used as text.
   *
   * @return List of the field names of the symbol style that are used as text.
   */
  public List<String> getTextFieldNames() {
    return mDictionarySymbolStyleImpl.getTextFieldNames();
  }
}
