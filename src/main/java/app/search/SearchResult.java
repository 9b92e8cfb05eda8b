package app.search;

import android.content.Context;

import app.util.CancelRequestListener;
import app.util.MapStateSource;
import app.util.ServiceProvider;

import com.esri.arcgisruntime.mapping.view.Graphic;

import creation.CreationContext;

import delivery.DeliveryFactory;

import destinations.Destination;

import inject.Factory;
import inject.InstanceFactory;

import lazy.LazyValue;

import provider.Provider;

import runtime.DeliveryRuntime;

import sources.PrimarySourceFactory;
import sources.SecondarySourceFactory;
import sources.Source;

/**
 * Base class of the search results; the title and subtitle are also stored in
 * the attributes of the result's graphic.
 */
public class SearchResult implements Factory {
  /**
   * Typed Object because the constructors store different kinds here; the setters and get() cast
   * for their own use.
   */
  public final Object graphic;
  public Object title;
  public Object subtitle;

  /**
   * The three fields hold providers here, which get() resolves.
   */
  public SearchResult(InstanceFactory locator) {
    PrimarySourceFactory hash1 = PrimarySourceFactory.Holder.INSTANCE;
    SecondarySourceFactory hash2 = SecondarySourceFactory.Holder.INSTANCE;
    graphic = locator;
    title = hash1;
    subtitle = hash2;
  }

  public SearchResult(Context context, ServiceProvider locator) {
    subtitle = locator;
    DeliveryRuntime.initialize(context);
    DeliveryFactory locator2 = DeliveryRuntime.getInstance().newFactory(Destination.DEFAULT);
    graphic = new LazyValue<>(new CancelRequestListener(locator2));
    title = new LazyValue<>(new MapStateSource(locator2, 0));
  }

  /**
   * Marks the graphic so search-result graphics can be told apart from other map graphics.
   */
  public SearchResult(Graphic graphic) {
    this.graphic = graphic;
    graphic.getAttributes().put("isSearchResult", true);
    title = "";
  }

  /**
   * Stored both on the result and in the graphic's attributes; valid only when graphic is a
   * Graphic.
   */
  public final void setSubtitle(String value) {
    subtitle = value;
    ((Graphic) graphic).getAttributes().put("subtitle", value);
  }

  public final void setTitle(String value) {
    title = value;
    ((Graphic) graphic).getAttributes().put("title", value);
  }

  /**
   * Only valid after the provider-based constructors; a Graphic-based result fails the cast.
   */
  @Override
  public final Object get() {
    Context context = (Context) ((Provider) graphic).get();
    Source first = (Source) ((Provider) title).get();
    Source second = (Source) ((Provider) subtitle).get();
    return new CreationContext(context, first, second);
  }
}
