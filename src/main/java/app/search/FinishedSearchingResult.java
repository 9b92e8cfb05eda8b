/*
 * Pairs the text to record in recent searches with the geocode suggestions found, giving value
 * equality over both fields.
 */
package app.search;

import com.esri.arcgisruntime.tasks.geocode.GeocodeResult;

import java.util.Collection;

public final class FinishedSearchingResult {
  public final String addToRecents;
  public final Collection<GeocodeResult> suggestResults;
  public FinishedSearchingResult(String addToRecents, Collection<GeocodeResult> suggestResults) {
    this.addToRecents = addToRecents;
    this.suggestResults = suggestResults;
  }
  /**
   * Both fields are compared with Objects.equals, so two nulls match and the collection is
   * compared by its own equals.
   */
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof FinishedSearchingResult)) return false;
    FinishedSearchingResult that = (FinishedSearchingResult) other;
    return java.util.Objects.equals(this.addToRecents, that.addToRecents) && java.util.Objects.equals(this.suggestResults, that.suggestResults);
  }
  /**
   * Starts at 0 and folds in each field as 31 * result + hash, with null counting as 0, so the
   * hash is consistent with equals.
   */
  public int hashCode() {
    int result = 0;
    result = 31 * result + (this.addToRecents == null ? 0 : this.addToRecents.hashCode());
    result = 31 * result + (this.suggestResults == null ? 0 : this.suggestResults.hashCode());
    return result;
  }
  public String toString() {
    return "FinishedSearchingResult(" + "addToRecents=" + this.addToRecents + ", suggestResults=" + this.suggestResults + ')';
  }
}
