/*
 * Packages a styles or basemaps fetch for one portal as a Callable. Nothing is fetched until call
 * runs, and any IOException goes to whoever runs it.
 */
package com.esri.arcgisruntime.portal;

import java.io.IOException;
import java.util.concurrent.Callable;

// Runs one of two static portal fetches, selected by callIndex.
public final class PortalActionCall implements Callable {

   public final int callIndex;

   public final Portal portal;


   public PortalActionCall(Portal portal, int callIndex) {
      this.callIndex = callIndex;
      this.portal = portal;
   }

   public final Object call() throws IOException {
      switch(this.callIndex) {
         case 0:
            return Portal.fetchStylesFor(this.portal);
         // Every index except 0 selects the basemaps fetch.
         default:
            return Portal.fetchBasemapsFor(this.portal);
      }
   }
}
