package com.esri.arcgisruntime.tasks.geocode;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.CoreSuggestParameters;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.CacheFileResolver;

import java.util.List;

/**
 * A set of parameters used for geocoding service to receive suggested results.
 */
public final class SuggestParameters {

  /**
   * Every getter and setter reads or writes this core object, so it is the single source of truth
   * for all non-cached values.
   */
  private final CoreSuggestParameters mCoreSuggestParameters;
  /**
   * Lazily created wrappers cached on first read; they are built from the core object and reused
   * afterwards.
   */
  private List<String> mCategories;
  private Geometry mSearchArea;
  private Point mPreferredSearchLocation;

  /**
   * Creates a new SuggestParameters object with default parameters.
   */
  public SuggestParameters() {
    mCoreSuggestParameters = new CoreSuggestParameters();
  }

  /**
   * Creates a SuggestParameters with the given core.
   */
  private SuggestParameters(CoreSuggestParameters parameters) {
    mCoreSuggestParameters = parameters;
  }

  /**
   * Provides a SuggestParameters populated with the given core object.
   */
  public static SuggestParameters createFromInternal(CoreSuggestParameters parameters) {
    // A null core object yields null rather than a wrapper around null, so callers must check the
    // result.
    return (parameters == null) ? null : new SuggestParameters(parameters);
  }

  /**
   * A collection of category strings that are used as a filter to get suggestions for addresses that match the
   * specified category.
   *
   * @return a list of category strings.
   */
  public List<String> getCategories() {
    // The wrapper is built once and then returned on every call, so every caller shares the same
    // list instance.
    if (mCategories == null) {
      mCategories = new CacheFileResolver<>(mCoreSuggestParameters.getCategories());
    }
    return mCategories;
  }

  /**
   * The country code designating the country that the suggestion results will be from.
   *
   * @return a string containing a country code.
   */
  public String getCountryCode() {
    return mCoreSuggestParameters.getCountryCode();
  }

  /**
   * A maximum number of results that the suggest service should return.
   *
   * @return an integer indicating the maximum number of results.
   */
  public int getMaxResults() {
    return mCoreSuggestParameters.getMaxResults();
  }

  /**
   * A location for biasing suggestion results to favor those results that are closer to the location.
   *
   * @return preferred search location for this parameters.
   */
  public Point getPreferredSearchLocation() {
    // A null field means not yet read, so if the core returns no location this check runs again on
    // every call.
    if (mPreferredSearchLocation == null) {
      mPreferredSearchLocation = Point.createFromInternal(mCoreSuggestParameters.getPreferredSearchLocation());
    }
    return mPreferredSearchLocation;
  }

  /**
   * Gets the CoreSuggestParameters from the lower API level.
   *
   * @return the {@code CoreSuggestParameters} for this {@code SuggestParameters}.
   */
  public CoreSuggestParameters getInternal() {
    return mCoreSuggestParameters;
  }

  /**
   * A geometry to consider when suggesting results.
   *
   * @return The search area geometry.
   */
  public Geometry getSearchArea() {
    if (mSearchArea == null) {
      mSearchArea = CoreConverter.toGeometry(mCoreSuggestParameters.getSearchArea());
    }
    return mSearchArea;
  }

  /**
   * Sets the country code designating the country that the suggestion results will be from.
   *
   * @param countryCode a string containing a country code.
   */
  public void setCountryCode(String countryCode) {
    mCoreSuggestParameters.setCountryCode(countryCode);
  }

  /**
   * Sets the maximum number of results that the suggest service should return.
   *
   * @param maxResults an integer indicating the maximum number of results.
   */
  public void setMaxResults(int maxResults) {
    mCoreSuggestParameters.setMaxResults(maxResults);
  }

  /**
   * Sets the location for biasing suggestion results to favor those results that are closer to the location.
   *
   * @param location the location to set for this parameters' preferred search location.
   */
  public void setPreferredSearchLocation(Point location) {
    // Passing null throws here, because getInternal is called before the field is assigned, so the
    // core is never left half-updated.
    mCoreSuggestParameters.setPreferredSearchLocation(location.getInternal());
    // The cached field is replaced so a later get returns this same Point instead of rebuilding
    // one from the core.
    mPreferredSearchLocation = location;
  }

  /**
   * Sets the geometry to consider when suggesting results.
   *
   * @param searchArea The search area geometry to set, may be null.
   */
  public void setSearchArea(Geometry searchArea) {
    // Null clears the area in the core, and the cache is set to null so the next get reads from
    // the core again.
    mCoreSuggestParameters.setSearchArea(searchArea != null ? searchArea.getInternal() : null);
    mSearchArea = searchArea;
  }
}
