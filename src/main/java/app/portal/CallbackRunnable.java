/*
 * Adapts an optional no-argument Kotlin callback to a `Runnable`. Running it with a null callback
 * does nothing.
 */
package app.portal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackRunnable implements Runnable {

   public final Function0<Unit> callback;

   public CallbackRunnable(Function0<Unit> callback) {
      this.callback = callback;
   }

   @Override
   public final void run() {
      Function0<Unit> callback = this.callback;
      if (callback != null) {
         callback.invoke();
      }
   }
}
