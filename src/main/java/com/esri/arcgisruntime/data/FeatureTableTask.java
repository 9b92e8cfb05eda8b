/*
 * Runnable that passes a converting future and an iterable of items to a FeatureTable static
 * method chosen by kind. Kind 0 calls completeFeatures, and any other value calls finishFeatures.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;

public final class FeatureTableTask implements Runnable {
   public final int kind;
   public final ConvertingFuture target;
   public final Iterable items;
   public FeatureTableTask(ConvertingFuture converting, Iterable iter, int kind) {
      this.kind = kind;
      this.target = converting;
      this.items = iter;
   }

   @Override
   public final void run() {
      switch(kind) {
         case 0: FeatureTable.completeFeatures(target, items);  return;
         default: FeatureTable.finishFeatures(target, items);   return;
      }
   }
}
