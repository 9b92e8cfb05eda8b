/*
 * A singleton one-argument Kotlin function that turns on auto-cancel for a
 * NotificationCompat.Builder, so tapping the built notification dismisses it.
 */
package app.offline.work;

import androidx.core.app.NotificationCompat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EnableFlagLambda extends Lambda implements Function1 {
   public static final EnableFlagLambda INSTANCE = new EnableFlagLambda();

   public EnableFlagLambda() {
      super(1);
   }

   @Override
   public final Object invoke(Object o) {
      // Any other argument type throws ClassCastException; the same builder is returned so calls
      // can chain.
      NotificationCompat.Builder notificationBuilder = (NotificationCompat.Builder) o;
      notificationBuilder.setAutoCancel(true);
      return notificationBuilder;
   }
}
