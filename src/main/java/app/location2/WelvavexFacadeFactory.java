/*
 * Deferred factory that builds a WelvavexFacadeContainer from the manager's activity provider, the
 * app id string resource and the manager's intent handler. Each invoke builds a new container. An
 * activity must be available at that moment, because the string is read through it.
 */
package app.location2;

import android.content.Intent;

import com.esri.fieldmaps.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WelvavexFacadeFactory extends Lambda implements Function0 {
   public final LocationProviderManager manager;

   public WelvavexFacadeFactory(LocationProviderManager manager) {
      super(0);
      this.manager = manager;
   }

   @Override
   public final Object invoke() {
      LocationProviderManager manager = this.manager;
      Function0<androidx.appcompat.app.AppCompatActivity> activityProvider = manager.activityProvider;
      String welvavexAppId = activityProvider.invoke().getString(R.string.welvavex_app_id);
      Intrinsics.checkNotNullExpressionValue(welvavexAppId, "requireActivity().getStr…(R.string.welvavex_app_id)");
      Function1<Intent, Unit> handler = manager.intentHandler;
      return new WelvavexFacadeContainer(activityProvider, welvavexAppId, handler);
   }
}
