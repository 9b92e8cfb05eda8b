/*
 * Runs when the portal finishes loading: it releases the waiting latch, then unregisters itself
 * from that portal.
 */
package com.esri.arcgisruntime.mapping;

class LoadDoneCallback implements Runnable {

    final PortalLoadTask task;

    public LoadDoneCallback(PortalLoadTask task) {
      this.task = task;
    }

    @Override
    public void run() {
      task.latch.countDown();
      task.portal.removeDoneLoadingListener(this);
    }
  }
