/*
 * A singleton Kotlin function taking one NotificationCompat.Builder and setting auto-cancel on it,
 * so the resulting notification closes when tapped.
 */
package app.offline.work;

import androidx.core.app.NotificationCompat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EnableFlagLambdaE extends Lambda implements Function1 {
   public static final EnableFlagLambdaE INSTANCE = new EnableFlagLambdaE();

   public EnableFlagLambdaE() {
      super(1);
   }

   @Override
   public final Object invoke(Object o) {
      // The argument must be a builder or the cast throws; the same instance is returned.
      NotificationCompat.Builder notificationBuilder = (NotificationCompat.Builder) o;
      notificationBuilder.setAutoCancel(true);
      return notificationBuilder;
   }
}
