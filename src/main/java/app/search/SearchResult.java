package app.search;

import com.esri.arcgisruntime.mapping.view.Graphic;

/**
 * Base class of the search results; the title and subtitle are also stored in
 * the attributes of the result's graphic.
 */
public class SearchResult {
  public final Graphic graphic;
  public String title;
  public String subtitle;

  /**
   * Marks the graphic so search-result graphics can be told apart from other map graphics.
   */
  public SearchResult(Graphic graphic) {
    this.graphic = graphic;
    graphic.getAttributes().put("isSearchResult", true);
    title = "";
  }

  /**
   * Stored both on the result and in the graphic's attributes.
   */
  public final void setSubtitle(String value) {
    subtitle = value;
    graphic.getAttributes().put("subtitle", value);
  }

  public final void setTitle(String value) {
    title = value;
    graphic.getAttributes().put("title", value);
  }
}
