/*
 * Releases a PortalLoadTask's latch when the portal finishes loading, then unregisters itself from
 * that portal.
 */
package com.esri.arcgisruntime.data;

class LatchReleaseListener implements Runnable {
  final PortalLoadTask task;

  public LatchReleaseListener(PortalLoadTask task) {
    this.task = task;
  }

  @Override
  public void run() {
    task.latch.countDown();
    task.portal.removeDoneLoadingListener(this);
  }
}
