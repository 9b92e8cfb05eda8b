/*
 * Starts loading a portal, then registers a LatchReleaseListener so that a thread waiting on the
 * shared latch resumes once the portal's done-loading listeners run.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.portal.Portal;

import java.util.concurrent.CountDownLatch;

class PortalLoadTask implements Runnable {
  final Portal portal;
  final CountDownLatch latch;

  public PortalLoadTask(FeatureCollection fc, Portal portal, CountDownLatch latch) {
    this.portal = portal;
    this.latch = latch;
  }

  @Override
  public void run() {
    portal.loadAsync();
    portal.addDoneLoadingListener(new LatchReleaseListener(this));
  }
}
