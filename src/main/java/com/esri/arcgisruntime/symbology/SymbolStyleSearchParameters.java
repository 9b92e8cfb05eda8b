package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreSymbolStyleSearchParameters;
import com.esri.arcgisruntime.internal.util.CacheFileResolver;

import java.util.List;

/**
 * Parameters used to execute a search for symbols within a {@link SymbolStyle}.
 */
public final class SymbolStyleSearchParameters {

  /**
   * The search lists and strict-match flags all live on this native object; this class holds no
   * separate copy of them.
   */
  private final CoreSymbolStyleSearchParameters mCoreSymbolStyleSearchParameters;

  /**
   * Creates SymbolStyleSearchParameters with no keys, names, tags, categories or symbol classes specified.
   */
  public SymbolStyleSearchParameters() {
    // Starts with every list empty, so isEmpty is true until something is added.
    this(new CoreSymbolStyleSearchParameters());
  }

  private SymbolStyleSearchParameters(CoreSymbolStyleSearchParameters coreSymbolStyleSearchParameters) {
    mCoreSymbolStyleSearchParameters = coreSymbolStyleSearchParameters;
  }

  /**
   * Creates a SymbolStyleSearchParameters from the native object.
   *
   * @param coreSymbolStyleSearchParameters native search parameters
   * @return search parameters for searching symbol style
   */
  public static SymbolStyleSearchParameters createFromInternal(
      CoreSymbolStyleSearchParameters coreSymbolStyleSearchParameters) {
    return coreSymbolStyleSearchParameters == null ? null : new SymbolStyleSearchParameters(coreSymbolStyleSearchParameters);
  }

  /**
   * Created on first access and then reused, so changes made through the returned list stay
   * attached to these parameters.
   */
  private List<String> mCategories;
  /**
   * Gets symbol categories list used to search the symbol style.
   *
   * @return symbol categories list used to search the symbol style
   */
  public List<String> getCategories() {
    if(mCategories == null){
      // The list is a live view over the native list, so adding to it changes the search criteria
      // directly.
      mCategories = new CacheFileResolver<>(mCoreSymbolStyleSearchParameters.getCategories());
    }
    return mCategories;
  }

  /**
   * Gets the native internal SymbolStyleSearchParameters.
   *
   * @return internal SymbolStyleSearchParameters
   */
  public CoreSymbolStyleSearchParameters getInternal() {
    return mCoreSymbolStyleSearchParameters;
  }

  private List<String> mKeys;
  /**
   * Gets a list of keys used to search the symbol style.
   *
   * @return list of keys used to search the symbol style
   */
  public List<String> getKeys() {
    if(mKeys == null){
      // Same lazy live view as the categories; the keys are read from the native object only
      // through it.
      mKeys = new CacheFileResolver<>(mCoreSymbolStyleSearchParameters.getKeys());
    }
    return mKeys;
  }

  private List<String> mNames;
  /**
   * Gets a list of names used to search the symbol style.
   *
   * @return a list of names used to search the symbol style
   */
  public List<String> getNames() {
    if(mNames == null){
      // Returned on every later call as the same instance, so edits from one caller are seen by
      // all.
      mNames = new CacheFileResolver<>(mCoreSymbolStyleSearchParameters.getNames());
    }
    return mNames;
  }

  private List<String> mSymbolClasses;
  /**
   * Gets a list of symbol classes used to search the symbol style.
   *
   * @return list of symbol classes used to search the symbol style
   */
  public List<String> getSymbolClasses() {
    if(mSymbolClasses == null){
      // Kept after the first call; a second view over the same native list is never made.
      mSymbolClasses = new CacheFileResolver<>(mCoreSymbolStyleSearchParameters.getSymbolClasses());
    }
    return mSymbolClasses;
  }

  private List<String> mTags;
  /**
   * Gets tag list used to search the symbol style.
   *
   * @return tag list used to search the symbol style
   */
  public List<String> getTags() {
    if(mTags == null){
      // Tags follow the same pattern; every edit goes to the native search parameters.
      mTags = new CacheFileResolver<>(mCoreSymbolStyleSearchParameters.getTags());
    }
    return mTags;
  }

  /**
   * Gets whether the categories have to match exactly.
   *
   * @return whether the categories have to match exactly
   */
  public boolean isCategoriesStrictlyMatch() {
    return mCoreSymbolStyleSearchParameters.isCategoriesStrictlyMatch();
  }

  /**
   * Returns true if no keys, names, symbol classes, tags, or categories have been specified.
   *
   * @return true if no keys, names, symbol classes, tags, or categories have been specified
   */
  public boolean isEmpty() {
    // Asks the native object, so entries added through any of the list views count.
    return mCoreSymbolStyleSearchParameters.isEmpty();
  }

  /**
   * Gets whether the keys have to match exactly.
   *
   * @return whether the keys have to match exactly
   */
  public boolean isKeysStrictlyMatch() {
    return mCoreSymbolStyleSearchParameters.isKeysStrictlyMatch();
  }

  /**
   * Gets whether the names have to match exactly.
   *
   * @return whether the names have to match exactly
   */
  public boolean isNamesStrictlyMatch() {
    return mCoreSymbolStyleSearchParameters.isNamesStrictlyMatch();
  }

  /**
   * Gets whether the symbol class names have to match exactly.
   *
   * @return whether the symbol class names have to match exactly
   */
  public boolean isSymbolClassesStrictlyMatch() {
    return mCoreSymbolStyleSearchParameters.isSymbolClassesStrictlyMatch();
  }

  /**
   * Gets whether the tags have to match exactly.
   *
   * @return whether the tags have to match exactly
   */
  public boolean isTagsStrictlyMatch() {
    return mCoreSymbolStyleSearchParameters.isTagsStrictlyMatch();
  }

  /**
   * Sets whether the categories have to match exactly.
   *
   * @param categoriesStrictlyMatch true if the categories have to match exactly
   */
  public void setCategoriesStrictlyMatch(boolean categoriesStrictlyMatch) {
    // Each strict flag is independent; setting one does not change how the other lists match.
    mCoreSymbolStyleSearchParameters.setCategoriesStrictlyMatch(categoriesStrictlyMatch);
  }

  /**
   * Sets whether the keys have to match exactly.
   *
   * @param keysStrictlyMatch true if the keys have to match exactly
   */
  public void setKeysStrictlyMatch(boolean keysStrictlyMatch) {
    mCoreSymbolStyleSearchParameters.setKeysStrictlyMatch(keysStrictlyMatch);
  }

  /**
   * Sets whether the names have to match exactly.
   *
   * @param namesStrictlyMatch true if the names have to match exactly
   */
  public void setNamesStrictlyMatch(boolean namesStrictlyMatch) {
    mCoreSymbolStyleSearchParameters.setNamesStrictlyMatch(namesStrictlyMatch);
  }

  /**
   * Sets whether the symbol class names have to match exactly.
   *
   * @param symbolClassesStrictlyMatch true if the symbol class names have to match exactly
   */
  public void setSymbolClassesStrictlyMatch(boolean symbolClassesStrictlyMatch) {
    mCoreSymbolStyleSearchParameters.setSymbolClassesStrictlyMatch(symbolClassesStrictlyMatch);
  }

  /**
   * Sets whether the tags have to match exactly.
   *
   * @param tagsStrictlyMatch true if the tags have to match exactly
   */
  public void setTagsStrictlyMatch(boolean tagsStrictlyMatch) {
    mCoreSymbolStyleSearchParameters.setTagsStrictlyMatch(tagsStrictlyMatch);
  }
}
