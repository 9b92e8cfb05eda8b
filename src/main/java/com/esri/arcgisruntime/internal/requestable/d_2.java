package com.esri.arcgisruntime.internal.requestable;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.jni.b0_2;

/**
 * Cancels a request future; kind 0 belongs to a_2, any other kind to b_2.
 */
public final class d_2 implements b0_2 {
  public final ListenableFuture b;
  public final int a;

  /**
   * Both paths end in cancel(true). Kind 0 goes through a_2.b_2.d and every other value through
   * b_2.c.
   */
  @Override
  public final void a() {
    switch (a) {
      case 0:
        a_2.b_2.d(b);
        return;
      default:
        b_2.c(b);
        return;
    }
  }

  public d_2(ListenableFuture future, int kind) {
    this.a = kind;
    this.b = future;
  }
}
