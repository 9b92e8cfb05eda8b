package com.esri.arcgisruntime.tasks.geocode;

import com.esri.arcgisruntime.internal.jni.CoreSuggestResult;

/**
 * Suggest results returned from a geocoding service's suggestions.
 */
public final class SuggestResult {
  // private field to which we delegate work
  private final CoreSuggestResult mCoreSuggestResult;

  /**
   * Private so that instances come only from createFromInternal, which keeps this field from ever
   * being null.
   */
  private SuggestResult(CoreSuggestResult coreSuggestResult) {
    this.mCoreSuggestResult = coreSuggestResult;
  }

  /**
   * Provides a SuggestResult backed by the given core object.
   */
  public static SuggestResult createFromInternal(CoreSuggestResult suggestResult) {
    // A null core result maps to null instead of a wrapper whose getters would fail.
    return (suggestResult != null) ? new SuggestResult(suggestResult) : null;
  }

  /**
   * Gets the CoreSuggestResult from the lower API level.
   *
   * @return the {@code CoreSuggestResult} for this {@code SuggestResult}.
   */
  public CoreSuggestResult getInternal() {
    return mCoreSuggestResult;
  }

  /**
   * Gets the label property.
   *
   * @return the label string.
   */
  public String getLabel() {
    // Not cached: each call asks the core object, so the value follows any change made there.
    return mCoreSuggestResult.getLabel();
  }

  /**
   * Gets whether this is collection type result.
   *
   * @return true or false value determining whether this is collection type result.
   */
  public boolean isCollection() {
    return mCoreSuggestResult.isCollection();
  }
}
