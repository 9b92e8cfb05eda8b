/*
 * Packages a featured-items or home-page-featured-content fetch for one portal as a Callable.
 * Nothing runs until call, and any IOException reaches the caller unchanged.
 */
package com.esri.arcgisruntime.portal;

import java.io.IOException;
import java.util.concurrent.Callable;

// Runs one of two static portal fetches, selected by callIndex.
public final class PortalSyncCall implements Callable {

   public final int callIndex;

   public final Portal portal;


   public PortalSyncCall(Portal portal, int callIndex) {
      this.callIndex = callIndex;
      this.portal = portal;
   }

   public final Object call() throws IOException {
      switch(this.callIndex) {
         case 0:
            return Portal.fetchFeaturedItemsFor(this.portal);
         // Every index except 0 selects the home page featured content.
         default:
            return Portal.fetchHomePageFeaturedContentFor(this.portal);
      }
   }
}
