package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreDictionarySymbolStyleConfiguration;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.List;

/**
 * Provides information about an option available in a dictionary symbol style.
 */
public final class DictionarySymbolStyleConfiguration {
  /**
   * Final, so this wrapper stays tied to the one core configuration it was created with.
   */
  private final CoreDictionarySymbolStyleConfiguration mCoreDictionarySymbolStyleConfiguration;
  /**
   * Filled lazily on the first getDomain call and then reused for every later call.
   */
  private List<Object> mDomains;

  private DictionarySymbolStyleConfiguration(
      CoreDictionarySymbolStyleConfiguration coreDictionarySymbolStyleConfiguration) {
    mCoreDictionarySymbolStyleConfiguration = coreDictionarySymbolStyleConfiguration;
  }

  /**
   * Creates a {@code DictionarySymbolStyleConfiguration} object from an internal {@code
   * CoreDictionarySymbolStyleConfiguration} object.
   *
   * @param coreDictionarySymbolStyleConfiguration internal {@code CoreDictionarySymbolStyleConfiguration} object
   * @return new {@code DictionarySymbolStyleConfiguration} instance or {@code null} if {@code
   * coreDictionarySymbolStyleConfiguration} is {@code null}
   */
  public static DictionarySymbolStyleConfiguration createFromInternal(
      CoreDictionarySymbolStyleConfiguration coreDictionarySymbolStyleConfiguration) {
    return (coreDictionarySymbolStyleConfiguration != null) ?
        new DictionarySymbolStyleConfiguration(coreDictionarySymbolStyleConfiguration) :
        null;
  }

  /**
   * Returns the domain of acceptable values of this configuration.
   *
   * @return domain of acceptable values of this configuration.
   */
  public List<Object> getDomain() {
    // The domain is converted only once; a change made in the core after the first call will not
    // show up in the cached list.
    if (mDomains == null) {
      // The core domain collection is turned into a plain Java list of objects.
      mDomains = ListConverter.toObjectList(mCoreDictionarySymbolStyleConfiguration.getDomain());
    }
    return mDomains;
  }

  /**
   * Returns a string explanation of this configuration.
   *
   * @return string explanation of this configuration.
   */
  public String getInfo() {
    return mCoreDictionarySymbolStyleConfiguration.getInfo();
  }

  public CoreDictionarySymbolStyleConfiguration getInternal() {
    return mCoreDictionarySymbolStyleConfiguration;
  }

  /**
   * Returns the name of this configuration.
   *
   * @return name of this configuration.
   */
  public String getName() {
    return mCoreDictionarySymbolStyleConfiguration.getName();
  }

  /**
   * Returns the value of this configuration.
   *
   * @return value of this configuration.
   */
  public Object getValue() {
    // Converted on every call, so the value always reflects whatever the core holds now.
    return ElementFactory.fromElement(mCoreDictionarySymbolStyleConfiguration.getValue());
  }

  /**
   * Sets the value of this configuration.
   *
   * @param configurationValue value of this configuration.
   */
  public void setValue(Object configurationValue) {
    // The value is converted to a core element before it is stored, so only types that
    // ElementFactory can convert are accepted.
    mCoreDictionarySymbolStyleConfiguration.setValue(ElementFactory.toElement(configurationValue));
  }
}
