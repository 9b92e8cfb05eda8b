/*
 * Value object for a search made of text, an optional location and a result limit, with equality
 * over all three fields.
 */
package app.search.content;

import com.esri.arcgisruntime.geometry.Point;

import java.util.Objects;

/**
 * Data about the search request
 */
public final class SearchQuery {
    /**
     * Text to search for
     */
    public final String text;

    /**
     * Location to take in account
     */
    public final Point location;

    /**
     * Maximum number of results to deliver
     */
    public final int maxResults;

    public SearchQuery(final String text,
                       final Point searchLocation, final int maxResults) {
        this.text = text;
        this.location = searchLocation;
        this.maxResults = maxResults;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SearchQuery)) {
            return false;
        } else {
            SearchQuery query = (SearchQuery) other;
            // Objects.equals lets text or location be null on both sides and still match.
            if (!Objects.equals(text, query.text)) {
                return false;
            } else if (!Objects.equals(location, query.location)) {
                return false;
            } else {
                return maxResults == query.maxResults;
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes with multiplier 31, a null location counting as 0; text
        // hash 1, null location and maxResults 10 give (31 + 0) * 31 + 10 = 971.
        int result = text.hashCode() * 31;
        int number = location == null ? 0 : location.hashCode();
        return (result + number) * 31 + Integer.hashCode(maxResults);
    }

    @Override
    public String toString() {
        // The location is labelled searchLocation here, after the constructor parameter rather
        // than the field.
        return new StringBuilder().append("Query(").append("text=").append(text)
                .append(", searchLocation=").append(location)
                .append(", maxResults=").append(maxResults).append(")").toString();
    }

}
