/*
 * Wraps one of two deferred fetches as a Callable, so they can be run later, for example on an
 * executor. Both fields are fixed at construction and read only when call runs.
 */
package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.loadable.Loadable;

import java.io.IOException;
import java.util.concurrent.Callable;

// Runs one of two static fetches on the given loadable, selected by callIndex.
public final class LoadableCall implements Callable {

   public final int callIndex;

   public final Loadable loadable;


   public LoadableCall(Loadable loadable, int callIndex) {
      this.callIndex = callIndex;
      this.loadable = loadable;
   }

   public final Object call() throws IOException {
      int index = this.callIndex;
      Loadable target = this.loadable;
      switch(index) {
         case 0:
            return Portal.fetchDeveloperBasemapsFor((Portal)target);
         // Any index other than 0, negatives included, lands here. The cast throws
         // ClassCastException if the loadable is not a PortalGroup.
         default:
            return PortalGroup.invokeGroupRequest((PortalGroup)target);
      }
   }
}
