/*
 * Function object that, when invoked, taps the collection settings entry of the ProfileViewModel
 * it was built with.
 */
package app.profile;

import app.editing.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound to showCollectionSettings.
 */
public final class CollectionSettingsLambda extends FunctionReferenceImpl implements Function0 {
   public CollectionSettingsLambda(Object ProfileViewModel) {
      super(0, ProfileViewModel, ProfileViewModel.class, "showCollectionSettings", "showCollectionSettings()V", 0);
   }

   /**
    * Sends TapSettingAction to the view model's collection click action and returns Unit; the
    * receiver must be a ProfileViewModel or the cast throws.
    */
   @Override // Function0
   public final Object invoke() {
      ((ProfileViewModel) this.receiver).getCollectionClickAction().invoke(SettingAction.TapSettingAction.INSTANCE);
      return Unit.INSTANCE;
   }
}
