package app.identify2;

import android.graphics.Point;

import com.esri.arcgisruntime.mapping.view.MapView;

import kotlin.coroutines.Continuation;

public interface IdentifyContent {

  // Display name of content
  String getName();

  // Content Type is used to determine the order in which results are displayed
  ContentType getContentType();
  /**
   * Suspending call: returns the result or a suspension marker, with the result delivered through
   * the continuation.
   */
  Object identify(MapView mapView, Point screenPoint, double tolerance, int maximumResults, Continuation<? super IdentifyResult> continuation);
}
