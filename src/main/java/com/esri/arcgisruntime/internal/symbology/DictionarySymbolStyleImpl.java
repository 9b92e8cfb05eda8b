/*
 * Wraps a native dictionary symbol style and exposes its name, specification type, configurations,
 * field names and symbol lookup. Instances come from a dictionary name with a specification type,
 * a file, a portal item, or a string passed to the native URL factory; every path ends in the
 * private wrapping constructor, which stores the core object both here and in the superclass. The
 * configuration map, configuration list and field-name lists are built from native data on first
 * request and reused after that. Symbol lookup turns the attribute map into a native dictionary
 * and converts the native task's result into a Symbol.
 */
package com.esri.arcgisruntime.internal.symbology;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.jni.CoreDictionarySymbolStyle;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.NativeMapWrapper;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.symbology.DictionarySymbolStyleConfiguration;
import com.esri.arcgisruntime.symbology.Symbol;
import com.esri.arcgisruntime.symbology.SymbolStyle;

import java.util.List;
import java.util.Map;

public final class DictionarySymbolStyleImpl extends SymbolStyle {

  private List<DictionarySymbolStyleConfiguration> mConfigurationSettings;
  private Map<String, String> mConfigurationProperties;
  private CoreDictionarySymbolStyle mCoreDictionarySymbolStyle;
  private List<String> mSymbologyFieldNames;
  private List<String> mTextFieldNames;

  public DictionarySymbolStyleImpl(String dictionaryName, String specType) {
    this(new CoreDictionarySymbolStyle(dictionaryName, specType));
  }

  /**
   * A null core object yields null rather than a wrapper, so callers can pass through an absent
   * native value unchanged.
   */
  public static DictionarySymbolStyleImpl createFromInternal(CoreDictionarySymbolStyle impl2) {
    if (impl2 == null) {
      return null;
    }
    return new DictionarySymbolStyleImpl(impl2);
  }

  public static DictionarySymbolStyleImpl createFromPortalItemId(String portalItemId) {
    // The string goes to the native URL factory, and the portal item is then read back from the
    // new core style rather than built from the string.
    DictionarySymbolStyleImpl dictionarySymbolStyleImpl = new DictionarySymbolStyleImpl(CoreDictionarySymbolStyle.fromUrl(portalItemId));
    dictionarySymbolStyleImpl.setPortalItem(PortalItem.createFromInternal(dictionarySymbolStyleImpl
        .getInternal().getPortalItem()));
    return dictionarySymbolStyleImpl;
  }

  public static DictionarySymbolStyleImpl createFromStyleName(String fileName) {
    return new DictionarySymbolStyleImpl(CoreDictionarySymbolStyle.fromFile(fileName));
  }

  /**
   * Wraps the given core dictionary symbol style.
   *
   * @param impl2 the core dictionary symbol style to wrap
   */
  private DictionarySymbolStyleImpl(CoreDictionarySymbolStyle impl2) {
    super(impl2);
    mCoreDictionarySymbolStyle = impl2;
  }

  /**
   * Returns a new CoreDictionarySymbolStyle from the given PortalItem.
   *
   * @param portalItem the PortalItem to get the CoreDictionarySymbolStyle from
   * @return a new CoreDictionarySymbolStyle created from the given PortalItem
   */
  private static CoreDictionarySymbolStyle getCoreStyleFromPortalItem(PortalItem portalItem) {
    // The null check runs before getInternal() is dereferenced, so a null item is reported by
    // argument name.
    ArgumentChecks.checkNotNull(portalItem, "portalItem");
    return new CoreDictionarySymbolStyle(portalItem.getInternal());
  }

  @Override
  public CoreDictionarySymbolStyle getInternal() {
    return mCoreDictionarySymbolStyle;
  }


  public DictionarySymbolStyleImpl(PortalItem portalItem) {
    this(getCoreStyleFromPortalItem(portalItem));
    // This runs after the delegating constructor, which must come first, and records on the style
    // the same item the core style was built from.
    setPortalItem(portalItem);
  }

  public Map<String, String> getConfigurationProperties() {
    if (mConfigurationProperties == null) {
      // Wrapped once and cached; later calls return the same wrapper instead of re-reading the
      // native map.
      mConfigurationProperties = new NativeMapWrapper<>(mCoreDictionarySymbolStyle.getConfigurationProperties());
    }
    return mConfigurationProperties;
  }

  public List<DictionarySymbolStyleConfiguration> getConfigurations() {
    // The cache is also rebuilt when it is empty, so if the native side has no configurations,
    // every call asks it again; for example, two calls on a style with none make two native
    // requests.
    if (mConfigurationSettings == null || mConfigurationSettings.isEmpty()) {
      mConfigurationSettings = ListConverter.toList(mCoreDictionarySymbolStyle.getConfigurations());
    }
    return mConfigurationSettings;
  }

  public String getDictionaryName() {
    return mCoreDictionarySymbolStyle.getDictionaryName();
  }

  public String getSpecificationType() {
    return mCoreDictionarySymbolStyle.getSpecificationType();
  }

  public ListenableFuture<Symbol> getSymbolAsync(Map<String, Object> attributes) {
    // Null is rejected here, before the map is converted to a native dictionary keyed by String
    // with Object values.
    ArgumentChecks.checkNotNull(attributes, "attributes");
    CoreTask coreTask = mCoreDictionarySymbolStyle.getSymbolAsync(
        ElementFactory.createDictionary(attributes, String.class, Object.class ));
    // The native task finishes with a CoreElement, and convert unwraps its symbol into the public
    // Symbol type that the future yields.
    return new ConvertingFuture<Symbol>(coreTask) {
      @Override
      public Symbol convert(CoreElement coreElement) {
        return CoreConverter.toSymbol(coreElement.getSymbol());
      }
    };
  }

  public List<String> getSymbologyFieldNames() {
    // Each field-name list is copied from native data on first call and then returned as the same
    // list object.
    if (mSymbologyFieldNames == null) {
      mSymbologyFieldNames = ListConverter.toList(mCoreDictionarySymbolStyle.getSymbologyFieldNames());
    }
    return mSymbologyFieldNames;
  }

  public List<String> getTextFieldNames() {
    if (mTextFieldNames == null) {
      mTextFieldNames = ListConverter.toList(mCoreDictionarySymbolStyle.getTextFieldNames());
    }
    return mTextFieldNames;
  }
}
