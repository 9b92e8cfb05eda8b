/*
 * Packages a symbol-set or vector-basemap fetch for one portal as a Callable. The work waits until
 * call runs, and its IOException passes through to the caller.
 */
package com.esri.arcgisruntime.portal;

import java.io.IOException;
import java.util.concurrent.Callable;

// Runs one of two static portal fetches, selected by callIndex.
public final class PortalQueryCall implements Callable {

   public final int callIndex;

   public final Portal portal;


   public PortalQueryCall(Portal portal, int callIndex) {
      this.callIndex = callIndex;
      this.portal = portal;
   }

   public final Object call() throws IOException {
      switch(this.callIndex) {
         case 0:
            return Portal.fetchSymbolSetsFor(this.portal);
         // Every index except 0 selects the vector basemaps fetch.
         default:
            return Portal.fetchVectorBasemapsFor(this.portal);
      }
   }
}
