/*
 * Starts loading a portal and registers a done-loading callback that counts down the shared latch,
 * so a thread blocked in latch.await() resumes once loading ends.
 */
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.portal.Portal;

import java.util.concurrent.CountDownLatch;

class PortalLoadTask implements Runnable {
      final Portal portal;
      final CountDownLatch latch;

      public PortalLoadTask(ArcGISMap map, Portal portal, CountDownLatch latch) {
        this.portal = portal;
        this.latch = latch;
      }

      @Override
      public void run() {
        portal.loadAsync();
        portal.addDoneLoadingListener(new LoadDoneCallback(this));
      }
    }
