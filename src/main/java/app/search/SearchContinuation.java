/*
 * Holds SearchService's search state across suspension. It keeps the service, a formatting
 * callback, the location and the query, plus the pending resume value and a state label. On resume
 * it stores the value, sets the top bit of state to mark a resumption, and calls geocodeAddress
 * with this continuation.
 */
package app.search;

import com.esri.arcgisruntime.geometry.Point;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function0;

import java.text.ParseException;

@DebugMetadata(
    c = "com.esri.search.SearchService",
    f = "SearchService.kt",
    l = {142, 148, 150},
    m = "search"
)
public final class SearchContinuation extends ContinuationImpl {

  public Object pending;
  public int state;

  public SearchService service;
  public Function0 format;
  public Point location;
  public String query;

  public Object result;

  public final SearchService owner;

  public SearchContinuation(SearchService owner, Continuation<? super SearchContinuation> completion) {
    super((Continuation) completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object pending) {
    this.pending = pending;
    this.state |= Integer.MIN_VALUE;
    return owner.geocodeAddress(null, null, null, null, null, this);
  }
}
